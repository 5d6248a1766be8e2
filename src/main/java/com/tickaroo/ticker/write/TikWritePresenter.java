/*
 * Drives the ticker write screen and combines three update streams: the main screen from the Rubik
 * screen provider, the write-message form, and the popover form. Each incoming screen goes through
 * the same mapping chain before it reaches the view: merge with an old model, merge in the stored
 * form rows, then apply toolbar colours. Screens arrive either through provider callbacks in
 * handleScreen or from URL calls in loadAdditionalInfo. screenModelToMerge holds the last model
 * delivered so that update screens can merge onto it. loadData creates and starts the provider,
 * the stop methods end each stream, and a successful submit clears both form providers.
 */
package com.tickaroo.ticker.write;

import android.util.Log;

import com.ralvilix.appkit.rx.CBAndroidSchedulerTransformer;
import com.ralvilix.appkit.rx.presenter.CBLceRxPresenter;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.common.utils.share.TikShareUtils;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.model.UIEventHelper;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.ticker.write.rubik.TikTickerFormPresenter;
import com.tickaroo.ticker.write.rx.TikScreenItemsToScreenModelMergeFunc;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikCommentToolbarColorFunc;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;
import com.tickaroo.ui.rx.core.TikRetryTransformer;

import kotlin.NotImplementedError;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

//Hier treffen sich die update streams aus dem write msg und popover.
public class TikWritePresenter extends CBLceRxPresenter<TikWriteView, TikScreenModel> implements ISubmitCallback, ITickerWriteScreenPresenter, TikPopoverFormPresenter.ITikPopoverFormPresenterCallback, TikTickerFormPresenter.ITikTickerFormPresenterCallback {

    /**
     * Used by follow, loadMetaInfo and get.
     */
    protected ITickarooApi tickarooApi;

    /**
     * Created on the first loadData, and only for an ITickerWriteRef. Otherwise it stays null, and
     * every use checks for null.
     */
    protected ITickerWriteScreenProvider screenProvider;


    //Is used to have the last think that will be rendered on screen in memory
    private TikScreenModel screenModelToMerge;

    /**
     * Loading mode given to showLoading and showError. It is set by loadData and
     * loadAdditionalInfo, and reused by resetScreen when no view is attached and by
     * showFatalError.
     */
    protected boolean pullToRefresh;

    //Rubik presenters
    //THIS PRESENTER USE DIFFERENT RUBIK PRESENTERS!
    private IWriteMessageFormProvider writeMessageFormProvider;
    /**
     * Not created here. It comes from setWriteMessageScreenPresenter, and showWriteMessageForm
     * passes it to the message form provider.
     */
    private IWriteMessageScreenPresenter writeMessageScreenPresenter;

    // Handles the rubik popover form and starts/stops updating the rubik view
    private TikPopoverFormPresenter popoverFormPresenter;
    /**
     * Set by showPopoverForm or setPopoverFormProvider. It is cleared when popover updates stop or
     * any submit succeeds.
     */
    private IPopoverFormProvider popoverFormProvider;

    private TikTickerFormPresenter tickerFormPresenter;
    /**
     * True from submitPopoverForm until the next submit callback, so onMessageSubmitSuccess can
     * tell a popover submit from a message submit.
     */
    private boolean dateChanged;

    //Utils
    protected TikCommentToolbarColorFunc commentToolbarColorFunc;
    protected TikScreenToScreenModelMergeFunc screenMergeFunc;
    protected TikScreenItemsToScreenModelMergeFunc screenItemsToScreenModelMergeFunc;
    private CBAndroidSchedulerTransformer<IScreen> androidSchedulerTransformer;

    private ITikIntentStarter intentStarter;
    private ITikScreenActionDelegate screenActionDelegate;


