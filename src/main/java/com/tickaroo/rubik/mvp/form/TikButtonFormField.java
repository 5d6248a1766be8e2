/*
 * Binds a form button descriptor to an AppCompatButton. setView sizes the button to full width and
 * 36 dp high, gives it a fresh id, shows the descriptor title and forwards clicks to the delegate.
 * Visibility is stored so that it survives until the next setView, and onDestroyView releases the
 * button.
 */
package com.tickaroo.rubik.mvp.form;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.utils.views.TikViewUtils;

public class TikButtonFormField extends TikForm {

    private FormButtonDescriptor descriptor;
    private boolean visible = true;
    private AppCompatButton appCompatButton;
    private IFormButtonDelegate delegate;

    public TikButtonFormField(IFormFieldGroup parent, FormButtonDescriptor descriptor, IFormButtonDelegate delegate) {
       super(parent);
        this.descriptor = descriptor;
        this.delegate = delegate;
    }

    public FormButtonType getFormButtonType() {
        return descriptor.getButtonType();
    }

    public void setView(AppCompatButton button) {
        this.appCompatButton = button;
        if( button != null) {
            // The button must already have layout params, which it gets once added to a parent.
            button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            button.getLayoutParams().height = TikDimensionConverter.dpToPx(button.getContext(), 36);
            button.setId(TikViewUtils.generateViewId());
            button.setText(descriptor.getTitle());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.onFormButtonClicked();
                }
            });
        }
        // Applies the stored visibility; with a null button this only records the flag.
        setVisible(visible);
    }

    @Override
    public void onDestroyView() {
        appCompatButton = null;
    }

    @Override public void setVisible(boolean visible) {
        this.visible = visible;
        if( appCompatButton != null ) {
            if( visible) {
                appCompatButton.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the button from layout entirely.
                appCompatButton.setVisibility(View.GONE);
            }
        }
    }
}
