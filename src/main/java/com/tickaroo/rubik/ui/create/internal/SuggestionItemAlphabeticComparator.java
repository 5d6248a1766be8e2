package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.rubik.ui.screen.internal.RefreshableComparator;

import java.util.Comparator;

/**
 * Compares suggestion items alphabetically by title, then by id
 */
public class SuggestionItemAlphabeticComparator implements Comparator<ISuggestionItem> {

	/**
	 * Compares suggestion items, null items sort first
	 */
	@Override
	public int compare(ISuggestionItem o1, ISuggestionItem o2) {
		int ret = 0;

		// A null item sorts before any non-null item, and two nulls compare equal.
		if (o1 == null) {
			if (o2 == null) {
				ret = 0;
			} else {
				ret = -1;
			}
		} else {
			if (o2 == null) {
				ret = 1;
			} else {
				/** compare titles, if 0 compare ids */
				ret = RefreshableComparator.comparePossibleNullStrings(o1.getTitle(), o2.getTitle());
				if (ret == 0) {
					// Two different items with the same title are ordered by id, so they only
					// compare equal when both title and id match. This matters in sorted sets,
					// which would otherwise drop one of them.
					ret = RefreshableComparator.comparePossibleNullStrings(o1.get_id(), o2.get_id());
				}
			}
		}

		return ret;
	}
}
