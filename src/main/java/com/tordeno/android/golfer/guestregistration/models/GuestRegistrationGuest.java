/*
 * Guest record that serves both as a Gson model and as an observable data-binding source. Each
 * setter stores its field, then notifies every bindable property derived from it, including the
 * whole-guest property from getGuest. Bindings on the name, the access range or the guest itself
 * therefore refresh together. The record also travels as a Parcelable with a fixed field order,
 * and a copy constructor lets an editor work on a snapshot.
 */
package com.tordeno.android.golfer.guestregistration.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.BR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class GuestRegistrationGuest extends BaseObservable implements Parcelable {

    @SerializedName("guestId")
    public int guestId;

    @SerializedName("guestFirstName")
    public String firstName = "";

    @SerializedName("guestLastName")
    public String lastName = "";

    @SerializedName("guestCompanyName")
    public String companyName = "";

    @SerializedName("guestHostNote")
    public String note;

    /**
     * A new guest starts as permanent, with both bounds set to the epoch second at which it was
     * constructed.
     */
    @SerializedName("guestIsPermanent")
    public boolean isPermanent = true;

    @SerializedName("guestStartsAt")
    public int startsAt = (int)(System.currentTimeMillis() / 1000);

    @SerializedName("guestEndsAt")
    public int endsAt = (int)(System.currentTimeMillis() / 1000);

    @SerializedName("configs")
    public ArrayList<GuestRegistrationConfigOption> configOptions = new ArrayList<>();

    @SerializedName("guestIsCompany")
    public boolean isCompany;

    public GuestRegistrationGuest() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans travel as one byte,
     * where any nonzero value means true.
     */
    protected GuestRegistrationGuest(Parcel in) {
        guestId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        companyName = in.readString();
        note = in.readString();
        isPermanent = in.readByte() != 0;
        startsAt = in.readInt();
        endsAt = in.readInt();
        configOptions = in.readArrayList(GuestRegistrationConfigOption.class.getClassLoader());
        isCompany = in.readByte() != 0;
    }

    public static final Creator<GuestRegistrationGuest> CREATOR = new Creator<GuestRegistrationGuest>() {
        @Override
        public GuestRegistrationGuest createFromParcel(Parcel in) {
            return new GuestRegistrationGuest(in);
        }

        @Override
        public GuestRegistrationGuest[] newArray(int size) {
            return new GuestRegistrationGuest[size];
        }
    };

    public GuestRegistrationGuest(GuestRegistrationGuest copy) {
        guestId = copy.guestId;
        firstName = copy.firstName;
        lastName = copy.lastName;
        companyName = copy.companyName;
        note = copy.note;
        isPermanent = copy.isPermanent;
        startsAt = copy.startsAt;
        endsAt = copy.endsAt;
        // The list is new but holds the same option objects, so calling updateOptionAtIndex on the
        // copy also changes the options the source guest sees.
        configOptions = new ArrayList<>(copy.configOptions);
        isCompany = copy.isCompany;
    }

    /**
     * Returning this gives bindings one property that covers the whole guest, and each setter
     * notifies BR.guest so those bindings refresh.
     */
    @Bindable
    public GuestRegistrationGuest getGuest() {
        return this;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;

        notifyPropertyChanged(BR.firstName);
        notifyPropertyChanged(BR.guestName);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;

        notifyPropertyChanged(BR.lastName);
        notifyPropertyChanged(BR.guestName);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;

        notifyPropertyChanged(BR.companyName);
        notifyPropertyChanged(BR.guestName);
        notifyPropertyChanged(BR.guest);
    }

    /**
     * Data binding drops the "is" prefix and names this property company, which is why
     * setIsCompany notifies BR.company.
     */
    @Bindable
    public boolean isCompany() {
        return isCompany;
    }

    public void setIsCompany(boolean isCompany) {
        this.isCompany = isCompany;

        notifyPropertyChanged(BR.company);
        notifyPropertyChanged(BR.guestName);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public boolean isPermanent() {
        return isPermanent;
    }

    public void setIsPermanent(boolean isPermanent) {
        this.isPermanent = isPermanent;

        notifyPropertyChanged(BR.permanent);
        notifyPropertyChanged(BR.access);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public int getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(int startsAt) {
        this.startsAt = startsAt;

        notifyPropertyChanged(BR.startsAt);
        notifyPropertyChanged(BR.access);
        notifyPropertyChanged(BR.startDate);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public int getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(int endsAt) {
        this.endsAt = endsAt;

        notifyPropertyChanged(BR.endsAt);
        notifyPropertyChanged(BR.access);
        notifyPropertyChanged(BR.endDate);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public String getConfigName() {
        String name = "";

        if (configOptions != null && configOptions.size() > 0) {
            // Joins the options through their toString, which returns their names. Options named A
            // and B give "A, B", and a null or empty list gives an empty string.
            name = StringUtils.join(configOptions, ", ");
        }

        return name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Sets both bounds before sending any notification, so listeners see the two new values
     * together. It sends the combined notifications of setStartsAt and setEndsAt.
     */
    public void setDateRange(int startDate, int endDate) {
        startsAt = startDate;
        endsAt = endDate;

        notifyPropertyChanged(BR.startsAt);
        notifyPropertyChanged(BR.endsAt);
        notifyPropertyChanged(BR.access);
        notifyPropertyChanged(BR.startDate);
        notifyPropertyChanged(BR.endDate);
        notifyPropertyChanged(BR.guest);
    }

    @Bindable
    public String getGuestName() {

        String guestName;

        // A company guest shows only companyName. Otherwise the first and last names are joined by
        // one space, which leaves a trailing space when lastName is empty.
        if (isCompany) {
            guestName = companyName;
        }
        else {
            guestName = firstName + " " + lastName;
        }

        return guestName;
    }

    @Bindable
    public String getAccess() {

        // Unlike the adapter's range text, there is no same-day case here: a one-day range still
        // shows a short start and a full end.
        if(isPermanent) {
            return "Permanent";
        }
        else {
            String startDate = formatDate("MMM d", startsAt);
            String endDate = formatDate("MMM d, yyyy", endsAt);

            return startDate + " - " + endDate;
        }
    }


    @Bindable
    public String getStartDate(){
        return formatDate("MMM d, yyyy", startsAt);
    }


    @Bindable
    public String getEndDate(){
        return formatDate("MMM d, yyyy", endsAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guestId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(companyName);
        dest.writeString(note);
        dest.writeByte((byte) (isPermanent ? 1 : 0));
        dest.writeInt(startsAt);
        dest.writeInt(endsAt);
        // writeList writes each option as a Parcelable, which the Parcel constructor reads back
        // using the option class's loader.
        dest.writeList(configOptions);
        dest.writeByte((byte) (isCompany ? 1 : 0));
    }

    public void updateOptionAtIndex(int index, GuestRegistrationConfigOption newOption) {

        // An index out of range is ignored. Otherwise the existing option object is changed in
        // place, taking the new id, name and type id, and only configName is notified.
        if (index >= 0 && index < configOptions.size()) {
            GuestRegistrationConfigOption oldOption = configOptions.get(index);

            oldOption.optionId = newOption.optionId;
            oldOption.optionName = newOption.optionName;
            oldOption.optionTypeId = newOption.optionTypeId;

            notifyPropertyChanged(BR.configName);
        }
    }

    /**
     * Formats the same way as the adapter's helper: epoch seconds are widened to long before
     * scaling to milliseconds, using the default locale and time zone.
     */
    private String formatDate(String format, int timestamp) {

        Date date = new Date((long)timestamp * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }
}
