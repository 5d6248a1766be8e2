package com.tickaroo.ticker.write.form;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.tickaroo.rubik.ui.forms.client.IFormElement;

/**
 * Text button of the write dialog (send, cancel, counters) that the form engine can show or hide.
 */
public class TikTextButtonFormField extends AppCompatTextView implements IFormElement {

  public TikTextButtonFormField(Context context) {
    super(context);
  }

  public TikTextButtonFormField(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TikTextButtonFormField(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void setVisible(boolean visible) {
    setVisibility(visible ? VISIBLE : GONE);
  }
}
