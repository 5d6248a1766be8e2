/*
 * Wraps a floating-label text field so that showing an error also plays a shake animation on the
 * whole view. Focus, editor-action and text access are forwarded to the inner EditText, so callers
 * treat this container like the field itself.
 */
package com.tickaroo.login.utils.text;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.iangclifton.android.floatlabel.FloatLabel;
import com.tickaroo.login.R;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikShakingEditText extends FloatLabel {

    TextView label;

    public TikShakingEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TikShakingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikShakingEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Every constructor runs this. It nudges the floating label 4 dp to the right and gives
        // the inner field the content text color.
        label = findViewById(R.id.float_label);
        label.setTranslationX(TikDimensionConverter.dpToPx(getContext(), 4));
        getEditText().setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_content));
    }

    public void setError(CharSequence error) {
        getEditText().setError(error);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.edittext_shake);
        startAnimation(shake);
    }

    public void setError(int resId) {
        String msg = getContext().getResources().getString(resId);
        // When the resolved string is empty, nothing is shown and the view does not shake.
        if (TikStringUtils.isNotEmpty(msg)) {
            setError(msg);
        }
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // The listener is registered on the inner field, not on this container, which matches
        // hasFocus below.
        getEditText().setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public boolean hasFocus(){
        return getEditText().hasFocus();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        getEditText().setOnEditorActionListener(listener);
    }

    public String getTextString(){
        return getEditText().getText().toString();
    }
}
