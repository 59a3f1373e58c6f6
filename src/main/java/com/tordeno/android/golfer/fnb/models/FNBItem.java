/*
 * A plain holder with public fields: price is a double, and modifiers stays null until someone
 * assigns a list.
 */
package com.tordeno.android.golfer.fnb.models;

import java.util.ArrayList;

/**
 * A menu item in the cart, with the quantity and instructions the member chose.
 */
public class FNBItem
{
    public int itemId;
    public String itemName;
    public double price;
    public String comments;
    public int quantity;
    public ArrayList<FNBItemModifier> modifiers;
}
