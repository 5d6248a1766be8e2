/*
 * Edits an attributed text, meaning plain text plus style attributes, inside an EditText by
 * showing the attributes as Android spans and writing them back after each change. setDescriptor
 * or setValue copies a model's text into the widget and turns each AbstractSpan attribute into a
 * span through TikSpanUtils. onTextChanged rebuilds the model's text and attributes from the
 * current spans and tells the delegate. Extra items in the text-selection action mode add, split
 * or merge headline, bold, italic, underline, strikethrough and link spans over the selection.
 * Links are typed into a dialog, and while that dialog is open a clipboard change offers to fill
 * it. The notifyTextChanged flag keeps text set by code from being written back, and SavedState
 * carries the hint, cursor and model across instance-state saving.
 */
package com.tickaroo.ticker.write.form;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.ticker.write.R;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.span.TikSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the richtext form field used in the write library.
 * <p/>
 * To change the font in the rich text field please follow these instructions:
 * <p/>
 * 1. Add the .ttf files in the Assets folder
 * 2. Change the implementation of the method createFilePath in the TikRichTextAreaFormField class and return the path to the new font file
 */
public class TikRichTextAreaFormField extends EditText implements IRichTextAreaFormField, ClipboardManager.OnPrimaryClipChangedListener, ActionMode.Callback {

    /**
     * Used as both group id and item id for every formatting menu item, so onPrepareActionMode can
     * drop the whole group before adding it again. Because all items share one id,
     * onActionItemClicked tells them apart by condensed title instead.
     */
    private static final int WYSIWYG = 1000;

    /**
     * Path to the fonts directory in the assets.
     */
    private static final String TYPEFACE_FOLDER = "fonts/";

    /**
     * While false, onTextChanged ignores changes, so text set by code in setValue, reset or state
     * restore is neither written into value nor reported to the delegate. Each place that clears
     * it sets it back to true right after its setText.
     */
    private boolean notifyTextChanged = true;
    /**
     * Set by setValue(IAttributedText) to the widget's own Editable, so spans added to it show up
     * in the widget at once.
     */
    private Spannable spannable;
    /**
     * Gets change notifications and supplies dialog texts and URL normalization. The link dialog
     * and the clipboard handling call it directly, so it has to be set before either is used.
     */
    private IRichTextFormFieldDelegate delegate;
    private RichTextAreaFormFieldDescriptor descriptor;

    /**
     * Model being edited. onTextChanged, the formatting actions and the link dialog change this
     * same instance in place. It is null until setValue gets a non-null model or state restore
     * supplies one.
     */
    private IAttributedText value;
    /**
     * Cursor position read back from saved state. It is not applied on restore; the next
     * setValue(IAttributedText) applies it, and only if it fits the new text.
     */
    private int savedCurserPos = 0;

    /**
     * Passed to TikSpanUtils both when link spans are built and when spans are turned back into
     * attributes, so the two directions use the same color.
     */
    private int linkColor = 0; // to be initiated in init method!
    private ClipboardManager clipboardManager;
    private InputMethodManager inputMethodManager;
    /**
     * True from the moment the link dialog is shown until it is dismissed. onPrimaryClipChanged
     * reacts to the clipboard only while it is true.
     */
    private boolean isAddLinkDialogVisible;
    /**
     * Input field of the link dialog shown most recently. The clipboard confirm dialog writes the
     * chosen URL into it.
     */
    private EditText addLinkEditText; // Todo Find better solution for this
    private MaterialDialog linkDialog;

    // Constructors are just needed for custom component!.
    public TikRichTextAreaFormField(Context context) {
        super(context);
        // Every constructor ends with init, so the link color, font, action mode callback and
        // system services are ready whichever constructor the layout inflater picks.
        init();
    }

