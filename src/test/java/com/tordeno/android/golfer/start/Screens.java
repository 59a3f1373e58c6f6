package com.tordeno.android.golfer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import clubapi.ClubApiStub;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.photogallery.PhotoGalleryAlbumActivity;
import java.time.Duration;
import org.robolectric.Robolectric;

/** The screens the start command opens, by NAME: the intent the app's missing menu would send, from the stub's data. */
final class Screens {

    private Screens() {
    }

    abstract static class Screen {
        final Class<? extends Activity> activity;

        Screen(Class<? extends Activity> activity) {
            this.activity = activity;
        }

        /** The intent with its extras. */
        Intent intent(Context ctx) {
            return new Intent(ctx, activity);
        }

        /** True once the screen's loading has ended. */
        abstract boolean loaded(Activity activity);

        /** What a person would do next to show the job, if anything (a tap, a tab). */
        void afterLoad(Activity activity) {
        }
    }

    static Screen get(String name) {
        switch (name) {
            case "newsfeed":
                // Pages of 10, so the stub's 24 items make three pages; scrolling to the end loads the next.
                return new Screen(NewsfeedActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        return super.intent(ctx).putExtra(NewsfeedActivity.TITLE, "Club News").putExtra(NewsfeedActivity.PAGE_SIZE, 10);
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        return ((RecyclerView) activity.findViewById(R.id.newsfeed_recyclerview)).getChildCount() > 0;
                    }
                };
            case "photos":
                // Album 3 of stubs/data/photos.json from its first photo, as the album list would open it.
                return new Screen(PhotoGalleryAlbumActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        Robolectric.setupContentProvider(PicassoProvider.class);
                        return super.intent(ctx).putExtra(PhotoGalleryAlbumActivity.ALBUM_ID, 3)
                                .putExtra(PhotoGalleryAlbumActivity.PHOTO_COUNT, albumPhotoCount(3));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // Picasso hands loaded images over in batches 200 ms apart: let that time pass.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                        TextView description = activity.findViewById(R.id.photo_gallery_album_gallery_photo_description);
                        ImageView photo = activity.findViewById(R.id.photo_gallery_album_gallery_item_image);
                        return description != null && description.getText().length() > 0 && photo != null && photo.getDrawable() != null;
                    }
                };
            default:
                throw new IllegalArgumentException("unknown screen '" + name + "'");
        }
    }

    /** The number of photos of an album in stubs/data/photos.json. */
    static int albumPhotoCount(int albumId) {
        for (JsonElement album : ClubApiStub.seedJson("photos.json").getAsJsonObject().getAsJsonArray("albums")) {
            if (((JsonObject) album).get("id").getAsInt() == albumId) {
                return ((JsonObject) album).getAsJsonArray("photos").size();
            }
        }
        throw new IllegalArgumentException("no album " + albumId);
    }
}
