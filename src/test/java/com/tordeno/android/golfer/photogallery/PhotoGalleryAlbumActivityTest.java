/*
 * Exercises the photo album viewer against the stub server: loading photos past the first 10,
 * liking by the toggle, unliking by a double tap, and sharing. openAlbum signs in, registers
 * Picasso's content provider, opens album 3 with a photo count of 12 and keeps the pager.
 * description reads the current photo's caption, which tests poll to know which photo is shown.
 * liked asks the server's favourites album for the liked ids on every call, so like changes are
 * checked on the server side, not in the UI.
 */
package com.tordeno.android.golfer.photogallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.photogallery.models.PhotoGalleryAlbumPhoto;
import com.tordeno.android.golfer.photogallery.services.PhotoGalleryService;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;
import com.tordeno.android.util.Common;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Album 3 of stubs/data/photos.json: 12 photos, loaded 10 at a time; the member likes 301, 303, 309 (and 401 of album 4). */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryAlbumActivityTest {

    /**
     * Runs the club API stub for each test, so likes made in one test do not carry over to the
     * next.
     */
    @Rule
    public final StubServer server = new StubServer();

    private Application app;
    private PhotoGalleryAlbumActivity activity;
    private ViewPager2 pager;

    @Before
    public void openAlbum() {
        app = RuntimeEnvironment.getApplication();
        Session.signIn(app);
        // Picasso's provider captures the application context that Picasso needs, which
        // Robolectric does not do unless the provider is set up.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // PHOTO_COUNT sizes the pager up front, so all 12 positions exist while only the first 10
        // photos have been loaded.
        Intent intent = new Intent(app, PhotoGalleryAlbumActivity.class).putExtra(PhotoGalleryAlbumActivity.ALBUM_ID, 3)
                .putExtra(PhotoGalleryAlbumActivity.PHOTO_COUNT, 12);
        activity = Robolectric.buildActivity(PhotoGalleryAlbumActivity.class, intent).setup().get();
        Wait.until(() -> activity.findViewById(R.id.photo_gallery_album_gallery_recycler_view) != null);
        pager = activity.findViewById(R.id.photo_gallery_album_gallery_recycler_view);
    }

    private String description() {
        return ((TextView) activity.findViewById(R.id.photo_gallery_album_gallery_photo_description)).getText().toString();
    }

    /** The photo ids the member likes, as the stub's favourites album (0) gives them. */
    private List<Integer> liked() {
        List<Integer> ids = new ArrayList<>();
        try {
            for (PhotoGalleryAlbumPhoto photo : Common.getRetrofit(app).create(PhotoGalleryService.class)
                    .getAlbumPhotos(Common.getClientID(app), 0, 1, 20).execute().body().photos) {
                ids.add(photo.id);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    @Test
    public void showsTheFirstPhotoAndLoadsMoreOnReachingTheFirstNotLoaded() {
        Wait.until(() -> description().equals("Opening tee shot on the first hole"));
        assertEquals(12, pager.getAdapter().getItemCount());
        pager.setCurrentItem(10, false);
        Wait.until(() -> description().equals("Champions with the trophy"));
        pager.setCurrentItem(11, false);
        Wait.until(() -> description().equals("Course at dusk"));
    }

    @Test
    public void theToggleLikesAndADoubleTapUnlikes() {
        pager.setCurrentItem(1, false);
        Wait.until(() -> description().equals("Team photo of the defending champions"));
        activity.findViewById(R.id.photo_gallery_album_gallery_favorite_toggle).performClick();
        Wait.until(() -> liked().contains(302));

        pager.setCurrentItem(2, false);
        Wait.until(() -> description().equals("Sunrise over the eighteenth green"));
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which is the
        // only way to reach a page's item view.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        Wait.until(() -> pages.findViewHolderForAdapterPosition(2) != null);
        View photo = pages.findViewHolderForAdapterPosition(2).itemView;
        // Two down-up pairs 100 ms apart at the same point (10, 10), each up 10 ms after its down,
        // form a double tap for the photo view's touch handling.
        long now = SystemClock.uptimeMillis();
        for (long t : new long[] {now, now + 100}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        Wait.until(() -> !liked().contains(303));
        assertEquals(List.of(301, 302, 309, 401), liked());
    }

    @Test
    public void shareHandsTheDownloadedPhotoToAShareIntent() {
        Wait.until(() -> description().length() > 0);
        activity.findViewById(R.id.photo_gallery_album_gallery_share).performClick();
        // Picasso's dispatcher hands loaded images over in batches 200 ms apart (simulated time): let that time pass.
        Wait.until(() -> {
            // Each poll advances the main looper 250 ms of simulated time, more than the 200 ms
            // batch delay, so a loaded image is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
