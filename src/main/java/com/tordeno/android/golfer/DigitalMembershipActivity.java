/*
 * Shows a member's digital membership card. It reads the card's look from the launching intent's
 * extras, binds the name, number, avatar, club logo, background and barcode views, and fills them
 * once the member data arrives. onCreate runs setBrightness, inflates the layout, then calls
 * setupUI, which takes either a DigitalMembershipCardView (for style1_qr) or the layout's own
 * views and stores them in the shared view fields. It then calls loadMembership, which depends on
 * those fields. loadMembership opens a progress dialog and asks MemberState to refresh, with
 * updateUI as the follow-up, and in the same call moves and resizes the default layout's views for
 * the named style. updateUI writes the member's text and photo, draws the barcode through
 * encodeAsBitmap, and closes the progress dialog.
 */
package com.tordeno.android.golfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.tordeno.android.golfer.digitalmembership.views.DigitalMembershipCardView;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.GIFAccessoryView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.squareup.picasso.Picasso;

/**
 * Extends ProgressDialogActivity for startProgress and endProgress, which open and close the
 * dialog around the member data fetch.
 */
public class DigitalMembershipActivity extends ProgressDialogActivity {
    /**
     * Brightness as a percentage; setBrightness divides it by 100, so the value 100 becomes a
     * window brightness of 1.0.
     */
    private int brightness        = 100; // 100% full bright
    static final String TAG       = "DigitalMembership";
    /**
     * Assigned in setupUI from either the custom card view or the default layout, so later code
     * must not assume which parent holds them; backgroundImage always comes from the layout.
     */
    private ImageView  barcodeImage, memberAvatar, backgroundImage, clubLogoImage;
    private TextView   memberNameText, memberNumText;
    /**
     * Container of the default card; the style branches in loadMembership re-add children to it,
     * and the monaco1 and monaco2 styles remove some of them.
     */
    private RelativeLayout defaultContentView;
    /**
     * Receives the DigitalMembershipCardView when the custom card is used; otherwise nothing is
     * added to it here.
     */
    private FrameLayout customCardViewContainer;
    private GIFAccessoryView gifClubLogoView;
    /**
     * The barcode extra is either a drawable file name, such as one ending in .png, or a code type
     * that getBarcodeFormat maps to a ZXing format.
     */
    private String     barcodeType;
    /**
     * Text encoded into the barcode. updateUI sets it from the member number, or to 0001 when that
     * number is not valid.
     */
    private String     memberID;
    /**
     * Card style, style1 when the extra is absent or null. loadMembership compares it ignoring
     * case, while getIsUsingCustomCardView matches it exactly.
     */
    private String     cardStyle;
    /**
     * Either a URL (any value containing http) or a drawable file name whose part before the first
     * dot names the resource.
     */
    private String     backgroundImg;
    private String     clubLogo;
    /**
     * Either three comma-separated RGB numbers or a colour name; getTextColorValue turns it into
     * an int.
     */
    private String     textColor;

    /**
     * Set by the MemberState callback started in loadMembership and read by updateUI; null until
     * that callback runs.
     */
    MemberState memberState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set, so the brightness change or the permission dialog happens
        // as the screen opens.
        setBrightness();

        // Must be inflated before setupUI, which looks up the default views by id.
        setContentView(R.layout.activity_digitalmembership);

        // Each action bar getter may return null, so both are checked before hiding.
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // getExtras returns null when the intent carries no extras, which would fail on the next
        // line. Only style has a default, so background, club_logo, barcode and text_color must be
        // supplied, or setupUI and updateUI call methods on a null string.
        Bundle extras = getIntent().getExtras();
        // The two-argument getString also returns the default when the key is present but holds
        // null.
        cardStyle = extras.getString("style", "style1");
        backgroundImg = extras.getString("background");
        clubLogo = extras.getString("club_logo");
        barcodeType = extras.getString("barcode");
        textColor = extras.getString("text_color");

        // setupUI must run before loadMembership, whose style code reads the view fields assigned
        // there.
        setupUI();

