/*
 * Shows a form as a Mosby LCE fragment whose presenter drives the Rubik form machinery. loadData
 * unwraps a process ref and asks the presenter to load. The presenter then calls setData with each
 * form model it builds, and setScreenData with the screen model. Every new model is pushed onto
 * formModelList, which serves as a page stack: navigateBackwards pops the top page and redraws the
 * one below it without pushing it again. When the presenter reports that the form is finished,
 * onExitProcessRefReceived sets the activity result and either closes the activity or goes back
 * one page. The options menu is delegated and shows the screen's entries only on the first page.
 */
package com.tickaroo.ticker.create.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.ticker.delegates.TikOptionsMenuDelegate;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper;
import com.tickaroo.ticker.create.R;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.utils.views.TikViewUtils;
import com.tickaroo.ui.views.TikLockableScrollView;

import java.util.ArrayList;
import java.util.Map;

@FragmentWithArgs
public class TikCreateFormFragment extends MvpLceViewStateFragment<TikLockableScrollView, TikFormModel, TikCreateFormView, TikCreateFormPresenter> implements TikCreateFormView {

    /**
     * Required argument, filled by TikCreateFormFragmentBuilder.injectArguments during onCreate.
     */
    @Arg
    public IAbstractRef ref;

    @Arg(required = false)
    public String title;

    private InputMethodManager inputMethodManager;

    /**
     * The form model shown right now. It is also returned by getData, so the retaining view state
     * keeps it.
     */
    private TikFormModel data;

    /**
     * Form models in the order they were shown; the last one is on screen. A model equal to one
     * already in the list is not added again.
     */
    private ArrayList<TikFormModel> formModelList;

    private TikOptionsMenuDelegate optionsMenuDelegate;
    /**
     * The latest screen model from the presenter, used for the options menu.
     */
    private TikScreenModel screenData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps formModelList and the presenter across configuration
        // changes, so the page stack survives rotation.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Throws IllegalStateException if the arguments or the ref are missing, so the fragment
        // must be created through its builder.
        TikCreateFormFragmentBuilder.injectArguments(this);
        optionsMenuDelegate = new TikOptionsMenuDelegate(getActivity(), this, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        formModelList = new ArrayList<>();
    }


    @Override
    public void onResume() {
        super.onResume();

        String contentPath = "/android/Create/Form";

        // track view as newly appeared in this navi stack
        TikTrackConfig.viewAppeared(contentPath, false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        // Limits the content card to a width of 500 so the form does not stretch across wide
        // screens.
        TikViewUtils.setCardViewMaxWidth(getActivity(), view.findViewById(R.id.contentView), 500);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Passing null on stacked pages hides the screen's menu entries, so they appear only while
        // the first form page is shown.
        optionsMenuDelegate.onPrepareOptionsMenu(menu, canNavigateBackwards() ? null : screenData);
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate gets the item first; if it does not handle it, the default handling runs.
        return optionsMenuDelegate.onOptionsItemSelected(item, screenData) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            // Hides the keyboard when the fragment pauses so it is not left open over whatever
            // comes next.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        if (data != null) {
            // Lets the current form model release what it holds for the view that is going away.
            data.onDestroyView();
        }
        super.onDestroyView();
    }

    @NonNull
    @Override
    public LceViewState<TikFormModel, TikCreateFormView> createViewState() {
        // A retaining view state keeps the data object in memory instead of writing it to a
        // bundle, which works together with setRetainInstance.
        return new RetainingLceViewState<>();
    }

    @Override
    public TikFormModel getData() {
        return data;
    }

