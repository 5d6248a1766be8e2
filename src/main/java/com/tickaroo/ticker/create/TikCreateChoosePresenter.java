/*
 * Drives a choose screen by attaching itself to a screen provider that the Rubik UI factory
 * resolves for a ref. loadData first stops any provider already running, then asks for a new one
 * and starts it with this presenter as its listener. startUpdating and stopUpdating reuse the same
 * guard as loadData, so each provider is started or stopped at most once between state changes.
 * That guard is the inherited providerIsUpdating flag. Interaction events are routed to the
 * attached view: rows open their ref, and actions are triggered.
 */
package com.tickaroo.ticker.create;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.mvp.TikScreenPresenter;
import com.tickaroo.rubik.ui.IProvider;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;

public class TikCreateChoosePresenter extends TikScreenPresenter<TikCreateChooseView> {

    private IProvider<IMediaPickerPresenter> screenProvider;

    public TikCreateChoosePresenter(ITickarooApi api) {
        super(api);
        // Set once at construction, so the screens merged for this presenter are built without a
        // footer.
        screenMergeFunc.setHasFooter(false);
    }

    public void loadData(IAbstractRef openRef, boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        // The old provider must be stopped before the field is overwritten. Otherwise it keeps
        // pushing updates and providerIsUpdating stays true, which would stop the new provider
        // from starting.
        stopUpdatingScreen();

        screenProvider = TikRubik.getSingleton().getUiFactory().defaultScreenProvider(openRef);

        // If the factory returns null for the ref, nothing starts and the flag stays false.
        if (screenProvider != null && !providerIsUpdating) {
            screenProvider.startUpdatingScreen(this);
            providerIsUpdating = true;
        }
    }

    public void stopUpdatingScreen() {
        if (screenProvider != null && providerIsUpdating) {
            screenProvider.stopUpdatingScreen();
            providerIsUpdating = false;
        }
    }

    @Override
    public void startUpdating() {
        if (screenProvider != null && !providerIsUpdating) {
            screenProvider.startUpdatingScreen(this);
            providerIsUpdating = true;
        }
    }

    @Override
    public void stopUpdating() {
        if (screenProvider != null && providerIsUpdating) {
            screenProvider.stopUpdatingScreen();
            providerIsUpdating = false;
        }
    }


    @Override
    public void didInteract(IUIEventWrapper eventWrapper, IApiObject apiObject) {
        if (isViewAttached()) {
            if (apiObject instanceof IAbstractRow) {
                // An empty title is passed, so the view has to pick its own title for the opened
                // row.
                getView().startIntent(((IAbstractRow) apiObject).getRef(), "");
            } else if (apiObject instanceof IAbstractAction) {
                getView().triggerAction((IAbstractAction) apiObject);
            }
        }
    }

}
