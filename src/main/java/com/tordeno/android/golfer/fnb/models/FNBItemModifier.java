/*
 * Holds a modifier's options and picks out the ones the member selected.
 */
package com.tordeno.android.golfer.fnb.models;

import java.util.ArrayList;

/**
 * A choice on an item (for example a side), with the options the member can pick.
 */
public class FNBItemModifier
{
    public String itemName;
    public ArrayList<FNBItemModifierOption> options;

    /**
     * The picked options, in menu order. Never null.
     */
    public ArrayList<FNBItemModifierOption> getSelectedModifierOptions()
    {
        ArrayList<FNBItemModifierOption> selected = new ArrayList<>();
        // A null options list gives an empty result instead of an exception.
        if (options != null) {
            for (FNBItemModifierOption option : options) {
                // For options A (selected), B and C (selected), the result is [A, C].
                if (option.isSelected)
                    selected.add(option);
            }
        }
        return selected;
    }
}
