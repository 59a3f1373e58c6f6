/*
 * Holds one album photo as the gallery API returns it, filled by Gson from the JSON names on each
 * field.
 */
package com.tordeno.android.golfer.photogallery.models;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an album, with the signed-in golfer's like.
 */
public class PhotoGalleryAlbumPhoto {
    @SerializedName("id")
    public int id;
    @SerializedName("description")
    public String description;
    @SerializedName("url")
    public String url;
    /**
     * Local copy only; setting it sends nothing, so the server learns of a change only through
     * updatePhotoLike.
     */
    @SerializedName("liked_by_golfer")
    public boolean likedByGolfer;
}
