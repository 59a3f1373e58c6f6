/*
 * Pages for positions not yet loaded are blank until refresh supplies a longer list. Each loaded
 * page fetches its image with Picasso, adding the cookies as a query string, and feeds touches to
 * a GestureDetector.
 */
package com.tordeno.android.golfer.photogallery.adapters;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.photogallery.models.PhotoGalleryAlbumPhoto;

import java.util.List;

/**
 * One page per photo of the whole album: the count is the album's total, and a position not
 * loaded yet shows the empty placeholder. A tap hands the photo to onPhotoClicked, a double tap
 * to likePhoto.
 */
public class PhotoGalleryAlbumGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAlbumGalleryAdapter.PhotoViewHolder> {

    private List<PhotoGalleryAlbumPhoto> photos;
    /**
     * Added after "?" to every photo URL.
     */
    private String cookies;
    private final PhotoGalleryAlbumGalleryAdapterListener listener;

    public PhotoGalleryAlbumGalleryAdapter(List<PhotoGalleryAlbumPhoto> photos, String cookies, PhotoGalleryAlbumGalleryAdapterListener listener) {
        this.photos = photos;
        this.cookies = cookies;
        this.listener = listener;
    }

    public void refresh(List<PhotoGalleryAlbumPhoto> photos, String cookies) {
        this.photos = photos;
        this.cookies = cookies;
        // Rebinds every page, so placeholders that now have photos get loaded.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_gallery_album_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // For example, with an album count of 50 and 20 photos loaded, pages 20 to 49 are blank.
        // The touch listener is cleared so a recycled view does not keep the previous photo's
        // gestures.
        if (position >= photos.size()) {
            holder.image.setImageDrawable(null);
            holder.image.setOnTouchListener(null);
            return;
        }
        PhotoGalleryAlbumPhoto photo = photos.get(position);
        Picasso.get().load(photo.url + "?" + cookies).into(holder.image);
        GestureDetector detector = new GestureDetector(holder.image.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onPhotoClicked(photo);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Read when the tap happens, not when the page is bound. It is
                // RecyclerView.NO_POSITION if the page is no longer in the adapter.
                listener.likePhoto(photo, holder.getBindingAdapterPosition());
                return true;
            }
        });
        // Returning the detector's result keeps the touch events coming to it.
        holder.image.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    @Override
    public int getItemCount() {
        // The album's total from the listener, not the loaded list size, so the pager knows the
        // full page count early.
        return listener.getAlbumPhotoCount();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public interface PhotoGalleryAlbumGalleryAdapterListener {
        void onPhotoClicked(PhotoGalleryAlbumPhoto photo);
        int getAlbumPhotoCount();
        void likePhoto(PhotoGalleryAlbumPhoto photo, int position);
    }
}