    public TikWritePresenter(ITikIntentStarter intentStarter, ITickarooApi tickarooApi, ITikScreenActionDelegate screenActionDelegate) {
        this.tickarooApi = tickarooApi;
        this.intentStarter = intentStarter;

        screenMergeFunc = new TikScreenToScreenModelMergeFunc();
        screenMergeFunc.setHasFooter(false);
        screenItemsToScreenModelMergeFunc = new TikScreenItemsToScreenModelMergeFunc();
        androidSchedulerTransformer = new CBAndroidSchedulerTransformer<>();
        // This presenter owns the popover presenter and is its callback. setTickerFormPresenter
        // shares it with the ticker form presenter.
        popoverFormPresenter = new TikPopoverFormPresenter(this);
        commentToolbarColorFunc = new TikCommentToolbarColorFunc(true);
        this.screenActionDelegate = screenActionDelegate;
    }

    public void setWriteMessageScreenPresenter(IWriteMessageScreenPresenter writeMessageScreenPresenter){
        this.writeMessageScreenPresenter = writeMessageScreenPresenter;
    }

    public void setTickerFormPresenter(TikTickerFormPresenter formPresenter) {
        this.tickerFormPresenter = formPresenter;
        // startUpdatingScreen passes this presenter to the screen provider, and didCreateForm
        // reads its popover provider, so set it before loadData.
        tickerFormPresenter.setPopoverFormPresenter(popoverFormPresenter);
    }

    public void loadData(IAbstractEditRef ref, boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;

        // The provider is created once and reused afterwards. A ref that is not an ITickerWriteRef
        // leaves it null, so startUpdatingScreen does nothing.
        if (screenProvider == null) {
            if (ref instanceof ITickerWriteRef) {
                screenProvider = TikRubik.getSingleton().getUiFactory().newTickerWriteScreenProvider((ITickerWriteRef) ref);
            }
        }

        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        startUpdatingScreen();
    }

    @Override
    public void attachView(TikWriteView view) {
        super.attachView(view);

        if (isViewAttached()) {
            if (tickerFormPresenter != null){
                // The form presenters get the activity context only while a view is attached.
                // detachView releases them again when the instance is retained.
                tickerFormPresenter.attachView(getView().getActivityContext(), this);
            }
            if (popoverFormPresenter != null) {
                popoverFormPresenter.attachView(getView().getActivityContext(), this);
            }
        }
    }

