/*
 * Drives MainActivity's content from a navigation provider that is built once from the app config.
 * loadData stops any running update and then starts updates again, with the presenter as the
 * callback. The provider calls back resetScreen to replace the whole screen, updateScreen to
 * refresh only the drawer menu, and navigateToRef or showShareForm to open destinations through
 * the view's ref handler.
 */
package com.tickaroo.common.amateure.ui

import com.ralvilix.appkit.rx.presenter.CBLceRxPresenter
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApp
import com.tickaroo.apimodel.IFlatNavigation
import com.tickaroo.apimodel.INavigationItem
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IShareData
import com.tickaroo.apimodel.android.ActionRef
import com.tickaroo.apimodel.android.ShareAction
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.screen.IScreenProvider
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter
import com.tickaroo.rubik.ui.write.IPopoverFormProvider

import javax.inject.Inject

import rx.functions.Func1

class MainPresenter @Inject constructor(val amateurFactory: AmateurFactory) : CBLceRxPresenter<MainView, IScreen>(), IScreenPresenter<IScreen> {


    private var appNavigationProvider: IScreenProvider<IScreenPresenter<IScreen>>? = null

    /**
     * The config is used only when the provider is first created. Later calls reuse the existing
     * provider and ignore the config passed in.
     */
    fun loadData(contentVisible: Boolean, config: IApp) {
        if (appNavigationProvider != null) {
            appNavigationProvider!!.stopUpdatingScreen()
        }
        if (appNavigationProvider == null) {
            appNavigationProvider = amateurFactory.newTickarooAmateurAppNavigationProvider(config) as IScreenProvider<IScreenPresenter<IScreen>>?
        }
        appNavigationProvider?.startUpdatingScreen(this)
    }


    override fun showPopoverForm(formProvider: IPopoverFormProvider?) {

    }

    /**
     * Only Rubik actions are forwarded. Other actions, or calls made before loadData has created
     * the provider, are dropped.
     */
    override fun triggerAction(action: IAbstractAction?) {
        if (action is IRubikAction)
        {
            if (appNavigationProvider != null) {
                appNavigationProvider?.triggerRubikAction(action)
            }
        }
    }

    /**
     * Only the menu is refreshed, and a null screen passes a null menu, which leaves the drawer
     * unchanged.
     */
    override fun updateScreen(screen: IScreen?) {
        if (view != null) {
            view.resetMenu(screen?.menu)
        }
    }

    override fun showFatalError(message: String?) {

    }

    override fun navigateToRef(ref: IAbstractRef?) {
        if (view != null && view.refHandler != null) {
            view.refHandler.handleRef(ref, "")
        }
    }

    /**
     * The view gets the new screen before content is shown, so the tabs are built before they
     * become visible.
     */
    override fun resetScreen(screen: IScreen?) {
        if (view != null) {
            view.setData(screen)
        }
        if (view != null) {
            view.showContent()
        }

    }

    /**
     * The share data is wrapped in a ShareAction inside an ActionRef, so sharing takes the same
     * ref-handling path as navigation.
     */
    override fun showShareForm(shareData: IShareData?) {
        val action = ShareAction()
        action.share = shareData
        val ref = ActionRef()
        ref.action = action
        navigateToRef(ref)
    }

    class ScreenToNavigationItemsFunc : Func1<IApp, List<INavigationItem>> {
        /**
         * Returns the app's flat navigation items as a list, and throws if the navigation is not
         * flat.
         */
        override fun call(screen: IApp?): List<INavigationItem>? {
            return (screen?.navigation as IFlatNavigation).items.asList()
        }
    }
}
