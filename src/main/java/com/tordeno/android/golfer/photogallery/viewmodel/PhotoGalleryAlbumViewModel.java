/*
 * Pages one album's photos into a single growing list and lets screens observe it and change
 * likes. loadPhotos works out the next page from how many photos are already held, appends the
 * result to photoList and posts that same list again through photos. Because every callback runs
 * on the main looper, the loading flag, the list and cookies are only touched there, provided
 * loadPhotos is called from the main thread. albumId must be set before the first load, and
 * updateFavoriteAlbumPhotos only trims the list that is already held.
 */
package com.tordeno.android.golfer.photogallery.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordeno.android.golfer.photogallery.models.PhotoGalleryAlbumPhoto;
import com.tordeno.android.golfer.photogallery.services.PhotoGalleryService;
import com.tordeno.android.util.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The photos of one album, loaded a page at a time. Each page is appended to the same list, which
 * is posted again, so every holder of the list sees the new photos.
 */
public class PhotoGalleryAlbumViewModel extends AndroidViewModel {
    /**
     * Also fixes the page number: 20 photos held gives 20 / 10 + 1 = page 3.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Left at 0 unless set, which loads the favourites album.
     */
    public int albumId;

    /**
     * The only list behind photos; it is changed in place and never replaced, so getPhotoFromIndex
     * and observers index the same photos.
     */
    private final ArrayList<PhotoGalleryAlbumPhoto> photoList = new ArrayList<>();
    /**
     * Starts with the empty list, so observers see no photos rather than null before the first
     * page.
     */
    private final MutableLiveData<List<PhotoGalleryAlbumPhoto>> photos = new MutableLiveData<>(photoList);
    private final PhotoGalleryService service;
    /**
     * Null until the first page arrives, then replaced by every page.
     */
    private String cookies;
    /**
     * Set before a request goes out and cleared in both callbacks, so at most one page request is
     * in flight at a time.
     */
    private boolean loading;

    public PhotoGalleryAlbumViewModel(@NonNull Application application) {
        super(application);
        service = Common.getRetrofit(application).create(PhotoGalleryService.class);
    }

    public LiveData<List<PhotoGalleryAlbumPhoto>> getPhotos() {
        return photos;
    }

    public String getCookies() {
        return cookies;
    }

    /**
     * Throws for an index outside 0 to size minus one of the list last posted.
     */
    public PhotoGalleryAlbumPhoto getPhotoFromIndex(int index) {
        return photoList.get(index);
    }

    /**
     * Loads the page after the photos loaded so far; a call while one is loading is ignored.
     */
    public void loadPhotos() {
        if (loading) {
            return;
        }
        loading = true;
        // The page is computed when the call is built; photos appended later cannot shift it.
        service.getAlbumPhotos(Common.getClientID(getApplication()), albumId, photoList.size() / PAGE_SIZE + 1, PAGE_SIZE).enqueue(new Callback<PhotoGalleryService.PhotoGalleryAlbumPhotoPage>() {
            @Override
            public void onResponse(Call<PhotoGalleryService.PhotoGalleryAlbumPhotoPage> call, Response<PhotoGalleryService.PhotoGalleryAlbumPhotoPage> response) {
                loading = false;
                if (response.body() != null) {
                    cookies = response.body().cookies;
                    photoList.addAll(response.body().photos);
                    // Posting the same instance still notifies every observer, which is how
                    // appended photos reach the list's holders.
                    photos.setValue(photoList);
                } else {
                    // A response with no body, such as an error status, takes the failure path so
                    // loading is cleared and the toast is shown.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<PhotoGalleryService.PhotoGalleryAlbumPhotoPage> call, Throwable t) {
                loading = false;
                Toast.makeText(getApplication(), "Unable to load photos", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fire and forget: success does nothing, and the photo's likedByGolfer in photoList is not
     * changed here.
     */
    public void updatePhotoLike(boolean isLiked, int photoId) {
        service.updatePhotoLike(Common.getMemberID(getApplication()), photoId, isLiked).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(getApplication(), "Unable to update the like", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes the photos unliked in the favourites album out of it. Each unlike has already reached
     * the server through updatePhotoLike. photoIdToPosition is null when nothing was unliked.
     */
    public void updateFavoriteAlbumPhotos(HashMap<Integer, Integer> photoIdToPosition) {
        if (photoIdToPosition == null) {
            return;
        }
        // Only the keys are used; the positions are ignored, and all matching photos go in one
        // pass.
        photoList.removeIf(photo -> photoIdToPosition.containsKey(photo.id));
        // Posted again so observers see the shorter list.
        photos.setValue(photoList);
    }
}
