/*
 * Shows an album's photos one per page in a horizontal ViewPager2, sharing the photo list and
 * cookie string held by the activity-scoped PhotoGalleryAlbumViewModel with the adapter. Paging
 * updates the description and like toggle, and landing on the page just past the loaded photos
 * asks the view model to load more. The photos observer then refreshes the adapter. Likes from the
 * toggle or from the adapter's callback go through updateLikePhotos, which changes the photo
 * object and tells the view model. In a favorites album, unliked photos are collected and handed
 * to the view model on detach.
 */
package com.tordeno.android.golfer.photogallery;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.photogallery.adapters.PhotoGalleryAlbumGalleryAdapter;
import com.tordeno.android.golfer.photogallery.models.PhotoGalleryAlbumPhoto;
import com.tordeno.android.golfer.photogallery.viewmodel.PhotoGalleryAlbumViewModel;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.widget.CustomTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PhotoGalleryAlbumGalleryFragment extends Fragment implements PhotoGalleryAlbumGalleryAdapter.PhotoGalleryAlbumGalleryAdapterListener{

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String STARTING_INDEX_KEY = "starting_index";
    private static final String TOTAL_PHOTO_COUNT_KEY = "photo_count";

    private ViewPager2 viewPager2;
    private PhotoGalleryAlbumGalleryAdapter adapter;
    private ArrayList<PhotoGalleryAlbumPhoto> photos;
    private CustomTextView descriptionTextView;
    private ToggleButton likeToggleButton;
    private ConstraintLayout topDetailsContainer;
    private PhotoGalleryAlbumViewModel viewModel;
    private int startingIndex;
    /**
     * The album's full size, which can exceed the number of photos loaded so far; it drives the
     * load-more check and getAlbumPhotoCount.
     */
    private int totalPhotoCount;
    private String cookies;
    private HashMap<Integer, Integer> unlikedMap; //used to track photos user favourited and now needs to unfavourite in API
    private Vibrator vibrator;
    private ImageView likeIcon;
    /**
     * Starts true, so details are visible at first; each photo tap flips it.
     */
    private boolean showDetails = true;
    private Target shareTarget;


    public PhotoGalleryAlbumGalleryFragment() {
        // Required empty public constructor
    }


    /**
     * Values go through setArguments so they survive fragment recreation; onCreate reads them with
     * 0 as the default.
     */
    public static PhotoGalleryAlbumGalleryFragment newInstance(int startingIndex, int totalPhotoCount) {
        PhotoGalleryAlbumGalleryFragment fragment = new PhotoGalleryAlbumGalleryFragment();
        Bundle args = new Bundle();
        args.putInt(STARTING_INDEX_KEY, startingIndex);
        args.putInt(TOTAL_PHOTO_COUNT_KEY, totalPhotoCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startingIndex = getArguments().getInt(STARTING_INDEX_KEY, 0);
            totalPhotoCount = getArguments().getInt(TOTAL_PHOTO_COUNT_KEY, 0);
        }
        // Scoped to the activity, so this is the same view model instance that anything else
        // requesting it from that activity receives.
        viewModel = new ViewModelProvider(requireActivity()).get(PhotoGalleryAlbumViewModel.class);
        // The cast expects the LiveData to hold an ArrayList. The field keeps the list present at
        // this moment and is not reassigned later.
        photos = (ArrayList<PhotoGalleryAlbumPhoto>) viewModel.getPhotos().getValue();
        cookies = viewModel.getCookies();
        adapter = new PhotoGalleryAlbumGalleryAdapter(photos, cookies, this);
        // getContext is non-null here because onCreate runs after onAttach.
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo_gallery_album_gallery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        likeIcon = view.findViewById(R.id.photo_gallery_album_like_icon);
        topDetailsContainer = view.findViewById(R.id.photo_gallery_album_gallery_top_container);

        ImageView exitButton = view.findViewById(R.id.photo_gallery_album_gallery_x_image_button);
        exitButton.setColorFilter(ApplicationPS.getInstance().getMenuSectionFontColor());
        exitButton.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        likeToggleButton = view.findViewById(R.id.photo_gallery_album_gallery_favorite_toggle);
        // Two states: unchecked uses the menu font color and checked uses the error red.
        int[][] states = new int[][] {new int[] {-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] colour = new int[] {ApplicationPS.getInstance().getMenuSectionFontColor(), ContextCompat.getColor(getContext(), R.color.errorred)};
        likeToggleButton.setBackgroundTintList(new ColorStateList(states, colour));
        // The click listener only vibrates. The checked-change listener below also runs whenever
        // setChecked changes the state from code, for example when paging or from the observer.
        likeToggleButton.setOnClickListener(v -> {
            likeVibrate();
        });
        likeToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            updateLikePhotos(isChecked, viewPager2.getCurrentItem());
        });

        descriptionTextView = view.findViewById(R.id.photo_gallery_album_gallery_photo_description);

        viewPager2 = view.findViewById(R.id.photo_gallery_album_gallery_recycler_view);
        viewPager2.setAdapter(adapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // This jump happens before the callback is registered, so the first description and like
        // state come from the photos observer, which fires once the view starts.
        viewPager2.setCurrentItem(startingIndex, false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // For example, with 20 photos loaded and a total of 50, selecting position 20, one
                // past the last loaded photo, calls loadPhotos instead of updating the details.
                if (photos.size() < totalPhotoCount && position == photos.size()) {//hit end before load all photos, so load more
                    viewModel.loadPhotos();
                } else if ( photos != null && photos.size() > position) {
                    //update description and like status
                    descriptionTextView.setText(photos.get(position).description);
                    likeToggleButton.setChecked(photos.get(position).likedByGolfer);
                }
            }
        });

        ImageView shareButton = view.findViewById(R.id.photo_gallery_album_gallery_share);
        shareButton.setColorFilter(ApplicationPS.getInstance().getMenuSectionFontColor());
        // The progress dialog appears only if the host implements the listener.
        shareButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.showProgressDialog("Loading...");
            }
            shareButton.setClickable(false);
            // The view model's cookie string is appended as the URL query. The button stays
            // disabled until the load succeeds or fails, so taps do not stack requests. The
            // loaded image goes to a share intent. Picasso holds its target weakly, so the field
            // keeps it until the load ends.
            Picasso.get().load(viewModel.getPhotoFromIndex(viewPager2.getCurrentItem()).url + "?" + viewModel.getCookies()).into(shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from){
                    if (listener != null) {
                        listener.dismissProgressDialog();
                    }
                    // The button is re-enabled on both success and failure.
                    shareButton.setClickable(true);
                    sharePhoto(bitmap);
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    if (listener != null) {
                        listener.dismissProgressDialog();
                    }
                    shareButton.setClickable(true);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    //not implemented
                }
            });
        });

        // Fires with the current list once the view starts and again on each change, then resyncs
        // the description and toggle with the current page.
        viewModel.getPhotos().observe(getViewLifecycleOwner(), photos -> {
            adapter.refresh(photos, cookies);
            PhotoGalleryAlbumPhoto currentPhoto = this.photos.get(viewPager2.getCurrentItem());
            descriptionTextView.setText(currentPhoto.description);
            likeToggleButton.setChecked(currentPhoto.likedByGolfer);
        });
    }

    /**
     * Set in onAttach only when the host implements the interface and cleared in onDetach; every
     * use checks it for null.
     */
    PhotoGalleryAlbumGalleryFragmentListener listener;

    public interface PhotoGalleryAlbumGalleryFragmentListener {
        void dismissProgressDialog();
        void showProgressDialog(String message);
        boolean isFavoriteAlbum();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PhotoGalleryAlbumGalleryFragmentListener) {
            listener = (PhotoGalleryAlbumGalleryFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Collected unlikes are pushed once, on leaving, and only for a favorites album.
        if (listener != null && listener.isFavoriteAlbum()) {
            viewModel.updateFavoriteAlbumPhotos(unlikedMap);
        }
        listener = null;
    }

    /**
     * Hands the image to the system share sheet through a cache file that the FileProvider opens.
     */
    private void sharePhoto(Bitmap bitmap) {
        // The fixed name means each share overwrites the previous file. getUriForFile needs a
        // FileProvider declared under the authority "<package>.fileprovider".
        File file = new File(getContext().getCacheDir(), "shared_photos/photo.jpg");
        // Creates the shared_photos directory on first use; the result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure ends the share quietly, with no message to the user.
            return;
        }
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, null));
    }

    /**
     * Both views use INVISIBLE rather than GONE, so they keep their layout space while hidden.
     */
    private void toggleDetails() {
        showDetails = !showDetails;

        int visibility = View.VISIBLE;

        if (!showDetails) {
            visibility = View.INVISIBLE;
        }
        topDetailsContainer.setVisibility(visibility);
        descriptionTextView.setVisibility(visibility);
    }

    private void likeVibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 3 ms one-shot at the device's default strength; older versions use the millisecond
            // overload.
            vibrator.vibrate(VibrationEffect.createOneShot(3, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(3);
        }
    }

    /**
     * The position must index a loaded photo. In a favorites album, unliking maps the photo id to
     * its position and re-liking removes the entry. For example, unliking id 7 at position 3 gives
     * {7=3}, and liking it again empties the map. The map is created lazily, so it stays null
     * until such a change happens.
     */
    private void updateLikePhotos(boolean isLiked, int position) {

        PhotoGalleryAlbumPhoto photo = photos.get(position);
        photo.likedByGolfer = isLiked;
        if (listener != null && listener.isFavoriteAlbum()) {
            if (unlikedMap == null) {
                unlikedMap = new HashMap<>();
            }
            if (isLiked) {
                unlikedMap.remove(photo.id);
            } else {
                unlikedMap.put(photo.id, position);
            }
        }
        // Sent for every change, whatever the album type.
        viewModel.updatePhotoLike(isLiked, photo.id);
    }

    @Override
    public void onPhotoClicked(PhotoGalleryAlbumPhoto photo) {
        //show or hide the details overlay
        toggleDetails();
    }

    @Override
    public int getAlbumPhotoCount() {
        // Returns the album total, not the number of photos loaded.
        return totalPhotoCount;
    }

    @Override
    public void likePhoto(PhotoGalleryAlbumPhoto photo, int position) {
        likeVibrate();
        boolean isLiked = photo.likedByGolfer;

        updateLikePhotos(!isLiked, position);

        // This changes the toggle's state, so its checked-change listener runs as well.
        likeToggleButton.setChecked(!isLiked);

        // photo.likedByGolfer was already updated above, so it holds the new state here.
        int color = photo.likedByGolfer ? ContextCompat.getColor(getContext(), R.color.errorred) : ApplicationPS.getInstance().getMenuSectionFontColor();

        likeIcon.setColorFilter(color);
        likeIcon.setImageResource(photo.likedByGolfer ? R.drawable.outline_favorite_24 : R.drawable.outline_favorite_border_24);
        likeIcon.setVisibility(View.VISIBLE);

        // The no-argument Handler uses the calling thread's looper, the main thread here; it hides
        // the overlay after 500 ms.
        new Handler().postDelayed(() -> {
            likeIcon.setVisibility(View.GONE);
        }, 500);
        viewModel.updatePhotoLike(photo.likedByGolfer, photo.id);
    }
}
