package com.tordeno.android.golfer.fnb.models;

/**
 * A group discount of the checkout info, sent back unchanged with the order.
 */
public class FNBGroupDiscounts
{
}
