/*
 * A menu's id, kept as a String, and the custom fields that menu asks for.
 */
package com.tordeno.android.golfer.fnb.models;

import java.util.ArrayList;

public class FNBMenu
{
    public String menuId;
    public ArrayList<FNBMenuCustomField> customFields;
}
