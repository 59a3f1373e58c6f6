package com.tordeno.android.golfer.fnb.models;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * A group discount of the checkout info, sent back unchanged with the order: its fields are kept
 * as the server sent them.
 */
public class FNBGroupDiscounts extends LinkedHashMap<String, JsonElement>
{
}
