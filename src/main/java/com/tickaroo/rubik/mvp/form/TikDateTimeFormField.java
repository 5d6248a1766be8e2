/*
 * Lets the user pick a date, a time or both through the materialdatetimepicker dialogs, and stores
 * the result as seconds since the epoch in an IIntValue. A click on the bound EditText opens the
 * date dialog first when the descriptor shows dates, and onDateSet chains into the time dialog
 * when times are shown too. Both dialogs write into calToSave. saveDate then converts it, notifies
 * the delegate, and either hands the seconds to the callback or writes formatted text into the
 * EditText. With the two-argument constructor the field only acts as a picker that reports through
 * DateTimeFormFieldCallback.
 */
package com.tickaroo.rubik.mvp.form;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.android.IntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class TikDateTimeFormField extends TikFormField<IIntValue> implements IDateTimeFormField, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {

    /**
     * Receiver for picker-only use: it gets the picked seconds value, or a notice that a dialog
     * was cancelled. When it is set, saveDate reports here instead of updating the EditText.
     */
    public interface DateTimeFormFieldCallback {

        void onDateTimePicked(int intValue);

        void onDateTimeDialogCanceled();
    }

    private FragmentManager fragmentManager;
    private EditText editText;
    /**
     * Holds the start point shown in the dialogs, while calToSave collects the user's picks across
     * both dialogs.
     */
    private Calendar dateTimeForPicker = Calendar.getInstance();
    private Calendar calToSave = Calendar.getInstance();
    private Context context;

    /**
     * The field's value lives here rather than in the inherited value field, because getValue and
     * setValue are overridden to use it.
     */
    private IIntValue intValue;

    private DateTimeFormFieldCallback callback;

    private TikDateTimeFormField(@Nullable IFormFieldGroup formFieldGroup,
                                 @Nullable DateTimeFormFieldDescriptor descriptor,
                                 @Nullable IFormFieldDelegate delegate,
                                 @Nullable Context context,
                                 @Nullable DateTimeFormFieldCallback callback) {
        super(formFieldGroup, descriptor, delegate);
        this.context = context;
        this.callback = callback;
        intValue = new IntValue();
    }

    /**
     * constructor for field used only as datepicker
     */
    public TikDateTimeFormField(@Nullable Context context, @Nullable DateTimeFormFieldCallback callback) {
        this(null, null, null, context, callback);
    }

    public TikDateTimeFormField(@Nullable IFormFieldGroup formFieldGroup,
                                @Nullable DateTimeFormFieldDescriptor descriptor,
                                @Nullable IFormFieldDelegate delegate) {
        this(formFieldGroup, descriptor, delegate, null, null);
        if (descriptor != null && descriptor.getDefaultValue() != null) {
            intValue = descriptor.getDefaultValue();
        }
    }

    @Override
    public void onDestroyView() {
        context = null;
        fragmentManager = null;
        editText = null;
    }

    /**
     * setDelegate and setDescriptor let a field built with the picker-only constructor, which
     * passes nulls, receive these later.
     */
    public void setDelegate(IFormFieldDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDescriptor(AbstractFormFieldDescriptor<IIntValue, ?> descriptor) {
        this.descriptor = descriptor;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        if (this.editText != null) {
            context = editText.getContext().getApplicationContext();
            this.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //fragmentManager may not be set yet when the editText is set,
                    //so it is read when the click happens
                    showDatePickerDialog(fragmentManager);
                }
            });
            // The click listener is always attached, but whether the view is clickable follows the
            // descriptor's enabled flag.
            this.editText.setClickable(descriptor.isEnabled());
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    public DateTimeFormFieldDescriptor getDateTimeFormFieldDescriptor() {
        return (DateTimeFormFieldDescriptor) descriptor;
    }

    private void showDatePickerDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        // The value is reset to the descriptor default seconds, or to 0 when there is none, so the
        // dialogs open at that instant; 0 gives the start of the epoch in the local time zone.
        intValue.setValue(descriptor.getDefaultValue() != null ? descriptor.getDefaultValue().getValue() : 0);

        // Widening to long before multiplying keeps the milliseconds from overflowing int:
        // 1,700,000,000 seconds times 1000 is far above the int maximum of about 2.1 billion.
        dateTimeForPicker.setTimeInMillis((long) intValue.getValue() * DateUtils.SECOND_IN_MILLIS);

        //if date and time show the date picker, time picker is started after date picker
        if (getDateTimeFormFieldDescriptor().showDate()) {
            showDatePicker(fragmentManager);
        } else if (getDateTimeFormFieldDescriptor().showTime()) {
            // Reached only when dates are hidden; with neither flag set, no dialog opens.
            showTimePicker();
        }

    }

    @Override
    public void setValue(IIntValue value) {
        intValue = value;
    }

    @Override
    public IIntValue getValue() {
        return intValue;
    }

    @Override
    public void setError(String errorMsg) {
        // Empty messages are skipped; otherwise a short toast is shown and, if an EditText is
        // bound, it gets the same inline error.
        if (TikStringUtils.isNotEmpty(errorMsg)) {
            showToastError(errorMsg, context);
            if (editText != null) {
                editText.setError(errorMsg);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (editText != null) {
            if (visible) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
        }
    }

    private void showDatePicker(FragmentManager fragmentManager) {
        // The month passed here is Calendar's zero-based value, and onDateSet writes the returned
        // month straight back into Calendar.MONTH in the same form.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                dateTimeForPicker.get(Calendar.YEAR),
                dateTimeForPicker.get(Calendar.MONTH),
                dateTimeForPicker.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setOnCancelListener(this);
        datePickerDialog.dismissOnPause(true);
        datePickerDialog.show(fragmentManager, "DatePicker");
    }

    private void showTimePicker() {
        // The final true asks for 24-hour mode. This dialog reads the fragmentManager field, so
        // showDatePickerDialog or setFragmentManager must have set it first.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                dateTimeForPicker.get(Calendar.HOUR_OF_DAY),
                dateTimeForPicker.get(Calendar.MINUTE),
                true
        );
        timePickerDialog.setOnCancelListener(this);
        timePickerDialog.dismissOnPause(true);
        timePickerDialog.show(fragmentManager, "TimePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Only the date parts of calToSave change; its time of day stays whatever it held before.
        calToSave.set(Calendar.YEAR, year);
        calToSave.set(Calendar.MONTH, month);
        calToSave.set(Calendar.DAY_OF_MONTH, day);

        if (getDateTimeFormFieldDescriptor().showTime()) {
            showTimePicker();
        } else {
            saveDate();
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        calToSave.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calToSave.set(Calendar.MINUTE, minute);
        // The seconds from the picker are ignored and zeroed, so a time pick saves a value on a
        // whole minute.
        calToSave.set(Calendar.SECOND, 0);

        saveDate();
    }

    private void saveDate() {
        // Milliseconds are divided down to whole seconds and cast to int, e.g. 1,700,000,000,500
        // ms becomes 1,700,000,000.
        int dateTimeIntValue = (int) (calToSave.getTimeInMillis() / DateUtils.SECOND_IN_MILLIS);

        intValue.setValue(dateTimeIntValue);
        if (delegate != null) {
            delegate.formFieldValueChanged();
        }

        // With a callback the EditText is left untouched; otherwise its text shows date and time,
        // date only, or time only, according to the descriptor flags.
        if (callback != null) {
            callback.onDateTimePicked(dateTimeIntValue);
        } else {
            if (editText != null) {
                //update edit text if views are set
                if (getDateTimeFormFieldDescriptor().showDate() && getDateTimeFormFieldDescriptor().showTime()) {
                    editText.setText(TikDateUtils.getFullDateTime(dateTimeIntValue));
                } else if (getDateTimeFormFieldDescriptor().showDate()) {
                    editText.setText(TikDateUtils.getFullDate(dateTimeIntValue));
                } else { //only time selected
                    editText.setText(TikDateUtils.getShortTime(dateTimeIntValue));
                }
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling only informs the callback; the value and the delegate are left alone.
        if (callback != null) {
            callback.onDateTimeDialogCanceled();
        }
    }

}
