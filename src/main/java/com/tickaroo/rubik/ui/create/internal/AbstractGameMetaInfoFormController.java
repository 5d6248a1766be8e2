/*
 * Drives a create-or-edit form for a single game, where a null game id means a new game and
 * anything else means editing an existing one. The constructor reads the game, its state and the
 * organization once and fixes the flags that decide which fields and modifications exist.
 * startUpdatingForm resets the screen and then calls the subclass's presentForm, which is expected
 * to build fields through createProOptions, createMarketplaceGroup and createSubmitButton.
 * Submitting validates the field controllers, collects create or update modifications into one
 * list and hands it to the game manager under postTickerId. The listener result is turned into a
 * navigation ref or an error shown on the screen presenter. Deleting follows the same path after a
 * confirmation dialog.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultCheckboxFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultChoiceFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.forms.internal.DefaultStringFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.internal.TagFormFieldController;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.IDeleteGameModification;
import com.tickaroo.sync.modification.IDeletePermissionModification;
import com.tickaroo.sync.modification.IUpdateGameMarketplaceInfoModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoAllowCommentsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoEditorialPublishingModification;
import com.tickaroo.sync.modification.IUpdateGameOptionsModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.IUpdateGameTagsModification;
import com.tickaroo.sync.modification.IUpsertPermissionModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for game forms. Subclasses supply options, score info, meta info, extra update
 * modifications and the field layout through the five abstract hooks at the end, while this class
 * owns the shared checkbox, tag and marketplace controllers and the whole submit and delete flow.
 */
@JsType
public abstract class AbstractGameMetaInfoFormController extends AbstractFormProvider<ICreateFormPresenter, IScreenPresenter> implements ICreateFormController, IValidatable {

    /**
     * Each controller stays null until the create helper that builds it has run, and later code
     * tests several of them for null to decide whether the field exists at all. For example,
     * editorialPublishingFieldController is only built when an organization is present.
     */
    protected IFormFieldGroup marketplaceGroup = null;
    protected DefaultCheckboxFieldController sellOnMarketplaceFieldController = null;
    protected DefaultChoiceFormFieldController marketplacePricingFieldController = null;
    protected DefaultStringFormFieldController marketplaceDetailFieldController = null;
    protected DefaultCheckboxFieldController allowCommentsFieldController = null;
    protected DefaultCheckboxFieldController showOnTickarooFieldController = null;
    protected DefaultCheckboxFieldController editorialPublishingFieldController = null;
    protected TagFormFieldController tagFormFieldController = null;
    /**
     * Both delegates are built in createSubmitButton and dropped again in stopUpdatingForm.
     */
    IFormButtonDelegate deleteButtonDelegate;
    IFormButtonDelegate submitButtonDelegate;

    protected final String sportstypeId;
    protected final String gameId;
    protected final IGame game;
    protected final IOrganization organization;

    /**
     * Decides whether constructOptions is called during submit; when false, null options are used
     * for both create and update.
     */
    protected final boolean optionsAvailable;
    protected final boolean marketplaceAllowed;
    /**
     * Needs marketplaceAllowed plus at least one organization pricing; it gates the pricing choice
     * and the marketplace modifications.
     */
    protected final boolean marketplaceOptionsAvailable;

    protected GeneralI18n locale;

    /**
     * Fixed at construction. When true, editEnabled returns false and the update path sends no
     * score info or options modifications.
     */
    protected final boolean hasMarketplaceUpstreams;

    /**
     * Local id that every modification batch is inserted under. An existing game reuses gameId; a
     * new game gets a fresh GUID, which is also the local id placed in the ticker-write ref after
     * a successful create.
     */
    protected final String postTickerId;
    /**
     * Id of the create modification only. It is generated once per controller, so repeated create
     * submits from the same instance reuse it.
     */
    protected final String postModificationId;

