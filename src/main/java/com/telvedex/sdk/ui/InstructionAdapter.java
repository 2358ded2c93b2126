/*
 * Pages through a Realm list of instructions in a ViewPager, with one extra completion page after
 * the last instruction. instantiateItem builds either an instruction page or, past the list, the
 * completion page. An instruction page has the label with optional color and size, a position
 * counter, a read checkbox and previous and next buttons. The completion page has previous and
 * close buttons. Navigation requests go to an InstructionAdvanceInterface set by the owner and are
 * dropped while none is set. Read flags are written inside Realm transactions opened through
 * RealmManager. getItemPosition returning POSITION_NONE makes the pager rebuild its pages after
 * notifyDataSetChanged.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;

import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.Instruction;

import timber.log.Timber;

import io.realm.Realm;
import io.realm.RealmList;

public class InstructionAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Live Realm list; getCount reports zero once the list is no longer valid, for example after
     * its Realm is closed.
     */
    private final RealmList<Instruction> instructions;
    private final RealmManager realmManager;
    private InstructionAdvanceInterface instructionAdvanceInterface;

    /**
     * Implemented by the pager's owner to move between pages or to close the instructions.
     */
    interface InstructionAdvanceInterface {
        void moveNext();
        void movePrevious();
        void close();
    }

    InstructionAdapter(Context context, RealmList<Instruction> instructions, RealmManager realmManager) {
        this.context = context;
        this.instructions = instructions;
        this.realmManager = realmManager;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View layout;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Positions 0 to size-1 are instructions, and position size is the completion page. With 3
        // instructions, getCount is 4 and position 3 inflates the completion layout.
        if (position < instructions.size()) {
            final Instruction instruction = instructions.get(position);
            layout = inflater.inflate(LayoutIds.instruction_page, collection, false);
            final ImageButton previousButton = layout.findViewById(ViewIdResources.previous_button);
            // INVISIBLE keeps the button's space in the layout, so the first page lines up with
            // the others.
            if (position == 0) {
                previousButton.setVisibility(View.INVISIBLE);
            } else {
                previousButton.setOnClickListener(v -> onPreviousClicked(v));
            }
            TextView instructionView = layout.findViewById(ViewIdResources.instruction_view);
            instructionView.setText(instruction.getLabel());
            // A null or empty color keeps the layout's color; a string that Color.parseColor
            // rejects is logged and ignored.
            if (instruction.getTextColor() != null && instruction.getTextColor().length() > 0) {
                try {
                    instructionView.setTextColor(Color.parseColor(instruction.getTextColor()));
                } catch (IllegalArgumentException ex) {
                    Timber.d(ex, "Instruction color %s is not an accepted argument", instruction.getTextColor());
                }
            }
            
            if (instruction.getTextSize() != null) {
                // The size is truncated to an int and applied in setTextSize's default unit,
                // scaled pixels; 14.7 becomes 14.
                instructionView.setTextSize(instruction.getTextSize().intValue());
            }

            TextView instructionCount = layout.findViewById(ViewIdResources.instruction_count);
            // The counter is one-based: position 0 of 5 instructions fills the format with 1 and
            // 5.
            instructionCount.setText(String.format(context.getString(StringResources.item_count_format), position + 1, instructions.size()));

            final CheckBox checkBox = layout.findViewById(ViewIdResources.instruction_checkbox);
            // The checked state is set before the listener is attached, so restoring it does not
            // trigger onCheckedChanged.
            checkBox.setChecked(instruction.isRead());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {onCheckedChanged(instruction, buttonView, isChecked);});

            ImageButton nextButton = layout.findViewById(ViewIdResources.next_button);
            nextButton.setOnClickListener(v -> onNextClicked(v));
        } else {
            // last page is a completion screen
            layout = inflater.inflate(LayoutIds.instruction_completion_page, collection, false);

            final ImageButton previousButton = layout.findViewById(ViewIdResources.previous_button);
            previousButton.setOnClickListener(v -> onCompletionPreviousClicked(v));

            AppCompatButton closeButton = layout.findViewById(ViewIdResources.instructions_close);
            closeButton.setOnClickListener(v -> onCloseClicked(v));
        }

        // The page view itself is the key object, which isViewFromObject compares against and
        // destroyItem removes.
        collection.addView(layout);
        return layout;
    }

    /**
     * Called only from the transaction in shouldAutoAdvance, so setRead runs inside a write
     * transaction.
     */
    private void markReadAndAdvance(Instruction instruction, Realm realm) {
        instruction.setRead(true);
        if (instructionAdvanceInterface != null) {
            instructionAdvanceInterface.moveNext();
        }
    }

    private void onPreviousClicked(View view) {
        if (instructionAdvanceInterface != null) {
            instructionAdvanceInterface.movePrevious();
        }
    }

    private void onCheckedChanged(final Instruction instruction, CompoundButton buttonView,
                                  boolean isChecked) {
        // Opens a Realm only for this write and closes it through try-with-resources.
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> {instruction.setRead(true);});
        }

        // Moves to the next page only when the box is checked and the instruction asks for
        // automatic navigation.
        if (isChecked && instruction.shouldAutonav()) {
            if (instructionAdvanceInterface != null) {
                instructionAdvanceInterface.moveNext();
            }
        }
    }

    private void onNextClicked(View view) {
        if (instructionAdvanceInterface != null) {
            instructionAdvanceInterface.moveNext();
        }
    }

    private void onCompletionPreviousClicked(View view) {
        if (instructionAdvanceInterface != null) {
            instructionAdvanceInterface.movePrevious();
        }
    }

    private void onCloseClicked(View view) {
        if (instructionAdvanceInterface != null) {
            instructionAdvanceInterface.close();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // One more than the instruction count, to make room for the completion page.
        return instructions.isValid() ? instructions.size() + 1: 0;
    }

    void setInstructionAdvanceInterface(InstructionAdapter.InstructionAdvanceInterface instructionAdvanceInterface) {
        this.instructionAdvanceInterface = instructionAdvanceInterface;
    }

    /**
     * Takes a page position from the owner. Null lists and positions at or past the list size,
     * which includes the completion page, are ignored.
     */
    void shouldAutoAdvance(int position) {
        if (instructions == null) {
            return;
        }
        if (position >= instructions.size()) {
            return;
        }
        final Instruction instruction = instructions.get(position);
        // Only an instruction flagged to auto-advance after a photo is marked read, and only then
        // is a move to the next page requested.
        if (instruction != null && instruction.shouldAutoAdvanceAfterPhoto()) {
            try (Realm realm = realmManager.openRealm()) {
                realm.executeTransaction(realm1 -> markReadAndAdvance(instruction, realm1));
            }
            // Together with POSITION_NONE, this rebuilds the pages so the checkbox shows the new
            // read flag.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returning POSITION_NONE makes the pager recreate every page when the data set changes
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
