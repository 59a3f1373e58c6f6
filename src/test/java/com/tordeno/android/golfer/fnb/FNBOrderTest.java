/*
 * Builds an FNBOrder from a hand-made cart and checks four things: the JSON Gson makes from it,
 * the saving of custom field entries to shared preferences, the placedFor stamp built from a
 * pre-order day and time, and the weekday labels for pre-order dates. cart() gives each test a
 * fresh cart of two items. One item carries a modifier with two of three options selected, and the
 * cart has an 18 percent gratuity and two custom fields, only one of which saves its entry. Tests
 * change the cart they get, so each builds its own.
 */
package com.tordeno.android.golfer.fnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordeno.android.golfer.fnb.models.FNBCart;
import com.tordeno.android.golfer.fnb.models.FNBCheckoutInfo;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBItemModifier;
import com.tordeno.android.golfer.fnb.models.FNBItemModifierOption;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.models.FNBMenuCustomField;
import com.tordeno.android.golfer.fnb.models.FNBOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FNBOrderTest {

    /**
     * Builds a modifier option with its price adjustment and selection flag.
     */
    private static FNBItemModifierOption option(String name, double price, boolean selected) {
        FNBItemModifierOption option = new FNBItemModifierOption();
        option.optionName = name;
        option.priceAdjustment = price;
        option.isSelected = selected;
        return option;
    }

    /**
     * savesEntry decides whether saveCustomFieldsEntries keeps or removes the field's stored
     * value.
     */
    private static FNBMenuCustomField field(int id, String value, boolean saves) {
        FNBMenuCustomField field = new FNBMenuCustomField();
        field.id = id;
        field.value = value;
        field.savesEntry = saves;
        return field;
    }

    /** Two items, the first with a side picked among three options; a saved and an unsaved custom field. */
    private static FNBCart cart() {
        FNBMenu menu = new FNBMenu();
        menu.menuId = "lunch";
        menu.customFields = new ArrayList<>(Arrays.asList(field(7, "Cart 12", true), field(8, "Gate", false)));
        FNBItemModifier side = new FNBItemModifier();
        side.itemName = "Side";
        side.options = new ArrayList<>(Arrays.asList(option("Fries", 1.1, true), option("Salad", 2, false), option("Cheese", 0.2, true)));
        FNBItem burger = new FNBItem();
        burger.itemId = 31;
        burger.itemName = "Burger";
        burger.price = 12.5;
        burger.quantity = 2;
        burger.modifiers = new ArrayList<>(Arrays.asList(side));
        FNBItem tea = new FNBItem();
        tea.itemId = 32;
        tea.itemName = "Iced tea";
        tea.quantity = 1;
        FNBCart cart = new FNBCart();
        cart.menu = menu;
        cart.items = new ArrayList<>(Arrays.asList(burger, tea));
        // Held as a fraction; the order sends it as a percentage.
        cart.gratuityPercentage = new BigDecimal("0.18");
        return cart;
    }

    @Test
    public void orderFromCartWritesTheOrderJsonAndSavesTheChosenEntries() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        // A stale value under field 8's id, which must be gone after saving because field 8 does
        // not save entries.
        prefs.edit().putString("8", "old").commit();
        String discounts = "[{\"groupId\":5,\"name\":\"Seniors\",\"percent\":10},{\"groupId\":6,\"percent\":12.5,\"tiers\":[1,2]}]";
        FNBCart cart = cart();
        // Parsed through FNBCheckoutInfo so the discounts have the same types as when read from
        // the server.
        cart.discounts = new Gson().fromJson("{\"groupDiscounts\":" + discounts + "}", FNBCheckoutInfo.class).groupDiscounts;
        FNBOrder order = new FNBOrder(cart);

        JsonObject json = new Gson().toJsonTree(order).getAsJsonObject();
        assertEquals("lunch", json.get("menuId").getAsString());
        // 0.18 becomes 18; compareTo ignores scale, so 18 and 18.00 both pass.
        assertEquals(0, new BigDecimal("18").compareTo(json.get("percentageTip").getAsBigDecimal()));
        JsonArray items = json.getAsJsonArray("items");
        JsonObject burger = items.get(0).getAsJsonObject();
        // The item's id goes out as clientMenuItemId.
        assertEquals(31, burger.get("clientMenuItemId").getAsInt());
        assertEquals("Burger", burger.get("name").getAsString());
        assertEquals(2, burger.get("quantity").getAsInt());
        JsonObject side = burger.getAsJsonArray("options").get(0).getAsJsonObject();
        assertEquals("Side", side.get("name").getAsString());
        // Only the selected options are listed, in menu order: Fries and Cheese, without Salad.
        assertEquals("[\"Fries\",\"Cheese\"]", side.get("selections").toString());
        // summed without double rounding: 1.1 + 0.2 would be 1.3000000000000003
        assertEquals(1.3, side.get("selectionsTotal").getAsDouble(), 0);
        // The iced tea has no modifiers yet still gets an empty options array rather than none.
        assertEquals(0, items.get(1).getAsJsonObject().getAsJsonArray("options").size());
        JsonObject custom = json.getAsJsonArray("customFields").get(0).getAsJsonObject();
        assertEquals(7, custom.get("id").getAsInt());
        assertEquals("Cart 12", custom.get("value").getAsString());
        // No pre-order day or time is set, and Gson leaves out null fields by default, so the key
        // is absent.
        assertFalse(json.has("placedFor"));
        // Compared as text, so key order, the missing name on the second group, the tiers list and
        // number forms such as 10 and 12.5 must come back exactly as sent.
        assertEquals(discounts, json.get("groupDiscounts").toString());

        order.saveCustomFieldsEntries(ctx);
        // Entries are stored under the field id written as a string.
        assertEquals("Cart 12", prefs.getString("7", null));
        assertFalse(prefs.contains("8"));
    }

    @Test
    public void placedForJoinsThePreOrderDayWithTheAfternoonTime() {
        FNBCart cart = cart();
        // Calendar months count from zero, so 4 is the fifth month, matching the 05 expected
        // below; the 9:00 hour is dropped.
        cart.preOrderDate = new GregorianCalendar(2024, 4, 3, 9, 0).getTime();
        // Only the clock time of this value is used; its own day and year are dropped.
        cart.preOrderTime = new GregorianCalendar(2020, 0, 1, 15, 30, 45).getTime();
        // in ASCII digits for the server, also on a device whose locale writes its own digits
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        String placedFor;
        // The finally block puts the JVM default locale back even if construction throws, so later
        // tests keep theirs.
        try {
            placedFor = new FNBOrder(cart).placedFor;
        } finally {
            Locale.setDefault(device);
        }
        // Three millisecond digits and a numeric zone offset follow the seconds; the offset
        // depends on the machine's zone, so only its shape is checked.
        assertTrue(placedFor, placedFor.matches("2024-05-03T15:30:45\\.\\d{3}[+-]\\d{4}"));

        cart.preOrderTime = null;
        // Without a time there is no stamp at all, even though the day is set.
        assertNull(new FNBOrder(cart).placedFor);
    }

    @Test
    public void preOrderDateLabelsSkipUnreadableDates() {
        FNBCheckoutInfo info = new FNBCheckoutInfo();
        // With no dates set, the options are null rather than an empty list.
        assertNull(info.preOrderDateOptions());
        info.preOrderDates = new ArrayList<>(Arrays.asList("2024-05-03", "soon", "2024-05-04"));
        // Each readable date becomes a weekday, month and day label, in order; the unreadable
        // entry is skipped, which leaves two labels.
        assertEquals(Arrays.asList("Friday, May 3", "Saturday, May 4"), info.preOrderDateOptions());
    }
}
