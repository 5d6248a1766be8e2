/*
 * Suggestion item that adds a new-suggestion flag on top of SuggestionItem, so the suggestion row
 * can tell entries to add apart from existing ones.
 */
package com.tickaroo.rubik.mvp.form.autocomplete;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.android.SuggestionItem;

import java.util.Map;

public class TikSuggestionItem extends SuggestionItem implements ITikSuggestionItem{

    private boolean isNewSuggestionItem;

    public TikSuggestionItem() {

    }

    /**
     * Copies title, subtitle, id and type from any ISuggestionItem; the flag is not copied and
     * starts false.
     */
    public TikSuggestionItem(ISuggestionItem suggestionItem){
        this.title = suggestionItem.getTitle();
        this.subtitle = suggestionItem.getSubtitle();
        this._id = suggestionItem.get_id();
        this._type = suggestionItem.get_type();
    }

    @Override
    public void setIsNewSuggestionItem(boolean isNewSuggestionItem) {
        this.isNewSuggestionItem = isNewSuggestionItem;
    }

    @Override
    public boolean isNewSuggestionItem() {
        return isNewSuggestionItem;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        return null;
    }
}
