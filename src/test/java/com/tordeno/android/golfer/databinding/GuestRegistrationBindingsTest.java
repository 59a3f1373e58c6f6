/*
 * Inflates each guest registration layout and each layout used only by the binding mappers through
 * DataBindingUtil, and checks that each yields its own generated binding class.
 */
package com.tordeno.android.golfer.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guest registration and mapper-only layouts inflate through DataBindingUtil to their bindings. */
@RunWith(RobolectricTestRunner.class)
public class GuestRegistrationBindingsTest {

    @Test
    public void eachLayoutInflatesToItsBinding() {
        // Themed so that layouts with AppCompat widgets inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Each pair is a layout id, boxed to Integer, and the binding class it must produce; a new
        // layout to cover means a new pair.
        Object[][] layouts = {
                {R.layout.fragment_guest_registration_add_edit, FragmentGuestRegistrationAddEditBinding.class},
                {R.layout.guest_registration_guest_item, GuestRegistrationGuestItemBinding.class},
                {R.layout.fragment_guest_registration_bottom_sheet_view, FragmentGuestRegistrationBottomSheetViewBinding.class},
                {R.layout.fragment_guest_registration_re_invite_bottom_sheet, FragmentGuestRegistrationReInviteBottomSheetBinding.class},
                {R.layout.guest_registration_add_guest_item, GuestRegistrationAddGuestItemBinding.class},
                {R.layout.guest_registration_filter_view, GuestRegistrationFilterViewBinding.class},
                {R.layout.generic_message_item, GenericMessageItemBinding.class},
                {R.layout.member_at_location_list_item, MemberAtLocationListItemBinding.class},
                {R.layout.shadow_title_item, ShadowTitleItemBinding.class},
        };
        for (Object[] layout : layouts) {
            // A null parent with attach false returns the binding of an unattached root; the cast
            // unboxes the layout id.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], null, false);
            // The class name is the failure message, naming the layout whose binding differed.
            assertTrue(layout[1] + "", ((Class<?>) layout[1]).isInstance(binding));
        }
    }
}
