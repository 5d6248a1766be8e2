package com.tickaroo.rubik.mvp.form.autocomplete;

import com.tickaroo.apimodel.ISuggestionItem;

/**
 * A suggestion as the auto complete list shows it; a new suggestion stands for the typed text
 * that the user may create.
 */
public interface ITikSuggestionItem extends ISuggestionItem {

    void setIsNewSuggestionItem(boolean isNewSuggestionItem);

    boolean isNewSuggestionItem();
}
