/*
 * A mutable holder with public fields and no logic. Money amounts are BigDecimal while FNBItem
 * prices are double, and deliverToLocation is a Boolean, so it can be null as well as true or
 * false.
 */
package com.tordeno.android.golfer.fnb.models;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * What the member is about to order from one menu. gratuityPercentage is a fraction (0.18 for 18%).
 * Only the date part of preOrderDate and the time part of preOrderTime are used.
 */
public class FNBCart
{
    public FNBMenu menu;
    public int roundId;
    public ArrayList<FNBItem> items;
    public BigDecimal tax;
    public BigDecimal gratuity;
    public BigDecimal gratuityPercentage;
    public BigDecimal totalServiceCharge;
    public String comments;
    public String deliverySelection;
    public String deliveryDaySelection;
    public String deliveryTimeSelection;
    public Boolean deliverToLocation;
    public ArrayList<FNBGroupDiscounts> discounts;
    public Date preOrderDate;
    public Date preOrderTime;
}
