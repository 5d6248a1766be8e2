/*
 * Orders refreshable items with null objects last, then by _sort descending, and on ties by _id
 * descending.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IRefreshable;

import java.util.Comparator;

/**
 * Comparator to compare objects of type IRefreshable according to their
 * ordering logic
 */
public class RefreshableComparator implements Comparator<IRefreshable> {

	@Override
	public int compare(IRefreshable o1, IRefreshable o2) {
		int ret;
		if (o1 == null) {
			if (o2 == null) {
				ret = 0;
			} else {
				ret = 1;
			}
		} else {
			if (o2 == null) {
				ret = -1;
			} else {
				// Swapping the arguments gives descending order: with o1 sort "b" and o2 sort "a",
				// "a".compareTo("b") is negative, so "b" comes first. An item with a null _sort
				// falls after one with a non-null _sort.
				ret = comparePossibleNullStrings(o2.get_sort(), o1.get_sort());
				if (ret == 0) {
					ret = comparePossibleNullStrings(o2.get_id(), o1.get_id());
				}
			}
		}

		return ret;
	}

	/**
	 * Treats null as smaller than any string and two nulls as equal; two non-null strings are
	 * ordered by String.compareTo.
	 */
	public static int comparePossibleNullStrings(String str1, String str2) {
		return (str1 == null ? (str2 == null ? 0 : -1)
				: (str2 == null ? 1 : str1.compareTo(str2)));
	}
}