        loadMembership();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports the screen name to Firebase Analytics on every resume, so the screen is logged
        // again when the user comes back, for example from the settings page.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Digital Membership", null);
    }

    /**
     * Chooses between the custom card and the default layout, binds every view field, loads the
     * background and club logo, and applies the text colour. A value containing http is loaded
     * through Picasso. Otherwise the part before the first dot is looked up as a drawable name, so
     * a background of card_bg.png resolves to the drawable card_bg. getIdentifier returns 0 when
     * no drawable has that name.
     */
    private void setupUI(){
        boolean isUsingCustomCardView = getIsUsingCustomCardView();
        int textColorValue = getTextColorValue();
        // An empty style is passed unless the custom card is wanted. The card object is built in
        // both modes but is only added to the screen in custom mode.
        String customCardStyle = "";
        if (isUsingCustomCardView) {
            customCardStyle = cardStyle;
        }
        DigitalMembershipCardView card = new DigitalMembershipCardView(this, customCardStyle);

        customCardViewContainer = findViewById(R.id.digital_membership_layout_container);
        defaultContentView = findViewById(R.id.default_digital_membership_layout);
        backgroundImage = findViewById(R.id.backgroundImage);
        // Picasso loads asynchronously, so a remote background appears only after its download
        // finishes.
        if (backgroundImg.contains("http")) {
            Picasso.get().load(backgroundImg).into(backgroundImage);
        } else {
            // The split uses a literal dot and keeps only the first piece, so everything from the
            // first dot on is dropped.
            String[] backgroundSrc = backgroundImg.split("\\.");
            int resId = getResources()
                    .getIdentifier(backgroundSrc[0], "drawable", getPackageName());
            backgroundImage.setImageResource(resId);
        }

        // In custom mode the logo, avatar, text and barcode views all belong to the card rather
        // than to the layout.
        clubLogoImage = isUsingCustomCardView ? card.clubLogoImageView : findViewById(R.id.clubLogoImage);
        if (clubLogo.contains("http")) {
            Picasso.get().load(clubLogo).into(clubLogoImage);
        } else {
            String[] clubSrc = clubLogo.split("\\.");
            int resId = getResources().getIdentifier(clubSrc[0], "drawable", getPackageName());
            clubLogoImage.setImageResource(resId);
        }

        memberAvatar = isUsingCustomCardView ? card.memberAvatarImageView : findViewById(R.id.memberAvatar);

        memberNameText = isUsingCustomCardView ? card.memberNameTextView : findViewById(R.id.memberNameText);
        // Text colour is applied to both text views in either mode; only the typeface below
        // depends on the mode.
        memberNameText.setTextColor(textColorValue);

        memberNumText = isUsingCustomCardView ? card.memberNumberTextView : findViewById(R.id.memberNumText);
        memberNumText.setTextColor(textColorValue);

        barcodeImage = isUsingCustomCardView ? card.barCodeImageView : findViewById(R.id.barcodeImage);

        gifClubLogoView = isUsingCustomCardView ? card.clubLogoGifImageView : findViewById(R.id.gifClubLogoView);
        // A .gif logo hides the static image and shows the GIF view instead. The static image
        // loaded just above stays assigned but invisible.
        if (clubLogo.contains(".gif")) {
            clubLogoImage.setVisibility(View.INVISIBLE);
            gifClubLogoView.setVisibility(View.VISIBLE);
            // Hyphens become underscores because resource names cannot contain hyphens, so
            // club-logo.gif looks up the drawable club_logo.
            String gifName = clubLogo.split("\\.")[0].replace("-", "_");
            int resId = getResources().getIdentifier(gifName, "drawable", getPackageName());
            gifClubLogoView.setGifImageResource(resId);
            gifClubLogoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // GONE removes the default layout from measuring, so the card in the container takes the
        // space. In default mode the app's regular custom font is applied to the name and number.
        if (isUsingCustomCardView) {
            defaultContentView.setVisibility(View.GONE);
            customCardViewContainer.addView(card);
        } else {
            memberNameText.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            memberNumText.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        }
    }

    /**
     * Returns true only for the exact, case-sensitive name style1_qr. Any other value, including
     * STYLE1_QR, uses the default layout.
     */
    private boolean getIsUsingCustomCardView() {
        boolean isCustomCardView = false;
        switch (cardStyle) {
            case "style1_qr":
                isCustomCardView = true;
                break;
            default:
                break;
        }
        return isCustomCardView;
    }

    /**
     * Turns the text_color extra into a colour int with full alpha. A comma marks an RGB triple,
     * so 34,139,34 becomes Color.rgb(34, 139, 34), and tokens after the third are ignored. A space
     * or non-number in a token makes Integer.valueOf throw NumberFormatException, and fewer than
     * three tokens throws ArrayIndexOutOfBoundsException. Names match ignoring case, and unknown
     * names fall back to white.
     */
    private int getTextColorValue() {
        int textColorValue;

        if (textColor.contains(",")) { // then it is assumed to be an rgb Color
            String[] tokens = textColor.split(",");
            int red = Integer.valueOf(tokens[0]);
            int green = Integer.valueOf(tokens[1]);
            int blue = Integer.valueOf(tokens[2]);
            textColorValue = Color.rgb(red, green, blue);
        } else if (textColor.equalsIgnoreCase("white")) {
            textColorValue = Color.rgb(255, 255, 255);
        } else if (textColor.equalsIgnoreCase("black")) {
            textColorValue = Color.rgb(0, 0, 0);
        } else if (textColor.equalsIgnoreCase("darkgray")) {
            // Hex components: 0x22 is 34 in each channel, and 0x3a below is 58.
            textColorValue = Color.rgb(0x22, 0x22, 0x22 );
        } else if (textColor.equalsIgnoreCase("cccgray")) {
            textColorValue = Color.rgb(0x3a, 0x3a, 0x3a );
        } else if (textColor.equalsIgnoreCase("pthqred")) {
            textColorValue = Color.rgb(225, 79, 71);
        } else {
            textColorValue = Color.rgb(255, 255, 255);
        }
        return textColorValue;
    }

    /**
     * Starts the member data fetch and then, without waiting for it, repositions the default
     * layout's views for the chosen style. setMargins takes left, top, right and bottom, each
     * converted from dp here. Each branch compares with equalsIgnoreCase against a different name,
     * so at most one runs. style1 and any unrecognised name, such as style1_qr, leave the layout
     * as inflated.
     */
    private void loadMembership() {
        Common.getMemberID(this);
        Common.getClientID(this);

        // Screen size in pixels, converted to dp below; only monaco2 and style_acove use dpWidth
        // and dpHeight.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        // For example, 1080 pixels wide at density 2.625 gives about 411.4 dp.
        float dpWidth  = outMetrics.widthPixels / density;
        Log.d(TAG, "dpWidth: " + dpWidth);
        float dpHeight = outMetrics.heightPixels / density;
        Log.d(TAG, "dpHeight: " + dpHeight);

        // The dialog opened here is closed in updateUI, which runs from the MemberState callback.
        startProgress("Retrieving member data");

        // Held in a local so the nested callbacks can set the activity's memberState field by
        // name.
        DigitalMembershipActivity activity = this;
        // Refresh the member state - then update the UI
        MemberState.refresh(this, () -> {
            // MemberState.get is only called once refresh has called back, so updateUI works on
            // the refreshed state.
            MemberState.get(activity, new MemberState.MemberStateRunnable() {
                public void run() {
                    activity.memberState = memberState;
                    updateUI();
                }
            });
        });

        // Style 2:
        if (!cardStyle.equalsIgnoreCase("style1")) {
            if (cardStyle.equalsIgnoreCase("style2")) {
                // Pins the avatar to the right edge. Re-adding it after removeView is needed
                // because addView throws if the view still has a parent. Re-adding also moves it
                // to the end of the child list, so it draws above its siblings.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(0,
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                // Both right and end rules are cleared first, because a leftover one would still
                // tie the logo to the right edge alongside the new left rule.
                clubLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                clubLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                clubLogoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(00),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                // The name and number share a 180dp top margin. The name is offset 30dp from the
                // left and the number 30dp from the right, so they sit level at opposite sides.
                nameTextViewParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(30),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                // Only the bottom margin is given a value, 30dp, which most styles also use.
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style 3:
            if (cardStyle.equalsIgnoreCase("style3")) {
                // Unlike style2, no alignment rules change here; only the margins move the avatar
                // and logo from their layout positions.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(0),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(0),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(30),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style 4:
            if (cardStyle.equalsIgnoreCase("style4")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                // Same as style3 except that the avatar and logo get equal 30dp side margins.
                params.setMargins(convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(30),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style 5:
            // Avatar, member name and num shifted to the right - no barcode
            if (cardStyle.equalsIgnoreCase("style5")) {
                // INVISIBLE keeps the barcode's space in the layout, unlike the removeView used by
                // the monaco styles; its margins below are still set.
                barcodeImage.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style 6:
            // Same as Style 5, with the barcode shown
            if (cardStyle.equalsIgnoreCase("style6")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style gif_left:
            // Like style 2, but the GIF club logo is shown instead of the image view
            if (cardStyle.equalsIgnoreCase("gif_left")) {
                // The avatar gets the same right alignment as in style2.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(convertDPtoPX(0),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                // GIF club logo is shown - not the image view
                clubLogoImage.setVisibility(View.INVISIBLE);
                gifClubLogoView.setVisibility(View.VISIBLE);
                // Same lookup as in setupUI, repeated here so this style shows the GIF view even
                // when the logo name has no .gif in it.
                String gifName = clubLogo.split("\\.")[0].replace("-", "_");
                int resId = getResources().getIdentifier(gifName, "drawable", getPackageName());
                gifClubLogoView.setGifImageResource(resId);
                gifClubLogoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                // These params are read from the static logo but then given to the GIF view. Both
                // views now hold the same LayoutParams object, so changing one moves the other.
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                clubLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                clubLogoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(00),
                        convertDPtoPX(180));
                gifClubLogoView.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(gifClubLogoView);
                defaultContentView.addView(gifClubLogoView, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style gif_right:
            // Like style 3, but the GIF club logo is shown instead of the image view
            if (cardStyle.equalsIgnoreCase("gif_right")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                // GIF club logo is shown - not the image view
                clubLogoImage.setVisibility(View.INVISIBLE);
                gifClubLogoView.setVisibility(View.VISIBLE);
                String gifName = clubLogo.split("\\.")[0].replace("-", "_");
                int resId = getResources().getIdentifier(gifName, "drawable", getPackageName());
                gifClubLogoView.setGifImageResource(resId);
                gifClubLogoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                // Unlike gif_left, the GIF view's own params are edited, so the static logo keeps
                // its layout position.
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) gifClubLogoView.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(40),
                        convertDPtoPX(40),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                gifClubLogoView.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(gifClubLogoView);
                defaultContentView.addView(gifClubLogoView, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style style_ccc:
            // Avatar on the left, club logo on the right, name and number in caps
            if (cardStyle.equalsIgnoreCase("style_ccc")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(0),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(40),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                // setAllCaps only changes how the text is drawn; the text set in updateUI keeps
                // its original case.
                memberNameText.setAllCaps(true);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                memberNumText.setAllCaps(true);

                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                // A 55dp bottom margin lifts the barcode higher than the 30dp used by most styles.
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(55));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style style_mt:
            if (cardStyle.equalsIgnoreCase("style_mt")) {
                // Same as style6 except for a 45dp logo top margin and a 25dp barcode bottom
                // margin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(45),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);

                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);

                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(25));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style monaco1:
            if (cardStyle.equalsIgnoreCase("monaco1")) {
                // The avatar gets only a 30dp top and 180dp bottom margin, and the logo takes the
                // reverse, a 180dp top and 30dp bottom.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(0),
                        convertDPtoPX(30),
                        convertDPtoPX(0),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(30));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(100),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);

                // Ensure the following controls/views are not shown
                defaultContentView.removeView(memberNumText);
                // updateUI still writes text and a barcode into these two views, but they are no
                // longer attached and are not drawn.
                defaultContentView.removeView(barcodeImage);
            }

            // Style monaco2:
            // Avatar centered on screen, name to its left
            if (cardStyle.equalsIgnoreCase("monaco2")) {
                // The layout's avatar width is only logged; below, the avatar is resized to a
                // 200dp square.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                int avatarWidth = params.width;
                Log.d(TAG, "avatarWidth: " + avatarWidth);
                int avatarSize = 200;
                params.height = convertDPtoPX(avatarSize);
                params.width = convertDPtoPX(avatarSize);
                // Centres the avatar on the screen. At 400 by 800 dp and density 2, the 200dp
                // avatar is 400px. The left margin is 400 - 200 = 200px, marginMidY is 800px, the
                // top is 800 - 200 = 600px, and the bottom is 800 - 400 = 400px.
                int marginMidY = convertDPtoPX(((int) dpHeight) / 2);
                params.setMargins(convertDPtoPX((int) (dpWidth / 2)) - (params.width / 2),
                        marginMidY - (params.height / 2),
                        convertDPtoPX(0),
                        convertDPtoPX(((int) dpHeight) / 2) - (params.height));
                // Debug output only; it does not feed into the layout.
                Log.d(TAG, "math check: " + ((float) (convertDPtoPX(((int) dpHeight) / 2) - params.height / 2)));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                // The logo becomes a 180dp square, placed 180dp from the left and centred
                // vertically on marginMidY like the avatar.
                clubLogoParams.height = convertDPtoPX(180);
                clubLogoParams.width = convertDPtoPX(180);
                clubLogoParams.setMargins(convertDPtoPX(180),
                        marginMidY - (clubLogoParams.height / 2),
                        convertDPtoPX(60),
                        convertDPtoPX(0));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);

                memberNameText.setTextSize(26f);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                // The width fills the gap from the 50dp left margin to the avatar's left edge.
                // With the numbers above this is 400 - 200 - 100 = 100px, so the name spans 100px
                // to 200px, where the avatar begins.
                nameTextViewParams.width = convertDPtoPX((int) (dpWidth / 2)) - (params.width / 2) - convertDPtoPX(50);
                nameTextViewParams.height = convertDPtoPX(30);
                Log.d(TAG, "name height: " + nameTextViewParams.height);
                // The top is centred on marginMidY like the avatar. The right margin of 180 is a
                // pixel count, while the other margins go through convertDPtoPX.
                nameTextViewParams.setMargins(convertDPtoPX(50),
                        (marginMidY - (nameTextViewParams.height / 2)),
                        180,
                        (convertDPtoPX(((int) dpHeight) / 2) - (nameTextViewParams.height * 2)));
                memberNameText.setLayoutParams(nameTextViewParams);
                memberNameText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // Ensure the following controls/views are not shown
                defaultContentView.removeView(memberNumText);
                defaultContentView.removeView(barcodeImage);
            }

            // Style monaco3:
            if (cardStyle.equalsIgnoreCase("monaco3")) {
                // Same margins as style_mt.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(45),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(55),
                        convertDPtoPX(180),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(180),
                        convertDPtoPX(55),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(25));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style style_acove:
            // Avatar on the right and club logo above the centered member name
            if (cardStyle.equalsIgnoreCase("style_acove")) {
                // Makes the avatar a 225dp square aligned right and end. Its left margin is half
                // the screen width and its top is 165dp above the vertical centre, so a 411 by 820
                // dp screen gives a 205dp left margin and a 245dp top margin.
                int avatarSize = 225;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) memberAvatar.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.height = convertDPtoPX(avatarSize);
                params.width = convertDPtoPX(avatarSize);
                params.setMargins(convertDPtoPX((((int) dpWidth) / 2)),
                        convertDPtoPX((((int) dpHeight) / 2) - 165),
                        convertDPtoPX(25),
                        0);
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);

                // These below params are used for either the regular club logo or the gif club logo (2 different views)
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                // The logo's centre in dp comes from the screen width less 290dp, and the cast
                // applies before the halving: 411.4dp gives (int) 121.4 = 121, then 60. The left
                // margin subtracts half the logo width as it stands before the 180dp size is set
                // below.
                int clubLogoCenterX = (int) (dpWidth - 290) / 2;
                clubLogoParams.setMargins((convertDPtoPX(clubLogoCenterX) - (clubLogoParams.width / 2)),
                        convertDPtoPX(-10),
                        0,
                        convertDPtoPX(0));
                // Right and end rules are dropped so the logo is placed from the left by its
                // margin.
                clubLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                clubLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                clubLogoParams.addRule(RelativeLayout.ALIGN_LEFT);
                clubLogoParams.addRule(RelativeLayout.ALIGN_TOP);
                clubLogoParams.height = convertDPtoPX(180);
                clubLogoParams.width = convertDPtoPX(180);

                // The same params object is used for whichever logo view shows. A .gif logo
                // repeats the GIF setup from setupUI so the GIF view is the one placed.
                if (clubLogo.contains(".gif")) {
                    clubLogoImage.setVisibility(View.INVISIBLE);
                    gifClubLogoView.setVisibility(View.VISIBLE);
                    String gifName = clubLogo.split("\\.")[0].replace("-", "_");
                    int resId = getResources().getIdentifier(gifName, "drawable", getPackageName());
                    gifClubLogoView.setGifImageResource(resId);
                    gifClubLogoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    gifClubLogoView.setLayoutParams(clubLogoParams);
                    defaultContentView.removeView(gifClubLogoView);
                    defaultContentView.addView(gifClubLogoView, clubLogoParams);
                } else {
                    clubLogoImage.setLayoutParams(clubLogoParams);
                    defaultContentView.removeView(clubLogoImage);
                    defaultContentView.addView(clubLogoImage, clubLogoParams);
                }

                memberNameText.setTextSize(26f);
                // A 240dp by 90dp name box, centred on clubLogoCenterX by its left margin, with
                // its top 120dp below the logo's top margin. At density 2.625 the logo's -10dp top
                // is -26px, so the name top is -26 + 315 = 289px.
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.width = convertDPtoPX(240);
                nameTextViewParams.height = convertDPtoPX(90);
                nameTextViewParams.setMargins(convertDPtoPX(clubLogoCenterX) - (nameTextViewParams.width / 2),
                        (clubLogoParams.topMargin) + convertDPtoPX(120),
                        180,
                        0);
                memberNameText.setLayoutParams(nameTextViewParams);
                memberNameText.setGravity(Gravity.CENTER);

                // The member num is placed under the member name
                memberNumText.setTextSize(26f);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                numTextViewParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                numTextViewParams.removeRule(RelativeLayout.ALIGN_RIGHT);
                numTextViewParams.removeRule(RelativeLayout.ALIGN_END);
                numTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                numTextViewParams.addRule(RelativeLayout.ALIGN_LEFT);
                numTextViewParams.addRule(RelativeLayout.ALIGN_TOP);
                numTextViewParams.addRule(RelativeLayout.ALIGN_BASELINE);
                numTextViewParams.width = convertDPtoPX(240);
                numTextViewParams.height = convertDPtoPX(30);
                // The number starts right under the name box. At density 2.625 this is 289 + 236 =
                // 525px, where 90dp is 236px. Its right margin is the avatar width plus 145dp, 590
                // + 380 = 970px, and the bottom margin of 80 is in pixels.
                numTextViewParams.setMargins(convertDPtoPX(clubLogoCenterX) - (nameTextViewParams.width / 2),
                        (nameTextViewParams.topMargin) + (nameTextViewParams.height),
                        (params.width) + (convertDPtoPX(145)),
                        80);
                memberNumText.setLayoutParams(numTextViewParams);
                memberNumText.setGravity(Gravity.CENTER);

                RelativeLayout.LayoutParams barCodeParams = (RelativeLayout.LayoutParams) barcodeImage.getLayoutParams();
                barCodeParams.setMargins(convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(0),
                        convertDPtoPX(20));
                barcodeImage.setLayoutParams(barCodeParams);
            }

            // Style style_marine:
            // No barcode; name and number placed one above the other
            if (cardStyle.equalsIgnoreCase("style_marine")) {
                // The name and number sit 200dp from the left, with the number's 85dp top putting
                // it 35dp below the name's 50dp top.
                barcodeImage.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)memberAvatar.getLayoutParams();
                params.setMargins(convertDPtoPX(55),
                        convertDPtoPX(30),
                        convertDPtoPX(30),
                        convertDPtoPX(180));
                memberAvatar.setLayoutParams(params);
                defaultContentView.removeView(memberAvatar);
                defaultContentView.addView(memberAvatar, params);
                RelativeLayout.LayoutParams clubLogoParams = (RelativeLayout.LayoutParams) clubLogoImage.getLayoutParams();
                clubLogoParams.setMargins(convertDPtoPX(30),
                        convertDPtoPX(40),
                        convertDPtoPX(55),
                        convertDPtoPX(180));
                clubLogoImage.setLayoutParams(clubLogoParams);
                defaultContentView.removeView(clubLogoImage);
                defaultContentView.addView(clubLogoImage, clubLogoParams);
                RelativeLayout.LayoutParams nameTextViewParams = (RelativeLayout.LayoutParams) memberNameText.getLayoutParams();
                nameTextViewParams.setMargins(convertDPtoPX(200),
                        convertDPtoPX(50),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNameText.setLayoutParams(nameTextViewParams);
                RelativeLayout.LayoutParams numTextViewParams = (RelativeLayout.LayoutParams) memberNumText.getLayoutParams();
                // The number's right-edge rule is swapped for a left one so its 200dp left margin
                // lines it up under the name.
                numTextViewParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                numTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                numTextViewParams.setMargins(convertDPtoPX(200),
                        convertDPtoPX(85),
                        convertDPtoPX(0),
                        convertDPtoPX(0));
                memberNumText.setLayoutParams(numTextViewParams);
            }
        }
    }

    /*
        The actions performed in this method must be in the main thread of the app
     */
    final void updateUI() {
        // When no state has arrived, the member views are left as they are and only the progress
        // dialog is closed.
        if (memberState != null) {
            // Member Number
            String memberNum = memberState.memberNumber;
            memberID = memberNum;

            // An invalid number shows as empty text, but the barcode still encodes 0001, because
            // memberID is replaced separately from memberNum.
            if (!Common.isStringValid(memberNum)) {
                memberID = "0001";
                memberNum = "";
            }

            // In the name line below, a null first or last name prints as the word null, since
            // String.format renders null that way.
            memberNumText.setText(memberNum);
            Log.d(TAG, "MemberNumber: " + memberID);

            // Name
            memberNameText.setText(
                    String.format("%s %s", memberState.firstName, memberState.lastName));

            // Member Photo
            String avatarPath = memberState.avatarPath;
            // The literal text null is also treated as a missing avatar. Picasso shows the profile
            // icon while a remote avatar loads.
            if (avatarPath != null && !avatarPath.contentEquals("null")) {
                Log.d(TAG, "avatarPath: " + avatarPath);
                Picasso.get().load(avatarPath).placeholder(R.drawable.user_profile_icon).into(memberAvatar);
            } else {
                memberAvatar.setImageResource(R.drawable.user_profile_icon);
            }

            try {
                // Names containing .png or .jp, which covers .jpg and .jpeg, show a bundled
                // drawable instead of a generated code. The drawable is looked up by the part
                // before the first dot.
                if (barcodeType.contains(".png") || barcodeType.contains(".jp")) {
                    String barcodeImageName = barcodeType.split("\\.")[0];
                    int resId = getResources().getIdentifier(barcodeImageName, "drawable", getPackageName());
                    barcodeImage.setImageResource(resId);
                } else {
                    // The last parameters set the barcode dimensions
                    if (barcodeType.equalsIgnoreCase("qr")) {
                        // QR codes get a 500 by 500 square; other types use the 360 by 60 size of
                        // the four-argument overload.
                        encodeAsBitmap(memberID, memberState.membershipCardFormat, barcodeType, barcodeImage, 500, 500);
                    } else {
                        encodeAsBitmap(memberID, memberState.membershipCardFormat, barcodeType, barcodeImage);
                    }
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not state was present, closing the dialog opened in loadMembership.
        endProgress();
    }

    /**
     * Builds the barcode text, encodes it with ZXing and copies the matrix into a bitmap. With no
     * card format the member number is upper-cased, so 12ab encodes as 12AB. With a format such as
     * M-{MEMBER_NUMBER}, the placeholder takes the number as given, giving M-12ab. The bitmap is
     * sized from the returned matrix rather than the requested size, because ZXing writers may
     * return other dimensions.
     */
    private void encodeAsBitmap(String content, String membershipCardFormat, String barcodeType, ImageView barcodeImage, int barcodeWidth, int barcodeHeight) {
        try {
            String barcodeContent = content.toUpperCase();
            if (membershipCardFormat != null && membershipCardFormat.length() > 0) {
                barcodeContent = membershipCardFormat.replace("{MEMBER_NUMBER}", content);
            }

            BitMatrix result        = new MultiFormatWriter().encode(barcodeContent, getBarcodeFormat(barcodeType), barcodeWidth, barcodeHeight);
            int resultWidth         = result.getWidth();
            int resultHeight        = result.getHeight();
            Bitmap bitmap           = Bitmap.createBitmap( resultWidth, resultHeight, Bitmap.Config.ARGB_8888 );

            for ( int x = 0; x < resultWidth; x++ ) {
                for ( int y = 0; y < resultHeight; y++ ) {
                    // Each set module becomes a black pixel and each unset one white; a 500 by 500
                    // QR matrix means 250,000 setPixel calls.
                    bitmap.setPixel( x, y, result.get( x, y ) ? Color.BLACK : Color.WHITE );
                }
            }

            barcodeImage.setImageBitmap(bitmap);
            Log.d(TAG, "Bitmap: " + barcodeImage);
        } catch (IllegalArgumentException | WriterException iae) { // Unsupported format
            Log.e("Bitmap Error", iae.getMessage());
        }
    }

    /**
     * Default 360 by 60 size, used for every type except qr.
     */
    private void encodeAsBitmap(String content, String membershipCardFormat, String barcodeType, ImageView barcodeImage) throws WriterException {
        int barcodeWidth = 360;
        int barcodeHeight = 60;

        encodeAsBitmap(content, membershipCardFormat, barcodeType, barcodeImage, barcodeWidth, barcodeHeight);
    }

    /**
     * Multiplies dp by the display density and truncates toward zero: 30dp at density 2.625 is
     * 78.75, giving 78 pixels, and -10dp gives -26.
     */
    private int convertDPtoPX(int DPValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DPValue, getResources().getDisplayMetrics());
    }

    /**
     * Only code128 and qr are recognised, ignoring case; every other value maps to Code 39.
     */
    private BarcodeFormat getBarcodeFormat(String barcodeType){
        if (barcodeType.equalsIgnoreCase("code128")) {
            return BarcodeFormat.CODE_128;
        } else if (barcodeType.equalsIgnoreCase("qr")) {
            return BarcodeFormat.QR_CODE;
        } else {
            return BarcodeFormat.CODE_39;
        }
    }

    /**
     * Only acts on Android 6.0 (M) and later, where Settings.System.canWrite exists; earlier
     * versions change nothing. Without the write-settings permission it shows a dialog whose Yes
     * button calls goToSettings.
     */
    public void setBrightness(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getApplicationContext())) {
                Window window = getWindow(); // alter the brightness
                WindowManager.LayoutParams layoutpars = window.getAttributes();
                // 100 divided by 100f gives 1.0. A value under 0.01 is raised to 0.01 and written
                // back to the window.
                layoutpars.screenBrightness = brightness / (float) 100;
                if (layoutpars.screenBrightness < 0.01F){
                    layoutpars.screenBrightness = 0.01f;
                    window.setAttributes(layoutpars);
                }
            } else {
                Common.showAlertDialog(this, "Membership Brightness Permissions", "In order for us to create a better experience, we need your permission to adjust the brightness of the membership card.", "Yes", "No", () -> {
                    goToSettings();
                }, null, null);
            }
        }
    }

    // navigating user to app settings
    public void goToSettings() {
        // The package URI opens the write-settings page for this app only, and
        // FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
        Intent myAppSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myAppSettings);
    }
}
