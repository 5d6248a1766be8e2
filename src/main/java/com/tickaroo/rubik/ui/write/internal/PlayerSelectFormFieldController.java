/*
 * Drives an auto-complete form field for choosing a player, converting between players and
 * suggestion items in both directions. If an organization is configured, its players are filtered
 * by the given team ids, or by sportstype when no team ids are set. They are sorted alphabetically
 * and served by a local auto-complete controller. Without an organization, a remote controller
 * fetches suggestions by sportstype and team ids. Text typed without a suggestion id becomes a
 * player without an id, and validate then limits its name to 3–128 characters. The nested Builder
 * gathers the options that the constructor reads.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.internal.IAutoCompleteController;
import com.tickaroo.rubik.ui.create.internal.LocalAutoCompleteController;
import com.tickaroo.rubik.ui.create.internal.RemoteAutoCompleteController;
import com.tickaroo.rubik.ui.create.internal.SuggestionItemAlphabeticComparator;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements an auto complete form field to select players
 */
@JsType
public class PlayerSelectFormFieldController extends
		AbstractFieldController<IPlayer, IAutoCompleteFormField> implements
		IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>, IPlayerFormFieldController, IFormFieldTraitUpdatableTitle {

	/**
	 * Whether an organization is set decides, for the whole lifetime of the controller, between
	 * the local and the remote controller. possibleValues stays null in the remote case.
	 */
	private final IOrganization organization;
	private String[] teamIds;
	private final boolean required;
	private final Handler<PlayerSelectFormFieldController> valueChanged;
	private ISuggestionList possibleValues;
	private final IAutoCompleteController autoCompleteController;

	@JsExport
	public PlayerSelectFormFieldController(IRubikEnvironment environment,
			IAutoCompleteFormFieldPresenter presenter, IFormFieldGroup group,
			String sportstypeId, PlayerSelectFormFieldController.Builder configuration) {
		super(environment, sportstypeId);
		this.organization = configuration.organization;
		this.teamIds = configuration.teamIds;
		this.required = configuration.required;
		this.valueChanged = configuration.handler;

		// The default player is converted to a suggestion before the descriptor is built, because
		// the field is created with that suggestion.
		ISuggestionItem defaultValue = playerToSuggestion(configuration.defaultValue);

		if (organization == null) {
			possibleValues = null;
		} else {
			updatePossibleValues();
		}

		// Two descriptor flags are derived from whether a local list exists, and one is true
		// exactly when the other is false.
		AutoCompleteFieldDescriptor desc = new AutoCompleteFieldDescriptor(
				configuration.title, configuration.altText, defaultValue, (possibleValues == null),
				configuration.required, configuration.deletable,
				configuration.needsExplicitChange, possibleValues != null, configuration.isEnabled);

		formField = presenter.createAutoCompleteFormField(group, desc, this);
		formField.setVisible(configuration.visible);

		if (possibleValues == null) {
			autoCompleteController = new RemoteAutoCompleteController<ISuggestionList>(
					environment, RemoteAutoCompleteController.Type.Player, sportstypeId,
					new Handler<ISuggestionList>() {

						@Override
						public void handle(ISuggestionList suggestions) {
							// The remote reply can arrive later, so it is only applied while a
							// form field exists.
							if (formField != null) {
								formField.updateAutoComplete(suggestions);
							}
						}
					});
			// The remote controller receives the initial team ids here. Later changes arrive
			// through setTeamIds.
			autoCompleteController.setTeamIds(teamIds);
		} else {
			autoCompleteController = new LocalAutoCompleteController(environment,
					possibleValues, new Handler<ISuggestionList>() {

						@Override
						public void handle(ISuggestionList suggestions) {
							formField.updateAutoComplete(suggestions);
						}
					});
		}
	}

	/**
	 * Rebuilds the list from scratch on every call. When team ids are set, a player is included if
	 * its team matches any of them, and sportstype is not checked. An empty team id array
	 * therefore yields no players. The break keeps a player from being added twice. For example,
	 * with ids {"a","b"}, a player in team "b" is added once.
	 */
	private void updatePossibleValues() {
		possibleValues = environment.getApiFactory().createSuggestionList();
		List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
		IPlayer[] players = organization.getPlayers();
		if (players != null) {
			for (IPlayer player : players) {
				if (teamIds != null) {
					for (String teamId : teamIds) {
						if (teamId.equals(player.getTeamId())) {
							items.add(playerToSuggestion(player));
							break;
						}
					}
				} else if (this.sportstypeId.equals(player.getSportstype())) {
					items.add(playerToSuggestion(player));
				}
			}
		}
		Collections.sort(items, new SuggestionItemAlphabeticComparator());
		possibleValues.setItems(items.toArray(new ISuggestionItem[items.size()]));
	}

	@Override
	public ISuggestionList getPossibleValues() {
		return possibleValues;
	}

	@Override
	public Cancellable requestAutoCompleteUpdate(String value) {
		this.autoCompleteController.requestUpdate(value);
		return this.autoCompleteController;
	}

	/**
	 * Maps the name to the title, the id to the id and the number to the subtitle. A null player
	 * gives a null item.
	 */
	protected ISuggestionItem playerToSuggestion(IPlayer player) {
		if (player != null) {
			ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
			item.setTitle(player.getName());
			item.set_id(player.get_id());
			item.setSubtitle(player.getNumber());
			return item;
		}
		return null;
	}

	/**
	 * Trims the title into the name. The team id is set only when exactly one team id is
	 * configured, since otherwise the team is ambiguous. The sportstype is always set. An item
	 * without a title gives null.
	 */
	protected IPlayer suggestionToPlayer(ISuggestionItem item) {
		if (item != null && item.getTitle() != null) {
			IPlayer player = environment.getWriteFactory().createPlayer();
			player.set_id(item.get_id());
			player.setName(Helpers.getTrimmedString(item.getTitle()));
			if (teamIds != null && teamIds.length == 1) {
				player.setTeamId(teamIds[0]);
			}
			player.setSportstype(sportstypeId);
			return player;
		}
		return null;
	}

	@Override
	public IPlayer getValue() {
		if (formField != null) {
			IPlayer player = suggestionToPlayer(formField.getValue());
			if (player != null) {
				String title = player.getName();
				if (title == null || title.equals("")) {
					return null;
				} else {
					return player;
				}
			}
		}
		return null;
	}

	@Override
	public void setValue(IPlayer value) {
		formField.setValue(playerToSuggestion(value));
	}

	private boolean isPossibleValue(String id) {
		boolean result = false;
		for (ISuggestionItem item : possibleValues.getItems()) {
			if (item.get_id().equals(id)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public boolean validate() {
		IPlayer player = getValue();
		if (player != null) {
			String id = player.get_id();
			if (id == null || id.equals("")) {
				// no id: check min and max length of the entered name
				if (player.getName().length() < 3) {
					setError(locale.formEventPlayerSelectFieldTooShort());
					return false;
				} else if (player.getName().length() > 128) {
					setError(locale.formEventSelectPlayerFieldTooLong());
					return false;
				}
			}
		} else if (required) {
			setError(locale.formEventSelectPlayerMissing());
			return false;
		}
		
		// no validation errors have been detected so far
		setError(null);
		return true;
	}

	@Override
	public void setTeamIds(String[] teamIds) {
		this.teamIds = teamIds;
		if (organization != null) {
			updatePossibleValues();
			((LocalAutoCompleteController) autoCompleteController).setPossibleValues(possibleValues);
		} else {
			autoCompleteController.setTeamIds(teamIds);
		}
	}

	@Override
	public void formFieldValueChanged() {
		super.formFieldValueChanged();
		if (valueChanged != null) {
			valueChanged.handle(this);
		}
	}

	@Override
	public void create() {
		formFieldValueChanged();
	}

	@Override
	public void setTitle(String text) {
		if (formField != null) {
			formField.setTitle(text);
		}
	}
	
	@Override
	public void setVisible(boolean visible) {
		if (formField != null) {
			formField.setVisible(visible);
		}
	}

	@Override
	public void dispose() {
		autoCompleteController.cancel();
		super.dispose();
	}
	
	/**
	 * Collects the constructor's options. altText defaults to an empty string, visible and
	 * isEnabled default to true, and the other options are null or false. build passes the builder
	 * itself, and the constructor reads its fields directly.
	 */
	public static class Builder {
		
		// optional parameters
		IPlayer defaultValue = null;
		IOrganization organization = null;
		String[] teamIds = null;
		String title = null;
		String altText = "";
		boolean required = false;
		boolean deletable = false;
		boolean visible = true;
		boolean needsExplicitChange = false;
		boolean isEnabled = true;
		Handler<PlayerSelectFormFieldController> handler = null;
		
		public Builder() {
		}
		
		public PlayerSelectFormFieldController.Builder withDefaultValue(IPlayer defaultValue) {
			 this.defaultValue = defaultValue;
			 return this;
		}
		
		public PlayerSelectFormFieldController.Builder withOrganization(IOrganization organization) {
			 this.organization = organization;
			 return this;
		}
		
		public PlayerSelectFormFieldController.Builder withTeamIds(String[] teamIds) {
			 this.teamIds = teamIds;
			 return this;
		}
		
		public PlayerSelectFormFieldController.Builder withTitle(String title) {
			 this.title = title;
			 return this;
		}
		
		public PlayerSelectFormFieldController.Builder withAltText(String altText) {
			this.altText = altText;
			return this;
		}
		
		public PlayerSelectFormFieldController.Builder isRequired(boolean required) {
			this.required = required;
			return this;
		}
		
		public PlayerSelectFormFieldController.Builder isDeletable(boolean deletable) {
			this.deletable = deletable;
			return this;
		}
		
		public PlayerSelectFormFieldController.Builder isVisible(boolean visible) {
			this.visible = visible;
			return this;
		}
		
		public PlayerSelectFormFieldController.Builder isEnabled(boolean isEnabled) {
			this.isEnabled = isEnabled;
			return this;
		}
		
		public PlayerSelectFormFieldController.Builder needsExplicitChange(boolean needsExplicitChange) {
			this.needsExplicitChange = needsExplicitChange;
			return this;
		}
		
		public PlayerSelectFormFieldController.Builder withValueHandler(Handler<PlayerSelectFormFieldController> handler) {
			this.handler = handler;
			return this;
		}

		public PlayerSelectFormFieldController build(IRubikEnvironment environment,
			IAutoCompleteFormFieldPresenter presenter, IFormFieldGroup group, String sportstypeId) {
			return new PlayerSelectFormFieldController(environment, presenter, group, sportstypeId, this);
		}
	}
}
