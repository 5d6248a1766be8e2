/*
 * Provides the live screen from the HomeLiveScreen endpoint, with parameters taken from an
 * ILiveRef: sportstype, sportstype group and time period. While started, the provider owns a
 * GroupedNavigationFilter that is created on start with itself as delegate and dropped on stop.
 * Every update and reset hands the screen builder to that filter, and actions go to the filter
 * first, reaching super only if the filter does not take them. When filter navigation finishes
 * with an ILiveRef, the provider swaps its ref and navigates in place rather than leaving the
 * screen. The same ref also drives the filter button title.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

/**
 * Screen provider which represents the main live screen. The live screen
 * provider implements the INavigationFilterDelegate interface to handle
 * the INavigationItem based filter navigation in place.
 */
@JsType
public class LiveScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> implements INavigationFilterDelegate {

    /**
     * Non-null only between startUpdatingScreen and stopUpdatingScreen; every use is null-checked.
     */
    private GroupedNavigationFilter groupedNavigationFilter;
    /**
     * Current filter state; replaced in handleFilterNavigationFinish, and makeParamsFromRef may
     * write its time period.
     */
    private ILiveRef ref;
    
	@JsExport
	public LiveScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ILiveRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.HomeLiveScreen, makeParamsFromRef(ref));
		this.ref = ref;
	}
	
	@Override
	public void startUpdatingScreen(IScreenPresenter presenter) {
		// A fresh filter is built on every start, so no filter state survives a stop and restart.
		groupedNavigationFilter = new GroupedNavigationFilter(this, sportstypeManager, environment, this);
		doResetOnNextScreen();
		super.startUpdatingScreen(presenter);
	}
	
	@Override
	public void stopUpdatingScreen() {
		// Once cleared, willResetScreen adds nothing and triggerRubikAction no longer forwards
		// actions.
		groupedNavigationFilter = null;
		super.stopUpdatingScreen();
	}
	
	@Override
	protected ReloadBehaviour restartReloadBehaviour() {
		return ReloadBehaviour.Outdated;
	}
	
	private static ParamsBuilder makeParamsFromRef(ILiveRef ref){
		ParamsBuilder params = new ParamsBuilder();
		if (ref.getSportstypeId() != null){
			params.addParam("sportstype_id", ref.getSportstypeId());
		}
		if (ref.getSportstypeGroupId() != null){
			params.addParam("sportstype_group_id", ref.getSportstypeGroupId());
		}
		// This mutates the ref itself: a null time period is stored as "current". The parameter is
		// therefore always sent, and makeButtonTitle later sees "current" instead of null.
		if (ref.getTimePeriod() == null){
			ref.setTimePeriod("current");
		}
		params.addParam("time_period", ref.getTimePeriod());
		return params;
	}
	
	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder) {
		// Updates are handled exactly like resets, so the filter maintains its rows on every
		// screen built.
		willResetScreen(screenBuilder);
	}

	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder) {
		if (groupedNavigationFilter != null){
			groupedNavigationFilter.maintainScreen(screenBuilder);
		}
	}
	
	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Super only receives actions the filter returns false for; while the filter is null the
		// action is not passed on at all.
		if (groupedNavigationFilter != null && !groupedNavigationFilter.triggerFilterAction(action)){
			super.triggerRubikAction(action);
		}
	}


	@Override
	public String makeButtonTitle(INavigationItem navigationItem) {
		// A group id takes precedence over a sportstype id. An unknown id falls back to the raw id
		// string. With neither id set, the localized "all" label is used.
		String sportstypeName = environment.locale().general().sportstypeAll();
		if (ref.getSportstypeGroupId() != null){
			try {
				IRubikSportstypeGroup group = sportstypeManager.findSportstypeGroup(ref.getSportstypeGroupId());
				sportstypeName = group.getTitle(environment);
			} catch (UnknownSportstypeException e) {
				sportstypeName = ref.getSportstypeGroupId();
			}
		} else if (ref.getSportstypeId() != null){
			try {
				IRubikSportstype sportstype = sportstypeManager.findSportstype(ref.getSportstypeId());
				sportstypeName = sportstype.getTitle(environment);
			} catch (UnknownSportstypeException e) {
				sportstypeName = ref.getSportstypeId();
			}	
		}
		
		String timePeriod = null;
		if (ref.getTimePeriod() != null){
			// "current" shares the default branch, so any unrecognised value such as "tomorrow"
			// also yields the current-period label.
			switch (ref.getTimePeriod()){
			case "current":
			default:
				timePeriod = environment.locale().general().liveFilterCurrent();
				break;
			case "upcoming":
				timePeriod = environment.locale().general().liveFilterUpcoming();
				break;
			case "previous":
				timePeriod = environment.locale().general().liveFilterPrevious();
				break;
			}
		} else {
			timePeriod = environment.locale().general().liveFilterCurrent();
		}
		return environment.locale().general().liveFilterTitle(sportstypeName, timePeriod);	
	}

	@Override
	public boolean handleFilterNavigationFinish(IAbstractRef ref) {
		// Only an ILiveRef is handled in place; any other ref returns false so the caller
		// navigates to it. The ref is stored before its params are built, so a time period
		// defaulted there is kept on the stored ref.
		if (environment.getApiFactory().isInstanceOf(ref, ILiveRef.class)){
			this.ref = (ILiveRef) ref;
			navigateInPlace(ApiEndpoint.HomeLiveScreen, makeParamsFromRef((ILiveRef)ref));
			return true;	
		}
		return false;
	}

	@Override
	public IAbstractRef currentFilterNavigationRef() {
		// Returns whatever ref is current, which may have been swapped by a finished filter
		// navigation.
		return ref;
	}
}
