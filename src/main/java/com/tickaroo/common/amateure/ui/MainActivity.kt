/*
 * Hosts the app's main screen: a tabbed pager filled from a screen's flat navigation items, plus a
 * start-side drawer menu whose entries come from that screen's menu. Data comes from
 * MainPresenter. loadData parses the bundled navi/navi.json config and hands it to the presenter.
 * The presenter calls setData to rebuild the tabs and title, and resetMenu to rebuild the drawer.
 * The selected tab is kept in MainViewState, so it survives recreation and is restored after each
 * adapter refresh. Refs from intent extras, drawer clicks and activity results are all routed
 * through the injected refHandler.
 */
package com.tickaroo.common.amateure.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.graphics.drawable.DrawerArrowDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvilix.appkit.viewstate.activity.CBActivityMvpToolbarTabsViewState
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApp
import com.tickaroo.apimodel.IFlatNavigation
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.ILoginAction
import com.tickaroo.apimodel.ILogoutAction
import com.tickaroo.apimodel.IMenu
import com.tickaroo.apimodel.IMenuAction
import com.tickaroo.apimodel.INavigationItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.android.FastJsonParser
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.common.navi.INaviProvider
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.amateure.common.ref.RefHandler
import com.tickaroo.common.amateure.push.AmateurePushMessagingService
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.tiklib.notifications.TikNotificationSaver
import com.tickaroo.ui.amateure.views.TikNavigationItem
import com.tickaroo.ui.amateure.views.TikTypefaceSpan

import javax.inject.Inject


class MainActivity() : CBActivityMvpToolbarTabsViewState<IScreen, MainView, MainPresenter, MainTabAdapter>(), MainView {


    /**
     * Last screen passed to setData. It is compared against the next one so that an unchanged
     * navigation is not rebuilt.
     */
    private var screen: IScreen? = null

    /**
     * Each of these getters calls findViewById on every access; no view reference is cached.
     */
    private val drawer_layout get() = findViewById<DrawerLayout>(R.id.drawer_layout)
    private val navigation_cancel get() = findViewById<View>(R.id.navigation_cancel)
    private val navigation_footer_title get() = findViewById<TextView>(R.id.navigation_footer_title)
    private val navigation_footer_subline get() = findViewById<TextView>(R.id.navigation_footer_subline)
    private val navigation_footer_background get() = findViewById<View>(R.id.navigation_footer_background)
    private val navigation_footer_teamsymbol get() = findViewById<View>(R.id.navigation_footer_teamsymbol)

    @Inject
    lateinit var naviProvider: INaviProvider

    @Inject
    override lateinit var refHandler: IRefHandler

    companion object {
        /**
         * Key under which getStartIntent stores the ref and readExtras reads it back.
         */
        val EXTRA_INITIAL_START_REF: String = "startRef"

        fun getStartIntent(context: Context, ref: IAbstractRef): Intent {
            return Intent(context, MainActivity::class.java)
                    .putExtra(EXTRA_INITIAL_START_REF, ref)
        }
    }

    /**
     * Cleared only while setData refreshes the adapter, so page-selected events caused by the
     * rebuild do not overwrite the stored tab.
     */
    private var saveTab = true