    public TikRichTextAreaFormField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikRichTextAreaFormField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public TikRichTextAreaFormField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setDelegate(IRichTextFormFieldDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDescriptor(RichTextAreaFormFieldDescriptor descriptor) {
        // A null descriptor is stored but nothing is applied. With a non-null descriptor,
        // getDefaultValue() must not return null, because its text is read at once.
        this.descriptor = descriptor;

        // An empty default text is skipped, so any text already in the field stays.
        if (descriptor != null && TikStringUtils.isNotEmpty(descriptor.getDefaultValue().getText())) {
            setValue(descriptor.getDefaultValue());
        }
    }

    public void setValue(String value) {
        // Switching write-back off around setText replaces the shown text without touching value
        // or calling the delegate.
        notifyTextChanged = false;
        this.setText(value);
        notifyTextChanged = true;
    }

    @Override
    public void setValue(IAttributedText value) {
        // A null model only clears the shown text. The value field keeps the model it held before.
        if (value == null) {
            setValue("");
        } else {
            // Stored before the text is set, so later edits update this new model.
            this.value = value;

            // The text goes through the suppressed setter. Otherwise onTextChanged would rebuild
            // value's attributes from the still unstyled text and wipe them before the loop below
            // reads them.
            this.setValue(value.getText());

            // Only restore the cursor if it lies within the text
            if (savedCurserPos <= value.getText().length()) {
                this.setSelection(savedCurserPos);
            }
            spannable = this.getText();

            // Only attributes that are AbstractSpan instances become spans; any other kind of
            // attribute is left out of the widget but stays in the model.
            for (IAbstractAttribute iSpan : value.getAttrs()) {
                if (iSpan instanceof AbstractSpan) {
                    TikSpanUtils.setSpanFromAttrs(spannable, (AbstractSpan) iSpan, linkColor);
                }
            }
        }

    }

    @Override
    public IAttributedText getValue() {
        // Returns the same instance that edits change in place, not a copy.
        return value;
    }

    @Override
    public void setError(String message) {
        if (TikStringUtils.isNotEmpty(message)) {
            // Errors appear as a long toast rather than on the field; an empty message shows
            // nothing.
            Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            this.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the field's layout space, so hiding it does not move the views
            // around it.
            this.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // With write-back off, the change is ignored entirely and super is not called.
        if (notifyTextChanged) {
            // Without a model, typed text is cleared again at once. setValue(String) turns
            // write-back off, so this setText does not come back here.
            if (value == null) {
                setValue("");
            } else {
                // Text and attributes are both rebuilt from the whole Editable, not only from the
                // changed range, so span positions moved by the edit are picked up as well.
                value.setText(text.toString());
                value.setAttrs(TikSpanUtils.setAttrsFromTextfield(this.getText(), linkColor));
                if (delegate != null) {
                    delegate.formFieldValueChanged();
                }
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
            }
        }
    }

    private void init() {

        // Read before anything else in init, because every span conversion after this needs it.
        linkColor = ContextCompat.getColor(this.getContext(), R.color.tickaroo_text_link_color);

        // A font that cannot be loaded from assets leaves the default typeface in place.
        try {
            String filePath = this.createFilePath();
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), filePath);
            this.setTypeface(tf);
        } catch (Exception e) {
            // Problem accessing the assets folder. Do nothing!
        }

        // Sends the selection menu through onPrepareActionMode and onActionItemClicked below.
        this.setCustomSelectionActionModeCallback(this);

        // Both services come from the application context. The clipboard listener therefore stays
        // registered with an app-wide manager until removePrimaryClipChangeListener is called.
        inputMethodManager = (InputMethodManager) this.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboardManager = (ClipboardManager) this.getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(this);

        // Uses the same color resource as linkColor, so any links TextView draws itself match the
        // link spans.
        this.setLinkTextColor(ContextCompat.getColor(this.getContext(), R.color.tickaroo_text_link_color));
    }

    public void reset() {
        // Clears the widget and the model in place with write-back off. value must not be null
        // here, because it is changed directly.
        notifyTextChanged = false;
        setText("");
        value.setText("");
        value.setAttrs(null);
        savedCurserPos = 0;
        notifyTextChanged = true;
    }

    /**
     * Example font file path. Change the path to the font that should be used.
     *
     * @return the asset path of the font file
     */
    private String createFilePath() {
        // Joined with TYPEFACE_FOLDER this gives fonts/RobotoMono-Regular.ttf, a path relative to
        // the assets root that init passes to Typeface.createFromAsset.
        return TYPEFACE_FOLDER + "RobotoMono-Regular.ttf";
    }


