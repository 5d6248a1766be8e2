/*
 * Builds the edit form for a team's ticker summary and maps it back onto the game's team meta
 * info. The game comes from getWriteObject. The form has a home/away choice for our team, the
 * opponent's name, the start time and the location name. Team and location objects are captured
 * once at load, and each update handler mutates them in place. A summary with no id yet counts as
 * new. finishRef then chains an exit ref to a ref for the saved summary; otherwise it goes back.
 * The endpoint overrides name the ticker summary show, update and delete endpoints.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.DefaultChoiceFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultDateTimeFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultStringFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the edit form for a single ticker summary.
 */
public class TickerSummaryFormProvider extends AbstractEditFormProvider {

    @JsExport
    public TickerSummaryFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamTickerSummaryEditRef teamTickerSummaryEditRef) {
        super(sportstypeManager, environment, teamTickerSummaryEditRef);
    }

    /**
     * Loads the form fields into the form of {@code formPresenter}.
     *
     * @param formPresenter     the form to add the fields to
     * @param formFieldHandlers receives a handler for each added field
     */
    @Override
    public void loadForm(ICreateFormPresenter formPresenter, ArrayList<FormFieldHandler> formFieldHandlers) {
        // Both casts are preconditions: the write object must be an IGame and its meta info an
        // ITeamGameMetaInfo, or loading throws ClassCastException.
        final IGame game = (IGame) getWriteObject();
        final IRubikAmateurEnvironment environment = getEnvironment();

        final ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) game.getMetaInfo();

        // Our own team is the scope team: it is the away team when that one has the scope team's
        // id, else the home team. The default choice corresponds to its side.
        final boolean selfIsHome = !Helpers.equalStrings(((ITeamTickerSummaryEditRef) getEditRef()).getScopeTeamId(), metaInfo.getAwayTeam().get_id());
        final ITeam selfTeam = Helpers.opponentSelect(selfIsHome, metaInfo.getHomeTeam(), metaInfo.getAwayTeam());
        // These are captured once at load. Every update swaps these same references, so repeated
        // updates never flip the teams twice.
        final ITeam otherTeam = Helpers.opponentSelect(selfIsHome, metaInfo.getAwayTeam(), metaInfo.getHomeTeam());
        // The location is edited in place by the location field below, so the meta info must carry
        // a non-null location.
        final ILocation selfLocation = metaInfo.getLocation();

        // Form group for basic summary information
        FormFieldGroupDescriptor descriptor = new FormFieldGroupDescriptor("", FormGroupArea.MainArea, true);
        IFormFieldGroup mainGroup = formPresenter.createFormGroup(descriptor);

        // Choice whether our team plays at home or away
        ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
        // Id and title are both the localized label. The chosen value is therefore the label text
        // itself, which the handler compares against the home label.
        for (String location : new String[]{environment.amateurLocale().gameOpponentSelfChoiceHome(), environment.amateurLocale().gameOpponentSelfChoiceAway()}) {
            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
            item.set_id(location);
            item.setTitle(location);
            items.add(item);
        }
        suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));

        // The initial choice is the side our team is on. Any value other than the home label,
        // including away, puts our team on the away side.
        formFieldHandlers.add(new FormFieldHandler(new DefaultChoiceFormFieldController(environment, formPresenter, mainGroup, new ChoiceFormFieldDescriptor(environment.amateurLocale().gameOpponentSelector(), null, selfIsHome ? environment.amateurLocale().gameOpponentSelfChoiceHome() : environment.amateurLocale().gameOpponentSelfChoiceAway(), true, suggestionList), null), new FormFieldUpdateHandler<DefaultChoiceFormFieldController>() {
            @Override
            public void update(DefaultChoiceFormFieldController fieldController) {
                // The choice must have a value here, since equals is called on it. For example, if
                // our team was away at load and the user picks the home label, selfTeam becomes
                // home and otherTeam becomes away. Picking away restores the original order.
                if (fieldController.getValue().equals(environment.amateurLocale().gameOpponentSelfChoiceHome())) {
                    metaInfo.setHomeTeam(selfTeam);
                    metaInfo.setAwayTeam(otherTeam);
                } else {
                    metaInfo.setHomeTeam(otherTeam);
                    metaInfo.setAwayTeam(selfTeam);
                }
            }
        }));

        // The name is written onto the captured otherTeam object. Whichever side the choice
        // handler puts that team on, it carries the new name, whatever order the handlers run in.
        formFieldHandlers.add(new FormFieldHandler(new DefaultStringFormFieldController(environment, formPresenter, mainGroup, new StringFormFieldDescriptor(environment.amateurLocale().gameOpponentOther(), "", otherTeam.getName(), StringFormFieldDescriptor.KeyboardType.Text, true)), new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController fieldController) {
                otherTeam.setName(fieldController.getValue());
            }
        }));

        // Starts at
        IIntValue startsAt = environment.getApiFactory().createIntValue();
        // Unlike the player dates, a start time of 0 is still wrapped, so the field always starts
        // with a value.
        startsAt.setValue(metaInfo.getStartsAt());

        formFieldHandlers.add(new FormFieldHandler(new DefaultDateTimeFormFieldController(environment, formPresenter, mainGroup, new DateTimeFormFieldDescriptor(environment.amateurLocale().gameStartsAt(), null, startsAt, true, true, true, true, false)), new FormFieldUpdateHandler<DefaultDateTimeFormFieldController>() {
            @Override
            public void update(DefaultDateTimeFormFieldController fieldController) {
                // The date field must hold a value, since getValue() is dereferenced without a
                // null check.
                metaInfo.setStartsAt(fieldController.getValue().getValue());
            }
        }));

        // Location as a plain text field
        formFieldHandlers.add(new FormFieldHandler(new DefaultStringFormFieldController(environment, formPresenter, mainGroup, new StringFormFieldDescriptor(environment.amateurLocale().gameLocation(), "", selfLocation.getName())), new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController fieldController) {
                // Only the location's name changes; the location object stays the same one
                // attached to the meta info.
                selfLocation.setName(fieldController.getValue());
            }
        }));
    }

    @Override
    protected boolean isNew() {
        // A summary counts as new while the edit ref has no summary id.
        return ((ITeamTickerSummaryEditRef) getEditRef()).getTickerSummaryId() == null;
    }

    @Override
    protected IAbstractRef finishRef() {
        ITeamTickerSummaryEditRef current = (ITeamTickerSummaryEditRef) getEditRef();

        IAbstractRef ref;
        if (isNew()) {
            IExitProcessRef ref1 = getEnvironment().getApiFactory().createExitProcessRef();
            ref = ref1;
            ITeamTickerSummaryRef summaryRef = getEnvironment().getApiFactory().createTeamTickerSummaryRef();
            summaryRef.setScopeTeamId(current.getScopeTeamId());
            // The new summary is addressed by the local id of the updated game. The scope team
            // comes from the edit ref, so the user returns to the same team's summary.
            summaryRef.setTickerSummaryId(((IGame) getUpdatedWriteObject()).getLocalId());
            ref1.setNextRef(summaryRef);
        } else {
            ref = getEnvironment().getApiFactory().createBackRef();
        }
        return ref;
    }

    /**
     * The show, update and delete endpoints all belong to the ticker summary group.
     */
    @Override
    protected ApiEndpoint loadObjectEndpoint() {
        return ApiEndpoint.WriteTickerSummaryShow;
    }

    @Override
    protected ApiEndpoint updateObjectEndpoint() {
        return ApiEndpoint.WriteTickerSummaryUpdate;
    }

    @Override
    protected ApiEndpoint deleteObjectEndpoint() {
        return ApiEndpoint.WriteTickerSummaryDelete;
    }
}
