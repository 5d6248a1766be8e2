/*
 * Binds an integer slider form field to a row layout. setViews looks up the seek bar, the title
 * and three labels, takes the range from the descriptor, and installs a listener. The listener
 * writes each progress change into the held value, notifies the delegate and refreshes the center
 * label with the delegate's formatting. setValue pushes values set in code into the bound views.
 * onDestroyView drops every view reference and the context, so the field object can outlive its
 * views. After that, error and visibility calls do nothing.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;

public class TikSliderFormField extends TikFormField<IIntValue> implements ISliderFormField {

	private LinearLayout linearLayout;
	private AppCompatSeekBar seekbar;
	private AppCompatTextView title;
	private AppCompatTextView textLeft;
	private AppCompatTextView textCenter;
	private AppCompatTextView textRight;
	private Context context;

	public TikSliderFormField(IFormFieldGroup formFieldGroup, SliderFormFieldDescriptor descriptor, ISliderFormFieldDelegate delegate) {
		super(formFieldGroup, descriptor, delegate);
		// The initial value comes from the descriptor's default. setViews calls value.getValue(),
		// so a value must exist before binding.
		value = descriptor.getDefaultValue();
	}

	public void setViews(@NonNull LinearLayout linearLayout) {
		this.linearLayout = linearLayout;
		seekbar = linearLayout.findViewById(R.id.row_form_slider_seekbar);
		title = linearLayout.findViewById(R.id.row_form_slider_title);
		textLeft = linearLayout.findViewById(R.id.row_form_slider_text_left);
		textCenter = linearLayout.findViewById(R.id.row_form_slider_text_center);
		textRight = linearLayout.findViewById(R.id.row_form_slider_text_right);

		if (linearLayout != null) {
			context = linearLayout.getContext().getApplicationContext();
		}

		// Generated ids replace the layout's resource ids only after the findViewById lookups
		// above, which depend on those resource ids.
		seekbar.setId(TikViewUtils.generateViewId());
		seekbar.setEnabled(descriptor.isEnabled());
		// Only the upper bound is set on the seek bar, whose lower end is 0. The minimum is
		// enforced in the listener instead.
		seekbar.setMax(((SliderFormFieldDescriptor) descriptor).getMaximumValue());
		seekbar.setProgress(value.getValue());
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// the seek bar always starts at 0, so values below the minimum are clamped here
				if (progress < ((SliderFormFieldDescriptor) descriptor).getMinimumValue()) {
					seekbar.setProgress(((SliderFormFieldDescriptor) descriptor).getMinimumValue());
				}

				// The value is read back from the seek bar rather than taken from progress, so a
				// clamped position is what gets stored. For example, with a minimum of 5, a drag
				// to 2 is reset to 5 and 5 is stored.
				value.setValue(seekBar.getProgress());
				delegate.formFieldValueChanged();
				// The center label is refreshed only after the value is stored and the delegate is
				// notified.
				textCenter.setText(((ISliderFormFieldDelegate) delegate).formatCurrentValue());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		title.setId(TikViewUtils.generateViewId());
		title.setText(descriptor.getTitle());

		textLeft.setId(TikViewUtils.generateViewId());
		// The edge labels show the raw minimum and maximum numbers, while the center label uses
		// the delegate's formatting.
		textLeft.setText(String.valueOf(((SliderFormFieldDescriptor) descriptor).getMinimumValue()));

		textCenter.setId(TikViewUtils.generateViewId());
		textCenter.setText(((ISliderFormFieldDelegate) delegate).formatCurrentValue());

		textRight.setId(TikViewUtils.generateViewId());
		textRight.setText(String.valueOf(((SliderFormFieldDescriptor) descriptor).getMaximumValue()));
	}

	@Override
	public void setError(String errorMessage) {
		// A message is shown only after views have been bound, which is when context is set, and
		// only if the message is non-empty. An empty message shows nothing and clears nothing.
		if (context != null && TikStringUtils.isNotEmpty(errorMessage)) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if (linearLayout != null) {
			if (visible) {
				linearLayout.setVisibility(View.VISIBLE);
			} else {
				linearLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setValue(IIntValue value) {
		// Before binding, or after onDestroyView, only the stored value changes. While bound,
		// setProgress fires the listener whenever the position actually changes, which also
		// notifies the delegate.
		super.setValue(value);
		if (seekbar != null && value != null) {
			seekbar.setProgress(value.getValue());
		}
		if (textCenter != null) {
			textCenter.setText(((ISliderFormFieldDelegate) delegate).formatCurrentValue());
		}
	}

	@Override
	public void onDestroyView() {
		// After this the field keeps its value, but setError, setVisible and the view part of
		// setValue are no-ops until setViews runs again.
		this.linearLayout = null;
		this.seekbar = null;
		this.title = null;
		this.textLeft = null;
		this.textCenter = null;
		this.textRight = null;
		this.context = null;
	}
}
