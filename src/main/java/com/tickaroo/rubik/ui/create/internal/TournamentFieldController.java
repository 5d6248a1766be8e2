/*
 * Runs a tournament auto-complete field and turns what the user picks or types into a tournament.
 * Each tournament becomes a suggestion item holding its name as the title and its id. When an
 * organization is given, the choices are fixed to that organization's tournaments for the
 * sportstype, sorted, and searched locally. Without one, suggestions come from a remote
 * controller. Before each suggestion request, the ids of the chosen home and away teams are handed
 * to the active auto-complete controller. On read, a typed title without an id is matched back to
 * a listed tournament where possible.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentFieldController extends AbstractFieldController<ITournament, IAutoCompleteFormField> implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> {

	private final IFormField<ITeam> homeTeamController;
	private final IFormField<ITeam> awayTeamController;
	private final IOrganization organization;
	/**
	 * Null exactly when organization is null. This one test picks the remote or local controller,
	 * sets two descriptor flags, and decides whether validation and title matching use a fixed
	 * list.
	 */
	private final ISuggestionList possibleValues;
	/**
	 * Also returned by requestAutoCompleteUpdate as the Cancellable for the running request.
	 */
	private final IAutoCompleteController autoCompleteController;
	
	public TournamentFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, ITournament defaultValue, String sportstypeId,
			IFormField<ITeam> homeTeamController, IFormField<ITeam> awayTeamController, IOrganization organization) {
		// Same as the full constructor with isEnabled set to true.
		this(environment, presenter, group, defaultValue, sportstypeId, homeTeamController, awayTeamController, organization, true);
	}

	public TournamentFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, ITournament defaultValue, String sportstypeId,
			IFormField<ITeam> homeTeamController, IFormField<ITeam> awayTeamController, IOrganization organization, boolean isEnabled) {
		super(environment, sportstypeId);
		this.homeTeamController = homeTeamController;
		this.awayTeamController = awayTeamController;
		this.organization = organization;
		
		// A null default stays null, so the field starts empty.
		ISuggestionItem tournamentDefaultValue = null;
		if (defaultValue != null) {
			tournamentDefaultValue = tournamentToSuggestion(defaultValue);
		}
		
		if (organization == null) {
			this.possibleValues = null;
		} else {
			this.possibleValues = environment.getApiFactory().createSuggestionList();
			List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
			for (ITournament tournament : OrganizationHelper.getPossibleTournaments(organization, sportstypeId)) {
				items.add(tournamentToSuggestion(tournament));
			}
			// The items are sorted once, before they are stored. The local controller and
			// isPossibleValue both read the stored array in this order.
			Collections.sort(items, new SuggestionItemAlphabeticComparator());
			this.possibleValues.setItems(items.toArray(new ISuggestionItem[items.size()]));
		}
		
		// Passes this as the delegate, so the field calls back into requestAutoCompleteUpdate. It
		// also passes "no fixed list" and "fixed list" as two opposite boolean flags. formField is
		// set here, before either handler below can run, and those handlers read it only when
		// called.
		formField = presenter.createAutoCompleteFormField(group, new AutoCompleteFieldDescriptor(
				locale.formCreateTournamentFieldTitle(), locale.formCreateTournamentFieldAltText(), tournamentDefaultValue, this.possibleValues == null, false, false, false, this.possibleValues != null, isEnabled),
				this);
		
		if (this.possibleValues == null) {
			// Both handlers do the same thing: they push each new suggestion list into the field.
			// Only the source of the suggestions differs.
			this.autoCompleteController = new RemoteAutoCompleteController<>(environment, RemoteAutoCompleteController.Type.Tournament, sportstypeId, new Handler<ISuggestionList>() {
				@Override
				public void handle(ISuggestionList suggestionList) {
					formField.updateAutoComplete(suggestionList);
				}
			});
			
		} else {
			this.autoCompleteController = new LocalAutoCompleteController(environment, this.possibleValues, new Handler<ISuggestionList>() {
				@Override
				public void handle(ISuggestionList suggestionList) {
					formField.updateAutoComplete(suggestionList);
				}
			});
		}
	}
	
	@Override
	public Cancellable requestAutoCompleteUpdate(String value) {
		// Collects zero to two team ids, skipping teams that are unset or have no id. For example,
		// a home team with id "h1" and an empty away field gives ["h1"]. The ids are set before
		// requestUpdate so the request uses the current team choice.
		List<String> teams = new ArrayList<String>();
		if (this.homeTeamController != null) {
			ITeam item = homeTeamController.getValue();
			if (item != null && item.get_id() != null) {
				teams.add(item.get_id());
			}
		}
		if (this.awayTeamController != null) {
			ITeam item = awayTeamController.getValue();
			if (item != null && item.get_id() != null) {
				teams.add(item.get_id());
			}
		}
		this.autoCompleteController.setTeamIds(teams.toArray(new String[teams.size()]));
		this.autoCompleteController.requestUpdate(value);
		return this.autoCompleteController;
	}
	
	@Override
	public void create() {
		// Runs the inherited value-changed handling once, when the form is created.
		formFieldValueChanged();
	}
	
	public ISuggestionList getPossibleValues() {
		return this.possibleValues;
	}
	
	public void setValue(ITournament value) {
		// A null tournament becomes a null suggestion, which clears the field.
		this.formField.setValue(tournamentToSuggestion(value));
	}
	
	/**
	 * True if the field holds an item with a non-empty id or a non-empty title. For example, id ""
	 * with title "Cup" counts as a value.
	 */
	private boolean hasValue() {
		boolean result = false;
		
		ISuggestionItem item = formField.getValue();
		if (item != null) {
			String id = item.get_id();
			String title = item.getTitle();
			result = (id != null && !id.equals("")) || (title != null && !title.equals(""));
		}
		
		return result;
	}
	
	public ITournament getValue() {
		if (this.hasValue()) {
			return suggestionToTournament(formField.getValue());
		}
		return null;
	}
	
	/**
	 * Returns null for null input. Otherwise it creates a new item from the API factory.
	 */
	protected ISuggestionItem tournamentToSuggestion(ITournament tournament) {
		ISuggestionItem item = null;
		if (tournament != null) {
			item = this.environment.getApiFactory().createSuggestionItem();
			item.setTitle(tournament.getName());
			item.set_id(tournament.get_id());
		}
		return item;
	}

	@Override
	public boolean validate() {
		if (this.hasValue()) {
			ISuggestionItem item = formField.getValue();
			String id = item.get_id();
			if (this.organization != null && !this.isPossibleValue(id)) {
				this.setError(locale.formCreateTournamentFieldInvalidForOrganization());
				return false;
			} else if (id == null || id.equals("")) {
				String title = item.getTitle();
				// The title is non-null here, because hasValue returned true with an empty id.
				if (title.length() < 3) {
					this.setError(locale.formCreateTournamentFieldTooShort());
					return false;
				} else if (title.length() > 128) {
					this.setError(locale.formCreateTournamentFieldTooLong());
					return false;
				}
			}
		}
		// An empty field, or one that passes, clears any earlier error.
		this.setError(null);
		return true;
	}
	
	private boolean isPossibleValue(String id) {
		boolean result = false;
		// Reached only when organization is set, so possibleValues is non-null. It is a linear
		// scan that stops at the first equal id.
		for (ISuggestionItem item : this.possibleValues.getItems()) {
			if (item.get_id().equals(id)) {
				result = true;
				break;
			}
		}
		return result;
	}

	protected ITournament suggestionToTournament(ISuggestionItem item) {
		// Only with a fixed list and an empty id. The first listed item whose title equals the
		// typed title exactly gives a new tournament with that item's id and name.
		if (this.possibleValues != null && (item.get_id() == null || item.get_id().equals(""))) {
			for (ISuggestionItem possibleItem : this.possibleValues.getItems()) {
				if (possibleItem.getTitle().equals(item.getTitle())) {
					ITournament tournament = this.environment.getWriteFactory().createTournament();
					tournament.set_id(possibleItem.get_id());
					tournament.setName(possibleItem.getTitle());
	
					return tournament;
				}
			}
		}
		
		// Otherwise the id and title are copied as they are. The id may be null or empty for a
		// tournament that does not exist yet.
		ITournament tournament = this.environment.getWriteFactory().createTournament();
		tournament.set_id(item.get_id());
		tournament.setName(item.getTitle());

		return tournament;
	}	
}
