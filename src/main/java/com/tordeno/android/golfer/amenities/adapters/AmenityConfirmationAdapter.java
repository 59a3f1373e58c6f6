/*
 * Builds the booking confirmation screen as one RecyclerView whose rows come from a mixed items
 * list assembled once in the constructor. Integer entries are view-type markers for the header,
 * participants and footer rows, String entries are section headings, and AmenityAddOn entries
 * become radio groups of their options. User input is written straight back into shared objects:
 * the chosen option into each add-on and the comment into request.notes. Participant and booking
 * actions go out through AmenityConfirmationAdapterListener, and the caller pushes the current
 * attendee list back in with refreshParticipants.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityAddOn;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.golfer.databinding.AmenityConfirmationFooterItemBinding;
import com.tordeno.android.golfer.databinding.AmenityConfirmationHeaderViewBinding;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomRadioGroup;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AmenityConfirmationAdapter extends RecyclerView.Adapter<AmenityConfirmationAdapter.ViewHolder> implements AmenityConfirmationParticipantsAdapter.AmenityConfirmationParticipantsAdapterListener {

    public interface AmenityConfirmationAdapterListener {
        void addParticipants();

        void removeParticipant(AmenityAttendee attendee, int position);

        void bookReservation();
    }

    private Context context;
    private final AmenityConfirmationAdapterListener listener;

    private final AmenityReservationRequest request;
    /**
     * Starts empty and is replaced by reference in refreshParticipants; the participants row reads
     * it on every bind.
     */
    private ArrayList<AmenityAttendee> attendees;

    /**
     * These markers are stored as Integers in items, and getItemViewType returns an Integer entry
     * unchanged, so they must not clash with the other type values.
     */
    private static final int HEADER_VIEW_TYPE = 101;
    private static final int ADD_ON_SINGLE_VIEW_TYPE = 102;
    private static final int FOOTER_VIEW_TYPE = 103;
    private static final int SECTION_VIEW_TYPE = 104;
    private static final int ADD_ON_OPTION_VIEW_TYPE = 105;
    private static final int PARTICIPANT_VIEW_TYPE = 107;

    /**
     * Ordered row model holding Integer markers, String headings and AmenityAddOn objects, filled
     * by setupViewTypes.
     */
    private final ArrayList<Object> items;

    private final String logoUrl;
    private final String defaultParticipantUrl;
    private final int participantLimit;

    public AmenityConfirmationAdapter(AmenityReservationRequest request, AmenityConfirmationAdapterListener listener, int slotSize, String logoUrl, String defaultParticipantUrl) {

        this.request = request;
        this.listener = listener;
        this.attendees = new ArrayList<>();
        this.logoUrl = logoUrl;
        this.defaultParticipantUrl = defaultParticipantUrl;
        // The participant limit is one less than the party size, taken from the hold's
        // maxPartySize when that is positive and from slotSize otherwise. For example,
        // maxPartySize 4 gives 3, while no hold and a slotSize of 1 give 0, which drops the
        // participants section.
        if (request.bookingHold != null && request.bookingHold.maxPartySize != null && request.bookingHold.maxPartySize > 0) {
            participantLimit = request.bookingHold.maxPartySize - 1;
        } else {
            participantLimit = slotSize - 1;
        }

        items = new ArrayList<>();
        setupViewTypes();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == HEADER_VIEW_TYPE) {
            AmenityConfirmationHeaderViewBinding viewBinding = AmenityConfirmationHeaderViewBinding.inflate(inflater, parent, false);
            return new ViewHolder(viewBinding);
        } else if (viewType == ADD_ON_SINGLE_VIEW_TYPE) {
            CustomRadioGroup radioGroup = new CustomRadioGroup(parent.getContext());
            radioGroup.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(radioGroup, viewType);
        } else if (viewType == SECTION_VIEW_TYPE) {
            view = inflater.inflate(R.layout.header_item, parent, false);
            return new ViewHolder(view, viewType);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            AmenityConfirmationFooterItemBinding viewBinding = AmenityConfirmationFooterItemBinding.inflate(inflater, parent, false);
            return new ViewHolder(viewBinding);
        } else if (viewType == PARTICIPANT_VIEW_TYPE) {
            view = inflater.inflate(R.layout.amenity_add_participants_view, parent, false);
            return new ViewHolder(view, viewType);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (holder.getItemViewType() == HEADER_VIEW_TYPE) {
            holder.bind(request);
        } else if (holder.getItemViewType() == ADD_ON_SINGLE_VIEW_TYPE) {

            AmenityAddOn addOn = (AmenityAddOn) items.get(position);
            // The LinkedHashMap keeps option order for the radio buttons; a repeated typeOption
            // label keeps its first position but takes the later optionId.
            LinkedHashMap<String, Integer> optionsMap = new LinkedHashMap<>();

            for (AmenityAddOn.Option option : addOn.options) {
                optionsMap.put(option.typeOption, option.optionId);

                // A selectedOptionId of 0 means nothing has been chosen yet, so the first option
                // flagged isDefault is picked. Once the id is non-zero, later defaults and rebinds
                // leave it alone.
                if (option.isDefault && addOn.selectedOptionId == 0) {
                    addOn.selectedOptionId = option.optionId;
                }
            }

            LinearLayout.LayoutParams radioButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButtonLayoutParams.setMargins(15, 35, 0, 25);

            LinearLayout.LayoutParams radioDividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            radioDividerLayoutParams.setMargins(0, 10, 0, 0);

            holder.radioGroup.setupRadioButtons(optionsMap, 0, radioButtonLayoutParams, radioDividerLayoutParams);
            // Checking the stored id after building the buttons restores the choice when the row
            // is rebound.
            holder.radioGroup.check(addOn.selectedOptionId);

            holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // Writing the choice into the add-on, which belongs to request.bookingHold, keeps
                // it on the request across scrolling.
                addOn.selectedOptionId = checkedId;
            });

        } else if (holder.getItemViewType() == SECTION_VIEW_TYPE) {
            holder.sectionTextView.setText((String) items.get(position));
        } else if (holder.getItemViewType() == PARTICIPANT_VIEW_TYPE) {
            if (attendees != null && attendees.size() > 0) {
                holder.participantsRecyclerView.setVisibility(View.VISIBLE);
                // A new participants adapter is made on each bind, so the row always shows the
                // list last passed to refreshParticipants.
                holder.participantsRecyclerView.setAdapter(new AmenityConfirmationParticipantsAdapter(attendees, defaultParticipantUrl, this));

                // The add control is hidden only when the count equals participantLimit exactly;
                // with a limit of 3, three attendees hide it and two show it.
                if (attendees.size() == participantLimit) {
                    holder.addParticipantGroup.setVisibility(View.GONE);
                } else {
                    holder.addParticipantGroup.setVisibility(View.VISIBLE);
                }

            } else {
                holder.participantsRecyclerView.setVisibility(View.GONE);
                holder.addParticipantGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Integer entries are already view-type markers and are returned as they are, Strings
        // become headings, and any object matching none of the checks is treated as the footer.
        if (items.get(position) instanceof Integer) {
            return (int) items.get(position);
        } else if (items.get(position) instanceof String) {
            return SECTION_VIEW_TYPE;
        } else if (items.get(position) instanceof AmenityAddOn.Option) {
            return ADD_ON_OPTION_VIEW_TYPE;
        } else if (items.get(position) instanceof AmenityAddOn) {
            return ADD_ON_SINGLE_VIEW_TYPE;
        } else {
            return FOOTER_VIEW_TYPE;
        }
    }


    /**
     * Non-static so its handlers and bind can reach the adapter's listener, request and logoUrl;
     * which fields are set depends on the constructor and view type used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomRadioGroup radioGroup;
        CustomTextView sectionTextView;

        RecyclerView participantsRecyclerView;
        Group addParticipantGroup;
        CustomTextView addParticipantsTextView;

        AmenityConfirmationHeaderViewBinding headerViewBinding;
        AmenityConfirmationFooterItemBinding footerViewBinding;

        public ViewHolder(View view, int viewType) {
            super(view);

            if (viewType == SECTION_VIEW_TYPE) {
                sectionTextView = view.findViewById(R.id.header_textview);
                sectionTextView.setTextSizeMultiplier(17);
                sectionTextView.enableAutoSize();
                sectionTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
            } else if (viewType == ADD_ON_SINGLE_VIEW_TYPE) {
                // The radio group built in onCreateViewHolder is itself the item view, so it is
                // cast back rather than looked up.
                radioGroup = (CustomRadioGroup) view;
            } else if (viewType == PARTICIPANT_VIEW_TYPE) {
                participantsRecyclerView = view.findViewById(R.id.amenity_participants_recycler_view);
                participantsRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                participantsRecyclerView.addItemDecoration(new SpacingItemDecoration(10, 0, 0, 10));

                addParticipantGroup = view.findViewById(R.id.amenity_participants_add_group);
                addParticipantsTextView = view.findViewById(R.id.amenity_participants_add_text_view);
                addParticipantsTextView.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));

                addParticipantsTextView.setOnClickListener(v -> {

                    if (listener != null) {
                        listener.addParticipants();
                    }
                });
            }
        }

        public ViewHolder(AmenityConfirmationHeaderViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.headerViewBinding = viewBinding;
        }

        public void bind(AmenityReservationRequest request) {
            headerViewBinding.setRequest(request);
            headerViewBinding.setAmenityLogoUrl(logoUrl);
        }

        public ViewHolder(AmenityConfirmationFooterItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.footerViewBinding = viewBinding;

            footerViewBinding.amenityConfirmationCommentEdittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke overwrites request.notes with the full text, so the request
                    // always holds the current comment.
                    request.notes = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The continue button only signals bookReservation; the adapter itself sends nothing.
            footerViewBinding.amenityComponentReviewContinueButton.setOnClickListener(v -> {

                if (listener != null) {
                    listener.bookReservation();
                }

            });
        }
    }

    /**
     * Row order is fixed: the header first, then the participants heading and row when
     * participantLimit is positive, then a heading and radio row for each add-on, and last the
     * comments heading and footer.
     */
    private void setupViewTypes() {

        items.add(HEADER_VIEW_TYPE);

        if (participantLimit > 0) {
            StringBuilder sb = new StringBuilder("PARTICIPANTS");

            if (request.bookingHold != null) {
                sb.append(" (");
                // Min is also reduced by one. For example, minPartySize 2 with a limit of 3 gives
                // "PARTICIPANTS (Min: 1, Max: 3)", a minPartySize of 1 or null drops the Min part,
                // and with no hold the heading is just "PARTICIPANTS".
                if (request.bookingHold.minPartySize != null && (request.bookingHold.minPartySize - 1) > 0) {
                    sb.append("Min: ").append(request.bookingHold.minPartySize - 1).append(", ");
                }
                sb.append("Max: ").append(participantLimit).append(")");
            }

            items.add(sb.toString());
            items.add(PARTICIPANT_VIEW_TYPE);
        }

        if (request.bookingHold != null && request.bookingHold.addOns != null && request.bookingHold.addOns.size() > 0) {
            for (AmenityAddOn addOn : request.bookingHold.addOns) {
                // Each add-on puts its type name as a section heading directly before its own
                // radio row.
                items.add(addOn.addOnTypeName);
                items.add(addOn);
            }
        }

        items.add("ADDITIONAL COMMENTS");
        items.add(FOOTER_VIEW_TYPE);
    }

    /**
     * Only the attendee reference changes before every row is rebound; items stays the same
     * because the participants row is already in place when participantLimit is positive.
     */
    public void refreshParticipants(ArrayList<AmenityAttendee> attendees) {
        this.attendees = attendees;
        notifyDataSetChanged();
    }

    @Override
    public void participantSelected(AmenityAttendee attendee, int position) {
        // Passes a selection in the participants list to removeParticipant, with the position it
        // had in that list.
        if (listener != null) {
            listener.removeParticipant(attendee, position);
        }
    }
}
