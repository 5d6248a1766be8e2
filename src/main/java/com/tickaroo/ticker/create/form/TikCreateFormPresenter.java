/*
 * Connects the form fragment's view to the Rubik create-form and screen presenters. Both are
 * created in the constructor with this object as their callback. attachView attaches both to the
 * same view. loadData picks a create or edit form controller from the ref's type and starts it
 * feeding both presenters. The Rubik side then reports back through willCreateForm, didCreateForm,
 * setScreenData, onScreenError and didFinishForm. Each callback is forwarded to the view only
 * while a view is attached. triggerRubikAction uses the controller that loadData created, so
 * loadData has to run first.
 */
package com.tickaroo.ticker.create.form;

import android.content.Context;
import android.util.Log;

import com.ralvilix.appkit.rx.presenter.CBLceRxPresenter;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.mvp.TikScreenPresenter;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.presenter.TikFormPresenter;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.ui.model.screen.TikScreenModel;

public class TikCreateFormPresenter extends CBLceRxPresenter<TikCreateFormView, TikFormModel> implements TikFormPresenter.ITikFormPresenterCallback, TikScreenPresenter.ITikScreenPresenterCallback {

    private static final String TAG = TikCreateFormPresenter.class.getCanonicalName();

    protected ICreateFormPresenter createFormPresenter;
    protected IScreenPresenter screenPresenter;
    protected ICreateFormController formController;

    protected boolean pullToRefresh;

    public TikCreateFormPresenter(Context context) {
        super();
        // Written with its fully qualified name because it has the same simple name as this class.
        createFormPresenter = new com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter(this);
        screenPresenter = new TikScreenPresenter<>(TickarooApiProvider.getSingleton(context), this);
    }

    @Override
    public void attachView(TikCreateFormView view) {
        super.attachView(view);
        if (screenPresenter != null) {
            ((TikScreenPresenter) screenPresenter).attachView(getView());
        }
        if (createFormPresenter != null) {
            ((com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter) createFormPresenter).attachView(getView().getActivity(), this);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The inner form presenter is detached only when the instance is retained.
        if (retainInstance && createFormPresenter != null) {
            ((com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter) createFormPresenter).detachView();
        }
    }

    public void loadData(IAbstractRef ref, boolean pullToRefresh) {
        try {
            this.pullToRefresh = pullToRefresh;
            // A ref that is not a create-ticker ref is cast to an edit ref, so the ref must be one
            // of these two types.
            if (ref instanceof ICreateTickerRef) {
                formController = TikRubik.getSingleton().getUiFactory().newCreateFormControllerInstance((ICreateTickerRef) ref);
            } else {
                formController = TikRubik.getSingleton().getUiFactory().newEditFormControllerInstance((ITickerEditRef) ref);
            }
            // The controller pushes form results to createFormPresenter and screen results to
            // screenPresenter, and both call back into this object.
            formController.startUpdatingForm(createFormPresenter, screenPresenter);

        } catch (UnknownSportstypeException e) {
            if (isViewAttached()) {
                getView().showError(e, pullToRefresh);
            }
        }

    }


    public void triggerRubikAction(IRubikAction action) {
        formController.triggerRubikAction(action);
    }

    @Override
    public void setScreenData(TikScreenModel screenModel) {
        if (isViewAttached()) {
            getView().setScreenData(screenModel);
        }
    }

    @Override
    public void onScreenError(Throwable throwable, boolean contentPresent) {
        if (isViewAttached()) {
            // contentPresent is passed as showError's pullToRefresh flag.
            getView().showError(throwable, contentPresent);
        }
    }

    @Override
    public void onScreenCompleted() {
    }



    @Override
    public void willCreateForm() {
        if (isViewAttached()) {
            // Uses the pullToRefresh value that loadData stored.
            getView().showLoading(pullToRefresh);
        }
    }

    @Override
    public void didCreateForm(TikFormModel formModel) {
        if (isViewAttached()) {
            // setData pushes the model onto the fragment's page stack before showContent reveals
            // it.
            getView().setData(formModel);
            getView().showContent();
        }
    }

    @Override
    public void onDateTimeFormFieldCreated(TikDateTimeFormField field) {

    }

    @Override
    public void updatePopoverActions(IRubikAction[] actions) {
        Log.d("TikCreateFormPresenter", "updateActions()");
        if (isViewAttached()) {
            getView().updateActions(actions);
        }

    }

    @Override
    public void didFinishForm(IAbstractRef ref) {
        if (isViewAttached()) {
            // The ref may be null. The fragment then sets a plain OK result and goes back one page
            // instead of finishing.
            getView().onExitProcessRefReceived(ref);
        }
    }

    public void didInteract(IUIEventWrapper eventWrapper, IApiObject apiObject) {
        if (isViewAttached()) {
            // Rows open their ref with an empty title; actions are handed back to the view to
            // trigger.
            if (apiObject instanceof IAbstractRow) {
                getView().startIntent(((IAbstractRow) apiObject).getRef(), "");
            } else if (apiObject instanceof IAbstractAction) {
                getView().triggerAction((IAbstractAction) apiObject);
            }
        }
    }
}