    @NonNull
    @Override
    public TikCreateFormPresenter createPresenter() {
        return new TikCreateFormPresenter(getActivity());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // we need to unwrap a potential IEnterProcessRef
        if (ref instanceof IEnterProcessRef) {
            // The process's initial ref is what the form controllers load.
            presenter.loadData(((IEnterProcessRef) ref).getInitialRef(), pullToRefresh);
        } else {
            presenter.loadData(ref, pullToRefresh);
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void setData(TikFormModel data) {
        this.data = data;
        // The list is pushed before the UI is built, so canNavigateBackwards already counts the
        // new page when the menu is invalidated.
        addFormModelToList(data);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        TikCreateFormUIHelper.createFormUI(actionBar, contentView, contentView.findViewById(R.id.container) , data, getActivity().getFragmentManager());
        // Re-runs onPrepareOptionsMenu so the menu matches the new page count.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setScreenData(TikScreenModel screenData) {
        this.screenData = screenData;
        // The action bar title is replaced only when the screen has a non-empty title; otherwise
        // the current one stays.
        if (screenData != null && screenData.getScreen() != null && TikStringUtils.isNotEmpty(screenData.getScreen().getTitle())) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(screenData.getScreen().getTitle());
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onExitProcessRefReceived(IAbstractRef abstractRef) {
        if (abstractRef != null) {
            // The ref object is changed in place before it is returned. A back ref with 2 steps is
            // handed up with 1, and one with 0 stays at 0.
            if (abstractRef instanceof IBackRef && ((IBackRef) abstractRef).getSteps() > 0) {
                ((IBackRef) abstractRef).setSteps(((IBackRef) abstractRef).getSteps() - 1);
            }
            Intent intent = new Intent();
            // The calling activity reads the ref from the result under this key.
            intent.putExtra("abstract_ref", abstractRef);
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            getActivity().setResult(Activity.RESULT_OK);
        }

        if (abstractRef != null) {
            // The process is done: the activity closes with the result just set, even when more
            // than one form page is stacked.
            getActivity().finish();
        } else {
            // A page's own form (such as a new place's) is done: the activity's onBackPressed
            // shows the previous page.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateActions(IRubikAction[] actions) {
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        // May be null when the exception has no message.
        return throwable.getLocalizedMessage();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The form lives in a scroll view, so there is no recycler view to return.
        return null;
    }

    @Override
    public int getPositionForAnchor(String anchor) {
        // Every anchor resolves to position 0.
        return 0;
    }

    @Override
    public void callUrl(@NonNull String url, int method, @Nullable Map<String, Object> bodyObject) {
    }

    @Override
    public void triggerAction(@NonNull IAbstractAction action) {
        // Only Rubik actions reach the form controller; other action types are ignored.
        if (action instanceof IRubikAction) {
            presenter.triggerRubikAction(((IRubikAction) action));
        }
    }

    @Override
    public void startIntent(@NonNull IAbstractRef abstractRef, @Nullable String title) {
    }

    @Override
    public boolean isValidReftype(Class<? extends IAbstractRef> aClass) {
        // Which ref types are allowed comes from the global UI config.
        return Tickaroo.getUiConfig().isRefAllowed(aClass);
    }

    @Override
    public void setForceCloseKeyboard() {
    }

    public boolean canNavigateBackwards() {
        // True with two or more pages. With exactly one page, back falls through to the activity
        // and leaves it.
        return formModelList.size() > 1;
    }

    /**
     * Call only when canNavigateBackwards is true. Example: pages [A, B, C] become [A, B], and B
     * is drawn again.
     */
    public void navigateBackwards() {
        formModelList.remove(formModelList.size() - 1);
        setDataAgain(formModelList.get(formModelList.size() - 1));
    }

    private void addFormModelToList(TikFormModel data) {
        // contains compares with equals, so if the presenter delivers a model equal to one already
        // in the list, the page stack does not grow.
        if (!formModelList.contains(data)) {
            formModelList.add(data);
        }

    }

    /**
     * Like setData, but without touching formModelList, and with showContent called directly
     * because no presenter callback follows.
     */
    public void setDataAgain(TikFormModel data) {
        this.data = data;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        TikCreateFormUIHelper.createFormUI(actionBar, contentView, contentView.findViewById(R.id.container) , data, getActivity().getFragmentManager());
        getActivity().invalidateOptionsMenu();
        showContent();
    }

    @Override
    public void didInteract(IUIEventWrapper eventWrapper, IApiObject apiObject) {
        // Through the presenter, a tapped row ends up in this fragment's startIntent, which does
        // nothing, while actions come back to triggerAction.
        presenter.didInteract(eventWrapper, apiObject);
    }
}