    @JsExport
    public AbstractGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, final String sportstypeId, final String gameId, final IGame game, final IOrganization organization) {
        super(sportstypeManager, environment);

        this.sportstypeId = sportstypeId;
        this.gameId = gameId;
        this.game = game;
        this.organization = organization;

        final IBasicGameStateInfo gameStateInfo = game.getStateInfo();
        // Examples: no state info gives true, gamestate 0 gives true, and any other gamestate such
        // as 1 gives false.
        optionsAvailable = gameStateInfo == null || gameStateInfo.getGamestate() == 0;
        // The null checks short-circuit, so a missing organization or missing abilities simply
        // give false instead of throwing.
        marketplaceAllowed = organization != null && organization.getAbilities() != null && organization.getAbilities().getCanSellOnMarketplace();
        // With an empty pricings array this is false, and createMarketplaceGroup then shows a text
        // paragraph instead of the selling fields.
        marketplaceOptionsAvailable = marketplaceAllowed && organization.getPricings() != null && organization.getPricings().length > 0;

        locale = environment.locale().general();

        if (GamePermissionHelper.hasMarketplaceUpstream(environment, game)) {
            hasMarketplaceUpstreams = true;
        } else {
            hasMarketplaceUpstreams = false;
        }

        // Only the delete and update paths depend on this id matching gameId; the create path
        // relies on the generated GUID.
        if (gameId != null) {
            postTickerId = gameId;
        } else {
            postTickerId = UniqueIdGenerator.generateGUID(environment);
        }
        postModificationId = UniqueIdGenerator.generateGUID(environment);
    }

    @Override
    public boolean isNew() {
        // Uses the same gameId null test that submit uses to choose between create and update
        // modifications.
        return gameId == null;
    }

    public boolean editEnabled() {
        return !hasMarketplaceUpstreams;
    }

    /**
     * Adds the comment, visibility, editorial-publishing and tag fields to the given group, each
     * seeded with the game's current value. Both modification builders read
     * allowCommentsFieldController without a null check, so this must have run before any submit.
     */
    protected void createProOptions(final IFormFieldGroup group) {
        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(final ICreateFormPresenter presenter) {
                // The meta info is dereferenced directly, so the game passed to the constructor
                // has to carry meta info when this helper is used.
                final IBasicGameMetaInfo gameMetaInfo = game.getMetaInfo();

                allowCommentsFieldController = new DefaultCheckboxFieldController(environment, presenter, group, sportstypeId,
                        environment.locale().general().formCreateAllowCommentsTitle(), gameMetaInfo.getAllowComments());

                // Without an organization only the comments checkbox exists. The create path then
                // always adds the visibility permission and sets editorial publishing to false,
                // and the update path skips those fields.
                if (organization != null) {
                    showOnTickarooFieldController = new DefaultCheckboxFieldController(environment, presenter, group, sportstypeId,
                            environment.locale().general().formCreateShowOnTickarooTitle(),
                            GamePermissionHelper.isShowOnTickaroo(game));

                    editorialPublishingFieldController = new DefaultCheckboxFieldController(environment, presenter, group, sportstypeId,
                            environment.locale().general().formCreateEditorialPublishingTitle(), gameMetaInfo.getEditorialPublishing());

                    tagFormFieldController = new TagFormFieldController(environment, presenter, presenter, group, sportstypeId, game.getTags());

                }
            }
        });
    }

    /**
     * Builds nothing unless the organization may sell on the marketplace. Otherwise it adds a
     * collapsible group with either a sell checkbox plus pricing and detail fields, or an
     * explanatory paragraph when no pricings exist.
     */
    protected void createMarketplaceGroup() {
        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(final ICreateFormPresenter presenter) {
                if (marketplaceAllowed) {
                    marketplaceGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateMarketplaceAreaTitle(), FormGroupArea.CollapsableArea, true));

                    if (marketplaceOptionsAvailable) {
                        // The sell checkbox starts checked exactly when the game already has
                        // marketplace info, and each change shows or hides the pricing and detail
                        // fields.
                        sellOnMarketplaceFieldController = new DefaultCheckboxFieldController(environment, presenter, marketplaceGroup, sportstypeId,
                                environment.locale().general().formCreateMarketplaceFieldSell(), game.getMarketplaceInfo() != null, new FormFieldUpdateHandler<DefaultCheckboxFieldController>() {
                            @Override
                            public void update(DefaultCheckboxFieldController controller) {
                                changeMarketplaceOptionsVisibility(controller.getValue().getValue());
                            }
                        });

                        final IBasicMarketplaceInfo marketplaceInfo = game.getMarketplaceInfo();

                        final List<ISuggestionItem> choicesList = new ArrayList<>();

                        // if there is a pricing in marketplaceInfo that is not inside the organization, then insert it at first place
                        if (marketplaceInfo != null && marketplaceInfo.getPricing() != null) {
                            final IPricing pricing = marketplaceInfo.getPricing();
                            boolean hasItem = false;
                            // Organization is non-null here because marketplaceOptionsAvailable
                            // requires it. The scan compares pricing ids: with organization
                            // pricings A and B and a game pricing C, the list becomes C, A, B;
                            // with a game pricing A it stays A, B.
                            for (int i = 0; i < organization.getPricings().length; i++) {
                                if (organization.getPricings()[i].get_id().equals(pricing.get_id())) {
                                    hasItem = true;
                                    break;
                                }
                            }
                            if (!hasItem) {
                                final ISuggestionItem choice = environment.getApiFactory().createSuggestionItem();
                                choice.set_id(pricing.get_id());
                                choice.setTitle(pricing.getName());
                                choicesList.add(choice);
                            }
                        }
                        // add items of organization
                        for (int i = 0; i < organization.getPricings().length; i++) {
                            final ISuggestionItem choice = environment.getApiFactory().createSuggestionItem();
                            choice.set_id(organization.getPricings()[i].get_id());
                            choice.setTitle(organization.getPricings()[i].getName());
                            choicesList.add(choice);
                        }

                        final ISuggestionList choices = environment.getApiFactory().createSuggestionList();
                        choices.setItems(choicesList.toArray(new ISuggestionItem[choicesList.size()]));

                        // Both defaults stay null for a new game or a game without marketplace
                        // info, so the choice and the detail field start with no value.
                        String defaultPriceId = null;
                        String defaultDetail = null;
                        if(marketplaceInfo != null){
                            if(marketplaceInfo.getPricing() != null){
                                defaultPriceId = marketplaceInfo.getPricing().get_id();
                            }
                            defaultDetail = marketplaceInfo.getDetail();
                        }

                        final ChoiceFormFieldDescriptor pricingDescriptor = new ChoiceFormFieldDescriptor(environment.locale().general().formCreateMarketplaceFieldPricing(), null, defaultPriceId, true, choices, true);
                        // Stored in the field so validate, changeMarketplaceOptionsVisibility and
                        // constructMarketplaceInfo can reach it later.
                        marketplacePricingFieldController = new DefaultChoiceFormFieldController(environment, presenter, marketplaceGroup, pricingDescriptor, null);

                        final StringFormFieldDescriptor detailDescriptor = new StringFormFieldDescriptor(environment.locale().general().formCreateMarkteplaceFieldDetail(), "", defaultDetail);
                        marketplaceDetailFieldController = new DefaultStringFormFieldController(environment, presenter, marketplaceGroup, detailDescriptor);

                        // This runs only after both the pricing and detail controllers exist,
                        // because changeMarketplaceOptionsVisibility skips null controllers;
                        // calling it earlier would leave the fields visible.
                        if (game.getMarketplaceInfo() == null) {
                            changeMarketplaceOptionsVisibility(false);
                        }
                    } else {
                        // Reached when selling is allowed but the organization has no pricings, so
                        // the group only shows a notice and no sell checkbox is built.
                        presenter.createTextParagraph(marketplaceGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Default, locale.formCreateMarketplacePricingsNotAvailable()));
                    }
                }
            }
        });
    }

    /**
     * The null guards let the checkbox handler run before the pricing and detail controllers have
     * been assigned without throwing.
     */
    private void changeMarketplaceOptionsVisibility(boolean visible) {
        if(marketplacePricingFieldController != null) {
            marketplacePricingFieldController.setVisible(visible);
        }
        if(marketplaceDetailFieldController != null) {
            marketplaceDetailFieldController.setVisible(visible);
        }
    }

    /**
     * Both delegates are built before any button is created so the buttons receive non-null
     * delegates. A new game gets only a create button, while an existing game gets an edit button
     * plus a destructive delete button.
     */
    protected void createSubmitButton() {
        deleteButtonDelegate = new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {

                // On success the ref from doDelete, a back ref of one step, is wrapped in an
                // exit-process ref and the form is finished. A validation failure is ignored, and
                // an error message is shown through the screen presenter.
                delete(new ISubmitCallback() {
                    @Override
                    public void submitSucceeded(String localId, IAbstractRef nextRef) {
                        IExitProcessRef exitProcessRef = environment.getApiFactory().createExitProcessRef();
                        exitProcessRef.setNextRef(nextRef);
                        withFormPresenter(new DefaultFinishFormCallableWithPresenter<ICreateFormPresenter>(exitProcessRef));
                    }

                    @Override
                    public void submitFailedWithValidationError() {

                    }

                    @Override
                    public void submitFailedWithError(String error) {
                        withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(error));
                    }
                });
            }
        };

        submitButtonDelegate = new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                submitCurrentForm();
            }
        };

        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(ICreateFormPresenter presenter) {
                // The button group has no title and sits in the auxiliary area.
                final FormFieldGroupDescriptor groupDescriptor = new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true);
                final IFormFieldGroup buttonGroup = presenter.createFormGroup(groupDescriptor);

                if (gameId == null) {
                    FormButtonDescriptor submitButtonDescriptor = new FormButtonDescriptor(environment.locale().general().formCreateSubmitCreate(), FormButtonType.Primary);
                    presenter.createFormButton(buttonGroup, submitButtonDescriptor, submitButtonDelegate);
                } else {

                    FormButtonDescriptor submitButtonDescriptor = new FormButtonDescriptor(environment.locale().general().formCreateSubmitEdit(), FormButtonType.Primary);
                    presenter.createFormButton(buttonGroup, submitButtonDescriptor, submitButtonDelegate);

                    FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().formCreateDelete(), FormButtonType.Destructive);
                    presenter.createFormButton(buttonGroup, formButtonDescriptor, deleteButtonDelegate);
                }
            }
        });
    }

    /**
     * After the base class has taken the presenters, the screen is reset with the sportstype title
     * and a create_ticker menu action at sort 0. An existing game also gets a meta info action for
     * its id. Only then does presentForm let the subclass build the fields. The screen id is
     * gameId, which is null for a new game.
     */
    @Override
    public void startUpdatingForm(final ICreateFormPresenter formPresenter, final IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);
        {
            final IScreen screen = environment.getApiFactory().createScreen();
            screen.set_id(gameId);
            screen.setTitle(sportstypeManager.findSportstype(sportstypeId).getTitle(environment));
            final IRubikMenuAction rubikMenuAction = environment.getApiFactory().createRubikMenuAction();
            rubikMenuAction.set_id("create_ticker");
            rubikMenuAction.set_sort(SortBuilder.createSort(0));
            rubikMenuAction.setTitle(environment.locale().general().formCreateSubmitAction());

            if (gameId != null) {
                final IMetaInfoAction metaInfoAction = ActionBuilder.makeMetaInfoActionWithLocalId(environment, gameId);
                // The explicit type argument makes the helper build an IAbstractAction array so
                // both action types fit in one array.
                screen.setActions(Helpers.<IAbstractAction>array(rubikMenuAction, metaInfoAction));
            } else {
                screen.setActions(Helpers.array(rubikMenuAction));
            }

            screenPresenter.resetScreen(screen);
        }
        presentForm(formPresenter);
    }

    @Override
    public void stopUpdatingForm() {
        // The base class is stopped first, then the delegate references are dropped; a new
        // createSubmitButton call is needed before the buttons have delegates again.
        super.stopUpdatingForm();
        deleteButtonDelegate = null;
        submitButtonDelegate = null;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Only the create-ticker action is overridden here and it submits the form exactly like
        // the primary button does; other actions get whatever the dispatcher does by default.
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionCreateTicker(String internal) {
                submitCurrentForm();

            }
        });
    }

    @Override
    public void delete(final ISubmitCallback callback) {
        if (gameId != null) {
            withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
                @Override
                public void call(ICreateFormPresenter presenter) {
                    IDialogDescriptor dialog = new DeleteDialogDescriptor(environment, AbstractGameMetaInfoFormController.this.environment.locale().general().formCreateDeleteDialogTitle(), AbstractGameMetaInfoFormController.this.environment.locale().general().formCreateDeleteDialogMessage());

                    presenter.showDialog(dialog, new IDialogPresenterCallback() {
                        @Override
                        public void okPressed() {
                            doDelete(callback);
                        }

                        @Override
                        public void cancelPressed() {
                            // Nothing
                        }
                    });
                }
            });
        } else {
            callback.submitFailedWithError("Can not delete a game that is not created.");
        }
    }

    /**
     * Sends one delete modification based on the current game version under postTickerId, which
     * equals gameId here because this is only reached when gameId is set.
     */
    private void doDelete(final ISubmitCallback callback) {
        IDeleteGameModification deleteGameModification = environment.getWriteFactory().createDeleteGameModification();
        deleteGameModification.set_id(UniqueIdGenerator.generateGUID(environment));
        deleteGameModification.setBase(game.getVersion());

        final List<IBasicModification> modifications = new ArrayList<>();
        modifications.add(deleteGameModification);

        environment.getGameManager().insertModifications(postTickerId, modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame iGame) {
                IBackRef backRef = environment.getApiFactory().createBackRef();
                // One step back is the result passed to the success callback after the game is
                // deleted.
                backRef.setSteps(1);
                callback.submitSucceeded(postTickerId, backRef);
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // A null error falls back to the localized communication error, so the callback
                // always receives some message.
                if (error != null) {
                    callback.submitFailedWithError(error.message());
                } else {
                    callback.submitFailedWithError(environment.locale().general().errorCommunication());
                }
            }
        });
    }

    /**
     * Shared by the submit button and the create-ticker action. Success finishes the form with an
     * exit-process ref around the next ref, validation failures are ignored, and errors go to the
     * screen presenter.
     */
    private void submitCurrentForm() {
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String localId, IAbstractRef nextRef) {
                IExitProcessRef exitProcessRef = environment.getApiFactory().createExitProcessRef();
                exitProcessRef.setNextRef(nextRef);
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<ICreateFormPresenter>(exitProcessRef));
            }

            @Override
            public void submitFailedWithValidationError() {

            }

            @Override
            public void submitFailedWithError(String error) {
                withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(error));
            }
        });
    }

    @Override
    public void submit(final ISubmitCallback callback) {

        if (!validate()) {
            callback.submitFailedWithValidationError();
        } else {
            final List<IBasicModification> modifications = new ArrayList<>();

            if (gameId == null) {
                buildCreateGameModifications(modifications);
            } else {
                buildUpdateGameModifications(modifications);
            }

            environment.getGameManager().insertModifications(postTickerId, modifications, new GameListener() {
                @Override
                public void onGameLoad(IGame iGame) {
                    // If the current form was for a new game, then create a ticker-write ref to the newly created game
                    // Otherwise the ref is null

                    if (gameId == null) {
                        ITickerWriteRef nextRef = environment.getApiFactory().createTickerWriteRef();
                        nextRef.setLocalId(postTickerId);
                        callback.submitSucceeded(postTickerId, nextRef);
                    } else {
                        callback.submitSucceeded(postTickerId, null);
                    }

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

    /**
     * Builds the update batch in a fixed order: subclass modifications first, then comments,
     * editorial publishing, score info, options, visibility permission, marketplace and tags.
     * Every modification gets a fresh GUID and, except score info, the current game version as
     * base.
     */
    private void buildUpdateGameModifications(List<IBasicModification> modifications) {
        final IBasicGameOptions gameOptions;
        if (optionsAvailable) {
            gameOptions = constructOptions();
        } else {
            gameOptions = null;
        }

        // The subclass hook fills the list first, so its modifications precede all base-class
        // ones.
        addUpdateModifications(modifications);

        // Update MetaInfo
        if (game.getMetaInfo() != null) {

            // Only changed flags are sent. For example, if comments were allowed and the box is
            // still checked, no modification is added.
            if (game.getMetaInfo().getAllowComments() != allowCommentsFieldController.getValue().getValue()) {
                IUpdateGameMetaInfoAllowCommentsModification allowCommentsModification = environment.getWriteFactory().createUpdateGameMetaInfoAllowCommentsModification();
                allowCommentsModification.set_id(UniqueIdGenerator.generateGUID(environment));
                allowCommentsModification.setAllowComments(allowCommentsFieldController.getValue().getValue());
                allowCommentsModification.setBase(game.getVersion());
                modifications.add(allowCommentsModification);
            }

            if (editorialPublishingFieldController != null && game.getMetaInfo().getEditorialPublishing() != editorialPublishingFieldController.getValue().getValue()) {
                IUpdateGameMetaInfoEditorialPublishingModification editorialPublishingModification = environment.getWriteFactory().createUpdateGameMetaInfoEditorialPublishingModification();
                editorialPublishingModification.set_id(UniqueIdGenerator.generateGUID(environment));
                editorialPublishingModification.setBase(game.getVersion());
                editorialPublishingModification.setEditorialPublishing(editorialPublishingFieldController.getValue().getValue());
                modifications.add(editorialPublishingModification);
            }
        }

        // Games with a marketplace upstream never get score info or options updates, even when the
        // subclass produced them.
        if (!hasMarketplaceUpstreams) {
            final IBasicScoreInfo scoreInfo = constructScoreInfo();
            if (scoreInfo != null) {
                // Non-positive versions are clamped: version -1 gives base 0, and version 5 gives
                // base 5.
                int version = 0;
                if (game.getVersion() > 0) {
                    version = game.getVersion();
                }
                IUpdateGameScoreInfoModification updateGameScoreInfoModification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
                updateGameScoreInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
                updateGameScoreInfoModification.setBase(version);
                updateGameScoreInfoModification.setScoreInfo(scoreInfo);
                modifications.add(updateGameScoreInfoModification);
            }

            if (gameOptions != null) {
                IUpdateGameOptionsModification updateGameOptionsModification = environment.getWriteFactory().createUpdateGameOptionsModification();
                updateGameOptionsModification.set_id(UniqueIdGenerator.generateGUID(environment));
                updateGameOptionsModification.setBase(game.getVersion());
                updateGameOptionsModification.setOptions(gameOptions);
                modifications.add(updateGameOptionsModification);
            }
        }

        // A permission modification is added only when the checkbox differs from the current
        // state. Checked-to-unchecked deletes the permission, unchecked-to-checked upserts it, and
        // no change adds nothing.
        if (showOnTickarooFieldController != null) {
            if (GamePermissionHelper.isShowOnTickaroo(game) && !showOnTickarooFieldController.getValue().getValue()) {
                IDeletePermissionModification deletePermissionModification = environment.getWriteFactory().createDeletePermissionModification();
                deletePermissionModification.set_id(UniqueIdGenerator.generateGUID(environment));
                deletePermissionModification.setBase(game.getVersion());
                deletePermissionModification.setRefid("000000000000000000000000");
                modifications.add(deletePermissionModification);
            } else if (!GamePermissionHelper.isShowOnTickaroo(game) && showOnTickarooFieldController.getValue().getValue()) {
                IUpsertPermissionModification upsertPermissionModification = environment.getWriteFactory().createUpsertPermissionModification();
                upsertPermissionModification.set_id(UniqueIdGenerator.generateGUID(environment));
                upsertPermissionModification.setBase(game.getVersion());
                upsertPermissionModification.setPermission(GamePermissionHelper.makeShowOnTickarooPermission(environment));
                modifications.add(upsertPermissionModification);
            }
        }

        // While selling is checked, the full marketplace info is sent on every update, even if
        // unchanged. Unchecking sends a null marketplace info only when the game currently has
        // some.
        if (marketplaceOptionsAvailable) {
            if (sellOnMarketplaceFieldController != null) {
                if (sellOnMarketplaceFieldController.getValue().getValue()) {
                    IBasicMarketplaceInfo marketplaceInfo = constructMarketplaceInfo();
                    IUpdateGameMarketplaceInfoModification marketplaceInfoModification
                            = environment.getWriteFactory().createUpdateGameMarketplaceInfoModification();
                    marketplaceInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
                    marketplaceInfoModification.setBase(game.getVersion());
                    marketplaceInfoModification.setMarketplaceInfo(marketplaceInfo);
                    modifications.add(marketplaceInfoModification);
                } else {
                    if (game.getMarketplaceInfo() != null) {
                        IUpdateGameMarketplaceInfoModification marketplaceInfoModification
                                = environment.getWriteFactory().createUpdateGameMarketplaceInfoModification();
                        marketplaceInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
                        marketplaceInfoModification.setBase(game.getVersion());
                        marketplaceInfoModification.setMarketplaceInfo(null);
                        modifications.add(marketplaceInfoModification);
                    }
                }
            }
        }

        // Tags are sent on every update whenever the tag field exists, without comparing them to
        // the game's current tags.
        if (tagFormFieldController != null) {
            IUpdateGameTagsModification updateGameTagsModification = environment.getWriteFactory().createUpdateGameTagsModification();
            updateGameTagsModification.set_id(UniqueIdGenerator.generateGUID(environment));
            updateGameTagsModification.setBase(game.getVersion());
            updateGameTagsModification.setTags(tagFormFieldController.getValue());
            modifications.add(updateGameTagsModification);
        }
    }

    /**
     * Builds the create batch. The subclass meta info receives the checkbox values, and the create
     * modification uses postModificationId with base 0. Score info, if any, follows as a separate
     * modification.
     */
    private void buildCreateGameModifications(List<IBasicModification> modifications) {
        final IBasicGameMetaInfo metaInfo = constructMetaInfo();
        // constructMetaInfo must return a non-null object here, because its flags are set
        // directly.
        metaInfo.setAllowComments(allowCommentsFieldController.getValue().getValue());

        if (editorialPublishingFieldController != null) {
            metaInfo.setEditorialPublishing(editorialPublishingFieldController.getValue().getValue());
        } else {
            // Without an organization there is no editorial checkbox, so the flag is set to false
            // explicitly.
            metaInfo.setEditorialPublishing(false);
        }

        final IBasicGameOptions gameOptions;
        if (optionsAvailable) {
            gameOptions = constructOptions();
        } else {
            gameOptions = null;
        }

        final ICreateGameModification createGameModification = environment.getWriteFactory().createCreateGameModification();
        createGameModification.set_id(postModificationId);

        createGameModification.setSportstype(sportstypeId);
        createGameModification.setMetaInfo(metaInfo);
        createGameModification.setBase(0);

        // The owner is the organization when one is given; otherwise it is the current user id.
        final IPermission permission;
        if (organization != null) {
            permission = GamePermissionHelper.makeOwnerPermission(environment, organization);
        } else {
            permission = GamePermissionHelper.makeOwnerPermission(environment, environment.getUserId());
        }

        List<IPermission> permissions = new ArrayList<>();
        permissions.add(permission);

        // When the organization's permission inheritance is the string "c", an auto-claim
        // permission for the current user is added after the owner permission.
        if (organization != null && organization.getPermissionInheritance().equals("c")) {
            IPermission claimedPermission = GamePermissionHelper.makeAutoClaimPermission(environment, environment.getUserId());
            permissions.add(claimedPermission);
        }

        // Variable "showOnTickarooFieldController" is only present when organization is not null. So we only add the show on tickaroo permission,
        // if either the user has no organization or the show on tickaroo checkbox has been activated.
        if (organization == null || showOnTickarooFieldController.getValue().getValue()) {
            IPermission tickarooReadPermission = GamePermissionHelper.makeShowOnTickarooPermission(environment);
            permissions.add(tickarooReadPermission);
        }

        createGameModification.setPermissions(permissions.toArray(new IPermission[permissions.size()]));

        createGameModification.setOptions(gameOptions);

        // Marketplace info is attached only when selling is offered and checked; otherwise the
        // create modification carries none.
        if (marketplaceOptionsAvailable && sellOnMarketplaceFieldController != null) {
            if (sellOnMarketplaceFieldController.getValue().getValue()) {
                final IBasicMarketplaceInfo marketplaceInfo = constructMarketplaceInfo();
                createGameModification.setMarketplaceInfo(marketplaceInfo);
            }
        }

        if (tagFormFieldController != null) {
            createGameModification.setTags(tagFormFieldController.getValue());
        }

        modifications.add(createGameModification);

        // Score info goes into the list after the create modification as its own update
        // modification, with the same non-positive version clamp as the update path.
        final IBasicScoreInfo scoreInfo = constructScoreInfo();
        if (scoreInfo != null) {
            int version = 0;
            if (game.getVersion() > 0) {
                version = game.getVersion();
            }
            IUpdateGameScoreInfoModification updateGameScoreInfoModification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
            updateGameScoreInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
            updateGameScoreInfoModification.setBase(version);
            updateGameScoreInfoModification.setScoreInfo(scoreInfo);
            modifications.add(updateGameScoreInfoModification);
        }
    }

    /**
     * Builds marketplace info from the detail text and a pricing object whose only field set is
     * the chosen id. It relies on the pricing and detail controllers, which exist whenever the
     * sell checkbox does because createMarketplaceGroup builds them together.
     */
    private IBasicMarketplaceInfo constructMarketplaceInfo() {
        final IBasicMarketplaceInfo marketplaceInfo = environment.getWriteFactory().createBasicMarketplaceInfo();
        marketplaceInfo.setDetail(marketplaceDetailFieldController.getValue());
        IPricing pricing = environment.getWriteFactory().createPricing();
        pricing.set_id(marketplacePricingFieldController.getValue());
        marketplaceInfo.setPricing(pricing);
        return marketplaceInfo;
    }

    /**
     * The pricing field is validated only while selling is offered and checked, so a hidden
     * pricing choice never blocks a submit. A null checkbox value counts as not selling.
     */
    @Override
    public boolean validate() {
        if (marketplaceOptionsAvailable && sellOnMarketplaceFieldController != null
                && sellOnMarketplaceFieldController.getValue() != null
                && sellOnMarketplaceFieldController.getValue().getValue()) {
            return validate(allowCommentsFieldController, showOnTickarooFieldController, editorialPublishingFieldController, tagFormFieldController,
                    marketplacePricingFieldController);
        } else {
            return validate(allowCommentsFieldController, showOnTickarooFieldController, editorialPublishingFieldController, tagFormFieldController);
        }
    }

    /**
     * Called only when optionsAvailable is true; a null result adds no options modification on
     * update and sets null options on create.
     */
    protected abstract IBasicGameOptions constructOptions();

    /**
     * May return null, and then no score info modification is added on either path.
     */
    protected abstract IBasicScoreInfo constructScoreInfo();

    /**
     * Used only when creating a game, and the result must not be null.
     */
    protected abstract IBasicGameMetaInfo constructMetaInfo();

    /**
     * Called at the end of startUpdatingForm, after the screen has been reset, to build the form
     * fields.
     */
    protected abstract void presentForm(ICreateFormPresenter formPresenter);

    /**
     * Runs first in the update path and adds to the list before any of the base-class
     * modifications.
     */
    protected abstract void addUpdateModifications(List<IBasicModification> modifications);
}
