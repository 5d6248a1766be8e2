/*
 * Timing form field with no views of its own. It keeps the current value, the descriptor and the
 * delegate in its own fields. Visibility changes, animated value changes, index-button pulses and
 * descriptor updates are forwarded to a callback registered by whoever draws the field. Without a
 * callback those calls only update stored state or do nothing. Errors appear as a long toast.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikTimingFormField extends TikFormField<IIntValue> implements ITimingFormField, ITikFormItem {

	private Context context;
	private IIntValue value;
	private TimingFormFieldDescriptor descriptor;
	private ITimingFormFieldDelegate delegate;
	private ITikTimingFormFieldCallback callback;

	public TikTimingFormField(@Nullable Context context, IFormFieldGroup formFieldGroup, TimingFormFieldDescriptor descriptor, ITimingFormFieldDelegate delegate) {
		super(formFieldGroup, descriptor, delegate);
		this.descriptor = descriptor;
		this.delegate = delegate;
		if (context != null) {
			// The application context is kept rather than the one passed in, so the field holds no
			// reference to a shorter-lived context. A null context leaves errors silent.
			this.context = context.getApplicationContext();
		}
		if (descriptor != null) {
			// With a null descriptor, value stays null.
			this.value = descriptor.getDefaultValue();
		}
	}

	public void setCallback(ITikTimingFormFieldCallback callback) {
		this.callback = callback;
	}

	public TimingFormFieldDescriptor getDescriptor() {
		return descriptor;
	}

	public ITimingFormFieldDelegate getDelegate() {
		return delegate;
	}

	@Override
	public void updateDescriptor(TimingFormFieldDescriptor descriptor) {
		// The descriptor is stored before the callback runs, so getDescriptor already returns the
		// new one. Its default value is the field's value, as in the constructor.
		this.descriptor = descriptor;
		this.value = descriptor.getDefaultValue();
		if (callback != null) {
			callback.onDescriptorUpdated(this);
		}
	}

	@Override
	public void setValueAnimated(IIntValue value) {
		this.value = value;
		if (callback != null) {
			callback.setValueAnimated(value);
		}
	}

	@Override
	public void pulseIndexButton() {
		if (callback != null) {
			callback.pulseIndexButton();
		}
	}

	@Override
	public void setValue(IIntValue value) {
		// Unlike setValueAnimated, this only stores the value and does not tell the callback.
		this.value = value;
	}

	@Override
	public IIntValue getValue() {
		return this.value;
	}

	@Override
	public void setError(String errorMessage) {
		if (context != null && TikStringUtils.isNotEmpty(errorMessage)) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if (callback != null) {
			callback.setVisible(visible);
		}
	}

	@Override
	public void onDestroyView() {
		// The descriptor and value survive. setError stays silent until a new field is built, and
		// the forwarding calls do nothing until setCallback is called again.
		this.context = null;
		this.callback = null;
	}

	public interface ITikTimingFormFieldCallback {

		public void setVisible(boolean visible);

		public void setValueAnimated(IIntValue value);

		public void pulseIndexButton();

		public void onDescriptorUpdated(TikTimingFormField tikTimingFormField);
	}
}
