// Stand-in for the FloatLabel widget (not served): an EditText with its hint shown as a label above it.
package com.iangclifton.android.floatlabel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatLabel extends LinearLayout {

    private TextView label;
    private EditText editText;

    public FloatLabel(Context context) {
        this(context, null);
    }

    public FloatLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        CharSequence hint = null;
        int inputType = InputType.TYPE_CLASS_TEXT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
            hint = a.getText(0);
            inputType = a.getInt(1, inputType);
            a.recycle();
        }
        // The label always shows the hint here; the library shows it, animated, only once the
        // field holds text.
        label = new TextView(context);
        label.setId(context.getResources().getIdentifier("float_label", "id", context.getPackageName()));
        label.setText(hint);
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(inputType);
        addView(label);
        addView(editText);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getLabel() {
        return label;
    }
}
