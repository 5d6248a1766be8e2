/*
 * Presents IScreen data to an MVP loading-content-error view. Each incoming screen is turned into
 * a TikScreenModel by a merge function, either built fresh or merged onto the last model, and the
 * result is handed to the TikCorePresenter base for subscription. The last emitted model is kept
 * in screenModelToMerge so the next update builds on it. Data, errors and completion pass through
 * the base handlers and then to an ITikScreenPresenterCallback if one is set. Popover forms run
 * through an owned TikPopoverFormPresenter, which is bound to the view's activity context on
 * attach. Navigation, actions, media picking and form hooks do nothing, and start/stopUpdating
 * throw.
 */
package com.tickaroo.rubik.mvp;

import android.util.Log;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.android.ActionRef;
import com.tickaroo.apimodel.android.ShareAction;
import com.tickaroo.common.ITikScreenHandleUpdating;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.ticker.presenter.TikCorePresenter;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter;
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.ISlideshowScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import kotlin.NotImplementedError;

import rx.Observable;
import rx.functions.Action1;

public class TikScreenPresenter<V extends MvpLceContextView<TikScreenModel>> extends TikCorePresenter<V> implements IMediaPickerPresenter<IScreen>, ISlideshowScreenPresenter<IScreen>,
      TikPopoverFormPresenter.ITikPopoverFormPresenterCallback, ITikScreenHandleUpdating {

   /*
    * ##################################### interfaces #####################################
    */
   public interface ITikScreenPresenterCallback extends TikPopoverFormPresenter.ITikPopoverFormPresenterCallback {
      /**
       * Receives every model that reaches onNext, after the super call has run or thrown a
       * ClassCastException.
       */
      public void setScreenData(TikScreenModel data);

      public void onScreenCompleted();

      /**
       * contentPresent is passed through unchanged from onError.
       */
      public void onScreenError(Throwable e, boolean contentPresent);
   }

   /*
    * ##################################### members #####################################
    */
   // rubik stuff
   protected TikScreenToScreenModelMergeFunc screenMergeFunc = new TikScreenToScreenModelMergeFunc();
   protected TikPopoverFormPresenter popoverFormPresenter;
   protected IPopoverFormProvider popoverFormProvider;
   protected boolean providerIsUpdating;
   private ITikScreenPresenterCallback screenPresenterCallback;
   /**
    * Last model emitted or delivered. It stays null until the first model arrives, and
    * handleScreen merges onto it only for updates.
    */
   protected TikScreenModel screenModelToMerge;
   protected boolean pullToRefresh;

   public TikScreenPresenter(ITickarooApi tickarooApi) {
      super(tickarooApi);

      // by default has footer
      screenMergeFunc.setHasFooter(true);
      // init local forms view
      popoverFormPresenter = new TikPopoverFormPresenter(this);
   }

   /**
    * Chains to the one-argument constructor first, so the merge function and popover presenter
    * exist before the callback is stored.
    */
   public TikScreenPresenter(ITickarooApi tickarooApi, ITikScreenPresenterCallback screenPresenterCallback) {
      this(tickarooApi);

      this.screenPresenterCallback = screenPresenterCallback;
   }

   /*
    * ##################################### mvp methods #####################################
    */

   protected void handleScreen(IScreen screenData, boolean update, boolean pullToRefresh) {
      // update or new
      if (update) {
         // An update merges the new screen onto the previous model, while a reset passes null so
         // the model is built without a base.
         screenMergeFunc.setOldScreenModel(screenModelToMerge);
      } else {
         screenMergeFunc.setOldScreenModel(null);
      }

      // generate observable
      Observable<TikScreenModel> screenObservable = TikScreenUtils.getScreenObservable(screenMergeFunc, screenData).doOnNext(new Action1<TikScreenModel>() {
         @Override
         public void call(TikScreenModel tikScreenModel) {
            // Each model is stored as it is emitted, so a later updateScreen merges onto the most
            // recent one.
            screenModelToMerge = tikScreenModel;
         }
      });
      subscribe(screenObservable, pullToRefresh);
   }

   @Override
   protected void onNext(TikScreenModel data) {
      // also a model loaded beside the provider (load more, meta info) is the base of the next update
      screenModelToMerge = data;
      // a failing cast in the super call is ignored so the callback still gets the data
      try {
         super.onNext(data);
      } catch (ClassCastException e) {
      }

      if (screenPresenterCallback != null) {
         screenPresenterCallback.setScreenData(data);
      }

   }

   @Override
   protected void onError(Throwable e, boolean contentPresent) {
      // Base handling runs first, and then the optional callback is told.
      super.onError(e, contentPresent);

      if (screenPresenterCallback != null) {
         screenPresenterCallback.onScreenError(e, contentPresent);
      }
   }

   @Override
   protected void onCompleted() {
      super.onCompleted();

      if (screenPresenterCallback != null) {
         screenPresenterCallback.onScreenCompleted();
      }
   }

   /*
    * ##################################### MVP methods #####################################
    */

   @Override
   public void attachView(V view) {
      super.attachView(view);
      // init popoverFormPresenter
      if (popoverFormPresenter != null && isViewAttached()) {
         // The popover presenter needs the activity context, so it is bound only when
         // isViewAttached reports a view after super.attachView.
         popoverFormPresenter.attachView(getView().getActivityContext(), this);
      }

   }

   @Override
   public void detachView(boolean retainInstance) {
      super.detachView(retainInstance);

      // The popover presenter is detached only when the instance is retained. Otherwise it is left
      // bound.
      if (retainInstance) {
         if (popoverFormPresenter != null) {
            popoverFormPresenter.detachView();
         }
      }
   }

   @Override
   public void resetScreen(IScreen tiScreen) {
      // A reset drops the previous model and reuses the current pullToRefresh flag.
      handleScreen(tiScreen, false, pullToRefresh);
   }

   @Override
   public void updateScreen(IScreen contentData) {
      // An update always merges onto the last model and is always subscribed as pull-to-refresh.
      handleScreen(contentData, true, true);
   }

   @Override
   public void startMediaSelectSession(String mediaType, String[] mediaTypes, boolean allowMultipleSelection, IMediaPickerDelegate delegate) {

   }

   @Override
   public void navigateToRef(IAbstractRef ref) {

   }

   @Override
   public void triggerAction(IAbstractAction tiAction) {

   }

   @Override
   public void showMediaUploadForm(MediaUploadFormDescriptor descriptor, Handler<Boolean> arg1) {

   }

   @Override
   public void showFatalError(String errorMessage) {
      // With no attached view the message is dropped. Otherwise it is wrapped in a Throwable built
      // from the reload-addition string resource and shown with the current pullToRefresh flag.
      if (isViewAttached())
         getView().showError(new Throwable(getView().getActivityContext().getResources().getString(R.string.error_message_reload_addition, errorMessage)),
               pullToRefresh);

   }

   @Override
   public void showPopoverForm(IPopoverFormProvider formProvider) {
      // The provider is stored and then started with the shared popoverFormPresenter and this
      // presenter as its callback. A null formProvider throws NullPointerException here.
      popoverFormProvider = formProvider;
      popoverFormProvider.startUpdatingForm(popoverFormPresenter, this);

      // Tracking is optional: the popover view event is reported only if a track callback is
      // configured.
      if (TikTrackConfig.getTrackCallback() != null) {
         TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", true, ITikTrackCallback.LoadType.TYPE_LOAD, null);
      }

   }

   @Override
   public void showShareForm(IShareData shareData) {
      // Wraps the share data in a ShareAction inside an ActionRef and routes it through
      // navigateToRef. That method is empty here, so sharing has an effect only where a subclass
      // overrides it.
      IShareAction shareAction = new ShareAction();
      shareAction.setShare(shareData);

      IActionRef sharRef = new ActionRef();
      sharRef.setAction(shareAction);

      navigateToRef(sharRef);
   }

   @Override
   public void onDateTimeFormFieldCreated(TikDateTimeFormField dateTimeField) {

   }

   @Override
   public void startUpdating() {

      throw new NotImplementedError(); // not supported by this presenter

   }

   @Override
   public void stopUpdating() {

      throw new NotImplementedError(); // not supported by this presenter

   }

   @Override
   public void updatePopoverActions(IRubikAction[] actions) {
      // Only logs. The given actions are not applied.
      Log.d("TikScreenPresenter", "updateActions()");
   }

   @Override
   public void willCreateForm() {

   }

   @Override
   public void didCreateForm(TikFormModel form) {

   }

   @Override
   public void didFinishForm(IAbstractRef ref) {

   }
}
