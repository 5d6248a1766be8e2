/*
 * Filters a fixed, in-memory suggestion list against typed text and hands the result to a callback
 * right away. requestUpdate passes the text to getFilteredItems, which matches it
 * case-insensitively against each item's title or subtitle and builds a new list. The callback is
 * then invoked with that list. setPossibleValues replaces the list that later calls filter, and
 * nothing is left pending, so cancel has no work to stop.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalAutoCompleteController implements IAutoCompleteController
{

	private final Handler<ISuggestionList> callback;

	private final IRubikEnvironment environment;

	private ISuggestionList possibleValues;

	public LocalAutoCompleteController(IRubikEnvironment environment, ISuggestionList possibleValues,
			Handler<ISuggestionList> callback)
	{
		this.environment = environment;
		this.possibleValues = possibleValues;
		this.callback = callback;
	}

	/**
	 * Expects searchValue already lower-cased, since only the item text is lowered here. Keeps
	 * items in their original order when the value is a substring of either text, so "ber" matches
	 * the title "Berlin".
	 */
	private List<ISuggestionItem> filterItems(String searchValue, List<ISuggestionItem> possibleItems)
	{
		List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
		for (ISuggestionItem item : possibleItems)
		{
			// The subtitle may be null and is then skipped, while the title is read without a null
			// check.
			if (item.getTitle().toLowerCase().contains(searchValue)
					|| (item.getSubtitle() != null && item.getSubtitle().toLowerCase().contains(searchValue)))
			{
				items.add(item);
			}
		}
		return items;
	}

	public ISuggestionList getFilteredItems(String value)
	{
		ISuggestionList suggestionList;

		// A null value returns the stored list itself, unfiltered. An empty string matches every
		// item, because contains("") is true, but yields a new list.
		if (value == null) {
			suggestionList = possibleValues;
		} else {
			suggestionList = environment.getApiFactory().createSuggestionList();

			if (possibleValues != null)
			{
				String searchValue = value.toLowerCase();
				List<ISuggestionItem> items = filterItems(searchValue, Arrays.asList(possibleValues.getItems()));
				suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));
			}
			else
			{
				// With no possible values the result still carries an empty array rather than
				// unset items.
				suggestionList.setItems(new ISuggestionItem[0]);
			}
		}

		return suggestionList;
	}

	@Override
	public void requestUpdate(String value)
	{
		callback.handle(getFilteredItems(value));
	}

	@Override
	public boolean cancel()
	{
		return false;
	}

	@Override
	public void setTeamIds(String[] ids) {
		// NO OP
	}

	public void setPossibleValues(ISuggestionList possibleValues)
	{
		this.possibleValues = possibleValues;
	}
}