    // This is needed to save the cursor position while rotation!
    @Override
    public Parcelable onSaveInstanceState() {
        // Besides the cursor, the hint and the model are saved. The model goes through
        // Parcel.writeValue, so it has to be a type that Parcel can write, such as a Parcelable.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        if (getHint() != null) {
            ss.hint = getHint().toString();
        }
        // Only the selection start is kept. A selected range comes back as a plain cursor.
        ss.cursorPos = this.getSelectionStart();
        if (value != null) {
            ss.value = value;
        }
        return (ss);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // Any other state type goes to super untouched, and the fields here stay as they are.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState ss = (SavedState) state;
            // The super restore puts the saved text back, which calls onTextChanged. Write-back is
            // off so that text is not copied into a model that is about to be replaced.
            notifyTextChanged = false;
            super.onRestoreInstanceState(ss.getSuperState());
            notifyTextChanged = true;
            setHint(ss.hint);

            // Kept for the next setValue(IAttributedText) instead of being applied now.
            this.savedCurserPos = ss.cursorPos;

            // Replaces the model without reapplying it. The shown text and spans are those the
            // super restore brought back.
            this.value = ss.value;
        }
    }

    /**
     * Those are the CallBack methods for rich text menu!
     */

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the action mode start; the menu is built in onPrepareActionMode.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // An empty title leaves the whole bar for the items.
        mode.setTitle("");

        // Before Android M (API 23) the system items are shown only if there is room; from M on
        // they are always shown.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        } else {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }

        // Removing the group first keeps repeated prepare calls from adding the formatting items
        // twice.
        menu.removeGroup(WYSIWYG);

        // All six items share the WYSIWYG group and id. Each is told apart by its condensed title
        // (H, B, I, U, S, URL), which onActionItemClicked switches on, so changing a condensed
        // title breaks that action.
        MenuItem headline = menu.add(WYSIWYG, WYSIWYG, 0, "Headline");
        headline.setTitleCondensed("H");
        headline.setIcon(R.drawable.wysiwyg_headline);
        headline.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem bold = menu.add(WYSIWYG, WYSIWYG, 0, "Bold");
        bold.setTitleCondensed("B");
        bold.setIcon(R.drawable.wysiwyg_bold);
        bold.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem italic = menu.add(WYSIWYG, WYSIWYG, 0, "Italic");
        italic.setTitleCondensed("I");
        italic.setIcon(R.drawable.wysiwyg_italic);
        italic.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem underlined = menu.add(WYSIWYG, WYSIWYG, 0, "Underlined");
        underlined.setTitleCondensed("U");
        underlined.setIcon(R.drawable.wysiwyg_underline);
        underlined.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem strikethrough = menu.add(WYSIWYG, WYSIWYG, 0, "Strikethrough");
        strikethrough.setTitleCondensed("S");
        strikethrough.setIcon(R.drawable.wysiwyg_strikethrough);
        strikethrough.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem url = menu.add(WYSIWYG, WYSIWYG, 0, "Link");
        url.setTitleCondensed("URL");
        url.setIcon(R.drawable.wysiwyg_ref);
        url.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // Spans are changed directly on the widget's Editable. Span changes do not pass through
        // onTextChanged, so the model's attributes are rebuilt at the end of this method.
        Spannable text = this.getText();

        // Stays true for the six formatting cases. System items such as copy or paste reach the
        // default case, and the method then returns false so the system handles them.
        boolean notifyDelegate = true;

        // Only spans carrying user flag bits (~0xffffff) are handled by the toggles below
        switch (item.getTitleCondensed().toString()) {

            case "H":


                // Gathers every RelativeSizeSpan touching the selection. The count used below
                // includes spans without user flag bits, although only flagged ones are removed.
                RelativeSizeSpan[] headLineSpans = text.getSpans(this.getSelectionStart(), this.getSelectionEnd(), RelativeSizeSpan.class);

                // With no overlapping span this is a plain add: a headline span over exactly the
                // selection.
                if (headLineSpans.length == 0) {
                    TikSpanUtils.addHeadlineSpan(text, this.getSelectionStart(), this.getSelectionEnd());
                } else {
                    // The selected region overlaps with existing spans
                    int maxEnd = this.getSelectionEnd();
                    int minStart = this.getSelectionStart();

                    boolean multipleSpannAdded = false;

                    // Example, selection inside one span: span 2..10 with selection 4..6 is
                    // removed and replaced by 2..4 and 6..10, so the headline is cut out of the
                    // selection only.
                    for (RelativeSizeSpan span : headLineSpans) {
                        if ((text.getSpanFlags(span) & ~0xffffff) != 0) {

                            // Remove identified span at first!

                            int spannStart = text.getSpanStart(span);
                            int spannEnd = text.getSpanEnd(span);

                            text.removeSpan(span);

                            if (headLineSpans.length == 1) {
                                // If the selection is within one span!
                                if (spannStart <= this.getSelectionStart() && spannEnd >= this.getSelectionEnd()) {
                                    // we do not use else because both cases can exists together
                                    if (spannStart < this.getSelectionStart()) { // There is a previous part in the span
                                        TikSpanUtils.addHeadlineSpan(text, spannStart, this.getSelectionStart());
                                    }

                                    if (spannEnd > this.getSelectionEnd()) { // There is a post part in the spann
                                        TikSpanUtils.addHeadlineSpan(text, this.getSelectionEnd(), spannEnd);
                                    }
                                } else { // The span and the selection overlap partially
                                    // Example, partial overlap: span 2..5 with selection 4..8 is
                                    // replaced by a single span 2..8, so the headline is extended
                                    // rather than removed.
                                    TikSpanUtils.addHeadlineSpan(text, Math.min(spannStart, this.getSelectionStart()), Math.max(spannEnd, this.getSelectionEnd()));
                                }
                            } else {
                                // With several spans, each one found is removed and its range
                                // widens one merged range. Example: spans 0..3 and 6..9 with
                                // selection 2..7 end up as one headline 0..9.
                                minStart = Math.min(minStart, spannStart);
                                maxEnd = Math.max(maxEnd, spannEnd);
                                multipleSpannAdded = true;
                            }
                        }
                    }

                    if (multipleSpannAdded) {
                        // The merged range is clamped to 0 and the text length before the single
                        // span is added.
                        TikSpanUtils.addHeadlineSpan(text, Math.max(0, minStart), Math.min(maxEnd, text.length()));
                    }
                }

                break;


            case "B":
                // Unlike the headline case, spans are filtered first: only flagged StyleSpans
                // whose style is exactly BOLD count, so a BOLD_ITALIC span is left alone and the
                // single or multiple choice uses the filtered count.
                List<StyleSpan> boldSpans = new ArrayList<>();
                StyleSpan[] spans = text.getSpans(this.getSelectionStart(), this.getSelectionEnd(), StyleSpan.class);
                for (StyleSpan span : spans) {
                    if ((text.getSpanFlags(span) & ~0xffffff) == 0)
                        continue;
                    if (span.getStyle() == Typeface.BOLD) {
                        boldSpans.add(span);
                    }
                }

                // No bold span over the selection means bold is added to exactly the selection.
                if (boldSpans.size() == 0) {
                    TikSpanUtils.addBoldSpan(text, this.getSelectionStart(), this.getSelectionEnd());
                } else {

                    // The selected region overlaps with existing spans
                    int maxEnd = this.getSelectionEnd();
                    int minStart = this.getSelectionStart();

                    boolean multipleSpannAdded = false;

                    for (StyleSpan span : boldSpans) {

                        // Remove identified span at first!

                        int spannStart = text.getSpanStart(span);
                        int spannEnd = text.getSpanEnd(span);

                        text.removeSpan(span);

                        // Several bold spans are removed and replaced after the loop by one span
                        // over the union of them and the selection.
                        if (boldSpans.size() != 1) {
                            minStart = Math.min(minStart, spannStart);
                            maxEnd = Math.max(maxEnd, spannEnd);

                            multipleSpannAdded = true;
                        } else {

                            // If the selection is within one span!
                            if (spannStart <= this.getSelectionStart() && spannEnd >= this.getSelectionEnd()) {
                                // we do not use else because both cases can exists together
                                if (spannStart < this.getSelectionStart()) { // There is a previous part in the span
                                    TikSpanUtils.addBoldSpan(text, spannStart, this.getSelectionStart());
                                }

                                if (spannEnd > this.getSelectionEnd()) { // There is a post part in the spann
                                    TikSpanUtils.addBoldSpan(text, this.getSelectionEnd(), spannEnd);
                                }

                            } else { // The span and the selection overlap partially
                                // One bold span overlapping only part of the selection is replaced
                                // by a span over the union, which extends bold over the selection.
                                TikSpanUtils.addBoldSpan(text, Math.min(spannStart, this.getSelectionStart()), Math.max(spannEnd, this.getSelectionEnd()));
                            }


                        }
                    }

                    if (multipleSpannAdded) {
                        // Clamped to the text bounds like the headline merge.
                        TikSpanUtils.addBoldSpan(text, Math.max(0, minStart), Math.min(maxEnd, text.length()));
                    }
                }

                break;

            case "I":

                // Same filter as bold, with the style required to be exactly ITALIC.
                List<StyleSpan> italicSpans = new ArrayList<>();
                StyleSpan[] italicsSpans = text.getSpans(this.getSelectionStart(), this.getSelectionEnd(), StyleSpan.class);

                for (StyleSpan span : italicsSpans) {
                    if ((text.getSpanFlags(span) & ~0xffffff) == 0)
                        continue;
                    if (span.getStyle() == Typeface.ITALIC) {
                        italicSpans.add(span);
                    }
                }

                if (italicSpans.size() == 0) {
                    TikSpanUtils.addItalicSpan(text, this.getSelectionStart(), this.getSelectionEnd());
                } else {

                    // The selected region overlaps with existing spans
                    int maxEnd = this.getSelectionEnd();
                    int minStart = this.getSelectionStart();

                    boolean multipleSpannAdded = false;

                    for (StyleSpan span : italicSpans) {

                        // Remove identified span at first!

                        int spannStart = text.getSpanStart(span);
                        int spannEnd = text.getSpanEnd(span);

                        text.removeSpan(span);

                        // Same rule as bold: several spans merge into one over the union, one span
                        // is either split around the selection or extended to cover it.
                        if (italicSpans.size() != 1) {
                            minStart = Math.min(minStart, spannStart);
                            maxEnd = Math.max(maxEnd, spannEnd);

                            multipleSpannAdded = true;
                        } else {

                            // If the selection is within one span!
                            if (spannStart <= this.getSelectionStart() && spannEnd >= this.getSelectionEnd()) {
                                if (spannStart < this.getSelectionStart()) { // There is a previous part in the span
                                    TikSpanUtils.addItalicSpan(text, spannStart, this.getSelectionStart());
                                }

                                if (spannEnd > this.getSelectionEnd()) { // There is a post part in the spann
                                    TikSpanUtils.addItalicSpan(text, this.getSelectionEnd(), spannEnd);
                                }

                            } else { // The span and the selection overlap partially
                                TikSpanUtils.addItalicSpan(text, Math.min(spannStart, this.getSelectionStart()), Math.max(spannEnd, this.getSelectionEnd()));
                            }
                        }
                    }

                    if (multipleSpannAdded) {
                        TikSpanUtils.addItalicSpan(text, Math.max(0, minStart), Math.min(maxEnd, text.length()));
                    }
                }

                break;

            case "U":
                // Like the headline case, the single or multiple choice counts every UnderlineSpan
                // in the selection, while the loop changes only those with user flag bits.
                UnderlineSpan[] underlineSpans = text.getSpans(this.getSelectionStart(), this.getSelectionEnd(), UnderlineSpan.class);
                if (underlineSpans.length == 0) {
                    TikSpanUtils.addUnderlineSpan(text, this.getSelectionStart(), this.getSelectionEnd());
                } else {
                    // The selected region overlaps with existing spans
                    int maxEnd = this.getSelectionEnd();
                    int minStart = this.getSelectionStart();

                    boolean multipleSpannAdded = false;

                    for (UnderlineSpan span : underlineSpans) {
                        if ((text.getSpanFlags(span) & ~0xffffff) != 0) {

                            // Remove identified span at first!

                            int spannStart = text.getSpanStart(span);
                            int spannEnd = text.getSpanEnd(span);

                            text.removeSpan(span);

                            // A lone span is split around a selection it fully covers, otherwise
                            // widened to the union; several spans are merged after the loop.
                            if (underlineSpans.length == 1) {
                                // If the selection is within one span!
                                if (spannStart <= this.getSelectionStart() && spannEnd >= this.getSelectionEnd()) {
                                    // we do not use else because both cases can exists together
                                    if (spannStart < this.getSelectionStart()) { // There is a previous part in the span
                                        TikSpanUtils.addUnderlineSpan(text, spannStart, this.getSelectionStart());
                                    }

                                    if (spannEnd > this.getSelectionEnd()) { // There is a post part in the spann
                                        TikSpanUtils.addUnderlineSpan(text, this.getSelectionEnd(), spannEnd);
                                    }
                                } else { // The span and the selection overlap partially
                                    TikSpanUtils.addUnderlineSpan(text, Math.min(spannStart, this.getSelectionStart()), Math.max(spannEnd, this.getSelectionEnd()));
                                }
                            } else {
                                minStart = Math.min(minStart, spannStart);
                                maxEnd = Math.max(maxEnd, spannEnd);
                                multipleSpannAdded = true;
                            }


                        }
                    }

                    if (multipleSpannAdded) {
                        TikSpanUtils.addUnderlineSpan(text, Math.max(0, minStart), Math.min(maxEnd, text.length()));
                    }
                }
                break;
            case "S":
                // Same toggle rules as underline, applied to StrikethroughSpan.
                StrikethroughSpan[] strikethroughSpans = text.getSpans(this.getSelectionStart(), this.getSelectionEnd(), StrikethroughSpan.class);
                if (strikethroughSpans.length == 0) {
                    TikSpanUtils.addStrikethroughSpan(text, this.getSelectionStart(), this.getSelectionEnd());
                } else {
                    // The selected region overlaps with existing spans
                    int maxEnd = this.getSelectionEnd();
                    int minStart = this.getSelectionStart();

                    boolean multipleSpannAdded = false;

                    for (StrikethroughSpan span : strikethroughSpans) {
                        if ((text.getSpanFlags(span) & ~0xffffff) != 0) {

                            // Remove identified span at first!

                            int spannStart = text.getSpanStart(span);
                            int spannEnd = text.getSpanEnd(span);

                            text.removeSpan(span);

                            // A lone span is split around a selection it fully covers, otherwise
                            // widened to the union; several spans are merged after the loop.
                            if (strikethroughSpans.length == 1) {
                                // If the selection is within one span!
                                if (spannStart <= this.getSelectionStart() && spannEnd >= this.getSelectionEnd()) {
                                    // we do not use else because both cases can exists together
                                    if (spannStart < this.getSelectionStart()) { // There is a previous part in the span
                                        TikSpanUtils.addStrikethroughSpan(text, spannStart, this.getSelectionStart());
                                    }

                                    if (spannEnd > this.getSelectionEnd()) { // There is a post part in the spann
                                        TikSpanUtils.addStrikethroughSpan(text, this.getSelectionEnd(), spannEnd);
                                    }
                                } else { // The span and the selection overlap partially
                                    TikSpanUtils.addStrikethroughSpan(text, Math.min(spannStart, this.getSelectionStart()), Math.max(spannEnd, this.getSelectionEnd()));
                                }
                            } else {
                                minStart = Math.min(minStart, spannStart);
                                maxEnd = Math.max(maxEnd, spannEnd);
                                multipleSpannAdded = true;
                            }

                        }
                    }

                    if (multipleSpannAdded) {
                        TikSpanUtils.addStrikethroughSpan(text, Math.max(0, minStart), Math.min(maxEnd, text.length()));
                    }
                }
                break;

            case "URL":

                // Links are found through their ForegroundColorSpan. With none, the link dialog
                // opens for the selection with an empty field.
                ForegroundColorSpan[] urlSpans = text.getSpans(this.getSelectionStart(), this.getSelectionEnd(), ForegroundColorSpan.class);
                if (urlSpans.length == 0) {
                    this.addUrlSpanWrapper(text, this.getSelectionStart(), this.getSelectionEnd(), "");
                } else {
                    int maxEnd = this.getSelectionEnd();
                    int minStart = this.getSelectionStart();

                    boolean multipleSpannAdded = false;
                    // Passed to the dialog after a merge, so the merged range starts with an empty
                    // field.
                    String DEFAULT_ADD_URL = "";

                    for (ForegroundColorSpan span : urlSpans) {

                        if ((text.getSpanFlags(span) & ~0xffffff) != 0) {

                            // Remove identified span at first!

                            int spannStart = text.getSpanStart(span);
                            int spannEnd = text.getSpanEnd(span);

                            // The RefSpan holding the URL is taken from the color span's own
                            // range, so both parts of the link are removed together.
                            RefSpan spannRefSpan = text.getSpans(spannStart, spannEnd, RefSpan.class)[0];

                            text.removeSpan(span);
                            text.removeSpan(spannRefSpan);

                            // Unlike the other cases, the range is widened even for a single span,
                            // so the dialog covers the union of the old link and the selection.
                            minStart = Math.min(minStart, spannStart);
                            maxEnd = Math.max(maxEnd, spannEnd);

                            if (urlSpans.length == 1) {
                                // A single link opens the dialog prefilled with its current URL.
                                // Since the old spans are already gone, the dialog's button either
                                // adds the edited link or, with an empty field, leaves the range
                                // without one.
                                this.addUrlSpanWrapper(text, minStart, maxEnd, ((UrlRef) spannRefSpan.getRef()).getUrl());
                            } else {
                                multipleSpannAdded = true;
                            }
                        }
                    }
                    if (multipleSpannAdded) {
                        this.addUrlSpanWrapper(text, Math.max(0, minStart), Math.min(maxEnd, text.length()), DEFAULT_ADD_URL);
                    }
                }
                break;

            default:
                notifyDelegate = false;
        }

        // The model's attributes are rebuilt from the spans. For links this runs before the dialog
        // closes, and the dialog's button rebuilds them again after its change.
        if (notifyDelegate) {
            if (value == null) {
                // Without a model the formatting stays on screen but is not stored. A toast is
                // shown and false is returned.
                Toast.makeText(this.getContext(), R.string.error_text_default, Toast.LENGTH_LONG).show();
                notifyDelegate = false;
            } else {
                value.setAttrs(TikSpanUtils.setAttrsFromTextfield(text, linkColor));
                if (delegate != null) {
                    delegate.formFieldValueChanged();
                }
            }
        }
        return notifyDelegate;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {

    }

    @Override
    public void onPrimaryClipChanged() {
        // Clipboard changes are ignored unless the link dialog is open.
        if (isAddLinkDialogVisible) {
            ClipData clip = clipboardManager.getPrimaryClip();
            // Clips without text (e.g. images) cannot be used as a link
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return;
            }
            // The delegate turns the clipboard text into a usable URL. A null result means it is
            // not one, and no prompt is shown.
            final String url = delegate.normalizeWebEmbedURL(clip.getItemAt(0).getText().toString());
            if (url != null) {
                this.showAddClipDataConfirmDialog(url);
            }
        }
    }

    private void showAddClipDataConfirmDialog(final String url) {
        // Titles and texts come from the delegate for this URL. Confirming writes it into the link
        // field, whose TextWatcher then updates the add button; cancelling changes nothing.
        IDialogDescriptor clipboardDescriptor = delegate.getClipboardLinkI18n(url);
        new MaterialDialog.Builder(this.getContext())
            .negativeText(clipboardDescriptor.getCancelButtonTitle())
            .positiveText(clipboardDescriptor.getOkButtonTitle())
            .title(clipboardDescriptor.getTitle())
            .content(clipboardDescriptor.getMessage())
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    addLinkEditText.setText(url);
                }
            }).show();
    }

    public void removePrimaryClipChangeListener() {
        // Needed to stop clipboard events, because init registers this view with a manager
        // obtained from the application context.
        clipboardManager.removePrimaryClipChangedListener(this);
    }

    /**
     * Shows the dialog to add, change or remove the link of the given text range.
     */
    private void addUrlSpanWrapper(final Spannable text, final int start, final int end, String url) {

        // The dismiss listener clears the visible flag on every kind of dismissal, including back
        // presses that bypass the two buttons.
        linkDialog = new MaterialDialog.Builder(this.getContext()).customView(R.layout.dialog_input_link, false).show();
        linkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAddLinkDialogVisible = false;
            }
        });
        isAddLinkDialogVisible = true;
        
        View customView = linkDialog.getCustomView();
        if (customView != null) {

            // Stored in the field so the clipboard confirm dialog can fill it later.
            addLinkEditText = customView.findViewById(R.id.link);
            addLinkEditText.setHint(delegate.getAddLinkI18n().getMessage());

            if (TikStringUtils.isNotEmpty(url)) {
                addLinkEditText.setText(url);
            }

            // Opens the keyboard for the link field right away.
            inputMethodManager.showSoftInput(addLinkEditText, InputMethodManager.SHOW_IMPLICIT);

            TextView cancelButton = customView.findViewById(R.id.cancel_button);
            cancelButton.setText(delegate.getAddLinkI18n().getCancelButtonTitle());
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling hides the keyboard and closes without touching the spans.
                    inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    linkDialog.dismiss();
                    isAddLinkDialogVisible = false;
                }
            });

            final TextView addButton = customView.findViewById(R.id.add_button);

            // An empty field turns the button into the delete action, always enabled. Otherwise it
            // is the add action, enabled only when the delegate can normalize the typed URL.
            if (addLinkEditText.getText().length() == 0) {
                addButton.setText(delegate.getDeleteLinkI18n().getOkButtonTitle());
                addButton.setEnabled(true);
            } else {
                addButton.setText(delegate.getAddLinkI18n().getOkButtonTitle());
                addButton.setEnabled(delegate.normalizeWebEmbedURL(addLinkEditText.getText().toString()) != null);
            }

            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw field text is stored as the URL, not the delegate's normalized form.
                    String url = addLinkEditText.getText().toString();
                    inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty field adds no span. The caller has already removed any old link
                    // spans, so this is how a link gets deleted.
                    if (TikStringUtils.isNotEmpty(url)) {
                        UrlRef ref = new UrlRef();
                        ref.setUrl(url);
                        // start and end were fixed when the dialog opened.
                        TikSpanUtils.addUrlSpan(text, start, end, ref, linkColor);
                    }
                    // The model's attributes are rebuilt because adding a span does not pass
                    // through onTextChanged. The delegate is not notified here.
                    if (value != null) {
                        value.setAttrs(TikSpanUtils.setAttrsFromTextfield(text, linkColor));
                    }
                    linkDialog.dismiss();
                    isAddLinkDialogVisible = false;
                }
            });

            addLinkEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Repeats the rule used when the dialog opened on every edit, so the label and
                    // enabled state follow the typed text.
                    if (addLinkEditText.getText().length() == 0) {
                        addButton.setText(delegate.getDeleteLinkI18n().getOkButtonTitle());
                        addButton.setEnabled(true);
                    } else {
                        addButton.setText(delegate.getAddLinkI18n().getOkButtonTitle());
                        addButton.setEnabled(delegate.normalizeWebEmbedURL(s.toString()) != null);
                    }
                }
            });
        }
    }

    /**
     * The Parcel constructor must read fields in the same order writeToParcel writes them: hint,
     * cursor position, model.
     */
    static class SavedState extends View.BaseSavedState {
        String hint;
        int cursorPos;
        IAttributedText value;


        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.hint = in.readString();
            this.cursorPos = in.readInt();
            // IAttributedText's class loader is used to read the model back.
            this.value = (IAttributedText) in.readValue(IAttributedText.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(hint);
            out.writeInt(cursorPos);
            out.writeValue(value);
        }

        /**
         * Parcelable requires a static CREATOR, which the framework uses to rebuild SavedState
         * from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
