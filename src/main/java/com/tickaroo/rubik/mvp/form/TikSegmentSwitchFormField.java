/*
 * Shows a single-choice segmented control whose value is the selected choice's zero-based index,
 * held in an IIntValue. setViews binds the layout and sets its title, preferring one set through
 * setTitle over the descriptor's. updateChoices builds one tagged button per choice with 1-pixel
 * black dividers between them, and selects the button that matches the current value, or the
 * descriptor's default when no value is set. A click selects that button, stores its index,
 * deselects the others and notifies the delegate. View work is skipped while no view is bound.
 */
package com.tickaroo.rubik.mvp.form;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.android.IntValue;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikSegmentSwitchFormField extends TikFormField<IIntValue> implements ISegmentSwitchFormField {

    private LinearLayout rootView;
    /**
     * Holds the title set through setTitle. setViews prefers it over the descriptor's title.
     */
    private String title;

    public TikSegmentSwitchFormField(IFormFieldGroup parent, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        super(parent, descriptor, delegate);
    }

    /**
     * Sets only the title; the buttons appear once updateChoices runs after this, since
     * updateChoices does nothing without a bound view.
     */
    public void setViews(LinearLayout rootView) {
        this.rootView = rootView;
        if (TikStringUtils.isNotEmpty(title)) {
            ((TextView) rootView.findViewById(R.id.segment_title)).setText(title);
        } else {
            ((TextView) rootView.findViewById(R.id.segment_title)).setText(getDescriptor().getTitle());
        }

    }


    public SegmentSwitchFormFieldDescriptor getDescriptor() {
        return (SegmentSwitchFormFieldDescriptor) descriptor;
    }

    public IFormFieldDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setTitle(String title) {
        // The title is always stored, so a later setViews shows it again.
        this.title = title;
        if (rootView != null) {
            ((TextView) rootView.findViewById(R.id.segment_title)).setText(title);
        }

    }

    /**
     * Creates the IntValue on first use, so a click still records its index when no value was set.
     */
    public void setIntValue(int value) {
        if (this.value == null) {
            this.value = new IntValue();
        }
        this.value.setValue(value);
    }

    @Override
    public void setError(String errorMsg) {
        if (TikStringUtils.isNotEmpty(errorMsg) && rootView != null) {
            Toast.makeText(rootView.getContext(), errorMsg, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void setVisible(boolean visible) {
        if (rootView != null) {
            if (visible) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        rootView = null;
    }

    /**
     * Replaces every child with the new choices. For example, {"A","B","C"} yields A, divider, B,
     * divider, C, where A gets the top background, B the center one and C the bottom one. A single
     * choice has index 0, so it takes the top background.
     */
    @Override
    public void updateChoices(String[] choices) {
        if (rootView != null) {
            final LinearLayout choiceContainer = rootView.findViewById(R.id.segment_container);
            choiceContainer.removeAllViews();
            int index = 0;
            int count = choices.length;
            for (String choice : choices) {
                final int finalIndex = index;
                LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
                final TextView button = (TextView) inflater.inflate(R.layout.segment_button, rootView, false);
                button.setText(choice);
                // The index is kept in the tag so deselectOtherSegmentFields can tell buttons from
                // the untagged dividers.
                button.setTag(index);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!button.isSelected()) {
                            button.setSelected(true);
                        }
                        setIntValue(finalIndex);
                        deselectOtherSegmentFields(choiceContainer, finalIndex);
                        // The value is updated before the delegate is notified, so the delegate
                        // sees the new index.
                        delegate.formFieldValueChanged();
                    }
                });
                // The selection comes from the current value, or from the descriptor's default
                // value when there is no current value.
                if (value != null ? value.getValue() == index : descriptor.getDefaultValue() != null &&
                    ((SegmentSwitchFormFieldDescriptor) descriptor).getDefaultValue().getValue() == index) {
                    button.setSelected(true);
                }
                if (index == 0) {
                    setBackground(button, R.drawable.grey_segment_button_top_background);
                } else if (index == count - 1) {
                    setBackground(button, R.drawable.grey_segment_button_bottom_background);
                } else {
                    setBackground(button, R.drawable.grey_segment_button_center_background);
                }
                choiceContainer.addView(button);

                if (descriptor != null) {
                    button.setEnabled(descriptor.isEnabled());
                }

                // A divider follows every button except the last.
                if (index < count - 1) {
                    View v = new View(rootView.getContext());
                    v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    v.setBackgroundColor(Color.BLACK);
                    choiceContainer.addView(v);
                }
                index++;
            }
        }
    }

    private static void deselectOtherSegmentFields(LinearLayout choiceContainer, int selectedIndex) {
        int childCount = choiceContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = choiceContainer.getChildAt(i);
            // Dividers have no tag and are skipped; every button whose index differs from
            // selectedIndex is cleared.
            if (v.getTag() != null && (int) v.getTag() != selectedIndex) {
                v.setSelected(false);
            }
        }
    }

    private static void setBackground(View v, int drawableId) {
        // View.setBackground exists only from API 16; older versions fall back to
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(ContextCompat.getDrawable(v.getContext(), drawableId));
        } else {
        v.setBackgroundDrawable(ContextCompat.getDrawable(v.getContext(), drawableId));
        }
    }

}
