/*
 * Inflates the toolbar layout into this RelativeLayout and keeps the left option, title and right
 * option views. Clicks on the two options go to one listener that screens set later. The right
 * option's first text comes from the rightOptionText layout attribute. The enable, disable and
 * visibility calls all act on the same two views, so the last call decides what shows.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;

/**
 * The screens' top bar: the left option (back), the title and the right option, a text shown only
 * when it has one. Layouts give it the fixed height @dimen/toolbar_view_height, as screens read
 * its layout height as pixels.
 */
public class ToolbarView extends RelativeLayout {

    /**
     * Each callback runs on a click of the matching option; clicks made before a listener is set
     * are dropped.
     */
    public interface ToolbarViewListener {
        void leftOptionClicked();

        void rightOptionClicked();
    }

    private final View leftOption;
    private final TextView titleTextView;
    private final TextView rightOption;
    private ToolbarViewListener listener;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated views become children of this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.toolbar_view, this, true);
        leftOption = findViewById(R.id.toolbar_view_left_option);
        titleTextView = findViewById(R.id.toolbar_view_title);
        rightOption = findViewById(R.id.toolbar_view_right_option);
        leftOption.setOnClickListener(v -> {
            if (listener != null) {
                listener.leftOptionClicked();
            }
        });
        rightOption.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightOptionClicked();
            }
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView);
        // An unset attribute gives null, which hides the right option from the start.
        setRightOptionText(a.getString(R.styleable.ToolbarView_rightOptionText));
        a.recycle();
    }

    public void setToolbarViewListener(ToolbarViewListener listener) {
        this.listener = listener;
    }

    public void setToolbarTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Shows the right option with this text, or hides it for no text.
     */
    public void setRightOptionText(String text) {
        rightOption.setText(text);
        // The text is set even when the option is hidden, so a later setRightOptionVisibility
        // shows it.
        rightOption.setVisibility(Common.isStringValid(text) ? VISIBLE : GONE);
    }

    public void setRightOptionVisibility(int visibility) {
        rightOption.setVisibility(visibility);
    }

    /**
     * Makes the left (isLeft) or right option tappable again; with show it is also made visible.
     */
    public void enableOption(boolean isLeft, boolean show) {
        setOptionEnabled(isLeft, true, show);
    }

    /**
     * Makes the left (isLeft) or right option untappable, dimmed; with hide it is also hidden.
     */
    public void disableOption(boolean isLeft, boolean hide) {
        setOptionEnabled(isLeft, false, hide);
    }

    private void setOptionEnabled(boolean isLeft, boolean enabled, boolean changeVisibility) {
        View option = isLeft ? leftOption : rightOption;
        option.setEnabled(enabled);
        // A disabled option is dimmed to half opacity and goes back to full opacity when enabled
        // again.
        option.setAlpha(enabled ? 1f : 0.5f);
        // Without the visibility flag the option keeps its current visibility, so enabling a
        // hidden option leaves it hidden.
        if (changeVisibility) {
            option.setVisibility(enabled ? VISIBLE : GONE);
        }
    }
}