    override fun createAdapter(): MainTabAdapter {
        return MainTabAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so naviProvider and refHandler are already
        // assigned when the base class's onCreate runs.
        activityComponent.injectTo(this)
        super.onCreate(savedInstanceState)
        retainInstance = true
        title = ""
        toolbar.background = ColorDrawable(ContextCompat.getColor(this, R.color.controller))
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.tickaroo_primary_color))
        // the home button opens the drawer (onOptionsItemSelected)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawerArrowDrawable(this))

        // The end drawer cannot be swiped open; only the start drawer is reachable by the user.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)

        contentView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Records every user-driven page change in the view state, so the tab survives
            // recreation.
            override fun onPageSelected(position: Int) {
                if (saveTab) {
                    (viewState as MainViewState).selectedTab = position
                }
            }
        })

        navigation_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                drawer_layout.closeDrawer(Gravity.START)
            }
        })
    }

    override fun readExtras(bundle: Bundle) {
        super.readExtras(bundle)
        // The cast yields null if the extra is missing or is not a ref, and in that case nothing
        // is handled.
        var ref: IAbstractRef? = bundle.getSerializable(EXTRA_INITIAL_START_REF) as? IAbstractRef
        if (ref != null) {
            // If the push service gives the ref an id, any stored notifications with that id and
            // the ref's category are cleared before the ref is opened.
            if (AmateurePushMessagingService.idForRef(ref) != "") {
                val saver = TikNotificationSaver.instance(this)
                saver.clearNotifications(AmateurePushMessagingService.idForRef(ref), AmateurePushMessagingService.categoryForRef(ref))
            }
            refHandler.handleRef(ref, "")
        }

    }

    override fun createPresenter(): MainPresenter {
        return activityComponent.mainPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun createViewState(): MainViewState {
        return MainViewState()
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The bundled config is parsed again on every call, and the pullToRefresh flag is passed
        // on to the presenter.
        presenter.loadData(pullToRefresh, FastJsonParser.parse(assets.open("navi/navi.json"), IApp::class.java) as IApp)
    }

    override fun getData(): IScreen? {
        return screen
    }

    override fun animateLoadingViewIn() {        // not needed
    }

    override fun animateContentViewIn() {
        // not needed
    }

    override fun animateErrorViewIn() {
        // not needed
    }

    /**
     * Keeps the tab selection when the same navigation arrives again. Example: with the stored tab
     * at 2 after recreation, screen is still null, so the tab stays 2 and the pager returns to it.
     * A later screen with different navigation resets it to 0.
     */
    override fun setData(data: IScreen) {
        var equalToObject: Boolean = false
        // If the new navigation equals the current one, the method returns before touching the
        // title, adapter or tab.
        screen?.let {
            equalToObject = it.navigation?.isEqualToObject(data.navigation) ?: false
        }
        if (equalToObject) {
            return
        }
        // A reset happens only when replacing an earlier screen, not on the first load.
        if (screen != null) {
            (viewState as MainViewState).selectedTab = 0
        }
        this.screen = data
        naviProvider.navi = screen
        // The title falls back to the app name when the screen has none, and is set in bold Roboto
        // Slab over its full length.
        val title = SpannableString(if (data.title != null) data.title else resources.getString(R.string.app_name))
        title.setSpan(TikTypefaceSpan(this, R.string.roboto_slab_bold), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setTitle(title)

        // The navigation is assumed to be flat; any other navigation type fails this cast.
        val items: Array<INavigationItem> = (data.navigation as IFlatNavigation).items
        adapter.setNavigationItems(items.asList())
        saveTab = false
        adapter.notifyDataSetChanged()
        saveTab = true
        // Restores the tab from the view state after the adapter has rebuilt its pages.
        contentView.currentItem = (viewState as MainViewState).selectedTab
    }

    override val drawerLayout: DrawerLayout?
        get() = drawer_layout

    /**
     * The menu is stored in the view state before the drawer is rebuilt from it.
     */
    override fun resetMenu(menu: IMenu?) {
        (viewState as MainViewState).drawerMenu = menu
        buildNavigationDrawerMenu(menu)
    }

    /**
     * Back closes the end drawer first, then the start drawer, and leaves the activity only when
     * both are closed.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END)
        } else if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When the start drawer is already open, home falls through to the default
                // handling.
                if (!drawer_layout.isDrawerOpen(GravityCompat.START)) {
                    drawer_layout.openDrawer(GravityCompat.START)
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the drawer from scratch. A null menu leaves the current drawer as it is.
     */
    fun buildNavigationDrawerMenu(menu: IMenu?) {
        if (menu != null) {
            val navigationView = findViewById(R.id.navigation_view) as LinearLayout
            navigationView.removeAllViews()
            // The footer is hidden on each rebuild and shown again only if this menu contains the
            // about link.
            navigation_footer_title.visibility = View.GONE
            navigation_footer_subline.visibility = View.GONE
            navigation_footer_background.visibility = View.GONE

            navigation_footer_teamsymbol.visibility = View.GONE


            if (menu.items != null) {
                for (i in menu.items.indices) {
                    val menuAction: IMenuAction = menu.items!![i]
                    // Login and logout actions never appear in the drawer.
                    if (menuAction is ILoginAction || menuAction is ILogoutAction) {
                        continue
                    }
                    // the "about" link is shown in the drawer footer instead of as a list item
                    if (menuAction is ILinkAction && menuAction._id == "about") {
                        navigation_footer_title.setText(menuAction.title)
                        navigation_footer_subline.setText(menuAction.subtitle)
                        // When the footer is tapped, the about link's ref is opened.
                        navigation_footer_background.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                refHandler.handleRef(menuAction.ref, "")
                            }

                        })
                        navigation_footer_title.visibility = View.VISIBLE
                        navigation_footer_subline.visibility = View.VISIBLE
                        navigation_footer_background.visibility = View.VISIBLE

                        navigation_footer_teamsymbol.visibility = View.VISIBLE
                    } else {
                        val menuItem = TikNavigationItem(this, menuAction.title, menuAction.subtitle)
                        menuItem.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Clicks are dispatched by action type. Rubik actions go to the
                                // presenter and close the drawers. Link actions open their ref
                                // with the item's title. Any other action is logged and closes the
                                // drawers.
                                if (menuAction is IRubikMenuAction) {
                                    presenter.triggerAction(menuAction as IAbstractAction)
                                    drawer_layout.closeDrawers()
                                } else if (menuAction is ILinkAction) {
                                    refHandler.handleRef(menuAction.ref, menuAction.title)
                                } else if (menuAction is IAbstractAction) {
                                    Log.e("AMATEUR MAIN", "Unknown action!")
                                    drawer_layout.closeDrawers()
                                }
                            }
                        })
                        navigationView.addView(menuItem)
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful edit result may carry a ref to open (a form that ends without an exit ref
        // sends no data, and a null ref opens nothing). Every other result is passed to each
        // fragment, because fragments do not receive it on their own.
        // A created ticker's result is taken the same way: its ref opens the new ticker's write screen.
        if ((requestCode == RefHandler.REQUEST_ABSTRACT_EDIT || requestCode == RefHandler.REQUEST_CREATE_TICKER) && resultCode == RESULT_OK) {
            refHandler.handleRef(data?.getSerializableExtra(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF) as IAbstractRef?, "")

        } else {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        // The base class sees every result as well, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
