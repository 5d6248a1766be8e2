/*
 * Builds an Android form screen from a TikFormModel by inflating one view per form group and one
 * view per form item, then handing each view back to its model object through setView/setViews so
 * the model can fill and read it later. Both public entry points check their inputs and call
 * buildFormElements, which clears the target container and walks the groups and items in model
 * order, picking a private factory method by the item's runtime type. createPopoverFormUI adds the
 * drawer-based variant: it passes the DrawerLayout down so menu rows can close the end drawer
 * after a selection, and wires a cancel button to a callback. Menu factories attach click
 * listeners that report the chosen IRubikMenuAction to the element's delegate.
 */
package com.tickaroo.rubik.mvp.ui;

import android.animation.LayoutTransition;
import android.app.FragmentManager;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField;
import com.tickaroo.rubik.mvp.form.TikButtonFormField;
import com.tickaroo.rubik.mvp.form.TikCheckBoxFormField;
import com.tickaroo.rubik.mvp.form.TikChoiceFormField;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.TikInlineGroupedMenuFormElement;
import com.tickaroo.rubik.mvp.form.TikInlineMenuFormElement;
import com.tickaroo.rubik.mvp.form.TikItemListFormField;
import com.tickaroo.rubik.mvp.form.TikLocationPreview;
import com.tickaroo.rubik.mvp.form.TikMapFormField;
import com.tickaroo.rubik.mvp.form.TikScoreEditFormField;
import com.tickaroo.rubik.mvp.form.TikSegmentSwitchFormField;
import com.tickaroo.rubik.mvp.form.TikSliderFormField;
import com.tickaroo.rubik.mvp.form.TikStringFormField;
import com.tickaroo.rubik.mvp.form.TikSubmitButtonFormField;
import com.tickaroo.rubik.mvp.form.TikTableFormField;
import com.tickaroo.rubik.mvp.form.TikTagListFormField;
import com.tickaroo.rubik.mvp.form.TikTextParagraph;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.form.timing.recyclerview.TikTimingAdapterDelegate;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;

/**
 * Stateless helper. Every method is static, and the only state involved lives in the form model
 * objects and the views they are given.
 */
public class TikCreateFormUIHelper {

