/*
 * Builds the create and edit form for a conference game, whose meta info holds a title, a start
 * time and a list of game ids picked from other tickers. presentForm lays out the main, secondary,
 * options and marketplace groups and creates one field controller per value. It must run before
 * validate, addUpdateModifications or constructMetaInfo, because those read the controllers it
 * creates. For an existing game, changed values become separate modifications based on the current
 * game version; for a new game, constructMetaInfo packs all three values into a fresh conference
 * meta info.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.conference.TickerSelectFormFieldController;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoGameIdsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.Arrays;
import java.util.List;

public class ConferenceGameMetaInfoFormController extends AbstractGameMetaInfoFormController {

    /**
     * The field controllers and groups are assigned in presentForm and stay null until it runs.
     */
    private TitleFieldController titleController;
    private StartsAtFieldController startsAtController;
    private TickerSelectFormFieldController tickerSelectFormFieldController;
    private IFormFieldGroup optionsGroup;
    private IFormFieldGroup secodaryGroup;
    private IFormFieldGroup mainGroup;

    public ConferenceGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager,
                                                IRubikEnvironment environment,
                                                String sportstypeId,
                                                String gameId,
                                                IGame game,
                                                IOrganization organization) {
        super(sportstypeManager, environment, sportstypeId, gameId, game, organization);
    }

    @Override
    protected void presentForm(ICreateFormPresenter presenter) {
        // Paired with didCreateForm at the end; every group and field is created between the two
        // calls.
        presenter.willCreateForm();

        IConferenceGameMetaInfo conferenceGameMetaInfo =
                Helpers.nativeCast(environment, game.getMetaInfo(), IConferenceGameMetaInfo.class);


        //------------------------
        //    M  A  I  N
        //------------------------

        mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // Title and start time share the main group, and each controller receives the form's
        // editEnabled() state.
        titleController = new TitleFieldController(
                environment,
                presenter,
                mainGroup,
                sportstypeId,
                conferenceGameMetaInfo, editEnabled());

        startsAtController = new StartsAtFieldController(
                environment,
                presenter,
                mainGroup,
                sportstypeId,
                conferenceGameMetaInfo, editEnabled());

        //------------------------
        //  S  E C O N D A R Y
        //------------------------

        secodaryGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

        // The ticker selection, which supplies the game ids, sits alone in the secondary group and
        // also needs the sportstype manager and organization.
        tickerSelectFormFieldController = new TickerSelectFormFieldController(
                environment,
                sportstypeManager,
                presenter,
                secodaryGroup,
                conferenceGameMetaInfo,
                organization,
                editEnabled());

        //------------------------
        //  O P T I O N S
        //------------------------

        optionsGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea, true));
        // The collapsible options area holds only the inherited pro options, while
        // constructOptions still returns null for this game type.
        createProOptions(optionsGroup);

        //-------------------------------
        //  M A R K E T P L A C E
        //-------------------------------

        createMarketplaceGroup();

        //-------------------------------
        //  S U B M I T   B U T T O N
        //-------------------------------

        createSubmitButton();

        presenter.didCreateForm();
    }

    @Override
    public boolean validate() {
        // Starts from the inherited checks and only clears valid on a failure, never returning
        // early. Every controller therefore runs its validation and can show its own error.
        boolean valid = super.validate();

        if (!validate(titleController, startsAtController)) {
            valid = false;
        }

        if (!tickerSelectFormFieldController.validate()) {
            tickerSelectFormFieldController.setError(environment.locale().general().selectionRequired());
            valid = false;
        } else {
            // Clears an earlier selection-required error once the selection passes.
            tickerSelectFormFieldController.setError("");

        }

        return valid;
    }

    @Override
    protected void addUpdateModifications(List<IBasicModification> modifications) {
        // Update metaInfo
        if (game.getMetaInfo() != null) {
            // This block is skipped when the game has no meta info, so no update modifications are
            // added in that case.
            IConferenceGameMetaInfo metaInfo = (IConferenceGameMetaInfo) game.getMetaInfo();

            // Update startsAt modification
            if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
                // The stored start time is compared with != against the controller value's inner
                // value. On a difference, a modification with a fresh GUID, the new start time and
                // the game version as base is added.
                IUpdateGameMetaInfoStartsAtModification startsAtModification =
                        environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
                startsAtModification.set_id(UniqueIdGenerator.generateGUID(environment));
                startsAtModification.setStartsAt(startsAtController.getValue().getValue());
                startsAtModification.setBase(game.getVersion());
                modifications.add(startsAtModification);
            }

            // Update title modification
            if (metaInfo.getTitle() == null ? titleController.getValue() != null : !metaInfo.getTitle().equals(titleController.getValue())) {
                // Null-safe title check: a stored null title counts as changed only if the new
                // title is non-null. For example, null against "Final" adds a modification, while
                // null against null does not.
                IUpdateGameMetaInfoTitleModification titleModification =
                        environment.getWriteFactory().createUpdateGameMetaInfoTitleModification();
                titleModification.set_id(UniqueIdGenerator.generateGUID(environment));
                titleModification.setBase(game.getVersion());
                titleModification.setTitle(titleController.getValue());
                modifications.add(titleModification);
            }

            // Update gameIds modification
            if (!Arrays.equals(metaInfo.getGameIds(), tickerSelectFormFieldController.getValue())) {
                // Arrays.equals compares element by element and treats two null arrays as equal.
                // The same ids in the same order add nothing, while a reordered list counts as a
                // change.
                IUpdateGameMetaInfoGameIdsModification gameIdsModification =
                        environment.getWriteFactory().createUpdateGameMetaInfoGameIdsModification();
                gameIdsModification.set_id(UniqueIdGenerator.generateGUID(environment));
                gameIdsModification.setBase(game.getVersion());
                gameIdsModification.setGameIds(tickerSelectFormFieldController.getValue());
                modifications.add(gameIdsModification);
            }
        }
    }

    @Override
    protected IBasicGameMetaInfo constructMetaInfo() {
        IConferenceGameMetaInfo metaInfo;

        // Used for a new game; it takes all three values straight from the controllers, so
        // presentForm must already have run.
        metaInfo = environment.getWriteFactory().createConferenceGameMetaInfo();
        metaInfo.setTitle(titleController.getValue());
        metaInfo.setStartsAt(startsAtController.getValue().getValue());
        metaInfo.setGameIds(tickerSelectFormFieldController.getValue());

        return metaInfo;
    }

    @Override
    protected IBasicGameOptions constructOptions() {
        // Conference games carry no game options, so null is handed on.
        return null; //No options
    }

    @Override
    protected IBasicScoreInfo constructScoreInfo() {
        // Editing keeps the existing game's score info; with no game, a new basic score info is
        // created.
        return game != null ? game.getScoreInfo() : environment.getWriteFactory().createBasicScoreInfo();
    }

}
