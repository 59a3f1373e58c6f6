/*
 * Links this app's layout resource ids, root-view tag strings and binding property ids to the
 * data-binding classes built for twenty-six layouts. A caller passes a view and an R.layout id to
 * getDataBinder, which turns the id into a local index from 1 to 26 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric property id into its name through
 * InnerBrLookup, and collectDependencies supplies one more mapper for layouts this class does not
 * know. All three tables are static, filled once when their class is initialized, and only read
 * afterwards.
 */
package com.tordeno.android.golfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.databinding.ActivityAmenityBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotAttendeeItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityConfirmationFooterItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityConfirmationHeaderViewBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityConfirmationParticipantsItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityFilterPickerItemBindingImpl;
import com.tordeno.android.golfer.databinding.DateSelectionViewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityAddGuestBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotReviewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotsBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityConfirmationBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityFilterBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenitySearchPathsDialogBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationBottomSheetViewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationReInviteBottomSheetBindingImpl;
import com.tordeno.android.golfer.databinding.GenericMessageItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationAddGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationFilterViewBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.MemberAtLocationListItemBindingImpl;
import com.tordeno.android.golfer.databinding.NewsfeedFilterViewBindingImpl;
import com.tordeno.android.golfer.databinding.PhotoAlbumItemBindingImpl;
import com.tordeno.android.golfer.databinding.ShadowTitleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for bindings by
 * layout id or tag. The same twenty-six layouts appear in four places: the constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup. Adding or
 * renaming a layout means changing all four together, or lookups in one direction will succeed
 * while the other fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder therefore reads 0 as "not one of these layouts", so no layout may ever be given
   * index 0.
   */
  private static final int LAYOUT_ACTIVITYAMENITY = 1;

  private static final int LAYOUT_AMENITYBOTTOMSHEETTOPBAR = 2;

  private static final int LAYOUT_AMENITYCOMPONENTSLOTATTENDEEITEM = 3;

  private static final int LAYOUT_AMENITYCOMPONENTSLOTITEM = 4;

  private static final int LAYOUT_AMENITYCONFIRMATIONFOOTERITEM = 5;

  private static final int LAYOUT_AMENITYCONFIRMATIONHEADERVIEW = 6;

  private static final int LAYOUT_AMENITYCONFIRMATIONPARTICIPANTSITEM = 7;

  private static final int LAYOUT_AMENITYFILTERPICKERITEM = 8;

  private static final int LAYOUT_DATESELECTIONVIEW = 9;

  private static final int LAYOUT_FRAGMENTAMENITYADDGUEST = 10;

  private static final int LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTREVIEW = 11;

  private static final int LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTS = 12;

  private static final int LAYOUT_FRAGMENTAMENITYCONFIRMATION = 13;

  private static final int LAYOUT_FRAGMENTAMENITYFILTER = 14;

  private static final int LAYOUT_FRAGMENTAMENITYSEARCHPATHSDIALOG = 15;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT = 16;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONBOTTOMSHEETVIEW = 17;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONREINVITEBOTTOMSHEET = 18;

  private static final int LAYOUT_GENERICMESSAGEITEM = 19;

  private static final int LAYOUT_GUESTREGISTRATIONADDGUESTITEM = 20;

  private static final int LAYOUT_GUESTREGISTRATIONFILTERVIEW = 21;

  private static final int LAYOUT_GUESTREGISTRATIONGUESTITEM = 22;

  private static final int LAYOUT_MEMBERATLOCATIONLISTITEM = 23;

  private static final int LAYOUT_NEWSFEEDFILTERVIEW = 24;

  private static final int LAYOUT_PHOTOALBUMITEM = 25;

  private static final int LAYOUT_SHADOWTITLEITEM = 26;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The initial capacity of
   * 26 matches the twenty-six put calls below, so filling the table does not have to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs one resource id with its constant. A layout left out here can never reach its
    // switch case, because its lookup returns 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amenity, LAYOUT_ACTIVITYAMENITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_bottom_sheet_top_bar, LAYOUT_AMENITYBOTTOMSHEETTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_component_slot_attendee_item, LAYOUT_AMENITYCOMPONENTSLOTATTENDEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_component_slot_item, LAYOUT_AMENITYCOMPONENTSLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_confirmation_footer_item, LAYOUT_AMENITYCONFIRMATIONFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_confirmation_header_view, LAYOUT_AMENITYCONFIRMATIONHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_confirmation_participants_item, LAYOUT_AMENITYCONFIRMATIONPARTICIPANTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_filter_picker_item, LAYOUT_AMENITYFILTERPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_selection_view, LAYOUT_DATESELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_add_guest, LAYOUT_FRAGMENTAMENITYADDGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_component_slot_review, LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_component_slots, LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_confirmation, LAYOUT_FRAGMENTAMENITYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_filter, LAYOUT_FRAGMENTAMENITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_search_paths_dialog, LAYOUT_FRAGMENTAMENITYSEARCHPATHSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_add_edit, LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_bottom_sheet_view, LAYOUT_FRAGMENTGUESTREGISTRATIONBOTTOMSHEETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_re_invite_bottom_sheet, LAYOUT_FRAGMENTGUESTREGISTRATIONREINVITEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_message_item, LAYOUT_GENERICMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_add_guest_item, LAYOUT_GUESTREGISTRATIONADDGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_filter_view, LAYOUT_GUESTREGISTRATIONFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_guest_item, LAYOUT_GUESTREGISTRATIONGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_at_location_list_item, LAYOUT_MEMBERATLOCATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newsfeed_filter_view, LAYOUT_NEWSFEEDFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_album_item, LAYOUT_PHOTOALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shadow_title_item, LAYOUT_SHADOWTITLEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The result is 0 for any id not in the table, for example a layout that belongs to another
    // module. In that case the method skips the tag check and the switch and returns null at the
    // end, so other mappers can handle the id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view decides whether this view really came from the expected binding
      // layout. It is read only after the layout id is known to belong to this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is treated as a hard error rather than a null result. Returning null here
        // would look the same as "unknown layout" to the caller.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. The table holds only the values 1 to 26, each has a
      // case, and every case either returns or throws. So once localizedLayoutId is positive, the
      // code after the switch is never reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAMENITY: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // different string, simply compares false and falls through to the exception. It never
          // causes a ClassCastException or a NullPointerException. The literal must match the key
          // for this layout in InnerLayoutIdLookup.
          if ("layout/activity_amenity_0".equals(tag)) {
            return new ActivityAmenityBindingImpl(component, view);
          }
          // The message includes the tag that was found, so a view whose tag names some other
          // layout can be identified from the stack trace.
          throw new IllegalArgumentException("The tag for activity_amenity is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYBOTTOMSHEETTOPBAR: {
          if ("layout/amenity_bottom_sheet_top_bar_0".equals(tag)) {
            return new AmenityBottomSheetTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_bottom_sheet_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCOMPONENTSLOTATTENDEEITEM: {
          if ("layout/amenity_component_slot_attendee_item_0".equals(tag)) {
            return new AmenityComponentSlotAttendeeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_component_slot_attendee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCOMPONENTSLOTITEM: {
          if ("layout/amenity_component_slot_item_0".equals(tag)) {
            return new AmenityComponentSlotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_component_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCONFIRMATIONFOOTERITEM: {
          if ("layout/amenity_confirmation_footer_item_0".equals(tag)) {
            return new AmenityConfirmationFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_confirmation_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCONFIRMATIONHEADERVIEW: {
          if ("layout/amenity_confirmation_header_view_0".equals(tag)) {
            return new AmenityConfirmationHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_confirmation_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCONFIRMATIONPARTICIPANTSITEM: {
          if ("layout/amenity_confirmation_participants_item_0".equals(tag)) {
            return new AmenityConfirmationParticipantsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_confirmation_participants_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYFILTERPICKERITEM: {
          if ("layout/amenity_filter_picker_item_0".equals(tag)) {
            return new AmenityFilterPickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_filter_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATESELECTIONVIEW: {
          if ("layout/date_selection_view_0".equals(tag)) {
            return new DateSelectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_selection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYADDGUEST: {
          if ("layout/fragment_amenity_add_guest_0".equals(tag)) {
            return new FragmentAmenityAddGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_add_guest is invalid. Received: " + tag);
        }
        // The review and slots layouts share the prefix fragment_amenity_component_slot. Each case
        // compares the full tag, so a tag for one of them never matches the other.
        case  LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTREVIEW: {
          if ("layout/fragment_amenity_component_slot_review_0".equals(tag)) {
            return new FragmentAmenityComponentSlotReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_component_slot_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTS: {
          if ("layout/fragment_amenity_component_slots_0".equals(tag)) {
            return new FragmentAmenityComponentSlotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_component_slots is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYCONFIRMATION: {
          if ("layout/fragment_amenity_confirmation_0".equals(tag)) {
            return new FragmentAmenityConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYFILTER: {
          if ("layout/fragment_amenity_filter_0".equals(tag)) {
            return new FragmentAmenityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYSEARCHPATHSDIALOG: {
          if ("layout/fragment_amenity_search_paths_dialog_0".equals(tag)) {
            return new FragmentAmenitySearchPathsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_search_paths_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT: {
          if ("layout/fragment_guest_registration_add_edit_0".equals(tag)) {
            return new FragmentGuestRegistrationAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_add_edit is invalid. Received: " + tag);
        }
        // The bottom-sheet and re-invite layouts both belong to guest registration but have
        // separate constants (17 and 18), separate tags and separate binding classes.
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONBOTTOMSHEETVIEW: {
          if ("layout/fragment_guest_registration_bottom_sheet_view_0".equals(tag)) {
            return new FragmentGuestRegistrationBottomSheetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_bottom_sheet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONREINVITEBOTTOMSHEET: {
          if ("layout/fragment_guest_registration_re_invite_bottom_sheet_0".equals(tag)) {
            return new FragmentGuestRegistrationReInviteBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_re_invite_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICMESSAGEITEM: {
          if ("layout/generic_message_item_0".equals(tag)) {
            return new GenericMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONADDGUESTITEM: {
          if ("layout/guest_registration_add_guest_item_0".equals(tag)) {
            return new GuestRegistrationAddGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_add_guest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONFILTERVIEW: {
          if ("layout/guest_registration_filter_view_0".equals(tag)) {
            return new GuestRegistrationFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONGUESTITEM: {
          if ("layout/guest_registration_guest_item_0".equals(tag)) {
            return new GuestRegistrationGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_guest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERATLOCATIONLISTITEM: {
          if ("layout/member_at_location_list_item_0".equals(tag)) {
            return new MemberAtLocationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_at_location_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDFILTERVIEW: {
          if ("layout/newsfeed_filter_view_0".equals(tag)) {
            return new NewsfeedFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newsfeed_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOALBUMITEM: {
          if ("layout/photo_album_item_0".equals(tag)) {
            return new PhotoAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_album_item is invalid. Received: " + tag);
        }
        // Index 26 is the last case and matches the table's capacity. A new layout would need
        // index 27, a table entry, a case here and a tag in InnerLayoutIdLookup.
        case  LAYOUT_SHADOWTITLEITEM: {
          if ("layout/shadow_title_item_0".equals(tag)) {
            return new ShadowTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shadow_title_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not one of the twenty-six.
    return null;
  }

  /**
   * Variant that takes several root views for one layout. In this class it never constructs a
   * binding. It returns null for a null or empty array and for unknown layouts, and for a known
   * layout it only checks the first view's tag before also returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first so that views[0] below cannot throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null key is rejected here before it reaches the HashMap lookup, and the caller gets 0, the
    // same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/photo_album_item_0" gives R.layout.photo_album_item, while
    // "layout/photo_album_item_1" or any other unlisted string gives null, which becomes 0 below.
    // The null check keeps the Integer from being unboxed while null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in its own nested class. Java initializes that class, and so
   * runs the static block below, only when sKeys is first accessed, which happens in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 45 with no gaps, so the capacity of 46 holds every entry. Each id must
     * stay unique, because a repeated put would replace the earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // The names are listed in ascending key order, which is also alphabetical after "_all". The
      // integer keys are what callers pass to convertBrIdToString, so changing a number changes
      // which name every caller gets back for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "access");
      sKeys.put(2, "album");
      sKeys.put(3, "amenityLogoUrl");
      sKeys.put(4, "attendee");
      sKeys.put(5, "booked");
      sKeys.put(6, "bookingClosed");
      sKeys.put(7, "clickListener");
      sKeys.put(8, "company");
      sKeys.put(9, "companyEnabled");
      sKeys.put(10, "companyName");
      sKeys.put(11, "configName");
      sKeys.put(12, "date");
      sKeys.put(13, "dateFormat");
      sKeys.put(14, "defaultParticipantUrl");
      sKeys.put(15, "endDate");
      sKeys.put(16, "endDateEnabled");
      sKeys.put(17, "endsAt");
      sKeys.put(18, "filter");
      sKeys.put(19, "firstName");
      sKeys.put(20, "fragment");
      sKeys.put(21, "guest");
      sKeys.put(22, "guestName");
      sKeys.put(23, "index");
      sKeys.put(24, "lastName");
      sKeys.put(25, "listener");
      sKeys.put(26, "loading");
      sKeys.put(27, "member");
      sKeys.put(28, "memberCount");
      sKeys.put(29, "message");
      sKeys.put(30, "mode");
      sKeys.put(31, "parent");
      sKeys.put(32, "participant");
      sKeys.put(33, "permanent");
      sKeys.put(34, "permanentEnabled");
      sKeys.put(35, "previewBackgroundImagePath");
      sKeys.put(36, "request");
      sKeys.put(37, "showNext");
      sKeys.put(38, "showPrevious");
      sKeys.put(39, "showTitleProgressBar");
      sKeys.put(40, "slot");
      sKeys.put(41, "startDate");
      sKeys.put(42, "startsAt");
      sKeys.put(43, "style");
      sKeys.put(44, "title");
      sKeys.put(45, "viewmodel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key here is the exact tag string that the
   * switch compares against, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to a local index. Following a tag through getLayoutId and then getDataBinder therefore reaches
   * the case whose literal equals that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Uses a HashMap because the keys are strings. The initial capacity of 26 matches the
     * twenty-six entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0". A key that differs
      // from the switch literal by even one character makes getLayoutId return an id whose
      // getDataBinder call then throws IllegalArgumentException for that tag.
      sKeys.put("layout/activity_amenity_0", R.layout.activity_amenity);
      sKeys.put("layout/amenity_bottom_sheet_top_bar_0", R.layout.amenity_bottom_sheet_top_bar);
      sKeys.put("layout/amenity_component_slot_attendee_item_0", R.layout.amenity_component_slot_attendee_item);
      sKeys.put("layout/amenity_component_slot_item_0", R.layout.amenity_component_slot_item);
      sKeys.put("layout/amenity_confirmation_footer_item_0", R.layout.amenity_confirmation_footer_item);
      sKeys.put("layout/amenity_confirmation_header_view_0", R.layout.amenity_confirmation_header_view);
      sKeys.put("layout/amenity_confirmation_participants_item_0", R.layout.amenity_confirmation_participants_item);
      sKeys.put("layout/amenity_filter_picker_item_0", R.layout.amenity_filter_picker_item);
      sKeys.put("layout/date_selection_view_0", R.layout.date_selection_view);
      sKeys.put("layout/fragment_amenity_add_guest_0", R.layout.fragment_amenity_add_guest);
      sKeys.put("layout/fragment_amenity_component_slot_review_0", R.layout.fragment_amenity_component_slot_review);
      sKeys.put("layout/fragment_amenity_component_slots_0", R.layout.fragment_amenity_component_slots);
      sKeys.put("layout/fragment_amenity_confirmation_0", R.layout.fragment_amenity_confirmation);
      sKeys.put("layout/fragment_amenity_filter_0", R.layout.fragment_amenity_filter);
      sKeys.put("layout/fragment_amenity_search_paths_dialog_0", R.layout.fragment_amenity_search_paths_dialog);
      sKeys.put("layout/fragment_guest_registration_add_edit_0", R.layout.fragment_guest_registration_add_edit);
      sKeys.put("layout/fragment_guest_registration_bottom_sheet_view_0", R.layout.fragment_guest_registration_bottom_sheet_view);
      sKeys.put("layout/fragment_guest_registration_re_invite_bottom_sheet_0", R.layout.fragment_guest_registration_re_invite_bottom_sheet);
      sKeys.put("layout/generic_message_item_0", R.layout.generic_message_item);
      sKeys.put("layout/guest_registration_add_guest_item_0", R.layout.guest_registration_add_guest_item);
      sKeys.put("layout/guest_registration_filter_view_0", R.layout.guest_registration_filter_view);
      sKeys.put("layout/guest_registration_guest_item_0", R.layout.guest_registration_guest_item);
      sKeys.put("layout/member_at_location_list_item_0", R.layout.member_at_location_list_item);
      sKeys.put("layout/newsfeed_filter_view_0", R.layout.newsfeed_filter_view);
      sKeys.put("layout/photo_album_item_0", R.layout.photo_album_item);
      // The last entry mirrors constant 26. With this line, the table holds the same twenty-six
      // layouts as INTERNAL_LAYOUT_ID_LOOKUP, so every tag the switch accepts is also recognized
      // by getLayoutId.
      sKeys.put("layout/shadow_title_item_0", R.layout.shadow_title_item);
    }
  }
}
