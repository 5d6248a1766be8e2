/*
 * Drives an autocomplete form row whose value is a suggestion item. setViews binds the row's edit
 * text, clear button and suggestion list, and taps or focus on the edit text switch it into a
 * search mode. Entering search mode (showSearchUI) does several things: it hides the action bar
 * when enabled, locks a lockable scroll view, asks the delegate for suggestions, shows the
 * keyboard and stretches the list to fill the space above it. The delegate answers through
 * updateAutoComplete, which feeds the nested adapter. Picking a suggestion, done or next, back,
 * clearing or losing focus ends in hideSearchUI, which collapses the list and writes the value's
 * title back into the edit text. onDestroyView drops the view references, so setViews must run
 * again before any view-bound method is used.
 */
package com.tickaroo.rubik.mvp.form;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.android.SuggestionItem;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.autocomplete.ITikSuggestionItem;
import com.tickaroo.rubik.mvp.form.autocomplete.TikSuggestionDelegate;
import com.tickaroo.rubik.mvp.form.autocomplete.TikSuggestionItem;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;
import com.tickaroo.ui.views.TikLockableScrollView;

import java.util.ArrayList;
import java.util.List;

public class TikAutoCompleteFormField extends TikFormField<ISuggestionItem> implements
        IAutoCompleteFormField,
        TikSuggestionDelegate.ITikSuggestionDelegateCallback {


    private View rootView;
    private EditText searchEditText;
    private AppCompatImageButton clearButton;
    private View searchEditTextContainer;
    private RecyclerView searchSuggestionList;
    private TikAutoCompleteSuggestionListAdapter adapter;
    private String title;
    /**
     * When true, the action bar is hidden on entering search mode and shown again on leaving it.
     */
    private boolean animateToolbar = false;
    /**
     * Stored so setViews can apply a visibility that was set before the views existed.
     */
    private boolean isVisible = true;
    /**
     * True between showSearchUI and hideSearchUI; the layout listener resizes the list only while
     * it is set, and setViews collapses the list when it is false.
     */
    private boolean isSearchUIVisible = false;
    /**
     * Set by showSearchUI so that the focus change caused by its own requestFocus is swallowed
     * once, instead of closing or reopening search mode.
     */
    private boolean ignoreNextFocusChange = false;
    private InputMethodManager inputMethodManager;
    private ActionBar actionBar;
    private ScrollView scrollView;
    /**
     * Created on the first showSearchUI and reused afterwards, which lets the remove-then-add
     * before each registration keep a single copy on the tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public TikAutoCompleteFormField(IFormFieldGroup parent, AutoCompleteFieldDescriptor descriptor, IAutoCompleteFormFieldDelegate delegate) {
        super(parent, descriptor, delegate );
        // Falls back to an empty SuggestionItem when there is no default, so value starts
        // non-null.
        if(descriptor != null && descriptor.getDefaultValue() != null) {
            this.value = descriptor.getDefaultValue();
        } else {
            this.value = new SuggestionItem();
        }
    }

    public void setAnimateToolbar(boolean animateToolbar) {
        this.animateToolbar = animateToolbar;
    }

    /**
     * Binds an inflated row; scrollView and actionBar may be null, which skips toolbar hiding and
     * scroll locking. Fresh ids are generated for the edit text and the list, so several rows
     * inflated from one layout get distinct ids.
     */
    public void setViews(@NonNull LinearLayout view, ScrollView scrollView, ActionBar actionBar) {
        this.scrollView = scrollView;
        this.actionBar = actionBar;
        this.rootView = view;
        searchEditText = view.findViewById(R.id.row_form_autocomplete_edittext);
        searchEditText.setId(TikViewUtils.generateViewId());
        searchSuggestionList = view.findViewById(R.id.row_form_autocomplete_suggestion_list);
        searchSuggestionList.setId(TikViewUtils.generateViewId());
        clearButton = view.findViewById(R.id.row_form_autocomplete_clear);
        TextView searchEditTextTitle = view.findViewById(R.id.row_form_autocomplete_edittext_title);
        searchEditTextContainer = view.findViewById(R.id.row_form_autocomplete_edittext_container);
        if(searchEditTextTitle != null) {
            // A title set through setTitle wins over the descriptor title.
            if (TikStringUtils.isNotEmpty(title)) {
                searchEditTextTitle.setText(title);
            } else {
                searchEditTextTitle.setText(descriptor.getTitle());
            }
        }
        if( clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setColorFilter(ContextCompat.getColor(clearButton.getContext(),
                    R.color.tickaroo_corporate_orange));
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletable fields clear to null, which setValue turns into an empty
                    // SuggestionItem; other fields reset to the descriptor default.
                    setValue( getDescriptor().isDeletable() ? null : getDescriptor().getDefaultValue());
                    hideSearchUI();
                }
            });
        }
        if (searchSuggestionList != null) {
            searchSuggestionList.setHasFixedSize(true);
            searchSuggestionList.setNestedScrollingEnabled(false);

            // The cast requires the list's context to be an Activity; this field is the callback
            // for suggestion and plus-button clicks.
            adapter = new TikAutoCompleteSuggestionListAdapter((Activity) searchSuggestionList.getContext(), this);
            searchSuggestionList.setAdapter(adapter);
            searchSuggestionList.setLayoutManager(new LinearLayoutManager(searchSuggestionList.getContext()));
        }

        // Normalises a null or empty title to "" before it is shown in the edit text.
        if(value != null && TikStringUtils.isEmpty(value.getTitle())) {
            value.setTitle("");
        }
        if (searchEditText != null) {
            // Only set here, so showSearchUI depends on setViews having found an edit text.
            inputMethodManager = (InputMethodManager) searchEditText.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(value != null) {
                searchEditText.setText(value.getTitle());
            }
            searchEditText.setHint(descriptor.getAltText());
            if (descriptor.isRequired()) {
                searchEditText.setHintTextColor(ContextCompat.getColor(searchEditText.getContext(),
                        R.color.tickaroo_reporter_primary_color));
                ViewCompat.setBackgroundTintList(searchEditText, ColorStateList.valueOf(ContextCompat.getColor(rootView.getContext(),
                        R.color.tickaroo_reporter_primary_color)));
            } else {
                searchEditText.setHintTextColor(ContextCompat.getColor(searchEditText.getContext(),
                        R.color.textColor_light));
                ViewCompat.setBackgroundTintList(searchEditText, ColorStateList.valueOf(ContextCompat.getColor(rootView.getContext(),
                        R.color.textColor_content)));
            }
            searchEditText.setEnabled(descriptor.isEnabled());

            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Done or next commits the typed text as the current item's title, then runs
                    // it through the same path as picking a suggestion: the delegate is notified
                    // and search mode closes.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                       value.setTitle(searchEditText.getText().toString());
                        onSuggestionItemClicked(new TikSuggestionItem(value));
                        handled = true;
                    }
                    return handled;
                }
            });

            searchEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSearchUI();
                }
            });

            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The first focus change after showSearchUI is skipped; after that, losing
                    // focus closes search mode and gaining it reopens it unless it is already
                    // open.
                    if (ignoreNextFocusChange) {
                        ignoreNextFocusChange = false;
                    } else if (!hasFocus) {
                        hideSearchUI();
                    } else if (!isSearchUIVisible) {
                        showSearchUI();
                    }
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Every text change, including setText calls from this class, asks the delegate
                // for new suggestions.
                @Override
                public void afterTextChanged(Editable s) {
                    ((IAutoCompleteFormFieldDelegate) delegate).requestAutoCompleteUpdate(s.toString());
                    // The current item, with whatever else it carries, is kept while the text
                    // still equals its title; any edit replaces it with a fresh item holding only
                    // the text. For example, a selected "Berlin" edited to "Berli" becomes a new
                    // item titled "Berli".
                    if(!isSameValue(value, s.toString())) {
                        value = new SuggestionItem();
                        value.setTitle(s.toString());
                    }
                }
            });

        }

        // Starts collapsed; passing false skips both the scroll back to the field and hiding the
        // keyboard.
        if (!isSearchUIVisible) {
            hideSearchUI(false);
        }

        // Applies the visibility stored before the views were bound.
        setVisible(isVisible);
        searchEditText.setEnabled(descriptor ==null || descriptor.isEnabled());
    }

    /**
     * Exact, case-sensitive title comparison; a null item or a null title never matches.
     */
    protected boolean isSameValue(ISuggestionItem value, String text) {
        return value != null && value.getTitle() != null && value.getTitle().equals(text);
    }

    /**
     * The title is always stored, so a later setViews shows it again; with views bound it is also
     * written straight into the view.
     */
    @Override public void setTitle(String title) {
        this.title = title;
        if( rootView != null ) {
            TextView textView = rootView.findViewById(R.id.row_form_autocomplete_edittext_title);
            textView.setText(title);
        }
    }

    private void showSearchUI() {
        isSearchUIVisible = true;
        ignoreNextFocusChange = true;

        // Ordering matters: the flags are set before requestFocus so the focus listener ignores
        // the resulting change.
        if (animateToolbar && actionBar != null) {
            actionBar.hide();
        }

        if(value != null) {
            ((IAutoCompleteFormFieldDelegate) delegate).requestAutoCompleteUpdate(value.getTitle());
        }

        // Scrolling is locked only when the scroll view is a TikLockableScrollView; a plain
        // ScrollView keeps scrolling.
        if (scrollView != null && scrollView instanceof TikLockableScrollView) {
            ((TikLockableScrollView) scrollView).setScrollingEnabled(false);
        }
        // move focus to the edit text and make it editable
        searchSuggestionList.requestFocus();
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        // hide the search UI when the back key is released
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    hideSearchUI();
                    handled = true;
                }
                return handled;
            }
        });
        // Uses the manager created in setViews.
        inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);

        // resize and scroll
        if (globalLayoutListener == null) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (scrollView == null) {
                    return;
                }
                // heightDiff is the root view height minus the scroll view height, i.e. the space
                // taken outside the scroll view; with adjust-resize on, the open keyboard shrinks
                // the scroll view and so enlarges this difference.
                int heightDiff = scrollView.getRootView().getHeight() - scrollView.getHeight();

                if (isSearchUIVisible) {
                    // List height is the display height minus the edit text container minus
                    // heightDiff; e.g. 1920 - 120 - 900 gives 900. The height is written and a
                    // layout requested only when it changes, since requestLayout leads to another
                    // global layout pass.
                    int height = TikDisplayUtils.getDisplayHeight(searchSuggestionList.getContext()) - searchEditTextContainer.getMeasuredHeight()
                            - heightDiff;
                    if (searchSuggestionList.getLayoutParams().height != height) {
                        searchSuggestionList.getLayoutParams().height = height;
                        searchSuggestionList.requestLayout();
                    }
                }
            }
            };
        }
        // Removing first keeps one registration when search mode is entered repeatedly.
        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // 100 ms later, scrolls so the field's row sits 8 dp below the scroll view's top.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView == null || searchEditTextContainer == null) {
                    return;
                }
                View tmp = searchEditTextContainer;
                int top = 0;
                // Walks up at most five ancestors and keeps the largest top among their parents.
                // For example, parent tops of 0, 40 and 600 give 600, so the scroll target is 600
                // px minus 8 dp.
                for (int i = 0; i < 5; i++) {
                    if (tmp.getParent() instanceof ViewGroup
                            && ((ViewGroup) tmp.getParent()).getTop() > top) {
                        top = ((ViewGroup) tmp.getParent()).getTop();
                    }
                    if (tmp.getParent() instanceof View) {
                        tmp = (View) tmp.getParent();
                    } else {
                        break;
                    }
                }
                scrollView.smoothScrollTo(
                        0,
                        top
                                - TikDimensionConverter.dpToPx(scrollView.getContext(), 8));
            }
        }, 100);
        // Adjust-resize makes the keyboard shrink the layout, which heightDiff above depends on. A
        // ContextWrapper that is not an Activity is unwrapped one level, and its base context is
        // cast to Activity.
        Context context = searchEditText.getContext();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if( context instanceof ContextWrapper) {
            ((Activity) ((ContextWrapper) context).getBaseContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The clear button shows during search mode; hideSearchUI hides it again.
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideSearchUI() {
        hideSearchUI(true);
    }

    /**
     * Collapsing sets the list height to 0. Restoring the text from value fires the text watcher:
     * it requests suggestions, and the item is kept as long as the text matches its title.
     * scrollToField false, as used from setViews, skips the scroll back and hiding the keyboard.
     */
    private void hideSearchUI(boolean scrollToField) {
        isSearchUIVisible = false;
        if (searchSuggestionList != null) {
            searchSuggestionList.getLayoutParams().height = 0;
            searchSuggestionList.requestLayout();
            if(value != null) {
                searchEditText.setText(value.getTitle());
            }
            if (animateToolbar && actionBar != null) {
                actionBar.show();
            }

            if( scrollView != null && scrollView instanceof TikLockableScrollView) {
                ((TikLockableScrollView) scrollView).setScrollingEnabled(true);

                if (scrollToField) {
                scrollView.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           if (scrollView == null || searchEditTextContainer == null) {
                               return;
                           }
                           // Scrolls to the container's grandparent, which the cast requires to be
                           // a LinearLayout, minus 8 dp.
                           scrollView.smoothScrollTo(
                                   0,
                                   ((LinearLayout)searchEditTextContainer.getParent().getParent()).getTop()
                                           - TikDimensionConverter.dpToPx(scrollView.getContext(), 8));
                       }
                   }, 100);
                }
            }
            // Without the key listener and focusability the edit text stops taking input; a tap
            // then goes to the click listener, which reopens search mode.
            searchEditText.setOnKeyListener(null);
            searchEditText.setFocusable(false);
            searchEditText.setFocusableInTouchMode(false);

            if (scrollToField) {
                InputMethodManager imm = (InputMethodManager) searchSuggestionList.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
        // Outside search mode the clear button is removed from layout.
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
    }

    public AutoCompleteFieldDescriptor getDescriptor() {
        return (AutoCompleteFieldDescriptor) descriptor;
    }

    /**
     * Called by the delegate with results; replaces the whole list and refreshes it with
     * notifyDataSetChanged. Needs the adapter that setViews creates.
     */
    @Override public void updateAutoComplete(ISuggestionList entries) {
        adapter.setItems(buildSuggestionItems(entries));
        adapter.notifyDataSetChanged();
    }


    /**
     * Wraps each entry as a suggestion. If the descriptor allows creation, it also appends a
     * new-item row for the current non-empty text, unless an entry's title equals the trimmed
     * text. For example, "Rome " with an entry "Rome" adds nothing, while "Ro" adds a new "Ro"
     * row. The new row keeps the untrimmed text.
     */
    private List<ITikSuggestionItem> buildSuggestionItems(ISuggestionList entries) {
        List<ITikSuggestionItem> suggestions = new ArrayList<>();

        if (entries != null) {
            for (ISuggestionItem si : entries.getItems()){
                suggestions.add(new TikSuggestionItem(si));
            }
        }

        if (getDescriptor().allowCreate()) {
            if(searchEditText != null && searchEditText.getText() != null
                    && TikStringUtils.isNotEmpty(searchEditText.getText().toString())
                    && entryAlreadyExists(searchEditText.getText().toString(),  entries) == null) {
                ISuggestionItem suggestionItem = new SuggestionItem();
                suggestionItem.setTitle(searchEditText.getText().toString());
                TikSuggestionItem si = new TikSuggestionItem(suggestionItem);
                si.setIsNewSuggestionItem(true);
                suggestions.add(si);
            }
        }

        return suggestions;
    }

    /**
     * Returns the first entry whose title equals the trimmed text, case-sensitively, or null when
     * none matches or entries is null.
     */
    private ISuggestionItem entryAlreadyExists(String value, ISuggestionList entries) {
        if( entries != null) {
            for(ISuggestionItem item : entries.getItems() ) {
                if (item.getTitle().equals(value.trim())) {
                    return item;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * A null or empty error is ignored, so this never clears an existing error. A non-empty one is
     * set on the edit text and passed to showToastError.
     */
    @Override public void setError(String error) {
        if (TikStringUtils.isNotEmpty(error) && searchEditText != null) {
            searchEditText.setError(error);

            showToastError(error, searchEditText.getContext());
            scrollToErrorMessage();
        }
    }

    private void scrollToErrorMessage() {
    }

    /**
     * The flag is kept even with no view bound; hiding uses GONE, which removes the row from
     * layout.
     */
    @Override public void setVisible(boolean visible) {
        this.isVisible = visible;
        if (visible) {
            if( rootView != null) {
                rootView.setVisibility(View.VISIBLE);
            }
        } else {
            if(rootView != null) {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only view references are dropped; value, title and flags survive, so a later setViews
     * restores the row.
     */
    @Override public void onDestroyView() {
        searchEditTextContainer = null;
        searchEditText = null;
        searchSuggestionList = null;
        actionBar = null;
        scrollView = null;
        rootView = null;
        clearButton = null;
    }

    /**
     * Makes the clicked item the value, notifies the delegate, then closes search mode, whose
     * setText shows the item's title.
     */
    @Override public void onSuggestionItemClicked(ITikSuggestionItem item) {
        this.value = item;
        delegate.formFieldValueChanged();
        hideSearchUI();
    }

    /**
     * Stores the item and asks the delegate to create it, instead of reporting a value change.
     */
    @Override public void onPlusButtonClicked(ITikSuggestionItem item) {
        this.value = item;
        ((IAutoCompleteFormFieldDelegate)delegate).create();
        hideSearchUI();
    }

    /**
     * Null becomes an empty SuggestionItem before it is stored, so getTitle below has an object to
     * read.
     */
    @Override public void setValue(ISuggestionItem value) {
        if(value == null) {
            value = new SuggestionItem();
        }
        super.setValue(value);
        if(searchEditText != null) {
            searchEditText.setText(value.getTitle());
        }
    }

    @Override public ISuggestionItem getValue() {
        return super.getValue();
    }


    /**
     * Adapter with a single TikSuggestionDelegate, which reports clicks back through the given
     * callback.
     */
    class TikAutoCompleteSuggestionListAdapter extends ListDelegationAdapter<List<ITikSuggestionItem>> {


        public TikAutoCompleteSuggestionListAdapter(Activity activity, TikSuggestionDelegate.ITikSuggestionDelegateCallback callback) {
            delegatesManager.addDelegate(new TikSuggestionDelegate(activity, callback));
        }
    }
}