    //Gets data from a link and follows it
    public void follow(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            String journeyUrl = url;

            // A leading slash is stripped before the path goes to the API, for example "/x/y"
            // becomes "x/y". An empty or null url skips the call entirely.
            if (journeyUrl.startsWith("/")) {
                journeyUrl = journeyUrl.substring(1);
            }

            Observable<IScreen> call = tickarooApi.follow(journeyUrl);

            // follow, loadMetaInfo and get all end here and always load in pull-to-refresh mode.
            loadAdditionalInfo(oldScreenModel, call, true);
        }
    }

    //Gets data from a link and merges it into the old model
    //Currently used to update the ticker meta info
    public void loadMetaInfo(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            String journeyUrl = url;

            if (url.startsWith("/")) {
                journeyUrl = url.substring(1);
            }

            Observable<IScreen> call = tickarooApi.getTickerMetaInfo(journeyUrl);

            loadAdditionalInfo(oldScreenModel, call, true);


        }
    }

    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {
        // Pass the scoreboard to the rubik SDK
        if (screenProvider != null) {
            screenProvider.onScoreboardClicked(scoreboard);
        }
    }

    /**
     * The caller's model, not screenModelToMerge, is stored in the shared merge function as the
     * base for this result. The result goes straight to the view and does not update
     * screenModelToMerge.
     */
    protected void loadAdditionalInfo(TikScreenModel oldScreenModel, Observable<IScreen> call, boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        //Setting up merge function

        //Merge the screen model to the screen
        screenMergeFunc.setOldScreenModel(oldScreenModel);

        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }

        {
            //Call the additional info
            Observable<TikScreenModel> obs = call

                    //Subscribe and observe function
                    .compose(androidSchedulerTransformer)

                    //Cast TikScreen to TikScreenModel then merge the new model into the old one if any
                    .map(screenMergeFunc)

                    //Cast the TikScreenModel to an screenitem model
                    .map(screenItemsToScreenModelMergeFunc)

                    //Cast the toolbar colors
                    .map(commentToolbarColorFunc);


            // The whole chain, including the API call, is wrapped by the retry transformer. The
            // data, error and completion handlers each touch the view only if it is still
            // attached.
            applyRetryTransformer(obs).subscribe(

                    //OnNext
                    new Action1<TikScreenModel>() {
                        @Override
                        public void call(TikScreenModel screenModel) {
                            if (isViewAttached()) {
                                getView().setData(screenModel);
                            }
                        }
                    },

                    //OnError
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (isViewAttached()) {
                                getView().showError(throwable, pullToRefresh);
                            }
                        }
                    },

                    //OnComplete
                    new Action0() {
                        @Override
                        public void call() {
                            if (isViewAttached()) {
                                getView().showContent();
                            }
                        }
                    });
        }
    }

    protected <T> Observable<T> applyRetryTransformer(Observable<T> obs) {
        // Subclasses can override this to change or remove retrying for URL loads.
        return obs.compose(new TikRetryTransformer<T>(10, 10));
    }

    @Override
    protected void onNext(TikScreenModel data) {
        // Keeps the model delivered through the base class path as the base for later update
        // screens.
        screenModelToMerge = data;
        super.onNext(data);
    }

    // Runs blocking so that screens are processed one at a time
    private synchronized void handleScreen(IScreen screen, boolean update, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }

        // With update true, the screen merges onto the last delivered model. With update false, as
        // from resetScreen, a fresh model is built from the screen alone.
        if (update) {
            screenMergeFunc.setOldScreenModel(screenModelToMerge);
        } else {
            screenMergeFunc.setOldScreenModel(null);
        }

        // No scheduler is applied, so the maps and view calls run on the thread that called
        // resetScreen or updateScreen.
        TikScreenModel screenModel = Observable
            .just(screen)
            .map(screenMergeFunc)
                .map(screenItemsToScreenModelMergeFunc)
                .map(commentToolbarColorFunc)
            .doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (isViewAttached()) {
                        getView().showError(throwable, pullToRefresh);
                    }
                }
            })
            .doOnNext(new Action1<TikScreenModel>() {
                @Override
                public void call(TikScreenModel screen) {
                    // Stored before the view update so that the next updateScreen merges onto this
                    // model.
                    screenModelToMerge = screen;
                    if (isViewAttached()) {
                        getView().setData(screen);
                    }
                }
            })
            .toBlocking()
            .first();
        if (screenModel != null && isViewAttached()){
            getView().showContent();
        }


    }

    public void triggerRubikAction(IRubikAction action) {
        if (screenProvider != null) {
            screenProvider.triggerRubikAction(action);
        }
    }

    public void stopUpdatingScreen() {
        if (screenProvider != null) {
            screenProvider.stopUpdatingForm();
        }
    }

    public void startUpdatingScreen() {
        if (screenProvider != null){
            // The ticker form presenter and this presenter are passed to the provider as the
            // receivers of its updates.
            screenProvider.startUpdatingForm(tickerFormPresenter, this);
        }
    }

    public void triggerWriteRubikAction(IRubikAction action){
        if (action != null && writeMessageFormProvider != null){
            writeMessageFormProvider.triggerRubikAction(action);
        }
    }

    public void triggerPopoverRubikAction(IRubikAction action){
        // Popover actions go through the ticker form presenter, not straight to the popover
        // provider.
        if (action != null && tickerFormPresenter != null){
            tickerFormPresenter.triggerRubikAction(action);
        }
    }

    public void stopWriteMessageFormUpdatingScreen() {
        if (writeMessageFormProvider != null){
            writeMessageFormProvider.stopUpdatingForm();
            // Set to null so that submit and trigger calls do nothing until showWriteMessageForm
            // sets a new provider.
            writeMessageFormProvider = null;
        }
    }

    public void stopPopoverFormUpdatingScreen() {
        if (popoverFormProvider != null){
            popoverFormProvider.stopUpdatingForm();
            popoverFormProvider = null;
        }
    }

    /**
     * The main screen always stops, but each form keeps updating while it is visible. For example,
     * stopUpdating(false, true) stops the screen and the message form and leaves the popover
     * running.
     */
    public void stopUpdating(boolean isMessageTabVisible, boolean isPopoverFormVisible){
        stopUpdatingScreen();

        if (!isPopoverFormVisible){
            stopPopoverFormUpdatingScreen();
        }

        if(!isMessageTabVisible){
            stopWriteMessageFormUpdatingScreen();
        }
    }

    public void submitWriteMessage(){
        if (writeMessageFormProvider != null){
            writeMessageFormProvider.submit(this);
        }
    }

    public void submitPopoverForm(){
        if (popoverFormProvider != null){
            // Set before submitting so the flag is already in place when the submit callbacks read
            // it.
            dateChanged = true;
            popoverFormProvider.submit(this);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        if (retainInstance) {
            if (popoverFormPresenter != null) {
                popoverFormPresenter.detachView();
            }
            if (tickerFormPresenter != null){
                tickerFormPresenter.detachView();
            }
        }
    }

    //from ISubmitCallback
    @Override
    public void submitSucceeded(String id, IAbstractRef r) {
        // With no view attached nothing happens, so the providers and dateChanged are left
        // unchanged.
        if (isViewAttached()){
            getView().onMessageSubmitSuccess(dateChanged);
            // Both form providers stop after any successful submit, whichever form sent it.
            stopPopoverFormUpdatingScreen();
            stopWriteMessageFormUpdatingScreen();
            dateChanged = false;
        }
    }

    //from ISubmitCallback
    @Override
    public void submitFailedWithValidationError(){
        // The flag is cleared on every failure, so a later message submit is not reported as a
        // popover submit.
        dateChanged = false;
        if (isViewAttached()) {
            getView().showError(new IllegalArgumentException("Validation error"), true);
        }
    }

    //from ISubmitCallback
    @Override
    public void submitFailedWithError(String message){
        dateChanged = false;
        if (isViewAttached()) {
            getView().showError(new Exception(message), true);
        }
    }

    @Override
    public void showWriteMessageForm(IWriteMessageFormProvider writeMessageFormProvider) {
        this.writeMessageFormProvider = writeMessageFormProvider;
        // Passes the message screen presenter from setWriteMessageScreenPresenter, together with
        // this presenter, as the receivers of form updates.
        writeMessageFormProvider.startUpdatingForm(writeMessageScreenPresenter, this);
        if (isViewAttached()){
            getView().onMessageFormCreated();
        }
    }

    @Override
    public void startOnAir(IMediaPickerDelegate iMediaPickerDelegate) {
        if (isViewAttached()) {
            getView().startOnAir(iMediaPickerDelegate);
        }
    }

    @Override
    public void startMediaSelectSession(String mediaType, String[] allowedMimeTypes, boolean singleMediaSelection, IMediaPickerDelegate iMediaPickerDelegate) {
        if (isViewAttached()) {
            getView().startMediaSelectSession(mediaType, allowedMimeTypes, singleMediaSelection, iMediaPickerDelegate);
        }
    }

    @Override
    public void showPopoverForm(IPopoverFormProvider popoverFormProvider) {
        this.popoverFormProvider = popoverFormProvider;

        // The change-date flag on the shared popover presenter is cleared each time a new popover
        // form starts.
        popoverFormPresenter.setChangeDateEvent(false);
        popoverFormProvider.startUpdatingForm(popoverFormPresenter, this);
        // Tracking runs only when a track callback is configured.
        if (TikTrackConfig.getTrackCallback() != null){
            TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
        }

    }

    @Override
    public void showDialog(IDialogDescriptor iDialogDescriptor, IDialogPresenterCallback iDialogPresenterCallback) {
        if (isViewAttached()) {
            getView().showDeleteConfirmationDialog(iDialogDescriptor, iDialogPresenterCallback);
        }
    }

    @Override
    public void resetScreen(IScreen screen){
        if (isViewAttached()) {
            // With a view attached, the loading mode depends on whether content is already shown;
            // without one, the last pullToRefresh value is used. A reset screen never merges with
            // the previous model.
            handleScreen(screen, false, getView().isContentPresent());
        } else {
            handleScreen(screen, false, pullToRefresh);
        }
    }

    @Override
    public void updateScreen(IScreen screen) {
        // Update screens always merge onto screenModelToMerge and use pull-to-refresh loading.
        handleScreen(screen, true, true);
    }

    @Override
    public void navigateToRef(IAbstractRef iAbstractRef) {
        if (intentStarter != null){
            intentStarter.startIntent(iAbstractRef, "");
        }
    }


    @Override
    public void triggerAction(IAbstractAction iAbstractAction) {
        // Share actions open the share dialog without needing a view. Any other action goes to the
        // view and is dropped if no view is attached.
        if (iAbstractAction instanceof IShareAction) {
            TikShareUtils.Companion.showShareDialog((IShareAction) iAbstractAction, screenActionDelegate);
        } else {
            if (isViewAttached()) {
                getView().triggerAction(iAbstractAction);
            }
        }
    }

    @Override
    public void showFatalError(String errorMessage) {
        if (isViewAttached()) {
            getView().showError(new Exception(errorMessage), pullToRefresh);
        }
    }

    @Override
    public void onDateTimeFormFieldCreated(TikDateTimeFormField tikDateTimeFormField) {
        // No-op
    }

    @Override
    public void updatePopoverActions(IRubikAction[] iRubikActions) {
        Log.d("TikWritePresenter", "updateActions()");
        if (isViewAttached()){
            getView().updatePopoverActions(iRubikActions);
        }
    }

    @Override
    public void willCreateForm() {
        // No-op
    }

    @Override
    public void didCreateForm(TikFormModel tikFormModel) {
        if (isViewAttached()) {
            getView().setFormData(tikFormModel);
            // The popover provider is read from the ticker form presenter, so this expects
            // setTickerFormPresenter to have run.
            getView().savePopoverFormProvider(tickerFormPresenter.getPopoverFormProvider());
        }
    }

    @Override
    public void didFinishForm(IAbstractRef iAbstractRef) {
        if (isViewAttached()){
            getView().didFinishPopoverForm(iAbstractRef);
        }
    }

    @Override
    public void didCreateRecyclerViewForm(TikScreenModel screenModel) {
        if (screenModel != null){
            // Stored in the merge function so that every later screen from handleScreen or
            // loadAdditionalInfo includes these form rows.
            screenItemsToScreenModelMergeFunc.setScreenItems(screenModel.getScreenItems());
            if (isViewAttached()){
                getView().replaceRecyclerViewFormData(screenModel);
            }
        }
    }

    public IWriteMessageScreenPresenter getWriteMessageScreenPresenter(){
        return writeMessageScreenPresenter;
    }

    /**
     * Kept here and also passed on to the ticker form presenter when one is set.
     */
    public void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider) {
        this.popoverFormProvider = popoverFormProvider;
        if (tickerFormPresenter != null){
            tickerFormPresenter.setPopoverFormProvider(popoverFormProvider);
        }
    }

    public void get(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            String journeyUrl = url;

            if (url.startsWith("/")) {
                journeyUrl = url.substring(1);
            }

            Observable<IScreen> call = tickarooApi.get(journeyUrl);

            loadAdditionalInfo(oldScreenModel, call, true);


        }
    }

    @Override
    public void showShareForm(IShareData iShareData) {
        throw new NotImplementedError();
    }

    public void didInteract(IUIEventWrapper uiEvent, IApiObject apiObject) {
        if (screenProvider != null) {
            // The UI event is resolved against the API object before it is passed on. Without a
            // provider the interaction is ignored.
            screenProvider.didInteractWithElement(UIEventHelper.resolve(uiEvent, apiObject), apiObject);
        }
    }
}
