/*
 * Renders one titled group of form items. When its descriptor marks it as a collapsable area, a
 * tap on the header folds the item container away with a height animation and an arrow rotation.
 * The object outlives its view: setView binds and styles the layout, setVisible remembers
 * visibility for the next bind, and onDestroyView drops view references and forwards the call to
 * every child item. The container's full height is read once from the first layout pass and is
 * reused as the target of each expand.
 */
package com.tickaroo.rubik.mvp.form;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationEndListener;
import com.tickaroo.ui.utils.views.TikViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TikFormGroup implements IFormFieldGroup, ITikFormItem {

    private List<ITikFormItem> formItems;
    private View view;
    private FormFieldGroupDescriptor formFieldGroupDescriptor;

    private TextView titleTextView;
    private TextView subtitleTextView;
    private View subItemsContainer;
    /**
     * Full height of the expanded container, read in the first global layout pass; expands grow to
     * it and collapses shrink from it.
     */
    private int subItemsContainerHeight;
    private View arrow;
    private View bottomLine;
    private boolean isCollapsed;
    /**
     * Starts as true and is remembered across setView calls, so visibility set before binding
     * still applies.
     */
    private boolean isVisible = true;

    /**
     * Area ids, matched without regard to case, that give the group horizontal padding.
     */
    private static final String FORM_GROUP_SMALL = "small";
    private static final String FORM_GROUP_SMALL_ONE_THIRD = "small_one_third";

    public TikFormGroup(FormFieldGroupDescriptor formFieldGroupDescriptor) {
        this.formFieldGroupDescriptor = formFieldGroupDescriptor;
    }

    @Override
    public void onDestroyView() {
        view = null;
        subItemsContainer = null;
        arrow = null;
        subtitleTextView = null;
        titleTextView = null;
        bottomLine = null;

        if (formItems != null) {
            for (ITikFormItem formItem : formItems) {
                formItem.onDestroyView();
            }
        }
    }

    /**
     * The layout is expected to hold the title view, and for collapsable groups also the items
     * container, the arrow and the ripple view.
     */
    public void setView(View view) {
        this.view = view;
        titleTextView = view.findViewById(R.id.row_form_group_title);

        FormGroupArea area = formFieldGroupDescriptor.getFormGroupArea();
        if (area != null) {
            String areaId = area.getId();
            if (TikStringUtils.isNotEmpty(areaId)) {
                setViewStyleFromAreaId(view, areaId);
            }
        }

        if (TikStringUtils.isNotEmpty(formFieldGroupDescriptor.getTitle())) {
            titleTextView.setText(formFieldGroupDescriptor.getTitle());
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        subtitleTextView = view.findViewById(R.id.row_form_group_subtitle);
        if (subtitleTextView != null) {
            if (TikStringUtils.isNotEmpty(formFieldGroupDescriptor.getSubtitle())) {
                subtitleTextView.setText(formFieldGroupDescriptor.getSubtitle());
            } else {
                subtitleTextView.setVisibility(View.GONE);
            }
        }

        // The collapsed state is taken from the descriptor again on each bind.
        if (isCollapsable()) {
            isCollapsed = formFieldGroupDescriptor.isCollapsed();

            //set the subItemsContainerHeight when this layout finishes measuring its children.
            subItemsContainer = this.view.findViewById(R.id.row_form_group_items_container);
            subItemsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The height is read only after layout, once the container has been measured
                    // with its items.
                    subItemsContainerHeight = subItemsContainer.getHeight();

                    // Ensure you call it only once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        subItemsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        //noinspection deprecation
                        subItemsContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // The first layout applies the descriptor's collapsed state at zero duration
                    // instead of animating it.
                    animateInOut(isCollapsed, false);
                }
            });

            arrow = view.findViewById(R.id.row_form_group_arrow);
            View ripple = view.findViewById(R.id.ripple);

            subItemsContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            ripple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the state and animates over 300 ms.
                    isCollapsed = !isCollapsed;
                    animateInOut(isCollapsed, true);
                }
            });

            bottomLine = view.findViewById(R.id.row_form_group_items_bottom_line);
        }

        setVisible(isVisible);
    }

    private void setViewStyleFromAreaId(View view, String areaId) {
        if (areaId.equalsIgnoreCase(FORM_GROUP_SMALL) || areaId.equalsIgnoreCase(FORM_GROUP_SMALL_ONE_THIRD)) {
            Context context = view.getContext();
            // The dimension is truncated to whole pixels and applied left and right, with the
            // vertical padding set to zero.
            int paddingHorizontal = (int) context.getResources().getDimension(R.dimen.row_section_headline_paddingHorizontal);
            view.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        }
    }

    private void animateInOut(boolean hide, boolean withAnimation) {
        int duration = withAnimation ? 300 : 0;

        if (hide) {
            // Collapsing shrinks the container from its measured height to 0, hides the bottom
            // line when done, and turns the arrow from 180 to 0 degrees; expanding does the
            // reverse.
            TikViewUtils.animateHeightOfView(subItemsContainer, subItemsContainerHeight, 0, duration, new TikAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (bottomLine != null) {
                        bottomLine.setVisibility(View.GONE);
                    }
                }
            });

            TikViewUtils.rotateView(arrow, 180f, 0f, duration);
        } else {
            TikViewUtils.animateHeightOfView(subItemsContainer, 0, subItemsContainerHeight, duration, new TikAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (bottomLine != null) {
                        bottomLine.setVisibility(View.VISIBLE);
                    }
                }
            });
            TikViewUtils.rotateView(arrow, 0f, 180f, duration);
        }

    }

    public void setFormItems(List<ITikFormItem> formItems) {
        this.formItems = formItems;
    }

    public List<ITikFormItem> getFormItems() {
        return formItems;
    }

    public void addFormItem(ITikFormItem formItem) {
        // The list is created on the first add; a list given through setFormItems is appended to
        // directly.
        if (formItems == null) {
            formItems = new ArrayList<>();
        }
        formItems.add(formItem);
    }

    public boolean isCollapsable() {
        // Collapsibility depends only on the descriptor's area being the CollapsableArea constant;
        // a null descriptor counts as not collapsable.
        return formFieldGroupDescriptor != null && formFieldGroupDescriptor.getFormGroupArea() == FormGroupArea.CollapsableArea;
    }

    @Override
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void updateTitle(String title, String subtitle) {
        // An empty value hides the matching view and a non-empty one shows it again, so a title
        // hidden in setView can come back; the subtitle view may be missing from the layout.
        if (TikStringUtils.isNotEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (subtitleTextView != null) {
            if (TikStringUtils.isNotEmpty(subtitle)) {
                subtitleTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(subtitle);
            } else {
                subtitleTextView.setVisibility(View.GONE);
            }
        }
    }

}
