/*
 * Builds a tappable filter row that holds a header, a value label, a caret image and one of three
 * pickers, chosen by mode: date, time, or a list of string options. Each constructor stores the
 * mode, date or options and the listener, then setupUI inflates the layout, wires the picker that
 * matches the mode, seeds it from the stored value and writes the label. Tapping the row tells the
 * listener, toggles that picker's visibility and turns the caret. Picker changes go through
 * updateDate or the number-picker handler, which refresh the label and report to the listener.
 */
package com.tordeno.android.golfer.amenities.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.CustomTimePicker;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

import java.util.Calendar;
import java.util.Date;

public class AmenityFilterPickerView extends LinearLayout {

    /**
     * The click handler and hidePicker treat any mode value other than DATE_PICKER_MODE or
     * TIME_PICKER_MODE as the number picker.
     */
    public static final int DATE_PICKER_MODE = 0;
    public static final int TIME_PICKER_MODE = 1;
    public static final int NUMBER_PICKER_MODE = 2;

    private Context context;
    private int mode;
    private String headerTitle;
    /**
     * Date modes replace this value through the date constructor; the other constructors keep the
     * moment the view was created.
     */
    private Date date = new Date();
    private String[] numberPickerOptions;
    private int numberPickerSelectedIndex;
    private CustomTextView pickerTextView;
    private ImageView carotImageView;
    private DatePicker datePicker;
    private CustomTimePicker timePicker;
    private NumberPicker numberPicker;
    /**
     * Stays true until the row is first tapped, so the updateDate call made in setupUI, and any
     * date change before that tap, never reaches listener.dateUpdated.
     */
    private boolean initialLoad = true;

    private AmenityFilterPickerViewListener listener;

    /**
     * The framework constructors leave mode at 0, so they build a date row with a null header and
     * the current date.
     */
    public AmenityFilterPickerView(Context context) {
        super(context);
        setupUI();
    }

