/*
 * Builds and drives a popover form that creates or edits one individual match inside a game. The
 * form has a home group and an away group, and each holds one required player selector plus hidden
 * substitute selectors that a per-side button reveals one at a time. The constructor resolves the
 * sport's match type, the match id, the side titles and an optional organization.
 * startUpdatingForm then builds the fields from any existing single-position lineup. On save,
 * submit validates only the visible selectors and sends two lineup replacements and one state
 * update to the game manager in a single batch. When editing, a confirmed delete sends one delete
 * modification instead.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * This {@link AbstractFormProvider} is responsible for adding an {@link com.tickaroo.sync.scoreinfo.IIndividualMatch IIndividualMatch} to an
 * {@link com.tickaroo.sync.IGame IGame}.
 */
@JsType
public class CreateIndividualMatchFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements
    IPopoverFormProvider, IFormButtonDelegate {

  /**
   * Existing match being edited, or null when creating; isNew, the default lineups and the delete
   * path all depend on this.
   */
  private final IIndividualMatch match;
  private final IRubikIndividualMatchSportstype matchSportstype;
  /**
   * Set only when the game's meta info casts to a team game; when null, the player selectors
   * receive an empty team id array.
   */
  private final String homeTeamId;
  private final String awayTeamId;
  /**
   * Group titles: localized labels that include the team names for team games, or generic first
   * and second player labels otherwise.
   */
  private final String homeTeamName;
  private final String awayTeamName;
  /**
   * Passed to every player selector; it is null unless the game's owner has the owner type
   * "Organization" and the lookup finds it.
   */
  private final IOrganization organization;
  private final IGame game;
  /**
   * Local id written into every lineup and state modification of a submit. It is the edited
   * match's own id, or one GUID generated per provider, so all three modifications of a submit
   * refer to the same match.
   */
  private final String matchId;

  /**
   * One selector per slot, numberOfSubstitutes() + 1 entries; built in startUpdatingForm and set
   * to null in stopUpdatingForm.
   */
  private ArrayList<PlayerSelectFormFieldController> homePlayerFields;
  private IFormElement homeSubst;
  /**
   * Count of leading home selectors currently visible. It is also the index of the next selector
   * the substitution button reveals, and submit reads exactly this many.
   */
  private int homePlayers = 0;
  private ArrayList<PlayerSelectFormFieldController> awayPlayerFields;
  private IFormElement awaySubst;
  private int awayPlayers = 0;

  /**
   * Instantiate a new {@link CreateIndividualMatchFormProvider}.
   * 
   * @param sportstypeManager the {@link IRubikSportstypeManager}implementation
   * @param environment the {@link IRubikEnvironment} implementation
   * @param game the {@link IGame} that get manipulated
   * @param reporterMetaInfos the {@link IReporterMetaInfos}
   */
  @JsExport
  public CreateIndividualMatchFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IReporterMetaInfos reporterMetaInfos, IIndividualMatch match) {
    super(sportstypeManager, environment);

    // The manager must return an entry for the game's sportstype, because the result is
    // dereferenced directly; its match sportstype fixes the number of slots per side.
    this.matchSportstype = sportstypeManager.findSportstype(game.getSportstype()).getMatchSportstype();
    this.match = match;
    if (match != null) {
      matchId = match.getLocalId();
    } else {
      matchId = UniqueIdGenerator.generateGUID(environment);
    }

    // A null cast result is treated as a non-team game, which leaves both team ids null and uses
    // the generic player titles.
    ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
    if (teamGameMetaInfo != null) {
      homeTeamId = teamGameMetaInfo.getHomeTeam().get_id();
      awayTeamId = teamGameMetaInfo.getAwayTeam().get_id();
      this.homeTeamName = environment.locale().general().formMatchCreateHome(teamGameMetaInfo.getHomeTeam().getName());
      this.awayTeamName = environment.locale().general().formMatchCreateAway(teamGameMetaInfo.getAwayTeam().getName());
    } else {
      homeTeamId = null;
      awayTeamId = null;
      this.homeTeamName = environment.locale().general().formMatchCreatePlayer1();
      this.awayTeamName = environment.locale().general().formMatchCreatePlayer2();
    }

    // Find organization

    if (game.getOwner() != null && game.getOwner().getOwnerType().equals("Organization")) {
      // The organization is looked up by the owner's id among the reporter meta infos; any other
      // owner type, or no owner, leaves it null.
      organization = GamePermissionHelper.findOrganization(reporterMetaInfos, game.getOwner().get_id());
    } else {
      organization = null;
    }

    this.game = game;
  }

  /**
   * True when no match was passed to the constructor; it decides whether a delete button is
   * offered.
   */
  public boolean isNew() {
    return this.match == null;
  }

  @Override
  public void startUpdatingForm(final IPopoverFormPresenter formPresenter, IScreenPresenter originScreenPresenter) {
    super.startUpdatingForm(formPresenter, originScreenPresenter);
    // willCreateForm and didCreateForm bracket every group, field and button created below.
    formPresenter.willCreateForm();

    // Set default lineup values

    FormFieldGroupDescriptor homeGroupDesc = new FormFieldGroupDescriptor(homeTeamName, FormGroupArea.MainArea, true);
    IFormFieldGroup homeGroup = formPresenter.createFormGroup(homeGroupDesc);
    ILineupPosition position = null;
    // A stored lineup is used only when it has exactly one position. With zero or several
    // positions the side starts from an empty position, so only the first selector shows.
    if (match != null && match.getHomeLineup() != null && match.getHomeLineup().length == 1) {
      position = match.getHomeLineup()[0];
    }
    if (position == null) {
      // The fresh position may report null players, which the check inside the loop covers.
      position = environment.getWriteFactory().createLineupPosition();
    }
    this.homePlayerFields = new ArrayList<>();
    this.homePlayers = 0;
    // Example: with numberOfSubstitutes() of 2 there are three selectors. A stored lineup with two
    // players shows slots 0 and 1, hides slot 2, and leaves homePlayers at 2.
    for (int i = 0; i < matchSportstype.numberOfSubstitutes() + 1; i++) {
      IPlayer defaultPlayer = null;
      if (position.getPlayers() != null && position.getPlayers().length > i) {
        defaultPlayer = position.getPlayers()[i].getPlayer();
      }

      // Slot 0 is shown and required in every case; a substitute slot is shown only when the
      // stored lineup has a player for it.
      boolean visible = i == 0 || defaultPlayer != null;
      // Substitute slots are titled with their index starting from 1; slot 0 has no title.
      String title = i == 0 ? null : environment.locale().general().formGameEventSelectSubstitute(i);
      PlayerSelectFormFieldController playerField = new PlayerSelectFormFieldController.Builder()
        .withDefaultValue(defaultPlayer)
        .withOrganization(organization)
        .withTeamIds(homeTeamId != null ? new String[] { homeTeamId } : new String[0])
        .withTitle(title)
        .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
        .isRequired(i == 0)
        .isDeletable(false)
        .isVisible(visible)
        .build(environment, formPresenter, homeGroup, game.getSportstype());
      homePlayerFields.add(playerField);

      if (visible) {
        homePlayers++;
      }
    }

    // Add button to add more substitutions

    FormButtonDescriptor homeSubstButtonDesc = new FormButtonDescriptor(environment.locale().general().gameEventSubstitution(), FormButtonType.Secondary);
    // Each click reveals the selector at index homePlayers and increments the count, and the
    // button hides once every slot shows. With 2 substitutes and homePlayers at 1, a first click
    // reveals slot 1 (count 2) and a second click reveals slot 2 (count 3, the limit), which hides
    // the button.
    this.homeSubst = formPresenter.createFormButton(homeGroup, homeSubstButtonDesc, new IFormButtonDelegate() {
      @Override
      public void onFormButtonClicked() {
        // The guard keeps a click after all slots are visible from indexing past the end of the
        // list.
        if (homePlayers < matchSportstype.numberOfSubstitutes() + 1) {
          homePlayerFields.get(homePlayers).setVisible(true);
          homePlayers++;
        }

        if (homePlayers == matchSportstype.numberOfSubstitutes() + 1) {
          homeSubst.setVisible(false);
        }
      }
    });
    // The button starts hidden when stored players already fill every slot.
    this.homeSubst.setVisible(homePlayers != matchSportstype.numberOfSubstitutes() + 1);

    // Set default lineup values

    FormFieldGroupDescriptor awayGroupDesc = new FormFieldGroupDescriptor(awayTeamName, FormGroupArea.MainArea, true);
    // The away side repeats the home logic with its own lineup, selectors, counter and button.
    IFormFieldGroup awayGroup = formPresenter.createFormGroup(awayGroupDesc);
    position = null;
    if (match != null && match.getAwayLineup() != null && match.getAwayLineup().length == 1) {
      position = match.getAwayLineup()[0];
    }
    if (position == null) {
      position = environment.getWriteFactory().createLineupPosition();
    }
    this.awayPlayerFields = new ArrayList<>();
    this.awayPlayers = 0;

    for (int i = 0; i < matchSportstype.numberOfSubstitutes() + 1; i++) {
      IPlayer defaultPlayer = null;
      if (position.getPlayers() != null && position.getPlayers().length > i) {
        defaultPlayer = position.getPlayers()[i].getPlayer();
      }
      boolean visible = i == 0 || defaultPlayer != null;
      String title = i == 0 ? null : environment.locale().general().formGameEventSelectSubstitute(i);
      PlayerSelectFormFieldController playerField = new PlayerSelectFormFieldController.Builder()
        .withDefaultValue(defaultPlayer)
        .withOrganization(organization)
        .withTeamIds(awayTeamId != null ? new String[] { awayTeamId } : new String[0])
        .withTitle(title)
        .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
        .isRequired(i == 0)
        .isDeletable(false)
        .isVisible(visible)
        .build(environment, formPresenter, awayGroup, game.getSportstype());
      awayPlayerFields.add(playerField);

      if (visible) {
        awayPlayers++;
      }
    }

    // Add button to add more substitutions

    FormButtonDescriptor awaySubstButtonDesc = new FormButtonDescriptor(environment.locale().general().gameEventSubstitution(), FormButtonType.Secondary);
    // Mirrors the home button using the away counter and away selectors.
    this.awaySubst = formPresenter.createFormButton(awayGroup, awaySubstButtonDesc, new IFormButtonDelegate() {
      @Override
      public void onFormButtonClicked() {

        if (awayPlayers < matchSportstype.numberOfSubstitutes() + 1) {
          awayPlayerFields.get(awayPlayers).setVisible(true);
          awayPlayers++;
        }

        if (awayPlayers == matchSportstype.numberOfSubstitutes() + 1) {
          awaySubst.setVisible(false);
        }
      }
    });
    this.awaySubst.setVisible(awayPlayers != matchSportstype.numberOfSubstitutes() + 1);

    // Save button
    IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
    // The save button's delegate is this provider, so a click goes through onFormButtonClicked to
    // submit.
    FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
    formPresenter.createFormButton(auxGroup, formButtonDescriptor, CreateIndividualMatchFormProvider.this);

    // Delete button if update
    if (!isNew()) {
      // Delete is offered only when editing, which is what ensures match is non-null when doDelete
      // runs.
      FormButtonDescriptor deleteButtonDescriptor = new FormButtonDescriptor(environment.locale().general().formMatchCreateDelete(), FormButtonType.Destructive);
      formPresenter.createFormButton(auxGroup, deleteButtonDescriptor, new IFormButtonDelegate() {
        @Override
        public void onFormButtonClicked() {
          deleteClicked();
        }
      });
    }

    // We also have a cancel button
    formPresenter.createCancelButton(environment.locale().general().cancel());

    formPresenter.didCreateForm();
  }

  @Override
  public void stopUpdatingForm() {
    super.stopUpdatingForm();
    // After this, submit needs startUpdatingForm to run again, because it reads these lists.
    homePlayerFields = null;
    awayPlayerFields = null;
  }

  @Override
  public void submit(final ISubmitCallback callback) {
    // Only the visible prefix of each side is validated, so hidden substitute slots never block
    // saving. If either side fails, nothing is sent and a validation error is reported.
    if (validate(homePlayerFields.subList(0, homePlayers).toArray(new PlayerSelectFormFieldController[0])) && validate(awayPlayerFields.subList(0, awayPlayers).toArray(new PlayerSelectFormFieldController[0]))) {
      List<IBasicModification> modifications = new ArrayList<IBasicModification>();

      // Each lineup modification replaces one side's whole lineup with a single position. Every
      // modification in the batch uses the game's current version as its base.
      IReplaceGameScoreInfoIndividualMatchLineupModification lineupModification = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchLineupModification();
      lineupModification.set_id(UniqueIdGenerator.generateGUID(environment));
      lineupModification.setBase(game.getVersion());
      lineupModification.setMatchLocalId(matchId);
      lineupModification.setIsHome(true);
      ILineupPosition lineupPosition = environment.getWriteFactory().createLineupPosition();
      lineupPosition.setPositionId("s0");
      ArrayList<ILineupPlayer> lineupPlayers = new ArrayList<>();
      // Empty visible selectors are skipped, so the stored player array can be shorter than the
      // visible count. For example, three visible slots with slot 1 left empty store two players
      // in slot order 0 and 2.
      for (int i = 0; i < homePlayers; i++) {
        IPlayer player = homePlayerFields.get(i).getValue();
        if (player != null) {
          ILineupPlayer lineupPlayer = environment.getWriteFactory().createLineupPlayer();
          lineupPlayer.setPlayer(player);
          lineupPlayers.add(lineupPlayer);
        }
      }
      lineupPosition.setPlayers(lineupPlayers.toArray(new ILineupPlayer[lineupPlayers.size()]));
      ILineupPosition[] lineupPositions = new ILineupPosition[] { lineupPosition };
      lineupModification.setLineup(lineupPositions);
      modifications.add(lineupModification);

      // The same variables are reused to build the away side's modification with isHome false.
      lineupModification = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchLineupModification();
      lineupModification.set_id(UniqueIdGenerator.generateGUID(environment));
      lineupModification.setBase(game.getVersion());
      lineupModification.setMatchLocalId(matchId);
      lineupModification.setIsHome(false);
      lineupPosition = environment.getWriteFactory().createLineupPosition();
      lineupPosition.setPositionId("s0");
      lineupPlayers = new ArrayList<>();
      for (int i = 0; i < awayPlayers; i++) {
        IPlayer player = awayPlayerFields.get(i).getValue();
        if (player != null) {
          ILineupPlayer lineupPlayer = environment.getWriteFactory().createLineupPlayer();
          lineupPlayer.setPlayer(player);
          lineupPlayers.add(lineupPlayer);
        }
      }
      lineupPosition.setPlayers(lineupPlayers.toArray(new ILineupPlayer[lineupPlayers.size()]));
      lineupPositions = new ILineupPosition[] { lineupPosition };
      lineupModification.setLineup(lineupPositions);
      modifications.add(lineupModification);

      // Copies the game's current state info onto the match, keyed by the same matchId as the
      // lineups.
      IUpdateIndividualMatchStateModification matchStateModification = environment.getWriteFactory().createUpdateIndividualMatchStateModification();
      matchStateModification.set_id(UniqueIdGenerator.generateGUID(environment));
      matchStateModification.setStateInfo(game.getStateInfo());
      matchStateModification.setIndividualMatchLocalId(matchId);
      matchStateModification.setBase(game.getVersion());
      modifications.add(matchStateModification);

      // All three modifications are sent in one call. Success reports the loaded game's local id,
      // and failure forwards the text built by ErrorHandler.
      environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {

        @Override
        public void onGameLoad(IGame game) {
          callback.submitSucceeded(game.getLocalId(), null);
        }

        @Override
        public void onError(com.tickaroo.sync.Error msg) {
          callback.submitFailedWithError(ErrorHandler.toString(msg));
        }
      });
    } else {
      callback.submitFailedWithValidationError();
    }
  }

  @Override
  public void onFormButtonClicked() {
    // Entry point for the save button; it submits with the default popover callback.
    submit(new DefaultPopoverSubmitCallback(this));
  }

  public void deleteClicked() {
    // The confirmation dialog is shown through the current form presenter. Only OK leads to
    // doDelete, and cancel leaves the form unchanged.
    withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
      @Override
      public void call(IPopoverFormPresenter formPresenter) {
        final IDialogDescriptor dialog = new DeleteDialogDescriptor(environment,
          environment.locale().general().formMatchCreateDeleteDialogTitle(),
          environment.locale().general().formMatchCreateDeleteDialogMessage());

        formPresenter.showDialog(dialog, new IDialogPresenterCallback() {
          @Override
          public void okPressed() {
            // Uses the same callback type as saving, so a deletion is reported the same way as a
            // successful submit.
            doDelete(new DefaultPopoverSubmitCallback(CreateIndividualMatchFormProvider.this));
          }

          @Override
          public void cancelPressed() {
            // do nothing.
          }
        });
      }
    });
  }

  private void doDelete(final ISubmitCallback callback) {
    IDeleteGameScoreInfoIndividualMatchModification deleteMatchModification = environment.getWriteFactory().createDeleteGameScoreInfoIndividualMatchModification();
    deleteMatchModification.set_id(UniqueIdGenerator.generateGUID(environment));
    deleteMatchModification.setBase(game.getVersion());
    // Uses the edited match's local id, which equals matchId on this path.
    deleteMatchModification.setMatchLocalId(match.getLocalId());

    List<IBasicModification> modifications = new ArrayList<>();
    modifications.add(deleteMatchModification);

    // Success reports the local id of this provider's game rather than of the loaded game. A null
    // error falls back to the localized communication error text.
    environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
      @Override
      public void onGameLoad(IGame iGame) {
        callback.submitSucceeded(game.getLocalId(), null);
      }

      @Override
      public void onError(com.tickaroo.sync.Error error) {
        if (error != null) {
          callback.submitFailedWithError(error.message());
        } else {
          callback.submitFailedWithError(environment.locale().general().errorCommunication());
        }
      }
    });
  }
}
