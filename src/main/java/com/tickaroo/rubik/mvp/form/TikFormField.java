/*
 * Base for typed form fields. It passes the group to TikForm and stores the descriptor, the
 * delegate and a value that starts as the descriptor's default when a descriptor is given.
 * Subclasses bind their own views and may override getValue and setValue.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

public abstract class TikFormField<T> extends TikForm implements IFormField<T> {

    protected AbstractFormFieldDescriptor<T, ?> descriptor;
    protected IFormFieldDelegate delegate;
    protected T value;

    public TikFormField(@Nullable IFormFieldGroup formFieldGroup,
                        @Nullable AbstractFormFieldDescriptor<T, ?> descriptor,
                        @Nullable IFormFieldDelegate delegate) {
        super(formFieldGroup);
        this.descriptor = descriptor;
        this.delegate = delegate;
        if (descriptor != null) {
            value = descriptor.getDefaultValue();
        }

    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    /**
     * Null messages are skipped; the toast uses the application context of the given context and
     * the short duration.
     */
    protected void showToastError(String errorMsg, Context context) {
        if (errorMsg != null) {
            Toast.makeText(context.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
