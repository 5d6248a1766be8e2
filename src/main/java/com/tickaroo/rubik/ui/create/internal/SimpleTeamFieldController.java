/*
 * Drives an auto-complete form field for choosing the home or away team, or player, of a new
 * ticker, and converts between teams and suggestion items in both directions. With an
 * organization, it builds a sorted local suggestion list from that organization's teams for the
 * sportstype and filters it locally; without one, suggestions come from a remote search. getValue
 * maps the field's current suggestion back to a team, by id or by title, and creates a new team
 * when nothing matches. validate then checks that team against the organization's teams, or
 * against name length rules when there is no organization. Every value change is forwarded to the
 * optional update handler.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleTeamFieldController extends AbstractFieldController<ITeam, IAutoCompleteFormField> implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>, ITeamFieldController {

    /**
     * When null, the field runs in remote mode and accepts free team names; when set, only this
     * organization's teams pass validation.
     */
    private final IOrganization organization;
    private FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler;
    /**
     * Null exactly when organization is null; suggestionToTeam and isPossibleValue look teams up
     * here.
     */
    private final List<ITeam> possibleTeams;
    private final IAutoCompleteController autoCompleteController;
    /**
     * Alphabetically sorted suggestions built from possibleTeams, or null in remote mode; the
     * constructor uses this null check to choose the auto-complete controller.
     */
    private final ISuggestionList possibleValues;

    /**
     * Delegates to the full constructor with the field enabled.
     */
    public SimpleTeamFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group,
                                     IRubikSportstype sportstype, ITeam initialValue, IOrganization organization, boolean isHome, boolean noTitle,
                                     FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler) {
        this(environment, presenter, group, sportstype, initialValue, organization, isHome, true, noTitle, fieldUpdateHandler);
    }

    public SimpleTeamFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group,
                                     IRubikSportstype sportstype, ITeam initialValue, IOrganization organization, boolean isHome, boolean isEnabled,
                                     boolean noTitle, FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler) {
        super(environment, sportstype.getId());

        this.organization = organization;
        this.fieldUpdateHandler = fieldUpdateHandler;

        String title = "";
        String altText = "";
        // noTitle leaves both texts empty; otherwise the TeamsArePlayersHack opponent type picks
        // player texts instead of team texts, and isHome picks the home or away variant of each.
        if (noTitle) {
            title = "";
            altText = "";
        } else if (sportstype.getOpponentType() == IRubikSportstype.OpponentType.TeamsArePlayersHack) {
            if (isHome) {
                title = locale.formCreateHomePlayerFieldTitle();
            } else {
                title = locale.formCreateAwayPlayerFieldTitle();
            }
            if (isHome) {
                altText = locale.formCreateHomePlayerFieldPlayerAltText();
            } else {
                altText = locale.formCreateAwayPlayerFieldPlayerAltText();
            }
        } else {
            if (isHome) {
                title = locale.formCreateHomeTeamFieldTitle();
            } else {
                title = locale.formCreateAwayTeamFieldTitle();
            }
            if (isHome) {
                altText = locale.formCreateHomeTeamFieldAltText();
            } else {
                altText = locale.formCreateAwayTeamFieldAltText();
            }
        }

        // Stays null without an initial value, so the field starts empty.
        ISuggestionItem initialSuggestion = null;
        if (initialValue != null) {
            initialSuggestion = teamToSuggestion(initialValue);
        }


        // Both lists stay null together, which switches the field to remote search further down.
        if (organization == null) {
            possibleTeams = null;
            possibleValues = null;
        } else {

            //create suggestion list
            possibleValues = environment.getApiFactory().createSuggestionList();
            ArrayList<ISuggestionItem> suggestions = new ArrayList<>();


            possibleTeams = OrganizationHelper.getPossibleTeams(organization, sportstypeId);
            for (ITeam team:possibleTeams) {
                suggestions.add(teamToSuggestion(team));
            }
            // Sorting before setItems is what keeps the local suggestions in alphabetical order.
            Collections.sort(suggestions, new SuggestionItemAlphabeticComparator());
            possibleValues.setItems(suggestions.toArray(new ISuggestionItem[suggestions.size()]));
        }

        // The two derived flags always differ: with an organization the first is false and the
        // second true, and without one it is the reverse. formField must be assigned here, before
        // the controllers below, because their handlers write into it.
        this.formField = presenter.createAutoCompleteFormField(group,
                new AutoCompleteFieldDescriptor(title, altText, initialSuggestion, possibleValues == null, true, false, false, possibleTeams != null, isEnabled), this);

        //create auto complete controller
        if (possibleValues == null) {
            // Remote mode: the search runs by sportstype id and each result list is pushed into
            // the field.
            autoCompleteController = new RemoteAutoCompleteController<>(environment, RemoteAutoCompleteController.Type.Team, sportstype.getId(), new Handler<ISuggestionList>() {
                @Override
                public void handle(ISuggestionList event) {
                    formField.updateAutoComplete(event);
                }
            });
        } else {
            // Local mode: the prebuilt possibleValues list is filtered, and each result is pushed
            // into the field.
            autoCompleteController = new LocalAutoCompleteController(environment, possibleValues, new Handler<ISuggestionList>() {
                @Override
                public void handle(ISuggestionList event) {
                    formField.updateAutoComplete(event);
                }
            });
        }
    }

    @Override
    public Cancellable requestAutoCompleteUpdate(final String currentSearchString) {
        // The controller itself is returned as the Cancellable, so the caller can cancel the
        // pending search it just started.
        autoCompleteController.requestUpdate(currentSearchString);
        return autoCompleteController;
    }

    @Override
    public ISuggestionList getPossibleValues() {
        return possibleValues;
    }

    /**
     * The title is the name plus a space and the name addition when the addition is non-empty,
     * e.g. "FC Example" with "II" gives "FC Example II". The title lookup in suggestionToTeam
     * matches against this same format. A null team gives null.
     */
    protected ISuggestionItem teamToSuggestion(ITeam team) {
        final ISuggestionItem result;
        if (team != null) {
            result = environment.getApiFactory().createSuggestionItem();
            if (team.getNameAddition() != null && !team.getNameAddition().isEmpty())
                result.setTitle(team.getName() + " " + team.getNameAddition());
            else
                result.setTitle(team.getName());
            result.set_id(team.get_id());
        } else
            result = null;
        return result;
    }

    /**
     * Convert the given {@link ISuggestionItem} to an {@link ITeam}. The suggestion could be an empty one so maybe
     * the returned team could also be an empty one.
     *
     * @param suggestionItem the suggestion that should be converted
     * @return an {@link ITeam} that corresponds to the given {@link ISuggestionItem} or <code>null</code>. The
     * returned {@link ITeam} could also be an empty one (if the suggestion itself is empty).
     */
    protected ITeam suggestionToTeam(ISuggestionItem suggestionItem) {
        ITeam team = null;
        if (suggestionItem != null) {
            if (possibleTeams != null) {
                //try to find team in possible values
                boolean found = false;
                // An id takes precedence: when the suggestion has a non-empty id, only id matching
                // is tried, and the title is never consulted even if no id matches.
                if (suggestionItem.get_id() != null && !suggestionItem.get_id().equals("")) { //try to find by id
                    for (ITeam t : possibleTeams)
                        if (t.get_id().equals(suggestionItem.get_id())) {
                            found = true;
                            team = t;
                            break;
                        }
                } else if (suggestionItem.getTitle() != null && !suggestionItem.getTitle().equals("")) { // try to find by title
                    for (ITeam t : possibleTeams) {
                        if ((t.getNameAddition() != null && !t.getNameAddition().isEmpty()
                                && suggestionItem.getTitle().equals(t.getName() + " " + t.getNameAddition())) || t.getName().equals(suggestionItem.getTitle())) {
                            found = true;
                            team = t;
                            break;
                        }
                    }
                }
                // An unmatched entry yields a fresh team that has only the trimmed title and no
                // id, so validate rejects it in organization mode.
                if (!found) {//none found. Create team with name
                    team = environment.getWriteFactory().createTeam();
                    if (suggestionItem != null && suggestionItem.getTitle() != null)
                        team.setName(Helpers.getTrimmedString(suggestionItem.getTitle()));
                }
            } else if (suggestionItem.getTitle() != null) {
                team = environment.getWriteFactory().createTeam();
                team.set_id(suggestionItem.get_id());
                team.setName(Helpers.getTrimmedString(suggestionItem.getTitle()));
            }
        }
        return team;
    }

    @Override
    public ITeam getValue() {
        // The conversion runs on every call, so an unmatched entry in organization mode produces a
        // new team object each time.
        return suggestionToTeam(formField.getValue());
    }

    @Override
    public void setValue(ITeam value) {
        formField.setValue(teamToSuggestion(value));
    }

    /**
     * Only reached from validate when organization is non-null, where possibleTeams is also
     * non-null.
     */
    private boolean isPossibleValue(String value) {
        for (ITeam team : possibleTeams)
            if (team.get_id().equals(value)) {
                return true;
            }
        return false;
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        if (fieldUpdateHandler != null)
            fieldUpdateHandler.update(this);
    }

    @Override
    public void create() {
        // Fires one change notification, so the update handler also sees the initial value.
        formFieldValueChanged();
    }

    @Override
    public boolean validate() {
        final boolean isValid;
        ITeam team = getValue();
        if (team == null) {
            setError(locale.formCreateTeamFieldMissing());
            isValid = false;
        } else {
            final String id = team.get_id();
            // Organization mode accepts only a team whose id belongs to one of the organization's
            // possible teams; a typed name with no id fails here.
            if (organization != null) {
                if (id == null || id.equals("") || !isPossibleValue(id)) {
                    setError(locale.formCreateTeamFieldInvalidForOrganization());
                    isValid = false;
                } else
                    isValid = true;
            } else {
                // Without an organization, a team with an id passes. A typed name must be 3 to 128
                // characters long, e.g. "AB" is too short.
                if (id == null || id.equals("")) {
                    final String title = team.getName();
                    if (title == null || title.equals("")) {
                        setError(locale.formCreateTeamFieldMissing());
                        isValid = false;
                    } else if (title.length() < 3) {
                        setError(locale.formCreateTeamFieldTooShort());
                        isValid = false;
                    } else if (title.length() > 128) {
                        setError(locale.formCreateTeamFieldTooLong());
                        isValid = false;
                    } else isValid = true;
                } else
                    isValid = true;
            }
            // The error is cleared only on success; each failing branch has already set its own
            // message.
            if (isValid)
                setError(null);
        }
        return isValid;
    }
}
