/*
 * Maps data-binding layout ids, view tags and property ids for this module and passes the rest to
 * the mappers returned by collectDependencies. Both layout lookups are empty, so getDataBinder
 * returns null for every layout and getLayoutId returns 0 for every tag. convertBrIdToString turns
 * a BR property id back into its name through InnerBrLookup.
 */
package com.tordeno.android.golfer.brand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get returns its default of 0 and the tag checks below do not run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return early, before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The ternary returns 0 for a missing key instead of unboxing null.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for ids 0 to 45; for example, 12 gives "date". SparseArray.get returns null
    // for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base-adapters mapper and the mapper of the com.tordeno.android.golfer package; the
    // capacity of 2 matches these two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tordeno.android.golfer.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 46 ids, 0 to 45, declared in BR. It is filled once, when convertBrIdToString
     * first uses the nested class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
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

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so every tag lookup in getLayoutId misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
