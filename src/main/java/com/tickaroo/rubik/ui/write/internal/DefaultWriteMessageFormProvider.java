package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.EventUpdateingScreenUpdateBuilder;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventPublishAtModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for writing an event. It consists of a rich text field, media uploads and web embeds, with
 * actions for locking the event and editing its date or gamestate.
 */
@JsType
public class DefaultWriteMessageFormProvider<
        FP extends IWriteMessageScreenPresenter>
    extends AbstractFormProvider<FP, IScreenPresenter>
    implements IWriteMessageFormProvider<FP> {

  // --- components --- //

  private RichTextAreaFieldController richTextField = null;
  private MediaUploadAreaFieldController mediaField = null;
  private WebEmbedAreaFieldController embedField = null;

  // --- my data --- //

  /**
   * True, if this form provider field instance is for creating a new event. False, otherwise.
   */
  private final boolean isNewEvent;

  /**
   * True, if this form provider field instance is for creating a copy of an existing event. False,
   * otherwise.
   */
  private final boolean isCopy;

  /**
   * True, if the event shall be saved with the unpublished (locked) status, false if it shall be
   * saved with the default status.
   */
  private boolean shouldBeLocked;

  private final ITickerWriteMasterScreen writeScreenProvider;

  /**
   * The event to create or update.
   */
  private IEvent event;

  /**
   * if event creation date is set, this is > 0, 0 otherwise.
   */
  private int hasCreationDate = 0;

  /**
   * if event publish date is set, this is > 0, 0 otherwise.
   */
  private int hasPublishDate = 0;

  /**
   * Constructor.
   *
   * @param sportstypeManager The sportstype manager.
   * @param environment The environment information.
   * @param writeScreenProvider The <em>TickerWriteMasterScreen</em> that triggers the creation of
   *     this form provider.
   * @param existingEvent Either null, if the user wants to create a new event or the existing event
   *     that shall be updated.
   */
  @JsExport
  public DefaultWriteMessageFormProvider(
      IRubikSportstypeManager sportstypeManager,
      IRubikEnvironment environment,
      ITickerWriteMasterScreen writeScreenProvider,
      IEvent existingEvent) {
    super(sportstypeManager, environment);

    if (existingEvent == null) {
      IEvent newEvent = environment.getWriteFactory().createEvent();
      newEvent.setLocalId(UniqueIdGenerator.generateGUID(environment));
      this.isNewEvent = true;
      this.isCopy = false;
      // A new event starts locked whenever the game uses editorial publishing.
      this.shouldBeLocked = writeScreenProvider.getGame().getMetaInfo().getEditorialPublishing();
      this.event = newEvent;
    } else {
      this.isNewEvent = false;

      // an existing event without a local id is a copy of another one.
      if (existingEvent.getLocalId() == null) {
        existingEvent.setLocalId(UniqueIdGenerator.generateGUID(environment));
        isCopy = true;
      } else {
        this.isCopy = false;
      }

      // The event starts locked only if its stored local status is exactly the unpublished status.
      // Any other status starts it unlocked.
      this.shouldBeLocked =
          existingEvent.getLocalStatus()
              != TikConstants.TikModelLocalStatusStatusUnpublished.intValue()
              ? false
              : true;

      // The "| 0" leaves the int unchanged. Any value above zero counts as a set creation date,
      // and zero as none; the same rule holds for hasPublishDate below and in submit().
      hasCreationDate = existingEvent.getCreatedAt() | 0;

      hasPublishDate = existingEvent.getPublishAt() | 0;

      this.event = existingEvent;
    }

    this.writeScreenProvider = writeScreenProvider;
  }

  /**
   * Checks, if this form provider wants to create a new event or update an existing one.
   *
   * @return True, if this form provider wants to create a new event.
   */
  public boolean isNew() {
    return isNewEvent;
  }

  /**
   * Checks, if this form provider wants to create a copy of an existing one.
   *
   * @return True, if this form provider is a for creating a copy of an existing event.
   */
  public boolean isCopy() {
    return isCopy;
  }

  /**
   * Retrieves the event belonging to this form provider.
   *
   * @return The event model object.
   */
  protected IEvent getEvent() {
    return this.event;
  }

  /**
   * Updates the lock action and the date or gamestate action of the form presenter, if scheduled
   * publishing is supported.
   */
  private void updateActions() {
    if (sportstypeManager.featureScheduledPublish()) {
      final IRubikAction lockAction =
          ActionBuilder.makeLockEventAction(environment, event.getLocalId(), shouldBeLocked);

      IRubikMenuAction dateAction;
      // The class is compared for equality, so only state info whose type is exactly
      // ITimeBasedGameStateInfo gets the gamestate editor. All other types get the date editor.
      if (environment.typeOf(getCurrentStateInfo()) == ITimeBasedGameStateInfo.class) {
        dateAction = ActionBuilder.makeEditEventGamestateAction(environment, this.event);
      } else {
        dateAction = ActionBuilder.makeEditEventDateAction(environment, this.event);
      }
      if (hasPublishDate > 0) {
        // The active icon shows that a publish date is scheduled.
        dateAction.setIcon("tik-iconpack://action_edit_gamestate_active.png");
      }
      // dateAction is assigned in two branches, so a final copy is needed for the anonymous class
      // below.
      final IRubikMenuAction action = dateAction;

      withFormPresenter(
          new CallableWithPresenter<FP>() {
            @Override
            public void call(FP presenter) {
              // The lock action comes first, followed by the date or gamestate action.
              presenter.updateActions(new IRubikAction[] {lockAction, action});
            }
          });
    }
  }

  @Override
  public void startUpdatingForm(final FP formPresenter, IScreenPresenter screenPresenter) {
    super.startUpdatingForm(formPresenter, screenPresenter);

    // --- take action --- //

    final IGame game = writeScreenProvider.getGame();

    // --- tell the form we are starting to configure a new form --- //

    willCreateForm();

    // --- message group --- //

    FormFieldGroupDescriptor mainGroupDesc =
        new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true);
    IFormFieldGroup mainGroup = formPresenter.createFormGroup(mainGroupDesc);

    richTextField =
        new RichTextAreaFieldController(
            environment, formPresenter, mainGroup, game.getSportstype(), this.event);

    // --- media group --- //

    FormFieldGroupDescriptor secondaryGroupDesc =
        new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true);
    IFormFieldGroup secondaryGroup = formPresenter.createFormGroup(secondaryGroupDesc);

    mediaField =
        new MediaUploadAreaFieldController(
            environment,
            formPresenter,
            secondaryGroup,
            game.getSportstype(),
            game,
            this.event.getMedia());

    embedField =
        new WebEmbedAreaFieldController(
            environment,
            formPresenter,
            secondaryGroup,
            game.getSportstype(),
            this.event.getEventInfo());

    // The rich text field gets the embed field so the two can work together while editing.
    richTextField.setWebEmbedAreaFieldController(embedField);

    // --- create submit button --- //

    formPresenter.createSubmitButton(this.environment.locale().general().save());
    formPresenter.createCancelButton(this.environment.locale().general().cancel());

    // --- tell the form we are done with configuration --- //

    didCreateForm();

    // --- custom buttons --- //

    updateActions();
  }

  @Override
  public void dispose() {
    super.dispose();

    // --- fields --- //

    this.richTextField.dispose();
    this.richTextField = null;
    this.mediaField.dispose();
    this.mediaField = null;
    this.embedField.dispose();
    this.embedField = null;
  }

  @Override
  public void reset() {
    // --- event --- //

    this.event = environment.getWriteFactory().createEvent();
    this.event.setLocalId(UniqueIdGenerator.generateGUID(environment));

    // --- fields --- //

    this.richTextField.setValue(null);
    this.embedField.setValue(null);
    this.mediaField.setValue(null);

    // The cleared fields no longer count as saved.
    this.richTextField.setWasSaved(false);
    this.embedField.setWasSaved(false);
    this.mediaField.setWasSaved(false);

    // --- states --- //

    this.shouldBeLocked = writeScreenProvider.getGame().getMetaInfo().getEditorialPublishing();
    this.hasCreationDate = 0;
    this.hasPublishDate = 0;

    // --- actions --- //

    updateActions();
  }

  @Override
  public void triggerRubikAction(IRubikAction action) {
    RubikActionDispatcher.dispatch(
        action,
        new RubikActionDispatcher() {
          @Override
          protected void actionMediaDelete(String mediaId) {
            DefaultWriteMessageFormProvider.this.mediaField.deleteMedia(mediaId);
          }

          @Override
          protected void actionEventEditDate(String eventId) {
            final ChangeEventDateFormProvider changeEventDateFormProvider =
                new ChangeEventDateFormProvider(
                    sportstypeManager,
                    environment,
                    writeScreenProvider.getGame(),
                    hasCreationDate,
                    hasPublishDate,
                    new SubmitHandler<ChangeEventDateFormProvider.ChangeEventDateFormResult>() {

                      @Override
                      public void handle(
                          ChangeEventDateFormProvider.ChangeEventDateFormResult result,
                          ISubmitCallback callback) {
                        hasCreationDate = result.getNewDate();
                        hasPublishDate = result.getPublishAt();

                        // an event with a scheduled publish date is locked until it gets
                        // published
                        if (hasPublishDate > 0) {
                          // A publish date only ever switches the lock on here. A zero publish
                          // date leaves the current lock state as it is.
                          shouldBeLocked = true;
                        }
                        updateActions();

                        // after handling the change we close the form.
                        callback.submitSucceeded(null, null);
                      }
                    });
            withPresenter(
                new CallableWithPresenter<IScreenPresenter>() {
                  @Override
                  public void call(IScreenPresenter presenter) {
                    presenter.showPopoverForm(changeEventDateFormProvider);
                  }
                });
          }

          @Override
          protected void actionEventEditGamestate(String eventId) {
            // The screen's fallback state info is stored on the event itself. From then on
            // getCurrentStateInfo() returns the event's own value.
            if (event.getStateInfo() == null) {
              // if the event contains no stateInfo
              // the writeScreen's (fallback) stateInfo will be set to event
              event.setStateInfo(writeScreenProvider.getCurrentStateInfo());
            }

            ChangeEventGamestateFormProvider changeEventGamesateFormProvider =
                new ChangeEventGamestateFormProvider(
                    sportstypeManager,
                    environment,
                    writeScreenProvider.getGame(),
                    event,
                    new SubmitHandler<
                        ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult>() {

                      @Override
                      public void handle(
                          ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult result,
                          ISubmitCallback callback) {
                        DefaultWriteMessageFormProvider.this.event.setStateInfo(
                            result.getEventStateInfo());

                        // A created-at value of zero or less from the gamestate form keeps the
                        // previous creation date.
                        if (result.getEventCreatedAt() > 0) {
                          hasCreationDate = result.getEventCreatedAt();
                        }
                        updateActions();
                        callback.submitSucceeded(null, null);
                      }
                    });
            DefaultWriteMessageFormProvider.this.withPresenter(
                new CallableWithPresenter<IScreenPresenter>() {

                  @Override
                  public void call(IScreenPresenter presenter) {
                    presenter.showPopoverForm(changeEventGamesateFormProvider);
                  }
                });
          }

          @Override
          protected void actionEventLock(String eventId, boolean makeLocked) {
            DefaultWriteMessageFormProvider.this.shouldBeLocked = makeLocked;

            // --- reset publish at if set ---//
            DefaultWriteMessageFormProvider.this.hasPublishDate = 0;

            updateActions();
          }
        });
  }

  /**
   * This method will be called when a user presses submit.
   */
  @Override
  public void submit(final ISubmitCallback callback) {
    // We add the text attributes as well as the media to a change operation
    setIsDisposable(false);
    List<IBasicModification> modifications = new ArrayList<IBasicModification>();

    // --- text attributes --- //

    IUpsertEventInfoModification eventInfoModification =
        environment.getWriteFactory().createUpsertEventInfoModification();
    // The event info modification is always the first entry, even when no other modification
    // follows.
    modifications.add(eventInfoModification);

    IBasicEventInfo eventInfo = event.getEventInfo();

    if (eventInfo == null) {
      eventInfo = environment.getWriteFactory().createBasicEventInfo();
    }

    IAttributedText attributedText = richTextField.getValue();
    eventInfo.setTitle(attributedText.getText());
    if (attributedText.getAttrs() != null && attributedText.getAttrs().length > 0) {
      // The copy carries only the formatting attributes, so the serialised JSON holds no text. The
      // plain text is already stored as the title.
      IAttributedText attributedTextCopy = environment.getApiFactory().createTextAttributedText();
      attributedTextCopy.setAttrs(attributedText.getAttrs());
      try {
        // only the text attributes are serialised to json
        eventInfo.setAttributesJson(
            environment.getApiFactory().serializeObject(attributedTextCopy));

      } catch (IOException e) {
        Helpers.rethrow(e);
      }
    } else {
      // if an event had formatting attributes (bold etc)
      // but saves text attributes without format
      // the attributedJson (from previous format changes) have to be resetted
      eventInfo.setAttributesJson(null);
    }

    // --- embeds --- //

    IOEmbed[] embeds = embedField.getValue();
    // Each embed's id is stored as its URL. An empty embed list stores an empty array.
    String[] embedUrls = new String[embeds.length];
    for (int i = 0; i < embeds.length; i++) {
      embedUrls[i] = embeds[i].get_id();
    }
    eventInfo.setWebEmbedUrls(embedUrls);

    // make the modification package

    eventInfoModification.setEventLocalId(event.getLocalId());
    eventInfoModification.setEventInfo(eventInfo);
    eventInfoModification.setStateInfo(getCurrentStateInfo());

    // --- media content --- //

    for (MediaUpload mediaUpload : mediaField.getValue()) {
      IBasicModification modification = mediaUpload.toModification(event.getLocalId());
      // Media uploads that return no modification add nothing to the package.
      if (modification != null) {
        modifications.add(modification);
      }
    }

    final IGame game = writeScreenProvider.getGame();

    if (sportstypeManager.featureScheduledPublish()) {

      // --- update lock state --- //

      boolean isLocked;
      // Compares the stored status with the wanted lock state, so a status modification is only
      // sent when the lock actually changes.
      if (event.getLocalStatus()
          == TikConstants.TikModelLocalStatusStatusUnpublished.intValue()) {
        isLocked = true;
      } else {
        isLocked = false;
      }
      if (isLocked != shouldBeLocked) {
        IUpdateEventStatusModification updateEventStatusModification =
            environment.getWriteFactory().createUpdateEventStatusModification();
        updateEventStatusModification.setEventLocalId(event.getLocalId());
        updateEventStatusModification.setLocalStatus(
            shouldBeLocked
                ? TikConstants.TikModelLocalStatusStatusUnpublished
                : TikConstants.TikModelLocalStatusStatusDefault);
        modifications.add(updateEventStatusModification);
      }

      // --- update creation date --- //

      if (hasCreationDate > 0 && hasCreationDate != event.getCreatedAt()) {
        IUpdateEventDateModification updateEventDateModification =
            environment.getWriteFactory().createUpdateEventDateModification();
        updateEventDateModification.setEventLocalId(event.getLocalId());
        updateEventDateModification.setEventCreatedAt(hasCreationDate);
        modifications.add(updateEventDateModification);
      }

      // --- update publish at date --- //

      if (hasPublishDate > 0 && hasPublishDate != event.getPublishAt()) {
        IUpdateEventPublishAtModification updateEventPublishAtModification =
            environment.getWriteFactory().createUpdateEventPublishAtModification();
        updateEventPublishAtModification.setEventLocalId(event.getLocalId());
        updateEventPublishAtModification.setEventPublishAt(hasPublishDate);
        modifications.add(updateEventPublishAtModification);
      }
    }

    // --- create operation --- //

    IChangeOperation changeOperation = new DefaultChangeOperation(environment, game, modifications);
    // On success the fields are marked as saved and the callback receives the event's local id. On
    // error the message goes to the callback. Both paths allow disposing again.
    changeOperation.appendGameListener(
        new GameListener() {

          @Override
          public void onGameLoad(IGame newGame) {
            DefaultWriteMessageFormProvider.this.richTextField.setWasSaved(true);
            DefaultWriteMessageFormProvider.this.embedField.setWasSaved(true);
            DefaultWriteMessageFormProvider.this.mediaField.setWasSaved(true);
            callback.submitSucceeded(DefaultWriteMessageFormProvider.this.event.getLocalId(), null);

            DefaultWriteMessageFormProvider.this.setIsDisposable(true);
          }

          @Override
          public void onError(com.tickaroo.sync.Error msg) {
            callback.submitFailedWithError(ErrorHandler.toString(msg));
            DefaultWriteMessageFormProvider.this.setIsDisposable(true);
          }
        });
    // Refreshes the write screen for this event's local id once the operation loads the game.
    changeOperation.appendGameListener(
        this.writeScreenProvider.newScreenUpdateGameListener(
            new EventUpdateingScreenUpdateBuilder(this.event.getLocalId())));

    executeChangeOperation(changeOperation);
  }

  private IBasicGameStateInfo getCurrentStateInfo() {
    // The event's own state info wins. The write screen's current state info is only the fallback.
    return event.getStateInfo() != null
        ? event.getStateInfo()
        : this.writeScreenProvider.getCurrentStateInfo();
  }
}