    /**
     * Builds the form inside an end-side drawer and wires its cancel button. Nothing happens when
     * the drawer, the model or its group list is null. The scroll view and the container are
     * looked up by id inside the drawer, so the drawer layout must contain views with those ids.
     */
    public static void createPopoverFormUI(final ActionBar actionBar, final DrawerLayout drawerLayout,
            final TikFormModel formModel, FragmentManager fragmentManager, final ITikCreateFormUiHelperCallback callback) {
        if (drawerLayout != null && formModel != null && formModel.getFormGroups() != null) {
            // The container found here is passed as formContainer, and buildFormElements looks up
            // the same id again on it. Android's View.findViewById returns the view itself when
            // its own id matches, so the form is built straight into this container.
            buildFormElements(actionBar, (ScrollView) drawerLayout.findViewById(R.id.dialog_slide_in_scrollview),
                    (ViewGroup) drawerLayout.findViewById(R.id.container), formModel, fragmentManager, drawerLayout);

            // The cancel button is wired only when the model defines one and the drawer layout has
            // a view with that id. Otherwise the form still builds, just without a working cancel
            // action.
            if (formModel.getCancelButton() != null) {
                TextView cancelButton = drawerLayout.findViewById(R.id.cancel_button);
                if (cancelButton != null) {
                    // The model's cancel button gets the TextView so it can set its label or state
                    // on the real view.
                    formModel.getCancelButton().setTextView(cancelButton);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // The drawer is closed before the callback runs, and only if it is
                            // open at the END edge, so a click while it is already closing does
                            // not trigger a second close.
                            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                                drawerLayout.closeDrawer(GravityCompat.END);
                            }

                            // The callback may be null, in which case a click only closes the
                            // drawer.
                            if (callback != null) {
                                callback.onCancelClicked();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the form into an ordinary layout instead of a drawer. No drawer is passed, so inline
     * menu rows only notify their delegate and never try to close anything. The form is built into
     * the descendant of formContainer that has the container id.
     */
    public static void createFormUI(ActionBar actionBar, ScrollView scrollView, ViewGroup formContainer,
            TikFormModel formModel, FragmentManager fragmentManager) {
        if (formContainer != null && formModel != null && formModel.getFormGroups() != null) {
            buildFormElements(actionBar, scrollView, formContainer, formModel, fragmentManager,
                    null);
        }
    }

    /**
     * Shared build step for both entry points. The container is emptied first, so calling this
     * again for the same screen rebuilds the form rather than appending a second copy of every
     * field. For each group, the group view is added before its items, so a group with a null item
     * list still shows up as an empty group view.
     */
    private static void buildFormElements(ActionBar actionBar, ScrollView scrollView,
            ViewGroup formContainer, TikFormModel formModel, FragmentManager fragmentManager,
            DrawerLayout drawerLayout) {
        // formContainer must have a descendant, or be itself, with the container id. The result is
        // not null-checked before use.
        ViewGroup scrollViewContainer = formContainer.findViewById(R.id.container);
        scrollViewContainer.removeAllViews();

        // add necessary views
        LayoutInflater inflater = LayoutInflater.from(scrollViewContainer.getContext());

        for (TikFormGroup formGroup : formModel.getFormGroups()) {
            LinearLayout formGroupView = getViewForFormGroup(formGroup, scrollViewContainer,
                    inflater);
            scrollViewContainer.addView(formGroupView);

            ViewGroup viewToAttachTo;
            // Collapsable groups use a layout with an inner items container, so items go there and
            // can be shown or hidden as a block. Plain groups take their items directly as
            // children.
            if (formGroup.isCollapsable()) {
                viewToAttachTo = formGroupView.findViewById(R.id.row_form_group_items_container);
            } else {
                viewToAttachTo = formGroupView;
            }

            if (formGroup.getFormItems() == null) {
                continue;
            }

            // Dispatch is by instanceof in a fixed order, and the first matching branch wins. If
            // one item class extends another in this list, the branch tested earlier handles it.
            // An item that matches none of the types gets no view and is skipped without error.
            for (ITikFormItem formItem : formGroup.getFormItems()) {
                if (formItem instanceof TikStringFormField) {
                    viewToAttachTo.addView(
                            getViewForStringFormField((TikStringFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikCheckBoxFormField) {
                    viewToAttachTo.addView(
                            getViewForCheckBoxFormField((TikCheckBoxFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikDateTimeFormField) {
                    viewToAttachTo.addView(
                            getViewForDateTimeFormField((TikDateTimeFormField) formItem, viewToAttachTo, inflater, fragmentManager));

                } else if (formItem instanceof TikTextParagraph) {
                    viewToAttachTo.addView(
                            getViewForTextParagraph((TikTextParagraph) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikButtonFormField) {
                    viewToAttachTo.addView(
                            getViewForButtonFormField((TikButtonFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikSubmitButtonFormField) {
                    // Only the title is passed for a submit button, so that item object is never
                    // given a reference to its view and no click listener is set here.
                    viewToAttachTo.addView(
                            getViewForSubmitButtonFormField(((TikSubmitButtonFormField) formItem).getTitle(), viewToAttachTo,
                                    inflater));

                } else if (formItem instanceof TikSliderFormField) {
                    viewToAttachTo.addView(
                            getViewForSliderFormField((TikSliderFormField) formItem, viewToAttachTo,
                                    inflater));

                } else if (formItem instanceof TikChoiceFormField) {
                    viewToAttachTo.addView(
                            getViewForChoiceFormField((TikChoiceFormField) formItem, viewToAttachTo,
                                    inflater));

                } else if (formItem instanceof TikAutoCompleteFormField) {
                    viewToAttachTo.addView(
                            getViewForAutoCompleteFormField((TikAutoCompleteFormField) formItem, viewToAttachTo, scrollView, actionBar, inflater));

                } else if (formItem instanceof TikInlineMenuFormElement) {
                    viewToAttachTo.addView(
                            getViewForInlineMenuFormElement((TikInlineMenuFormElement) formItem, viewToAttachTo, drawerLayout, inflater));

                } else if (formItem instanceof TikSegmentSwitchFormField) {
                    viewToAttachTo.addView(
                            getViewForSegmentSwitchFormField((TikSegmentSwitchFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikScoreEditFormField) {
                    viewToAttachTo.addView(
                            getViewForScoreFormField((TikScoreEditFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikTimingFormField) {
                    viewToAttachTo.addView(
                            getViewForTimingFormField((TikTimingFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikLocationPreview) {

                    viewToAttachTo.addView(getViewForLocationPreviewField((TikLocationPreview) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikInlineGroupedMenuFormElement) {
                    viewToAttachTo.addView(
                            getViewForInlineGroupedMenuFormElement((TikInlineGroupedMenuFormElement) formItem, viewToAttachTo, drawerLayout, scrollView, inflater));

                } else if (formItem instanceof TikItemListFormField) {
                    viewToAttachTo.addView(
                            getViewForItemListFormField((TikItemListFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikTagListFormField) {
                    viewToAttachTo.addView(
                            getViewForTagListFormField((TikTagListFormField) formItem, viewToAttachTo, inflater));

                } else if (formItem instanceof TikMapFormField) {
                    viewToAttachTo.addView(
                            getViewForMapFormField((TikMapFormField) formItem, viewToAttachTo, inflater));
                } else if (formItem instanceof TikTableFormField) {
                    // Tables get a bare vertical LinearLayout created in code, with no inflated
                    // layout. The table field receives it through setView and is responsible for
                    // filling it.
                    LinearLayout tableView = new LinearLayout(viewToAttachTo.getContext());
                    tableView.setOrientation(LinearLayout.VERTICAL);
                    ((TikTableFormField) formItem).setView(tableView);
                    viewToAttachTo.addView(tableView);
                }
            }
        }
    }

    /**
     * Inflates the location preview row and gives the field its image, its text and the container
     * around them. The three lookups use the layout's fixed ids, so they must happen before the
     * ids are replaced below. Once the ids are changed, those R.id constants no longer find the
     * views.
     */
    private static View getViewForLocationPreviewField(TikLocationPreview formItem, ViewGroup viewToAttachTo, LayoutInflater inflater) {
        View view=  inflater.inflate(R.layout.row_form_location_preview, viewToAttachTo, false);
        ImageView iv = view.findViewById(R.id.row_form_location_preview_image);
        TextView tv = view.findViewById(R.id.row_form_location_preview_text);
        View container = view.findViewById(R.id.preview_container);

        // Each inflation of the same layout produces views with identical ids. Assigning fresh ids
        // keeps two preview rows in one form from sharing an id, because Android saves and
        // restores view state by id.
        iv.setId(TikViewUtils.generateViewId());
        tv.setId(TikViewUtils.generateViewId());
        container.setId(TikViewUtils.generateViewId());

        formItem.setViews(iv,tv,container);
        
        return view;
    }

    /**
     * Picks the collapsable or plain group layout from isCollapsable. Inflating with the parent
     * but attachToRoot false gives the view the parent's layout params, while the caller still
     * controls when it is added. The group model keeps the view so it can update it later.
     */
    private static LinearLayout getViewForFormGroup(TikFormGroup formGroup, ViewGroup parent, LayoutInflater inflater) {
        LinearLayout v;
        if (formGroup.isCollapsable()) {
            v = (LinearLayout) inflater.inflate(R.layout.row_form_group_collapsable, parent, false);
        } else {
            v = (LinearLayout) inflater.inflate(R.layout.row_form_group, parent, false);

        }

        if (v != null) {
            formGroup.setView(v);
        }

        return v;
    }

    /**
     * The tag list gets its flexbox container and the inflater, so it can inflate one child per
     * tag itself when its tags are set.
     */
    private static FlexboxLayout getViewForTagListFormField(TikTagListFormField tagListFormField, ViewGroup parent, LayoutInflater inflater) {
        FlexboxLayout fl = (FlexboxLayout) inflater.inflate(R.layout.row_event_tags_container, parent, false);
        tagListFormField.setViews(fl,inflater);
        return fl;
    }

    /**
     * The layout ids of the TextInputLayout and its EditText are both replaced with generated ids.
     * Several string fields in one form would otherwise share ids and could restore each other's
     * text on a configuration change. The EditText is found before its id changes.
     */
    private static TextInputLayout getViewForStringFormField(TikStringFormField stringFormField, ViewGroup parent, LayoutInflater inflater) {
        TextInputLayout til = (TextInputLayout) inflater.inflate(R.layout.row_form_string, parent, false);
        til.setId(TikViewUtils.generateViewId());

        EditText et = til.findViewById(R.id.row_form_string_edittext);
        et.setId(TikViewUtils.generateViewId());

        stringFormField.setViews(til, et);

        return til;
    }

    /**
     * Same pattern as the string field. The outer row and the map ImageView get unique ids and are
     * both handed to the map field.
     */
    private static LinearLayout getViewForMapFormField(TikMapFormField mapFormField, ViewGroup parent, LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.row_form_map, parent, false);
        ll.setId(TikViewUtils.generateViewId());

        ImageView iv = ll.findViewById(R.id.row_form_map_imageView);
        iv.setId(TikViewUtils.generateViewId());

        mapFormField.setViews(ll, iv);

        return ll;
    }

    /**
     * The paragraph is a single inflated text view with a unique id. The paragraph object receives
     * it through setViews and sets its own text.
     */
    private static AppCompatTextView getViewForTextParagraph(TikTextParagraph textParagraph, ViewGroup parent,
            LayoutInflater inflater) {
        AppCompatTextView actv = (AppCompatTextView) inflater.inflate(R.layout.row_form_textparagraph, parent, false);
        actv.setId(TikViewUtils.generateViewId());

        textParagraph.setViews(actv);

        return actv;
    }

    /**
     * Checkbox items are shown as a switch rather than a checkbox. The field holds the
     * SwitchCompat to read and set its checked state.
     */
    private static SwitchCompat getViewForCheckBoxFormField(TikCheckBoxFormField checkBoxFormField, ViewGroup parent,
            LayoutInflater inflater) {
        SwitchCompat sc = (SwitchCompat) inflater.inflate(R.layout.row_form_switch, parent, false);
        sc.setId(TikViewUtils.generateViewId());

        checkBoxFormField.setSwitchCompat(sc);

        return sc;
    }

    /**
     * Builds a read-only text field for a date or time, filled with a formatted default value. The
     * field object receives the EditText and the FragmentManager, so it can show its own picker
     * and write the chosen value back. The descriptor must not be null, because it is read without
     * a check.
     */
    private static TextInputLayout getViewForDateTimeFormField(TikDateTimeFormField dateTimeFormField, ViewGroup parent,
            LayoutInflater inflater, FragmentManager fragmentManager) {
        TextInputLayout til = (TextInputLayout) inflater.inflate(R.layout.row_form_date_time, parent, false);
        til.setId(TikViewUtils.generateViewId());

        EditText editText = til.findViewById(R.id.row_form_date_time_edittext);
        editText.setId(TikViewUtils.generateViewId());
        // Not focusable but clickable: tapping does not bring up the keyboard, so the text cannot
        // be typed and only click handling applies.
        editText.setFocusable(false);
        editText.setClickable(true);

        dateTimeFormField.setEditText(editText);
        dateTimeFormField.setFragmentManager(fragmentManager);

        DateTimeFormFieldDescriptor descriptor = dateTimeFormField.getDateTimeFormFieldDescriptor();

        til.setHint(descriptor.getTitle());
        // The disabled state is applied to the EditText only, not to the surrounding
        // TextInputLayout.
        editText.setEnabled(descriptor.isEnabled());

        if (descriptor.getDefaultValue() != null) {
            int time = descriptor.getDefaultValue().getValue();

            // A value of 0 counts as no date, so the field stays empty and shows only its hint.
            if (time != 0) {
                // The format follows the descriptor flags. With showDate and showTime both true
                // the full date and time is shown, and with showDate alone just the full date. Any
                // other case, including both flags false, falls through to the short time format.
                if (descriptor.showDate() && descriptor.showTime()) {
                    editText.setText(TikDateUtils.getFullDateTime(time));
                } else if (descriptor.showDate()) {
                    editText.setText(TikDateUtils.getFullDate(time));
                } else {
                    editText.setText(TikDateUtils.getShortTime(time));
                }
            }
        }

        return til;
    }

    /**
     * The layout is chosen by button type: Destructive and Secondary have their own layouts. Any
     * other value, including null, uses the default button layout. Unlike most fields here, the
     * button keeps its layout id.
     */
    private static AppCompatButton getViewForButtonFormField(TikButtonFormField buttonFormField, ViewGroup parent,
            LayoutInflater inflater) {
        AppCompatButton acb;
        if (buttonFormField.getFormButtonType() == FormButtonType.Destructive) {
            acb = (AppCompatButton) inflater.inflate(R.layout.row_form_button_destructive, parent, false);
        } else if (buttonFormField.getFormButtonType() == FormButtonType.Secondary) {
            acb = (AppCompatButton) inflater.inflate(R.layout.row_form_button_secondary, parent, false);
        } else {
            acb = (AppCompatButton) inflater.inflate(R.layout.row_form_button, parent, false);
        }

        buttonFormField.setView(acb);

        return acb;
    }

    /**
     * Submit buttons always use the default button layout. The view gets a unique id and the given
     * title, and no other setup happens here.
     */
    private static AppCompatButton getViewForSubmitButtonFormField(String title, ViewGroup parent,
            LayoutInflater inflater) {
        AppCompatButton acb = (AppCompatButton) inflater.inflate(R.layout.row_form_button, parent, false);
        acb.setId(TikViewUtils.generateViewId());

        acb.setText(title);

        return acb;
    }

    /**
     * The slider field receives the whole inflated row and looks up its own child views.
     */
    private static LinearLayout getViewForSliderFormField(TikSliderFormField sliderFormField, ViewGroup parent,
            LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.row_form_slider, parent, false);

        sliderFormField.setViews(ll);

        return ll;
    }

    /**
     * The title and the spinner are looked up by their layout ids before those ids are replaced
     * with unique ones. All three views are then handed to the choice field, which fills them.
     */
    private static LinearLayout getViewForChoiceFormField(TikChoiceFormField choiceFormField, ViewGroup parent,
            LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.row_form_choice, parent, false);

        AppCompatTextView title = ll.findViewById(R.id.row_form_choice_title);
        title.setId(TikViewUtils.generateViewId());

        AppCompatSpinner spinner = ll.findViewById(R.id.row_form_choice_spinner);
        spinner.setId(TikViewUtils.generateViewId());

        choiceFormField.setViews(ll, title, spinner);

        return ll;
    }

    /**
     * The autocomplete field also receives the scroll view and the action bar that came into
     * buildFormElements. Both may be null, depending on what the caller passed in.
     */
    private static LinearLayout getViewForAutoCompleteFormField(TikAutoCompleteFormField autoCompleteFormField,
            ViewGroup parent, ScrollView scrollView, ActionBar actionBar, LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.row_form_autocomplete, parent, false);

        autoCompleteFormField.setViews(ll, scrollView, actionBar);

        return ll;
    }

    /**
     * Builds a vertical list with one tappable row per menu action. The LinearLayout is created in
     * code, so its width and height params are set explicitly here. drawerLayout is null when the
     * form was built through createFormUI, which is why each click handler checks it.
     */
    private static LinearLayout getViewForInlineMenuFormElement(final TikInlineMenuFormElement inlineMenuFormElement, ViewGroup parent, final DrawerLayout drawerLayout,
            LayoutInflater inflater) {
        LinearLayout ll = new LinearLayout(parent.getContext());
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);

        inlineMenuFormElement.setViews(drawerLayout);

        InlineMenuFormElementDescriptor descriptor = inlineMenuFormElement.getDescriptor();

        // i counts the row being built so it can be compared with the descriptor's selected index.
        // Only the row at that position is drawn as selected, and an index outside the list leaves
        // every row unselected.
        int i = 0;
        for (final IRubikMenuAction action : descriptor.getMenuActions()) {
            MaterialRippleLayout ripple = (MaterialRippleLayout) inflater.inflate(R.layout.row_inline_menu, parent, false);

            // The delegate is read when the row is clicked, not when it is built, so it must be
            // set on the element by the time a row is tapped. The drawer is closed only after the
            // delegate has handled the action.
            ripple.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    inlineMenuFormElement.getDelegate().menuEntrySelected(action);
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        drawerLayout.closeDrawer(GravityCompat.END);
                    }
                }
            });

            TextView title = ripple.findViewById(R.id.row_inline_menu_title);
            title.setText(action.getTitle());

            // The selected row gets a bold title and a visible marker. Other rows keep the marker
            // INVISIBLE rather than GONE, so it still takes its space and the titles line up
            // across rows.
            if (descriptor.getSelectedIndex() == i) {
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                ripple.findViewById(R.id.row_inline_menu_selected).setVisibility(View.VISIBLE);
            } else {
                title.setTypeface(title.getTypeface(), Typeface.NORMAL);
                ripple.findViewById(R.id.row_inline_menu_selected).setVisibility(View.INVISIBLE);
            }

            // A missing icon is made INVISIBLE, so its slot is kept and titles stay aligned with
            // rows that have icons. A missing subtitle is GONE instead, so its row closes up.
            if (TikStringUtils.isNotEmpty(action.getIcon())) {
                ripple.findViewById(R.id.row_inline_menu_icon).setVisibility(View.VISIBLE);
                TikIconPackLoader.getInstance()
                        .loadDrawable(action.getIcon(), (ImageView) ripple.findViewById(R.id.row_inline_menu_icon));
            } else {
                ripple.findViewById(R.id.row_inline_menu_icon).setVisibility(View.INVISIBLE);
            }

            if (TikStringUtils.isNotEmpty(action.getSubtitle())) {
                TextView subtitle = ripple.findViewById(R.id.row_inline_menu_subtitle);
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(action.getSubtitle());
            } else {
                ripple.findViewById(R.id.row_inline_menu_subtitle).setVisibility(View.GONE);
            }

            ll.addView(ripple);

            i++;
        }

        return ll;
    }

    /**
     * The item list is a RecyclerView created in code, with width set to match the parent and
     * height to wrap its content. The field object receives it and is expected to set up its
     * adapter and layout manager.
     */
    private static RecyclerView getViewForItemListFormField(TikItemListFormField itemListFormField, ViewGroup parent,
            LayoutInflater inflater) {

        RecyclerView rv = new RecyclerView(parent.getContext());
        rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        itemListFormField.setViews(rv);

        return rv;
    }

    /**
     * Builds a menu of top-level entries, where each entry may have a collapsible block of
     * sub-actions below it. The LayoutTransition on the outer list animates changes to its
     * children, such as a submenu block being shown or hidden.
     */
    private static LinearLayout getViewForInlineGroupedMenuFormElement(final TikInlineGroupedMenuFormElement inlineGroupedMenuFormElement, ViewGroup parent,
            final DrawerLayout drawerLayout, final ScrollView scrollView, LayoutInflater inflater) {
        boolean elementHasIcons = false;
        LinearLayout ll = new LinearLayout(parent.getContext());
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutTransition lt = new LayoutTransition();
        ll.setLayoutTransition(lt);
        ll.setOrientation(LinearLayout.VERTICAL);

        inlineGroupedMenuFormElement.setViews(drawerLayout);

        InlineGroupedMenuFormElementDescriptor descriptor = inlineGroupedMenuFormElement.getDescriptor();

        // First pass, before any row is built: find whether any entry or sub-action in the whole
        // element has an icon. The rows built later use this flag to decide how to lay out a
        // missing icon.
        for (InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry entry : descriptor.getMenuEntries()) {
            if (TikStringUtils.isNotEmpty(entry.getAction().getIcon())) {
                elementHasIcons = true;
            }

            if (entry.getSubActions() != null && entry.getSubActions().length > 0) {
                for (IRubikMenuAction subAction : entry.getSubActions()) {
                    if (TikStringUtils.isNotEmpty(subAction.getIcon())) {
                        elementHasIcons = true;
                    }
                }
            }
        }

        // Second pass builds the rows. i is the index of the top-level entry and ignores
        // sub-actions, so selectedIndex refers only to top-level entries.
        int i = 0;
        for (final InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry entry : descriptor.getMenuEntries()) {
            final RelativeLayout ripple = (RelativeLayout) inflater.inflate(R.layout.row_grouped_inline_menu, parent, false);

            ripple.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    inlineGroupedMenuFormElement.getDelegate().menuEntrySelected(entry.getAction());
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        drawerLayout.closeDrawer(GravityCompat.END);
                    }
                }
            });

            TextView title = ripple.findViewById(R.id.row_grouped_inline_menu_title);
            title.setText(entry.getAction().getTitle());

            // Selection is shown the same way as in the flat inline menu: the selected entry gets
            // a bold title and a visible marker, and the others keep an invisible marker so their
            // titles stay aligned.
            if (descriptor.getSelectedIndex() == i) {
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                ripple.findViewById(R.id.row_grouped_inline_menu_selected).setVisibility(View.VISIBLE);
            } else {
                title.setTypeface(title.getTypeface(), Typeface.NORMAL);
                ripple.findViewById(R.id.row_grouped_inline_menu_selected).setVisibility(View.INVISIBLE);
            }

            if (TikStringUtils.isNotEmpty(entry.getAction().getIcon())) {

                ripple.findViewById(R.id.row_grouped_inline_menu_icon).setVisibility(View.VISIBLE);
                TikIconPackLoader.getInstance()
                        .loadDrawable(entry.getAction().getIcon(),
                                (ImageView) ripple.findViewById(R.id.row_grouped_inline_menu_icon));
            } else {
                // If any icon exists in the element, an iconless row keeps a blank icon slot
                // (INVISIBLE) so its title lines up with rows that have icons. If no row has an
                // icon, the slot collapses (GONE). For example, with three entries where only the
                // second has an icon, entries one and three still keep the blank slot.
                ripple.findViewById(R.id.row_grouped_inline_menu_icon).setVisibility(elementHasIcons ? View.INVISIBLE : View.GONE);
            }

            if (TikStringUtils.isNotEmpty(entry.getAction().getSubtitle())) {
                TextView subtitle = ripple.findViewById(R.id.row_grouped_inline_menu_subtitle);
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(entry.getAction().getSubtitle());
            } else {
                ripple.findViewById(R.id.row_grouped_inline_menu_subtitle).setVisibility(View.GONE);
            }

            // The entry row is added before its submenu block, so each submenu block sits directly
            // under its own entry.
            ll.addView(ripple);

            // A submenu block and its expand arrow are created only when the entry has at least
            // one sub-action. Entries without sub-actions keep the arrow as the layout defines it
            // and have nothing to toggle.
            if (entry.getSubActions() != null && entry.getSubActions().length > 0) {
                final LinearLayout subMenuContainer =
                        (LinearLayout) inflater.inflate(R.layout.row_grouped_inline_menu_subcontainer, parent, false);
                ll.addView(subMenuContainer);

                final ImageView arrow = ripple.findViewById(R.id.row_grouped_inline_menu_arrow);
                arrow.setVisibility(View.VISIBLE);
                arrow.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Toggles the submenu block and animates the arrow in the matching
                        // direction. Hiding rotates it from 0 to 180 degrees and showing rotates
                        // it back from 180 to 0, over 300 ms. setFillAfter keeps the final angle,
                        // because an animation alone does not change the view's real rotation.
                        if (subMenuContainer.getVisibility() == View.VISIBLE) {
                            subMenuContainer.setVisibility(View.GONE);

                            RotateAnimation rotate =
                                    new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setDuration(300);
                            rotate.setInterpolator(new LinearInterpolator());
                            rotate.setFillAfter(true);

                            arrow.startAnimation(rotate);

                        } else {
                            subMenuContainer.setVisibility(View.VISIBLE);

                            RotateAnimation rotate =
                                    new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setDuration(300);
                            rotate.setInterpolator(new LinearInterpolator());
                            rotate.setFillAfter(true);

                            arrow.startAnimation(rotate);
                        }
                    }
                });

                for (int y = 0; y < entry.getSubActions().length; y++) {

                    final IRubikMenuAction subAction = entry.getSubActions()[y];
                    final RelativeLayout subRipple = (RelativeLayout) inflater.inflate(R.layout.row_inline_sub_menu, parent, false);

                    TextView subItemTitle = subRipple.findViewById(R.id.row_inline_menu_title);
                    subItemTitle.setText(subAction.getTitle());

                    // Only the sub-action at the entry's selectedSubIndex gets a bold title. The
                    // scroll to it is delayed by 500 ms so layout has run and getTop returns a
                    // real position instead of 0.
                    if (entry.getSelectedSubIndex() == y) {
                        subItemTitle.setTypeface(subItemTitle.getTypeface(), Typeface.BOLD);

                        // scroll to the selected sub entry once the layout has settled
                        scrollView.postDelayed(new Runnable() {
                            @Override public void run() {
                                scrollView.smoothScrollTo(0, subRipple.getTop());
                            }
                        }, 500);

                    } else {
                        subItemTitle.setTypeface(subItemTitle.getTypeface(), Typeface.NORMAL);
                    }

                    // The sub row marker follows whether its parent entry is the selected
                    // top-level entry, not selectedSubIndex. So when the parent is selected, every
                    // sub row of that entry shows the marker.
                    subRipple.findViewById(R.id.row_inline_menu_selected).setVisibility(descriptor.getSelectedIndex() == i ? View.VISIBLE : View.INVISIBLE);

                    if (TikStringUtils.isNotEmpty(subAction.getIcon())) {

                        subRipple.findViewById(R.id.row_inline_menu_icon).setVisibility(View.VISIBLE);
                        TikIconPackLoader.getInstance()
                                .loadDrawable(subAction.getIcon(),
                                        (ImageView) subRipple.findViewById(R.id.row_inline_menu_icon));

                    } else {
                        // The same element-wide flag as for the top-level rows keeps the icon
                        // slots of sub rows consistent with the rest of the menu.
                        subRipple.findViewById(R.id.row_inline_menu_icon).setVisibility(elementHasIcons ? View.INVISIBLE : View.GONE);
                    }

                    if (TikStringUtils.isNotEmpty(subAction.getSubtitle())) {
                        TextView subtitle = subRipple.findViewById(R.id.row_inline_menu_subtitle);
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(subAction.getSubtitle());
                    } else {
                        subRipple.findViewById(R.id.row_inline_menu_subtitle).setVisibility(View.GONE);
                    }

                    // A tap on a sub row reports the sub-action itself, not the parent entry's
                    // action, and then closes the drawer the same way the top-level rows do.
                    subRipple.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            inlineGroupedMenuFormElement.getDelegate().menuEntrySelected(subAction);
                            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                                drawerLayout.closeDrawer(GravityCompat.END);
                            }
                        }
                    });

                    subMenuContainer.addView(subRipple);
                }
            }

            i++;
        }

        return ll;
    }

    /**
     * Inflates the segment row and gives it to the field before updateChoices is called. That way
     * the field already holds the layout when the descriptor's choices are applied. Without a
     * descriptor or without choices the row is returned unfilled.
     */
    private static LinearLayout getViewForSegmentSwitchFormField(final TikSegmentSwitchFormField segmentSwitchFormField,
            ViewGroup parent, LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.row_segment, parent, false);

        segmentSwitchFormField.setViews(ll);

        SegmentSwitchFormFieldDescriptor descriptor = segmentSwitchFormField.getDescriptor();

        if (descriptor != null && descriptor.getChoices() != null) {
            segmentSwitchFormField.updateChoices(descriptor.getChoices());
        }

        return ll;
    }

    /**
     * Reuses the timing list's view holder outside a RecyclerView, so the timing field looks the
     * same here as it does in a list. The holder becomes the field's callback before bindView
     * wraps the field in a TikTimingItem, and it is switched to popover mode after that. The
     * holder's container is what gets added to the form.
     */
    private static LinearLayout getViewForTimingFormField(TikTimingFormField timingFormField, ViewGroup parent,
            LayoutInflater inflater) {

        TikTimingAdapterDelegate.TimingViewHolder viewHolder =
                new TikTimingAdapterDelegate.TimingViewHolder(inflater.inflate(R.layout.row_timing_form_field, parent, false));

        timingFormField.setCallback(viewHolder);

        viewHolder.bindView(new TikTimingItem(timingFormField));

        viewHolder.setPopoverMode();

        return viewHolder.getContainer();
    }

    /**
     * The score editor receives the whole inflated row and manages its own child views.
     */
    private static LinearLayout getViewForScoreFormField(TikScoreEditFormField scoreEditFormField, ViewGroup parent,
            LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.row_score_edit, parent, false);

        scoreEditFormField.setViews(ll);

        return ll;
    }

    /**
     * Receives the click on the popover cancel button. It runs only for forms built through
     * createPopoverFormUI, and only after the drawer has been asked to close.
     */
    public interface ITikCreateFormUiHelperCallback {
        void onCancelClicked();
    }
}
