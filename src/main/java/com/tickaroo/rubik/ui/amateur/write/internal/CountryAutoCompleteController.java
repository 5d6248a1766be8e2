/*
 * Supplies autocomplete suggestions for countries. The first request downloads the full suggestion
 * list once, and every later request filters that cached list locally by a case-insensitive title
 * prefix. Results go to the handler given at construction. While the download is in flight,
 * further requests are answered at once from whatever is cached.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.internal.IAutoCompleteController;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryAutoCompleteController implements IAutoCompleteController {

	final private ApiEndpoint countrySuggestEndpoint;
	final private Handler<ISuggestionList> callback;
	final private IRubikEnvironment environment;

	private Cancellable currentRequest;
	/**
	 * Null until the first download returns 200. If that download fails, it stays null, and the
	 * next request starts a new download.
	 */
	private ISuggestionList possibleValues;

	public CountryAutoCompleteController(IRubikEnvironment environment, ApiEndpoint countrySuggestEndpoint, Handler<ISuggestionList> callback) {
		this.environment = environment;
		this.countrySuggestEndpoint = countrySuggestEndpoint;
		this.callback = callback;
	}

	@Override
	public void requestUpdate(final String value) {
		// While the download is pending, possibleValues is still null, so a non-empty value yields
		// an empty list right away.
		if (possibleValues != null || currentRequest != null) {
			promoteUpdate(value);
		} else {
			// load the country list once, then filter locally
			String url = countrySuggestEndpoint.getEndpointPath();
			currentRequest = environment.makeApiRequest(HttpRequestMethod.GET, url, null, new HttpResponseCallback<IApiObject>() {

				@Override
				public void onRequestComplete(HttpResponse<IApiObject> response) {
					currentRequest = null;
					if (response.getStatus() == 200) {
						possibleValues = (ISuggestionList) response.getEntity();
						// Filters with the value from the call that started the download, not with
						// any value typed since.
						promoteUpdate(value);
					}
				}

			});

		}

	}

	@Override
	public void setTeamIds(String[] teamIds) {
		// will not do anything
	}

	@Override
	public boolean cancel() {
		// Returns false when no request is pending, including after the list has loaded.
		return (currentRequest != null ? currentRequest.cancel() : false);
	}

	private void promoteUpdate(final String value) {
		callback.handle(getFilteredItems(value));
	}

	private List<ISuggestionItem> filterItems(String searchValue, List<ISuggestionItem> possibleItems) {
		List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();

		for (ISuggestionItem possibleItem : possibleItems) {
			// Only the title is lowercased here. searchValue arrives already lowercased from
			// getFilteredItems, so "ge" matches "Germany" and "Georgia" but not "Algeria".
			if (possibleItem.getTitle().toLowerCase().startsWith(searchValue)) {
				items.add(possibleItem);
			}

		}
		return items;
	}

	public ISuggestionList getFilteredItems(String value) {
		ISuggestionList suggestionList;

		// A null or empty value returns the cached list object itself, unfiltered. That is null if
		// nothing has loaded yet.
		if (value != null && !value.isEmpty()) {
			suggestionList = environment.getApiFactory().createSuggestionList();

			if (possibleValues != null) {
				String searchValue = value.toLowerCase();
				List<ISuggestionItem> items = filterItems(searchValue, Arrays.asList(possibleValues.getItems()));
				suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));
			} else {
				// A non-empty filter with nothing loaded gives an empty list rather than null.
				suggestionList.setItems(new ISuggestionItem[0]);
			}
		} else {
			suggestionList = possibleValues;
		}
		return suggestionList;
	}
}
