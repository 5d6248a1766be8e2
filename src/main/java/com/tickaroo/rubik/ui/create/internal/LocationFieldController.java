/*
 * Drives the location auto-complete field of a create form. Typed text goes to a remote location
 * search, and each response arrives in the handler built in the constructor. That handler stores
 * the results by id in possibleValues and shows them as suggestions, with the name as title and
 * state and city as subtitle. When the user picks a suggestion, formFieldValueChanged looks up its
 * id in that map and stores the location through setValue, which also notifies fieldUpdateHandler.
 * setTeam forwards the selected home and away team ids to the search, and create opens a popover
 * form to create a location from the typed text.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.internal.CreateLocationFormProvider;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationFieldController extends AbstractFieldController<ILocation, IAutoCompleteFormField>
		implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>, ILocationFieldController
{

	/**
	 * Value to hold the value set to the field.
	 */
	private ILocation location;

	/**
	 * Locations of the last auto complete result, by id
	 */
	private LinkedHashMap<String, ILocation> possibleValues = null;

	/**
	 * Runs the remote search, and is also returned to the field as the Cancellable for a pending
	 * request.
	 */
	private final RemoteAutoCompleteController remoteAutoCompleteController;

	private final ICreateFormPresenter fPresenter;

	private FormFieldUpdateHandler<LocationFieldController> fieldUpdateHandler;

	/**
	 * Stores the current selected team ids
	 */
	private String homeTeam;

	/**
	 * Stores the current selected team ids
	 */
	private String awayTeam;

	/**
	 * formField and fieldUpdateHandler must be assigned before the final setValue call, because
	 * setValue writes to the field and calls fieldUpdateHandler.update(this).
	 */
	public LocationFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group,
								   String sportstypeId, ILocation location, boolean isEnabled, FormFieldUpdateHandler<LocationFieldController> fieldUpdateHandler) {
		super(environment, sportstypeId);

		fPresenter = presenter;
		this.fieldUpdateHandler = fieldUpdateHandler;
		AutoCompleteFieldDescriptor descriptor = new AutoCompleteFieldDescriptor(locale
				.formCreateLocationFieldTitle(), locale.formCreateLocationFieldAltText(), null, true, false, false, false,
				false, isEnabled);

		formField = presenter.createAutoCompleteFormField(group, descriptor, this);

		remoteAutoCompleteController = new RemoteAutoCompleteController(environment,
				RemoteAutoCompleteController.Type.LocationSearch, sportstypeId, new Handler<ICollection>()
		{
			@Override
			public void handle(ICollection suggestionList)
			{
				// Each response replaces the whole map, so ids from earlier results no longer
				// resolve in formFieldValueChanged.
				possibleValues = collectionToMap(suggestionList);
				environment.getApiFactory().createSuggestionList();
				formField.updateAutoComplete(mapToSuggestionList(possibleValues));
			}
		});

		setValue(location);
	}

	/**
	 * A LinkedHashMap keeps the order of the search results. A repeated id overwrites the earlier
	 * location but keeps its first position. Every item is cast to ILocation, and a null
	 * collection or null items yields an empty map.
	 */
	private LinkedHashMap<String, ILocation> collectionToMap(ICollection collection)
	{
		LinkedHashMap<String, ILocation> map = new LinkedHashMap<String, ILocation>();
		if (collection != null && collection.getItems() != null) {
			for (IWriteModel writeModel : collection.getItems())
			{
				ILocation loc = (ILocation) writeModel;
				map.put(loc.get_id(), loc);
			}
		}
		return map;
	}

	/**
	 * A null or empty map still produces a list, with an empty item array.
	 */
	private ISuggestionList mapToSuggestionList(LinkedHashMap<String, ILocation> map)
	{
		ISuggestionList choices = environment.getApiFactory().createSuggestionList();
		List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
		if (map != null && !map.isEmpty())
		{
			for (Map.Entry<String, ILocation> entry : map.entrySet())
			{
				ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
				ILocation loc = entry.getValue();
				item.set_id(loc.get_id());
				item.setTitle(loc.getName());
				// Joins the state and city that are present. State "Bavaria" with city "Munich"
				// gives "Bavaria, Munich", only the city gives "Munich", and neither gives "".
				String subtitle = "";
				if (Helpers.isStringNotEmpty(loc.getState()))
				{
					subtitle = loc.getState();
				}
				if (Helpers.isStringNotEmpty(loc.getCity()))
				{
					if (Helpers.isStringNotEmpty(subtitle))
						subtitle += ", ";
					subtitle += loc.getCity();
				}
				item.setSubtitle(subtitle);
				items.add(item);
			}
		}
		choices.setItems(items.toArray(new ISuggestionItem[items.size()]));
		return choices;
	}

	private ISuggestionItem getISuggestionItem(String id, String name)
	{
		ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
		item.setTitle(name);
		item.set_id(id);
		return item;
	}

	@Override
	public void setValue(ILocation value)
	{
		location = value;
		// Always passes an item to the field; a null location gives an item with nothing set. Here
		// the subtitle is the city alone, unlike search suggestions.
		formField.setValue(locationToSuggestionItem(value));

		fieldUpdateHandler.update(this);
	}

	@Override
	public ILocation getValue()
	{
		return location;
	}

	@Override
	public boolean validate()
	{
		boolean valid = true;

		// Fails only when the field shows a non-empty title that never resolved to a location,
		// i.e. free text. It then shows an error and clears the field. An empty field passes.
		if (location == null && formField.getValue() != null && Helpers.isStringNotEmpty(formField.getValue().getTitle()))
		{
			formField.setError(environment.locale().general().locationFieldNoValidValueSet());
			formField.setValue(null);
			valid = false;
		}

		return valid;
	}

	// Auto complete

	@Override
	public ISuggestionList getPossibleValues()
	{
		// Not needed
		return null;
	}

	@Override
	public Cancellable requestAutoCompleteUpdate(String value)
	{
		// Returns the remote controller so the caller can cancel the request it started.
		remoteAutoCompleteController.requestUpdate(value);
		return remoteAutoCompleteController;
	}

	private ISuggestionItem locationToSuggestionItem(ILocation location)
	{
		ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
		if (location != null)
		{
			suggestionItem.set_id(location.get_id());
			suggestionItem.setTitle(location.getName());
			suggestionItem.setSubtitle(location.getCity());
		}
		return suggestionItem;
	}

	@Override
	public void formFieldValueChanged()
	{
		// Acts only for a selected item with an id, so free typing leaves the stored location
		// untouched. An id missing from the latest results yields null, and setValue then clears
		// the location.
		if (formField.getValue() != null && Helpers.isStringNotEmpty(formField.getValue().get_id()))
		{
			ILocation location = possibleValues.get(formField.getValue().get_id());
			setValue(location);
		}
	}

	// Create

	@Override
	public void create()
	{
		if (formField.getValue() != null)
		{
			// Uses the typed title as the starting name for the new location; createPopup ignores
			// null or empty text.
			createPopup(formField.getValue().getTitle());
		}
	}

	private void createPopup(String value)
	{
		if (Helpers.isStringNotEmpty(value))
		{
			IPopoverFormProvider provider = new CreateLocationFormProvider(environment, value, this);
			fPresenter.showPopoverForm(provider);
		}
	}

	@Override
	public void setTeam(ITeam team, boolean isHome) {
		// A null team is stored as "" rather than null. The other side keeps its previous value,
		// which is null if never set. The array always lists home first, then away.
		String teamId = "";
		if (team != null) {
			teamId = team.get_id();
		}

		if (isHome) {
			homeTeam = teamId;
		} else {
			awayTeam = teamId;
		}

		remoteAutoCompleteController.setTeamIds(new String[]{homeTeam, awayTeam});
	}
}
