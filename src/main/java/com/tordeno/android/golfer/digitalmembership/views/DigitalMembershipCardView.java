/*
 * A vertical LinearLayout, centred horizontally, that inflates its card layout into itself and
 * exposes the inner views as public fields for the caller to fill.
 */
package com.tordeno.android.golfer.digitalmembership.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.GIFAccessoryView;

/**
 * The custom membership card: club logo (image or GIF), avatar, name, number and a square code
 * under them, centred on the screen's background. "style1_qr" is the one custom style, so the
 * style names the card without changing it.
 */
public class DigitalMembershipCardView extends LinearLayout {
    public ImageView clubLogoImageView;
    public GIFAccessoryView clubLogoGifImageView;
    public ImageView memberAvatarImageView;
    public TextView memberNameTextView;
    public TextView memberNumberTextView;
    public ImageView barCodeImageView;

    public DigitalMembershipCardView(Context context, String style) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attachToRoot is true, so the layout's views become children of this view, and that is
        // why findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.digital_membership_card_view, this, true);
        // Each field is looked up once here, and a field is null if the layout has no view with
        // that id.
        clubLogoImageView = findViewById(R.id.card_club_logo);
        clubLogoGifImageView = findViewById(R.id.card_club_logo_gif);
        memberAvatarImageView = findViewById(R.id.card_member_avatar);
        memberNameTextView = findViewById(R.id.card_member_name);
        memberNumberTextView = findViewById(R.id.card_member_number);
        barCodeImageView = findViewById(R.id.card_barcode);
    }
}
