/*
 * Data-binding adapters that layouts reach through custom attributes. Two of them switch a view's
 * visibility, one loads a remote image into an ImageView with Picasso, and one writes a formatted
 * timestamp into a TextView. All are static and keep no state, so the binding library calls them
 * again whenever a bound value changes.
 */
package com.tordeno.android.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Static data-binding adapters shared by the layouts.
 */
public class CommonBindingAdapter {

    @BindingAdapter("is_visible")
    public static void isVisible(View view, boolean visible) {
        // GONE takes the view out of the layout, so its neighbours close the gap when visible is
        // false.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("is_invisible")
    public static void isInvisible(View view, boolean invisible) {
        // INVISIBLE hides the view but keeps its space in the layout, unlike is_visible.
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Loads the image at url with Picasso; 0 means no placeholder / error image. An empty url
     * shows the placeholder.
     */
    @BindingAdapter(value = {"image_url", "image_placeholder", "image_error"})
    public static void loadImage(ImageView imageView, String url, int placeholderRes, int errorRes) {
        // The binding library applies this adapter only when a layout sets all three attributes,
        // since requireAll defaults to true.
        RequestCreator request = Picasso.get().load(Common.isStringValid(url) ? url : null);
        // A resource id of 0 is the sign for no drawable, so the request keeps Picasso's default.
        if (placeholderRes != 0) {
            request.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            request.error(errorRes);
        }
        request.into(imageView);
    }

    @BindingAdapter(value = {"format_timestamp", "format_pattern"})
    public static void formatDate(TextView textView, int timestamp, String pattern) {
        textView.setText(Common.formatTimestamp(pattern, timestamp));
    }
}
