/*
 * newInstance packs the guest, the configs, the mode and the feature flags into arguments.
 * onViewCreated reads them back, hands them to the data binding and then attaches listeners that
 * write every edit into the same guest object. Text fields, the guest/company radio group, the
 * permanent switch, the date buttons, the date pickers, the config spinners and contact import all
 * change that one instance. The binding is given the host listener, whose saveGuest receives the
 * guest. onViewCreated must run before any callback, because each callback dereferences guest.
 */
package com.tordeno.android.golfer.guestregistration.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBinding;
import com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfig;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.Consumer;

//  MARK: - Guest Registration Add Edit Fragment

/**
 * The guest form. Its binding is one-way, so every edit is written back into the guest here; the
 * save button hands that guest to the host, which must implement GuestRegistrationAddEditListener.
 */
public class GuestRegistrationAddEditFragment extends Fragment implements ToolbarView.ToolbarViewListener {

    /**
     * newInstance writes these keys and onViewCreated reads them, so a key renamed in one place
     * must be renamed in the other.
     */
    private static final String GUEST_KEY = "guest_key";
    private static final String CONFIGS_KEY = "configs_key";
    private static final String MODE_KEY = "mode_key";
    private static final String PREVIEW_BACKGROUND_IMAGE_PATH_KEY = "preview_background_image_path_key";
    private static final String COMPANY_ENABLED_KEY = "company_enabled_key";
    private static final String PERMANENT_ENABLED_KEY = "permanent_enabled_key";
    private static final String END_DATE_ENABLED_KEY = "end_date_enabled_key";

    private FragmentGuestRegistrationAddEditBinding binding;
    /**
     * Null when the host context does not implement the interface. The binding is then handed a
     * null listener.
     */
    private GuestRegistrationAddEditListener listener;
    /**
     * Set in onViewCreated from the arguments. Every edit handler and the save path work on this
     * one object.
     */
    private GuestRegistrationGuest guest;
    /**
     * Decides in onDateClicked whether picking a start day sets only the start or the whole
     * single-day range.
     */
    private boolean endDateEnabled;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started. The result goes to onContactPicked.
     */
    private final ActivityResultLauncher<Void> pickContact =
            registerForActivityResult(new ActivityResultContracts.PickContact(), this::onContactPicked);

    public enum GuestRegistrationAddEditMode {
        EDIT,
        REINVITE
    }

    public interface GuestRegistrationAddEditListener {
        void saveGuest(GuestRegistrationGuest guest);
    }

