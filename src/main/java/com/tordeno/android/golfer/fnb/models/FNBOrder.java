/*
 * Builds a Gson-serializable order from a cart, with JSON names set by the SerializedName
 * annotations. The constructor copies the cart's totals and delivery choices, converts each cart
 * item and its chosen modifiers into nested order objects, and copies the menu's custom fields
 * when there are any. A separate pre-order date and time are merged into one placedFor timestamp
 * string. Once built, saveCustomFieldsEntries stores or clears each custom field's value in
 * SharedPreferences, keyed by field id.
 */
package com.tordeno.android.golfer.fnb.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FNBOrder
{
    public class FNBOrderItem
    {
        @SerializedName("clientMenuItemId")
        public int itemId;
        @SerializedName("name")
        public String itemName;
        @SerializedName("price")
        public double price;
        @SerializedName("specialInstructions")
        public String comments;
        @SerializedName("quantity")
        public int quantity;
        @SerializedName("options")
        public ArrayList<FNBOrderItemModifier> modifiers;

        /**
         * modifiers is always a non-null list, and stays empty when the source item has no
         * modifiers.
         */
        public FNBOrderItem(FNBItem fnbItem)
        {
            itemId = fnbItem.itemId;
            itemName = fnbItem.itemName;
            price = fnbItem.price;
            comments = fnbItem.comments;
            quantity = fnbItem.quantity;

            this.modifiers = new ArrayList<>();
            if (fnbItem.modifiers != null && fnbItem.modifiers.size() > 0) {
                for (FNBItemModifier modifier : fnbItem.modifiers) {
                    this.modifiers.add(new FNBOrderItemModifier(modifier));
                }
            }
        }
    }

    public class FNBOrderItemModifier
    {
        @SerializedName("name")
        public String optionName;
        @SerializedName("selections")
        public ArrayList<String> selections;
        @SerializedName("selectionsTotal")
        public double selectionTotal;

        /**
         * Only the selected options are kept: their names go into selections and their price
         * adjustments are summed. For example, adjustments of 0.5 and 1.25 give a selectionTotal
         * of 1.75.
         */
        public FNBOrderItemModifier(FNBItemModifier fnbItemModifier)
        {
            optionName = fnbItemModifier.itemName;

            BigDecimal priceAdjustmentTotal = new BigDecimal(0);
            selections = new ArrayList<>();
            ArrayList<FNBItemModifierOption> options = fnbItemModifier.getSelectedModifierOptions();
            for (FNBItemModifierOption option : options) {
                selections.add(option.optionName);
                // Summing in BigDecimal keeps each addition exact before a single conversion back
                // to double.
                priceAdjustmentTotal = priceAdjustmentTotal.add(new BigDecimal(option.priceAdjustment));
            }

            selectionTotal = priceAdjustmentTotal.doubleValue();
        }
    }

    public class FNBOrderCustomField
    {
        @SerializedName("id")
        public Integer id;
        @SerializedName("value")
        public String value;

        /**
         * Has no serialized name; saveCustomFieldsEntries reads it to decide whether to keep or
         * clear the stored entry.
         */
        public boolean saveValue;

        public FNBOrderCustomField(FNBMenuCustomField field)
        {
            id = field.id;
            value = field.value;
            saveValue = field.savesEntry;
        }
    }


    /**
     * The constructor never sets this, so it stays 0 until assigned elsewhere.
     */
    public int orderId;

    @SerializedName("menuId")
    public String menuId;

    @SerializedName("roundId")
    public int roundId;

    @SerializedName("items")
    public ArrayList<FNBOrderItem> items;

    @SerializedName("percentageTip")
    public BigDecimal percentageTip;

    @SerializedName("gratuity")
    public BigDecimal gratuity;

    @SerializedName("tax")
    public BigDecimal tax;

    @SerializedName("service")
    public BigDecimal service;

    @SerializedName("specialInstructions")
    public String specialInstructions;

    @SerializedName("deliverToLocation")
    public Boolean deliverToLocation;

    @SerializedName("deliveryOption")
    public String deliveryOption;

    @SerializedName("deliveryDay")
    public String deliveryDay;

    @SerializedName("deliveryTime")
    public String deliveryTime;

    @SerializedName("groupDiscounts")
    public ArrayList<FNBGroupDiscounts> groupDiscounts;

    @SerializedName("customFields")
    public ArrayList<FNBOrderCustomField> customFields;

    @SerializedName("placedFor")
    public String placedFor;

    public FNBOrder(FNBCart cart) {
        super();
        this.menuId = cart.menu.menuId;
        this.roundId = cart.roundId;
        this.tax = cart.tax;
        this.gratuity = cart.gratuity;
        // The cart holds the tip as a fraction, and the order sends it in percentage points. For
        // example, 0.18 times 100 gives 18.00, with the scale of 2 kept from the multiplication.
        this.percentageTip = cart.gratuityPercentage.multiply(new BigDecimal(100));
        this.specialInstructions = cart.comments;
        this.deliveryOption = cart.deliverySelection;
        this.deliveryDay = cart.deliveryDaySelection;
        this.deliveryTime = cart.deliveryTimeSelection;
        this.service = cart.totalServiceCharge;
        this.deliverToLocation = cart.deliverToLocation;
        this.groupDiscounts = cart.discounts;
        // placedFor is set only when both parts are present; otherwise it stays null.
        if (cart.preOrderDate != null && cart.preOrderTime != null) {

            Calendar date = Calendar.getInstance();
            Calendar time = Calendar.getInstance();
            date.setTime(cart.preOrderDate);
            time.setTime(cart.preOrderTime);

            Calendar combined = Calendar.getInstance();
            combined.set(Calendar.YEAR, date.get(Calendar.YEAR));
            combined.set(Calendar.MONTH, date.get(Calendar.MONTH));
            combined.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
            // HOUR is the 12-hour field, so AM_PM must also be copied. For example, 3 with PM
            // resolves to 15 in the HH output.
            combined.set(Calendar.HOUR, time.get(Calendar.HOUR));
            combined.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            combined.set(Calendar.SECOND, time.get(Calendar.SECOND));
            combined.set(Calendar.AM_PM, time.get(Calendar.AM_PM));

            // Writes local time followed by a numeric zone offset such as +0100 after the
            // milliseconds, in ASCII digits whatever the device's locale.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            this.placedFor = fmt.format(combined.getTime());
        }

        // Makes one order item per cart item, in cart order.
        this.items = new ArrayList<>();
        for (FNBItem item : cart.items)
        {
            items.add(new FNBOrderItem(item));
        }

        // Custom Fields
        if (cart.menu.customFields != null && cart.menu.customFields.size() > 0) {
            // The list stays null when the menu has no custom fields, and saveCustomFieldsEntries
            // then returns without writing.
            this.customFields = new ArrayList<>();
            for (FNBMenuCustomField field : cart.menu.customFields) {
                this.customFields.add(new FNBOrderCustomField(field));
            }
        }
    }

    public void saveCustomFieldsEntries(Context context)
    {
        if (this.customFields == null || this.customFields.size() <= 0)
            return;

        // Create or retrieve the SharedPreferences object
        SharedPreferences sharedPref = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        for (FNBOrderCustomField field : this.customFields) {
            // A non-empty value is stored only if its field is flagged to save entries; otherwise
            // any earlier entry under that id is removed. The id must be non-null because it is
            // turned into the key string.
            if (field.saveValue && field.value != null && field.value.length() > 0)
                editor.putString(field.id.toString(), field.value);
            else
                editor.remove(field.id.toString());
        }
        // All puts and removes are applied together. apply() writes to disk in the background,
        // without returning a success result.
        editor.apply();
    }
}