    public AmenityFilterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public AmenityFilterPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupUI();
    }

    /**
     * Fields are assigned before setupUI because it reads mode, headerTitle and date while wiring
     * the pickers.
     */
    public AmenityFilterPickerView(Context context,
                                   int mode,
                                   String headerTitle,
                                   Date date,
                                   AmenityFilterPickerViewListener listener) {
        super(context);

        this.context = context;
        this.mode = mode;
        this.headerTitle = headerTitle;
        this.date = date;
        this.listener = listener;

        setupUI();
    }

    /**
     * selectedIndex must lie between 0 and options.length - 1, because setupUI indexes the array
     * with it directly.
     */
    public AmenityFilterPickerView(Context context,
                                   int mode,
                                   String headerTitle,
                                   String[] options,
                                   int selectedIndex,
                                   AmenityFilterPickerViewListener listener) {
        super(context);

        this.context = context;
        this.mode = mode;
        this.headerTitle = headerTitle;
        this.listener = listener;
        this.numberPickerOptions = options;
        this.numberPickerSelectedIndex = selectedIndex;

        setupUI();
    }

    private void setupUI() {

        inflate(getContext(), R.layout.amenity_filter_picker_item, this);

        LinearLayout linearLayout = findViewById(R.id.amenity_filter_picker_linear_layout);

        CustomTextView headerTextView = findViewById(R.id.amenity_filter_picker_title_text_view);
        headerTextView.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
        headerTextView.setText(headerTitle);

        pickerTextView = findViewById(R.id.amenity_filter_picker_text_view);
        pickerTextView.setTypeface(BrandAttribute.brandTypeface(FontType.REGULAR));
        pickerTextView.setTextColor(BrandAttribute.brandSectionColor());

        datePicker = findViewById(R.id.amenity_filter_picker_date);
        // In date and time modes the date picker cannot go earlier than the current moment.
        if (mode != AmenityFilterPickerView.NUMBER_PICKER_MODE) {
            datePicker.setMinDate(new Date().getTime());
        }

        // setOnDateChangedListener exists only from Android O (API 26). The handler keeps the
        // stored time of day and replaces only year, month and day: a stored 14:30 on day 3,
        // changed to day 5, becomes 14:30 on day 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            datePicker.setOnDateChangedListener((view, year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(year, month, day);
                updateDate(calendar.getTime());
            });
        }

        timePicker = findViewById(R.id.amenity_filter_time_picker);
        // Attached only in time mode; the handler keeps the stored day and replaces only hour and
        // minute.
        if (mode == AmenityFilterPickerView.TIME_PICKER_MODE) {
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                updateDate(calendar.getTime());
            });
        }

        numberPicker = findViewById(R.id.amenity_filter_number_picker);
        // Null or empty options leave the number picker unconfigured and the label unset. With
        // three options the picker spans indices 0 to 2 and shows the option strings instead of
        // the numbers.
        if (numberPickerOptions != null && numberPickerOptions.length > 0) {
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(numberPickerOptions.length - 1);
            numberPicker.setDisplayedValues(numberPickerOptions);
            numberPicker.setValue(numberPickerSelectedIndex);
            pickerTextView.setText(numberPickerOptions[numberPickerSelectedIndex]);
            numberPicker.setOnValueChangedListener(
                (numberPicker, currentIndex, newIndex) -> {
                    // The new index is stored, pushed back to the picker and shown in the label
                    // before the listener is told.
                    numberPickerSelectedIndex = newIndex;
                    numberPicker.setValue(numberPickerSelectedIndex);
                    pickerTextView.setText(numberPickerOptions[numberPickerSelectedIndex]);

                    if (listener != null) {
                        listener.optionUpdated(this, numberPickerSelectedIndex);
                    }
                }
            );
        }

        carotImageView = findViewById(R.id.amenity_filter_picker_carot_image_view);

        // The listener gets pickerSelected before this row's picker toggles. The caret turns 180
        // degrees on every tap, so it points one way when the picker is open and the other way
        // when it is closed.
        linearLayout.setOnClickListener(view -> {
            initialLoad = false;

            if (listener != null) {
                listener.pickerSelected(this);
            }

            if (mode == DATE_PICKER_MODE) {
                datePicker.setVisibility(datePicker.getVisibility() == View.VISIBLE ? GONE : View.VISIBLE);
            } else if (mode == AmenityFilterPickerView.TIME_PICKER_MODE) {
                timePicker.setVisibility(timePicker.getVisibility() == View.VISIBLE ? GONE : View.VISIBLE);
            } else {
                numberPicker.setVisibility(numberPicker.getVisibility() == View.VISIBLE ? GONE : View.VISIBLE);
            }

            rotateCarot();
        });

        // Pushes the stored date into the matching picker, then updateDate writes the label;
        // initialLoad is still true here, so no dateUpdated fires.
        if (mode == DATE_PICKER_MODE || mode == TIME_PICKER_MODE) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            if (mode == DATE_PICKER_MODE) {
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
            }

            updateDate(date);
        }
    }

    /**
     * Date mode formats with "MMM dd, yyyy" and appends " (Today)" when the date falls on the
     * current day. Time mode uses "h:mm a", giving text such as 2:05 PM. Number mode leaves the
     * label alone.
     */
    private void updateDate(Date date) {
        this.date = date;

        if (mode == DATE_PICKER_MODE) {
            String value = Common.formatDate("MMM dd, yyyy", date);

            if (Common.getIsSameDay(date, new Date())) {
                value += " (Today)";
            }

            pickerTextView.setText(value);
        } else if (mode == TIME_PICKER_MODE) {
            pickerTextView.setText(Common.formatDate("h:mm a", date));
        }

        if (listener != null && !initialLoad) {
            listener.dateUpdated(this, date);
        }
    }

    /**
     * Adds 180 degrees to the current rotation rather than setting a fixed angle, so each call
     * flips the caret from wherever it is, and the stored angle keeps growing: 0, 180, 360.
     */
    private void rotateCarot() {
        float angle = carotImageView.getRotation() + 180.0f;
        carotImageView.animate().rotation(angle).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public int getMode() {
        return mode;
    }

    /**
     * Collapses this row's picker and gives the caret the same 180-degree turn that a tap gives.
     */
    public void hidePicker() {
        if (mode == DATE_PICKER_MODE) {
            datePicker.setVisibility(View.GONE);
        } else if (mode == TIME_PICKER_MODE) {
            timePicker.setVisibility(View.GONE);
        } else {
            numberPicker.setVisibility(View.GONE);
        }

        rotateCarot();
    }

    /**
     * pickerSelected fires on each row tap, dateUpdated fires on date or time changes after the
     * first tap, and optionUpdated carries the new index for number rows.
     */
    public interface AmenityFilterPickerViewListener {
        void pickerSelected(AmenityFilterPickerView view);
        void dateUpdated(AmenityFilterPickerView view, Date date);
        void optionUpdated(AmenityFilterPickerView view, int newIndex);
    }
}
