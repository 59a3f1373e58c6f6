/*
 * The activity-scoped view model keeps the album id and the photos across recreation. An observer
 * adds the gallery fragment once the first non-empty page arrives. The fragment calls back into
 * this activity for the progress dialog and the favourites flag.
 */
package com.tordeno.android.golfer.photogallery;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tordeno.android.golfer.photogallery.viewmodel.PhotoGalleryAlbumViewModel;
import com.tordeno.android.widget.ProgressDialogActivity;

/**
 * Hosts the gallery of one album: loads the album's first page into the activity's view model,
 * then shows the gallery at the starting photo. Extras: album id, the album's photo count, the
 * starting index and whether it is the favourites album.
 */
public class PhotoGalleryAlbumActivity extends ProgressDialogActivity implements PhotoGalleryAlbumGalleryFragment.PhotoGalleryAlbumGalleryFragmentListener {
    public static final String ALBUM_ID = "album_id";
    public static final String PHOTO_COUNT = "photo_count";
    public static final String STARTING_INDEX = "starting_index";
    public static final String FAVORITE_ALBUM = "favorite_album";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so it survives configuration changes along with its loaded
        // photos.
        PhotoGalleryAlbumViewModel viewModel = new ViewModelProvider(this).get(PhotoGalleryAlbumViewModel.class);
        viewModel.albumId = getIntent().getIntExtra(ALBUM_ID, 0);
        viewModel.getPhotos().observe(this, photos -> {
            // Adds the fragment only for a non-empty list and only when none is present. A
            // restored fragment, or later pages arriving, therefore never create a second gallery.
            if (!photos.isEmpty() && getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, PhotoGalleryAlbumGalleryFragment.newInstance(
                        getIntent().getIntExtra(STARTING_INDEX, 0), getIntent().getIntExtra(PHOTO_COUNT, 0))).commit();
            }
        });
        // Loads only on first creation. On recreation, the retained view model hands its photos to
        // the new observer.
        if (savedInstanceState == null) {
            viewModel.loadPhotos();
        }
    }

    @Override
    public void dismissProgressDialog() {
        endProgress();
    }

    @Override
    public void showProgressDialog(String message) {
        startProgress(message);
    }

    @Override
    public boolean isFavoriteAlbum() {
        // False when the extra is missing.
        return getIntent().getBooleanExtra(FAVORITE_ALBUM, false);
    }
}
