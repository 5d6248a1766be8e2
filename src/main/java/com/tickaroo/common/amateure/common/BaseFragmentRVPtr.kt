/*
 * Base MVP fragment that shows a TikScreenModel in a RecyclerView with a pull-to-refresh layout.
 * setData stores the model, hands its items to the adapter, turns pull-to-refresh on or off
 * depending on the screen's inputs and runs the model's new actions if the fragment is not paused.
 * onPause cancels those actions. A keyboard-close request is saved as a flag and carried out on
 * the next onResume. Refs raised from the adapter are routed through the injected refHandler.
 */
package com.tickaroo.common.amateure.common

import android.os.Bundle
import android.os.Handler
import android.support.annotation.NonNull
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView

import com.ralvilix.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewPtrViewState
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IPullToRefreshInput
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.model.action.ITikTriggerAction
import com.tickaroo.common.ticker.delegates.TikRefreshDelegate
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.model.screen.TikScreenModel

import java.util.Date

import javax.inject.Inject

import okhttp3.OkHttpClient

@FragmentWithArgs
abstract class BaseFragmentRVPtr<V : MvpLceView<TikScreenModel>, P : MvpPresenter<V>> : CBFragmentMvpRecyclerViewPtrViewState<TikScreenModel, V, P, ScreenItemsAmateureAdapter>(), ITikScreenActionDelegate {

    /**
     * Filled in by FragmentArgs.inject in onCreate, so reading it before then throws because it is
     * lateinit.
     */
    @Arg
    @NonNull
    lateinit var abstractRef: IAbstractRef

    @Inject
    protected lateinit var refHandler: IRefHandler

    @Inject
    protected lateinit var client: OkHttpClient

    /**
     * Set by setForceCloseKeyboard and cleared again in onResume, so each request hides the
     * keyboard once.
     */
    private var closeKeyboardOnResume: Boolean = false
    /**
     * True from onPause until onResume; setData checks it to hold back action dispatch.
     */
    private var isPaused: Boolean = false

    protected var screenModel: TikScreenModel? = null
    /**
     * Item index of a shown load-more button, where -1 means none; setData reads it once and then
     * resets it to -1.
     */
    protected var loadMoreButtonPosition = -1
    protected var refreshDelegate: TikRefreshDelegate = TikRefreshDelegate()
    /**
     * Tracks whether the swipe layout is enabled: setData derives it from the screen inputs, and
     * showError forces it to true.
     */
    protected var pullToRefreshAllowed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
        // Keeps the fragment instance, and with it screenModel, across configuration changes.
        retainInstance = true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Cancels the pending trigger actions of the current model while the fragment is not
        // visible.
        data?.newActions?.forEach(ITikTriggerAction<*>::cancel)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false

        if (closeKeyboardOnResume) {
            // The hide runs 300 ms after resume, not at once; the flag is cleared straight away.
            Handler().postDelayed({ TikKeyboardUtils.hideKeyboard(contentView) }, 300)
            closeKeyboardOnResume = false
        }
    }

    /**
     * Passes this fragment as both the action delegate and the intent starter, so adapter
     * callbacks reach its overrides.
     */
    override fun createAdapter(): ScreenItemsAmateureAdapter = ScreenItemsAmateureAdapter(activity, screenActionDelegate = this, intentStarter = this, client =  client)

    override fun setData(data: TikScreenModel?) {
        screenModel = data

        adapter.setItems(data?.screenItems)
        adapter.notifyDataSetChanged()
        adapter.data = data
        refreshDelegate.lastRefreshDate = Date()
        // Takes the first input that is an IPullToRefreshInput; the result is null when data,
        // screen or inputs are null.
        val pullToRefreshInput: IPullToRefreshInput? = data?.screen?.inputs?.firstOrNull { it is IPullToRefreshInput } as IPullToRefreshInput?

        // Pull-to-refresh is only allowed if the screen has a pull-to-refresh input
        pullToRefreshAllowed = pullToRefreshInput != null

        // view!! throws if setData is called before the view exists or after it is destroyed.
        val pullToRefreshLayout = view!!.findViewById(R.id.pullToRefresh) as SwipeRefreshLayout

        pullToRefreshLayout.isEnabled = pullToRefreshAllowed

        // If the data is not an update and a load-more button was shown, only remove that item
        if (loadMoreButtonPosition > -1 && data?.isUpdated == false) {
            adapter.notifyItemRemoved(loadMoreButtonPosition)
        } else {
            // Null data also takes this branch, because null isUpdated is not equal to false.
            adapter.notifyDataSetChanged()
        }

        // Reset this value to its default value
        loadMoreButtonPosition = -1

        // if there are any actions to do after setting the data, dispatch them if the fragment is resumed
        if (!isPaused)
            // Actions that arrive while paused are dropped here, and onResume does not replay
            // them.
            handleActions(data?.newActions)
    }

    /**
     * Creates a new RetainingLceViewState instance
     *
     * @return A new RetainingLceViewState instance
     */
    override fun createViewState(): RetainingLceViewState<TikScreenModel, V> = RetainingLceViewState()

    override fun getData(): TikScreenModel? = screenModel

    override fun isValidReftype(ref: Class<out IAbstractRef>?): Boolean {
        // The check is delegated to the global UI config, not to the adapter.
        return Tickaroo.getUiConfig().isRefAllowed(ref)
    }

    override fun startIntent(ref: IAbstractRef?, title: String?) {
        refHandler.handleRef(ref, title)
    }

    private fun handleActions(actions: List<ITikTriggerAction<*>>?) {
        // Each action receives this fragment as its delegate.
        actions?.forEach { it.dispatch(this@BaseFragmentRVPtr) }
    }

    override fun getRecyclerView(): RecyclerView? = contentView as RecyclerView?

    override fun getPositionForAnchor(anchorId: String?): Int = adapter.getPositionForAnchor(anchorId)

    override fun setForceCloseKeyboard() {
        closeKeyboardOnResume = true
    }

    override fun showError(e: Throwable?, isContentVisible: Boolean) {
        super.showError(e, isContentVisible)

        // If no content is visible, enable the swipe layout
        // (so that the user can again try to reload)
        if (!isContentVisible) {
            // Same lookup as in setData, with the same need for a created view.
            val pullToRefreshLayout = view!!.findViewById(R.id.pullToRefresh) as SwipeRefreshLayout

            pullToRefreshLayout.isEnabled = true

            pullToRefreshAllowed = true
        }
    }

}
