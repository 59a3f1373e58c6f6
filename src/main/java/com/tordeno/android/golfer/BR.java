/*
 * Gives each data-binding property or variable name a fixed integer id, which Android data binding
 * uses to say which value changed or which variable to set. The ids run without gaps from 0 to 45
 * in the names' alphabetical order.
 */
package com.tordeno.android.golfer;

public class BR {
  /**
   * Id 0 is the data-binding signal that every bindable property changed at once, not just one
   * named property.
   */
  public static final int _all = 0;
  
  /**
   * Because ids follow alphabetical order, adding a name in the middle shifts every later number,
   * so code should use these constants rather than literal ids.
   */
  public static final int access = 1;
  
  public static final int album = 2;
  
  public static final int amenityLogoUrl = 3;
  
  public static final int attendee = 4;
  
  public static final int booked = 5;
  
  public static final int bookingClosed = 6;
  
  public static final int clickListener = 7;
  
  public static final int company = 8;
  
  public static final int companyEnabled = 9;
  
  public static final int companyName = 10;
  
  public static final int configName = 11;
  
  public static final int date = 12;
  
  public static final int dateFormat = 13;
  
  public static final int defaultParticipantUrl = 14;
  
  public static final int endDate = 15;
  
  public static final int endDateEnabled = 16;
  
  public static final int endsAt = 17;
  
  public static final int filter = 18;
  
  public static final int firstName = 19;
  
  public static final int fragment = 20;
  
  public static final int guest = 21;
  
  public static final int guestName = 22;
  
  public static final int index = 23;
  
  public static final int lastName = 24;
  
  public static final int listener = 25;
  
  public static final int loading = 26;
  
  public static final int member = 27;
  
  public static final int memberCount = 28;
  
  public static final int message = 29;
  
  public static final int mode = 30;
  
  public static final int parent = 31;
  
  public static final int participant = 32;
  
  public static final int permanent = 33;
  
  public static final int permanentEnabled = 34;
  
  public static final int previewBackgroundImagePath = 35;
  
  public static final int request = 36;
  
  public static final int showNext = 37;
  
  public static final int showPrevious = 38;
  
  public static final int showTitleProgressBar = 39;
  
  public static final int slot = 40;
  
  public static final int startDate = 41;
  
  public static final int startsAt = 42;
  
  public static final int style = 43;
  
  public static final int title = 44;
  
  /**
   * This is the last and highest id, 45, giving 46 ids in all, counting _all at 0.
   */
  public static final int viewmodel = 45;
}
