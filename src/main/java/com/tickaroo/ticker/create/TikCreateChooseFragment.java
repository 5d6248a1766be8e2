/*
 * Shows a choice screen in a recycler view and routes each picked ref to a form, a nested chooser
 * or the app's ref handler. The ref to load arrives as a fragment argument that is injected in
 * onCreate. loadData passes that ref, or the initial ref of an enter-process ref, to
 * TikCreateChoosePresenter, and setData hands each received TikScreenModel to the adapter. Forms
 * and nested choosers share one request code. A successful result that carries a ref is forwarded
 * to this fragment's activity, which then finishes, so a chain of choosers closes back to the
 * first caller.
 */
package com.tickaroo.ticker.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvilix.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewViewState;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.ticker.create.form.TikCreateFormActivity;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.utils.views.TikViewUtils;

import java.util.Map;

@FragmentWithArgs
public class TikCreateChooseFragment extends CBFragmentMvpRecyclerViewViewState<TikScreenModel, TikCreateChooseView, TikCreateChoosePresenter, TikCreateChooseAdapter> implements TikCreateChooseView {

	/**
	 * One code serves both forms and nested choosers, so onActivityResult treats their results
	 * alike.
	 */
	private final static int REQUEST_CODE_CREATE_FORM = 1000;

	@Arg
	IAbstractRef abstractRef;
	private TikScreenModel data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps this fragment object and its fields across activity
		// recreation. injectArguments then throws IllegalStateException if the fragment was not
		// given its arguments through the builder.
		setRetainInstance(true);

		TikCreateChooseFragmentBuilder.injectArguments(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Presenter updates run only while the fragment is resumed; onResume restarts them.
		presenter.stopUpdating();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.startUpdating();

		// Analytics
		TikTrackConfig.viewAppeared("/android/Create/Chooser", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
	}

	@Override
	protected Integer getLayoutRes() {
		return R.layout.fragment_create_choose;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TikViewUtils.setCardViewMaxWidth(getActivity(), contentView, 500);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (presenter != null) {
			presenter.stopUpdatingScreen();
		}
	}

	@Override
	protected TikCreateChooseAdapter createAdapter() {
		return new TikCreateChooseAdapter(getActivity(), this, Tickaroo.getHttpConfig().getImageLoader());
	}

	@NonNull
	@Override
	public LceViewState<TikScreenModel, TikCreateChooseView> createViewState() {
		return new RetainingLceViewState<>();
	}

	@Override
	public TikScreenModel getData() {
		return data;
	}

	@NonNull
	@Override
	public TikCreateChoosePresenter createPresenter() {
		return new TikCreateChoosePresenter(TickarooApiProvider.getSingleton(getActivity()));
	}

	@Override
	public void loadData(boolean pullToRefresh) {
		if (abstractRef instanceof IEnterProcessRef) {
			// We are calling an enter process here, which means we use the initialRef as the ref we will load from
			presenter.loadData(((IEnterProcessRef) abstractRef).getInitialRef(), pullToRefresh);
		} else {
			// Any other ref is loaded as given, including the sportstype selection refs that a
			// nested chooser receives.
			presenter.loadData(abstractRef, pullToRefresh);
		}
	}

	@Override
	public void setData(TikScreenModel data) {
		this.data = data;
		// A null model is stored, but the adapter keeps showing its previous items.
		if (data != null) {
			// The title is replaced only for a non-empty screen title, and the host must be an
			// AppCompatActivity, otherwise the cast throws.
			if (data.getScreen() != null && TikStringUtils.isNotEmpty(data.getScreen().getTitle())) {
				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(data.getScreen().getTitle());
			}
			adapter.setData(data);
			adapter.setItems(data.getScreenItems());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for the shared request code that carries an abstract_ref extra
		// is handled, so a cancelled child leaves this chooser open.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CREATE_FORM && data != null && data.hasExtra("abstract_ref")) {
			// If we received a ref from a form, we have to exit this process
			IAbstractRef nextRef = (IAbstractRef) data.getSerializableExtra("abstract_ref");
			if (nextRef != null) {
				// An exit-process ref is unwrapped one level. For example, a form returning an
				// exit ref whose next ref is R passes R up, and each parent chooser forwards R
				// unchanged.
				if (nextRef instanceof IExitProcessRef) {
					nextRef = ((IExitProcessRef) nextRef).getNextRef();
				}
				Intent resultIntent = new Intent();
				resultIntent.putExtra("abstract_ref", nextRef);
				getActivity().setResult(Activity.RESULT_OK, resultIntent);
			} else {
				// Without the extra, the parent chooser's data check fails, so the parent stays
				// open while this one closes.
				getActivity().setResult(Activity.RESULT_OK);
			}
			getActivity().finish();
		}
	}

	@Override
	public Context getActivityContext() {
		return getActivity();
	}

	@Override
	public boolean isValidReftype(Class<? extends IAbstractRef> ref) {
		return Tickaroo.getUiConfig().isRefAllowed(ref);
	}

	@Override
	public void startIntent(@NonNull IAbstractRef ref, String title) {
		if (ref instanceof ICreateTickerRef) {
			startActivityForResult(TikCreateFormActivity.getStartIntent(getActivity(), ref, null), REQUEST_CODE_CREATE_FORM);
		} else if (ref instanceof ICreateTickerSportstypeGroupSelectRef || ref instanceof ICreateTickerSportstypeSelectRef) {
			// Sportstype refs open another chooser with a null title, which its readExtras turns
			// into an empty string.
			startActivityForResult(TikCreateChooseActivity.getStartIntent(getActivity(), ref, null), REQUEST_CODE_CREATE_FORM);
		} else {
			// Get a handle on our ref handler and ask it to handle this ref
			TikTickerConfig.getRefHandler().handleRef(getActivity(), ref, title, false, null);
		}
	}

	@Override
	public void setForceCloseKeyboard() {
	}

	@Override
	public RecyclerView getRecyclerView() {
		return contentView;
	}

	@Override
	public int getPositionForAnchor(String anchorId) {
		return adapter.getPositionForAnchor(anchorId);
	}

	@Override
	public void callUrl(@NonNull String url, int linkType, @Nullable Map<String, Object> options) {
	}

	@Override
	public void triggerAction(@NonNull IAbstractAction action) {
		if (action instanceof ITrackAction) {
			// Only track actions are handled; other action types are ignored.
			presenter.track(((ITrackAction) action).getEvent());
		}
	}

	@Override
	public void didInteract(IUIEventWrapper uiEventWrapper, IApiObject item) {
		presenter.didInteract(uiEventWrapper, item);
	}

}
