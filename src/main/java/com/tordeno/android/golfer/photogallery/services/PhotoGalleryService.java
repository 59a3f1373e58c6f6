/*
 * Declares the Retrofit calls of the photo gallery and the page shape they return. Each method
 * only builds a Call, and nothing is sent until it is enqueued or executed. The client made by
 * Common.getRetrofit supplies the base URL and the signing headers and delivers callbacks on the
 * main thread.
 */
package com.tordeno.android.golfer.photogallery.services;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.photogallery.models.PhotoGalleryAlbumPhoto;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotoGalleryService {
    /**
     * One page (from 1) of an album's photos. Album 0 is the golfer's favourites.
     */
    @GET("clients/{clientId}/photoalbums/{albumId}/photos")
    Call<PhotoGalleryAlbumPhotoPage> getAlbumPhotos(@Path("clientId") String clientId,
                                                    @Path("albumId") int albumId,
                                                    @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * Sets the golfer's like on a photo to liked.
     */
    @PUT("golfers/{memberId}/photos/{photoId}/like")
    Call<Void> updatePhotoLike(@Path("memberId") String memberId,
                               @Path("photoId") int photoId,
                               @Query("liked") boolean liked);

    /**
     * The photos of a page and the cookies, the signed query that opens their image links.
     */
    class PhotoGalleryAlbumPhotoPage {
        /**
         * The view model keeps only the latest page's value, replacing it with each page that
         * arrives.
         */
        @SerializedName("cookies")
        public String cookies;
        /**
         * Appended as is to the view model's list, in the order the server sends them.
         */
        @SerializedName("photos")
        public ArrayList<PhotoGalleryAlbumPhoto> photos;
    }
}
