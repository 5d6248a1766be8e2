package com.tickaroo.rubik.mvp.form;

/**
 * An item of a form group that has views; onDestroyView drops them.
 */
public interface ITikFormItem {

    void setVisible(boolean visible);

    void onDestroyView();
}
