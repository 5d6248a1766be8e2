/*
 * Ties a boolean form value to a SwitchCompat. The value starts as the descriptor default,
 * setSwitchCompat shows it, and each toggle writes into that same value object and notifies the
 * delegate. setValue replaces the value and updates the switch when one is bound; onDestroyView
 * releases the switch.
 */
package com.tickaroo.rubik.mvp.form;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikCheckBoxFormField extends TikFormField<IBoolValue> implements ICheckBoxFormField {

    private SwitchCompat switchCompat;

    public TikCheckBoxFormField(IFormFieldGroup parent, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        super(parent, descriptor, delegate);

        // Must be non-null before a switch is bound, since setSwitchCompat reads value.getValue().
        this.value = descriptor.getDefaultValue();
    }

    @Override public void onDestroyView() {
        switchCompat = null;
    }

    public void setSwitchCompat(SwitchCompat switchCompat) {
        this.switchCompat = switchCompat;
        if (switchCompat != null) {
            switchCompat.setEnabled(descriptor.isEnabled());
            switchCompat.setChecked(value.getValue());
            switchCompat.setText(descriptor.getTitle());
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Changes the current IBoolValue in place instead of replacing it, so any
                    // other holder of that object sees the new state.
                    value.setValue(isChecked);
                    delegate.formFieldValueChanged();
                }
            });
        }
    }

    /**
     * Null or empty errors, and errors raised while no switch is bound, are dropped; the rest show
     * as a long toast.
     */
    @Override public void setError(String error) {
        if (TikStringUtils.isNotEmpty(error) && switchCompat != null) {
        Toast.makeText(switchCompat.getContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Visibility is not stored, so a call made before a switch is bound has no lasting effect.
     */
    @Override public void setVisible(boolean visible) {
        if(switchCompat != null) {
            if (visible) {
                switchCompat.setVisibility(View.VISIBLE);
            } else {
                switchCompat.setVisibility(View.GONE);
            }
        }
    }

    @Override public void setValue(IBoolValue value) {
        super.setValue(value);
        if(switchCompat != null) {
            // When the state differs, setChecked fires the change listener, which writes into the
            // new value and notifies the delegate.
            switchCompat.setChecked(value.getValue());
        }
    }

}
