/*
 * Form item backed by the end-side drawer of a DrawerLayout: showing the item opens that drawer
 * and hiding it closes it. The group, delegate and descriptor are only stored and handed out
 * through getters.
 */
package com.tickaroo.rubik.mvp.form;

import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IInlineMenuFormElement;

public class TikInlineMenuFormElement implements ITikFormItem, IInlineMenuFormElement {

    private IFormFieldGroup group;
    private IInlineMenuFormElementDelegate delegate;

    private DrawerLayout drawerLayout;

    private InlineMenuFormElementDescriptor descriptor;


    public TikInlineMenuFormElement(@Nullable IFormFieldGroup formFieldGroup,
                                    @Nullable IInlineMenuFormElementDelegate delegate,
                                    @Nullable InlineMenuFormElementDescriptor descriptor) {
        this.group = formFieldGroup;
        this.delegate = delegate;
        this.descriptor = descriptor;
    }

    public void setViews(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public IInlineMenuFormElementDelegate getDelegate() {
        return delegate;
    }

    public InlineMenuFormElementDescriptor getDescriptor() {
        return descriptor;
    }

    public IFormFieldGroup getGroup() {
        return group;
    }

    @Override
    public void setVisible(boolean visible) {
        if (drawerLayout != null) {
            if (visible) {
                // The drawer is opened or closed only when its current state differs from the one
                // requested.
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            } else {
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (drawerLayout != null) {
            // All child views are removed from the drawer layout before the reference is dropped,
            // and setVisible does nothing until setViews binds a new layout.
            drawerLayout.removeAllViews();
            drawerLayout = null;
        }
    }

}
