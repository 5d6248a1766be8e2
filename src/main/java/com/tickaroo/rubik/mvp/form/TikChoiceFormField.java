/*
 * Binds a single-choice form field to a spinner. The descriptor's choice list becomes the spinner
 * rows, which show item titles, and the stored value is the id of the chosen item. The field can
 * exist before its views do: setViews builds the adapter, selects the current or default value,
 * and routes row picks back through setValue and the delegate. setTitle, setValue and
 * updateChoices keep their data while no views are bound, and onDestroyView drops only the view
 * references.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TikChoiceFormField extends TikFormField<String> implements IChoiceFormField {

    private LinearLayout ll;
    private AppCompatTextView title;
    private AppCompatSpinner spinner;
    private ArrayAdapter<String> spinnerAdapter;
    private ISuggestionList suggestionList;
    private String titleString;
    private Context context;

    public TikChoiceFormField(@Nullable IFormFieldGroup formFieldGroup,
                              ChoiceFormFieldDescriptor descriptor,
                              @Nullable IFormFieldDelegate delegate) {
        super(formFieldGroup, descriptor, delegate);
        this.suggestionList = descriptor.getChoices();

    }

    public void setViews(LinearLayout ll, AppCompatTextView title, AppCompatSpinner spinner) {
        this.ll = ll;
        this.title = title;
        // A title passed to setTitle is kept in titleString and wins over the descriptor title.
        if (TikStringUtils.isNotEmpty(titleString)) {
            title.setText(titleString);
        } else {
            this.title.setText(descriptor.getTitle());
        }
        this.spinner = spinner;
        this.spinner.setEnabled(descriptor.isEnabled());
        // The adapter shows only item titles; the id is looked up later by row position in
        // suggestionList, so row i always matches item i.
        spinnerAdapter = new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_list_item_1, getSpinnerList());
        this.spinner.setAdapter(spinnerAdapter);

        //if spinner.setSelection is called before we have an adapter attached, it has no effect,
        //so the selection (or the default value) is applied here
        if (TikStringUtils.isEmpty(value)) {
            value = ((ChoiceFormFieldDescriptor) descriptor).getDefaultValue();
        }

        this.spinner.setSelection(getPositionForId(value));


        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A picked row is turned back into its item id and stored through setValue, which
                // also re-selects that row; then the delegate is told the value changed.
                setValue(getSelectedValueForPosition(position));
                delegate.formFieldValueChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The application context, not the view's, is kept for the toast in setError.
        if (title != null) {
            context = title.getContext().getApplicationContext();
        }
    }

    @Override
    public void setTitle(String title) {
        // The title is always stored, so a later setViews shows it again.
        titleString = title;
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    private List<String> getSpinnerList() {
        return getSpinnerList(suggestionList);
    }

    /**
     * Builds the row titles in item order; a null list or a null item array gives an empty list,
     * so the spinner shows no rows.
     */
    private List<String> getSpinnerList(ISuggestionList suggestionList) {
        List<String> listData = new ArrayList<>();
        if (suggestionList != null && suggestionList.getItems() != null) {
            for (ISuggestionItem si : suggestionList.getItems()) {
                listData.add(si.getTitle());
            }
        }
        return listData;

    }

    // returns the first position if no item has the given id
    private int getPositionForId(String id) {
        // Returns the index of the first item whose id equals the given id, e.g. ids [a, b, c] and
        // id b give 1; a null list, a null item array or an unknown id gives 0.
        int i = 0;
        if (suggestionList == null || suggestionList.getItems() == null) {
            return 0;
        }
        for (ISuggestionItem si : suggestionList.getItems()) {
            if (si.get_id().equals(id)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    private String getSelectedValueForPosition(int position) {
        // A position past the end of the item array yields an empty id instead of an index error.
        String id = "";
        if (position < suggestionList.getItems().length) {
            id = suggestionList.getItems()[position].get_id();
        }
        return id;
    }

    @Override
    public void setError(String errorMsg) {
        if (TikStringUtils.isNotEmpty(errorMsg)) {
            // Empty messages are ignored; others are shown as a long toast using the context saved
            // in setViews.
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {

        if (ll != null) {
            if (visible) {
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The value, title text and choices are kept, so a later setViews rebuilds the same state.
        ll = null;
        title = null;
        spinner = null;
        context = null;
    }

    @Override
    public void updateChoices(ISuggestionList choices) {
        // The new list is always stored for a later setViews; the adapter is replaced only while
        // views are bound.
        this.suggestionList = choices;
        if (ll != null) {
            spinnerAdapter = new ArrayAdapter<String>(ll.getContext(), android.R.layout.simple_list_item_1, getSpinnerList(choices));
            spinner.setAdapter(spinnerAdapter);
        }
    }

    @Override
    public void setValue(String id) {
        // The spinner moves to the matching row, or to row 0 for an unknown id, only when views
        // exist.
        super.setValue(id);
        if (spinner != null) {
            spinner.setSelection(getPositionForId(id));
        }
    }
}