    public static GuestRegistrationAddEditFragment newInstance(GuestRegistrationGuest guest,
                                                               ArrayList<GuestRegistrationConfig> configs,
                                                               GuestRegistrationAddEditMode mode,
                                                               String previewBackgroundImagePath,
                                                               boolean companyEnabled,
                                                               boolean permanentEnabled,
                                                               boolean endDateEnabled) {
        GuestRegistrationAddEditFragment fragment = new GuestRegistrationAddEditFragment();

        Bundle args = new Bundle();
        args.putParcelable(GUEST_KEY, guest);
        args.putParcelableArrayList(CONFIGS_KEY, configs);
        args.putSerializable(MODE_KEY, mode);
        args.putString(PREVIEW_BACKGROUND_IMAGE_PATH_KEY, previewBackgroundImagePath);
        args.putBoolean(COMPANY_ENABLED_KEY, companyEnabled);
        args.putBoolean(PERMANENT_ENABLED_KEY, permanentEnabled);
        args.putBoolean(END_DATE_ENABLED_KEY, endDateEnabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a host activity is checked, not a parent fragment.
        if (context instanceof GuestRegistrationAddEditListener) {
            listener = (GuestRegistrationAddEditListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_registration_add_edit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws if the fragment was created without newInstance, because it then has no
        // arguments.
        Bundle args = requireArguments();
        guest = args.getParcelable(GUEST_KEY);
        endDateEnabled = args.getBoolean(END_DATE_ENABLED_KEY);

        binding.setFragment(this);
        binding.setListener(listener);
        binding.setGuest(guest);
        // Stored with putSerializable in newInstance, so the cast matches the stored value. It is
        // null if none was passed.
        binding.setMode((GuestRegistrationAddEditMode) args.getSerializable(MODE_KEY));
        binding.setPreviewBackgroundImagePath(args.getString(PREVIEW_BACKGROUND_IMAGE_PATH_KEY));
        binding.setCompanyEnabled(args.getBoolean(COMPANY_ENABLED_KEY));
        binding.setPermanentEnabled(args.getBoolean(PERMANENT_ENABLED_KEY));
        binding.setEndDateEnabled(endDateEnabled);
        binding.setLifecycleOwner(this);
        // Applies the bound values now, so the fields and controls already show the guest before
        // the listeners below are attached.
        binding.executePendingBindings();

        binding.grAeToolbarView.setToolbarViewListener(this);

        // The binding is one-way, so these watchers are the only path from typed text back into
        // the guest. Text set by code also passes through them.
        writeBack(binding.grAeFirstNameEdittext, text -> guest.setFirstName(text));
        writeBack(binding.grAeLastNameEdittext, text -> guest.setLastName(text));
        writeBack(binding.grAeCompanyNameEdittext, text -> guest.setCompanyName(text));
        writeBack(binding.grAeNoteEdittext, text -> guest.setNote(text));

        // The initial choice is checked before the listener is attached, so setting up the screen
        // does not write isCompany back.
        binding.grAeRadioGroup.check(guest.isCompany() ? R.id.gr_ae_company_radio_button : R.id.gr_ae_guest_radio_button);
        binding.grAeRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                guest.setIsCompany(checkedId == R.id.gr_ae_company_radio_button));
        binding.grAePermanentSwitch.setOnCheckedChangeListener((button, isChecked) -> guest.setIsPermanent(isChecked));

        // A null list adds no config choices.
        setupConfigs(args.getParcelableArrayList(CONFIGS_KEY));
    }

    //  MARK: - Binding callbacks

    public String actionButtonTitle() {
        return null;
    }

    public void importContact() {
        // PickContact takes no input. A cancelled pick delivers a null Uri, which onContactPicked
        // ignores.
        pickContact.launch(null);
    }

    /**
     * Today or Tomorrow: the guest's access runs from the start to the end of that day.
     */
    public void onDatesButtonClicked(View view) {
        // Any view other than the Today button is treated as Tomorrow.
        boolean isToday = view.getId() == R.id.gr_ae_today_button;
        // The first argument selects the start (true) or the end (false) of the chosen day. Both
        // values are written together through setDateRange.
        guest.setDateRange(GuestRegistrationBindingAdapter.getDayTimestamp(true, isToday),
                GuestRegistrationBindingAdapter.getDayTimestamp(false, isToday));
    }

    /**
     * Picks the start (from 00:00:00) or the end (to 23:59:59) day. Without end dates the start day
     * is the whole access.
     */
    public void onDateClicked(boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // Opens the picker on the guest's current start or end day.
        calendar.setTime(Common.convertTimeStampToDate(isStart ? guest.getStartsAt() : guest.getEndsAt()));

        new DatePickerDialog(requireContext(), (picker, year, month, dayOfMonth) -> {
            Calendar day = Calendar.getInstance();
            // Midnight of the chosen day in the device's time zone.
            day.set(year, month, dayOfMonth, 0, 0, 0);
            int startOfDay = Common.convertDateToTimestamp(day.getTime());
            // The last second of the day, 86399 seconds after midnight. For example, a start of
            // 1000000 gives an end of 1086399.
            int endOfDay = startOfDay + 24 * 60 * 60 - 1;

            // The end picker changes only the end, whatever the start is.
            if (!isStart) {
                guest.setEndsAt(endOfDay);
            }
            else if (endDateEnabled) {
                // With end dates enabled, the start picker moves only the start and keeps the end
                // that was already chosen.
                guest.setStartsAt(startOfDay);
            }
            else {
                // Without end dates, the start day is the whole access, from 00:00:00 to 23:59:59.
                guest.setDateRange(startOfDay, endOfDay);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //  MARK: - Private helpers

    private void writeBack(TextView field, Consumer<String> setter) {
        // Only afterTextChanged is used, so each change writes the full current text once.
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.accept(s.toString());
            }
        });
    }

    /**
     * One choice per config, in the order of the guest's options: picking an option updates the
     * guest's option at the same index.
     */
    private void setupConfigs(ArrayList<GuestRegistrationConfig> configs) {
        if (configs == null) {
            return;
        }

        // Each config gets a header and a spinner appended to the container, in config order.
        for (int i = 0; i < configs.size(); i++) {
            GuestRegistrationConfig config = configs.get(i);
            // Copied into a local that never changes, so the listener below writes to its own
            // config's index.
            int index = i;

            TextView header = new TextView(requireContext());
            header.setText(config.name);
            binding.grAeConfigContainer.addView(header);

            Spinner spinner = new Spinner(requireContext());
            spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, config.options));
            for (int j = 0; j < config.options.size(); j++) {
                // The size check lets a guest with fewer options than configs keep spinner
                // position 0 instead of throwing. When nothing matches, the spinner stays on its
                // first option.
                if (index < guest.configOptions.size() && TextUtils.equals(config.options.get(j).optionId, guest.configOptions.get(index).optionId)) {
                    spinner.setSelection(j);
                }
            }
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A Spinner also reports its initial selection once it is laid out. The option
                    // shown at the start, which is the first one when nothing matched, is
                    // therefore written to the guest too.
                    guest.updateOptionAtIndex(index, config.options.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            binding.grAeConfigContainer.addView(spinner);
        }
    }

    private void onContactPicked(Uri contactUri) {
        // Null when the user leaves the picker without choosing.
        if (contactUri == null) {
            return;
        }

        // Try-with-resources closes the cursor. Only the display name column is requested, so it
        // is column 0 below.
        try (Cursor cursor = requireContext().getContentResolver().query(contactUri,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // The last word is taken as the last name, the rest as the first name.
            String name = cursor.getString(0).trim();
            // For example, "Ann Marie Lee" gives first name "Ann Marie" and last name "Lee". A
            // single word such as "Cher" becomes the first name, with an empty last name.
            int lastSpace = name.lastIndexOf(' ');
            guest.setFirstName(lastSpace < 0 ? name : name.substring(0, lastSpace));
            guest.setLastName(lastSpace < 0 ? "" : name.substring(lastSpace + 1));
        }
    }

    //  MARK: - ToolbarViewListener

    @Override
    public void leftOptionClicked() {
        // Leaves the form. Edits already written into the guest remain on that object.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void rightOptionClicked() {
    }
}
