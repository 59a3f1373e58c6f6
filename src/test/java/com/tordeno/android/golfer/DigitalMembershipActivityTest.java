/*
 * Robolectric tests that open the digital membership screen for a signed-in member with style,
 * image and barcode extras. Each test waits for the screen's member state and then checks the
 * shown name and number. decode reads the pixels of the rendered code image and reads them back
 * with ZXing. The tests therefore assert the symbology and the encoded text rather than drawing
 * details.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;
import com.tordeno.android.util.SecurePreferences;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DigitalMembershipActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Session.signIn(app); // member 1001, number A1001, card format ROCH-{MEMBER_NUMBER}
    }

    private DigitalMembershipActivity open(String style, String barcode) {
        // Each call builds a new activity from these extras; only style and barcode change between
        // tests.
        Intent intent = new Intent(app, DigitalMembershipActivity.class).putExtra("style", style)
                .putExtra("background", "membership_background.png").putExtra("club_logo", "club_logo.png")
                .putExtra("barcode", barcode).putExtra("text_color", "white");
        DigitalMembershipActivity activity = Robolectric.buildActivity(DigitalMembershipActivity.class, intent).setup().get();
        // The member state arrives asynchronously from the stub server, so assertions wait until
        // it is set.
        Wait.until(() -> activity.memberState != null);
        return activity;
    }

    private static Result decode(DigitalMembershipActivity activity, int imageId) throws Exception {
        // The cast expects the activity to have put a BitmapDrawable into the image view.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(imageId)).getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // PURE_BARCODE tells ZXing that the image holds only the code with no surrounding scene,
        // and TRY_HARDER spends more time locating it.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true, DecodeHintType.TRY_HARDER, true));
    }

    private static String text(DigitalMembershipActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void style1ShowsTheMemberWithAQrCodeOfTheCardFormat() throws Exception {
        DigitalMembershipActivity activity = open("style1", "qr");
        assertEquals("Jordan Avery", text(activity, R.id.memberNameText));
        assertEquals("A1001", text(activity, R.id.memberNumText));
        Result code = decode(activity, R.id.barcodeImage);
        assertEquals(BarcodeFormat.QR_CODE, code.getBarcodeFormat());
        // The card format with member number A1001 substituted gives ROCH-A1001.
        assertEquals("ROCH-A1001", code.getText());
    }

    @Test
    public void style1QrShowsTheMemberOnTheCustomCard() throws Exception {
        DigitalMembershipActivity activity = open("style1_qr", "qr");
        // The style1_qr style hides the default layout and shows the member on the custom card
        // views instead.
        assertEquals(View.GONE, activity.findViewById(R.id.default_digital_membership_layout).getVisibility());
        assertEquals("Jordan Avery", text(activity, R.id.card_member_name));
        assertEquals("ROCH-A1001", decode(activity, R.id.card_barcode).getText());
    }

    @Test
    public void theBarcodeExtraPicksTheSymbologyOrABundledImage() throws Exception {
        // code128 gives the CODE_128 symbology with the same card-format text.
        Result code128 = decode(open("style2", "code128"), R.id.barcodeImage);
        assertEquals(BarcodeFormat.CODE_128, code128.getBarcodeFormat());
        assertEquals("ROCH-A1001", code128.getText());

        // Any other type is CODE_39; without a card format the number is upper-cased (member 1002: b1002).
        new SecurePreferences(app, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true).put("member_id", "1002");
        Result code39 = decode(open("style1", "code39"), R.id.barcodeImage);
        assertEquals(BarcodeFormat.CODE_39, code39.getBarcodeFormat());
        assertEquals("B1002", code39.getText());

        // A barcode extra that names an image shows that bundled drawable instead of a generated
        // code. The shadow records which resource id the drawable came from.
        ImageView image = open("style1", "membership_barcode.png").findViewById(R.id.barcodeImage);
        assertEquals(R.drawable.membership_barcode, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
