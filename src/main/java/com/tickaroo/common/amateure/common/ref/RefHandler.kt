/*
 * Turns a ref object into a reaction in the UI. It may start an activity, open an external intent,
 * show an alert, or run a share, login or logout action. handleRef tests the ref's type in a fixed
 * order, and the first branch that matches wins. The final IAbstractRef branch catches every
 * non-null ref that no earlier branch took. Mail refs and exit-process refs are turned into
 * another ref and sent back through handleRef. Edit flows and create-ticker flows start for a
 * result, using the companion's request codes, so the calling activity gets their outcome in
 * onActivityResult.
 */
package com.tickaroo.common.amateure.common.ref

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.afollestad.materialdialogs.MaterialDialog
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractProfileRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IActionRef
import com.tickaroo.apimodel.IAlertRef
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef
import com.tickaroo.apimodel.ICreateTickerRef
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef
import com.tickaroo.apimodel.IEnterProcessRef
import com.tickaroo.apimodel.IEventRef
import com.tickaroo.apimodel.IExitProcessRef
import com.tickaroo.apimodel.ILoginAction
import com.tickaroo.apimodel.ILogoutAction
import com.tickaroo.apimodel.IMailRef
import com.tickaroo.apimodel.IMediaSlideshowRef
import com.tickaroo.apimodel.IReporterMediaSlideshowRef
import com.tickaroo.apimodel.IRubikActionRef
import com.tickaroo.apimodel.IShareAction
import com.tickaroo.apimodel.ITeamAboutUsRef
import com.tickaroo.apimodel.ITeamLocationRef
import com.tickaroo.apimodel.ITeamPlayerRef
import com.tickaroo.apimodel.ITeamTickerSummaryRef
import com.tickaroo.apimodel.ITickerRef
import com.tickaroo.apimodel.ITickerWriteRef
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.apimodel.android.TeamTickerLineupRef
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.di.ActivityScope
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderActivity
import com.tickaroo.common.amateure.ui.form.FormActivity
import com.tickaroo.common.amateure.ui.ticker.TickerActivity
import com.tickaroo.common.amateure.ui.ticker.WriteActivity
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.http.event.TikLoginFinished
import com.tickaroo.common.utils.share.TikShareUtils
import com.tickaroo.login.TikLoginActivity
import com.tickaroo.slideshow.TikSlideshowActivity
import com.tickaroo.ticker.create.TikCreateChooseActivity
import com.tickaroo.ticker.create.form.TikCreateFormActivity
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils

import de.greenrobot.event.EventBus

@ActivityScope
class RefHandler(val activity: Activity) : IRefHandler {

    /**
     * A null ref matches no branch, so the call does nothing. Branch order matters for refs that
     * implement several of these types.
     */
    override fun handleRef(ref: IAbstractRef?, title: String?) {
        // Team location, player and about-us refs open the header layout, which also receives the
        // title.
        if (ref is ITeamLocationRef || ref is ITeamPlayerRef || ref is ITeamAboutUsRef) {
            activity.startActivity(DefaultWithHeaderActivity.getStartIntent(activity, ref, title))
        } else if (ref is ITickerRef || ref is ITeamTickerSummaryRef) {
            activity.startActivity(TickerActivity.getStartIntent(activity, ref))
        } else if (ref is IMediaSlideshowRef) {
            // The ref's id, type and media id are passed straight through, and the last argument
            // is null.
            activity.startActivity(TikSlideshowActivity.getStartIntent(activity, ref.refid, ref.reftype, false, ref.mediaId, null))
        } else if (ref is IReporterMediaSlideshowRef) {
            // a reporter's media are in the game on this device (its local id), not yet on the server
            activity.startActivity(TikSlideshowActivity.getStartIntent(activity, ref.refid, ref.reftype, true, ref.mediaId, null))
        } else if (ref is IMailRef) {
            val newRef = UrlRef()
            // Builds a mailto URI. Subject and body are percent-encoded and default to empty when
            // null, so a subject of "Hi there" becomes "Hi%20there". The email address is inserted
            // unencoded.
            newRef.url = "mailto:${ref.email}?subject=${Uri.encode(ref.subject ?: "")}&body=${Uri.encode(ref.content ?: "")}"
            // Sends the built URL ref back through handleRef with an empty title.
            handleRef(newRef, "")
        } else if (ref is IUrlRef) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(ref.url))
            // resolveActivity returns null when no installed app can handle the intent. In that
            // case the ref is skipped silently instead of startActivity throwing.
            if (i.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(i)
            }
        } else if (ref is ITickerWriteRef) {
            activity.startActivity(WriteActivity.getStartIntent(activity, ref))
        } else if (ref is IAbstractEditRef) {
            activity.startActivityForResult(FormActivity.getStartIntent(activity, ref), RefHandler.REQUEST_ABSTRACT_EDIT)
        } else if (ref is IEnterProcessRef) {
            // Enter-process refs are routed by the type of their initial ref. An initial ref of
            // any other type, or null, does nothing.
            val initialRef = ref.initialRef
            if (initialRef is ICreateTickerOrgaSelectRef || initialRef is ICreateTickerSportstypeSelectRef || initialRef is ICreateTickerSportstypeGroupSelectRef) {
                activity.startActivityForResult(TikCreateChooseActivity.getStartIntent(activity, ref, title), RefHandler.REQUEST_CREATE_TICKER)
            } else if (initialRef is ICreateTickerRef) {
                activity.startActivityForResult(TikCreateFormActivity.getStartIntent(activity, ref, title), REQUEST_CREATE_TICKER)
            } else if (initialRef is IAbstractEditRef) {
                // A plain edit passes only the initial ref and reuses the direct-edit request
                // code, so the result looks the same as a direct edit ref.
                activity.startActivityForResult(FormActivity.getStartIntent(activity, initialRef), RefHandler.REQUEST_ABSTRACT_EDIT)
            }
        } else if (ref is IAlertRef) {
            // Shows a one-button alert. No callback is attached, so dismissing it triggers nothing
            // further.
            MaterialDialog.Builder(activity)
                    .title(ref.title)
                    .content(ref.message)
                    .positiveText(android.R.string.ok)
                    .show()
        } else if (ref is IExitProcessRef) {
            // Continues with the process's next ref. A null next ref ends here, because the
            // recursive call does nothing for null.
            handleRef(ref.nextRef, "")
        } else if (ref is TeamTickerLineupRef) {
            activity.startActivity(DefaultActivity.getStartIntent(activity, ref, title))
        } else if (ref is IEventRef || ref is IAbstractProfileRef || ref is IRubikActionRef) {
            // These refs are intentionally ignored
        } else if (ref is IActionRef) {
            // Actions other than share, login and logout, including a null action, are ignored.
            val action: IAbstractAction? = ref.action
            if (action is IShareAction) {
                TikShareUtils.showShareDialog(action, null, activity)
            } else if (action is ILoginAction) {
                activity.startActivity(TikLoginActivity.getStartIntent(activity, false))
            } else if (action is ILogoutAction) {
                // Logs out first, then posts a login-finished event with null values on the
                // default EventBus so that subscribers can react to the logged-out state.
                TikUserManagerProvider.getSingleton(activity).logout()
                EventBus.getDefault().post(TikLoginFinished(null, null))
                // Any activity except MainActivity is recreated after logout, and the keyboard is
                // hidden from its decor view.
                if (activity !is MainActivity) {
                    activity.recreate()
                    TikKeyboardUtils.hideKeyboard(activity.window.decorView)
                }
            }
        } else if (ref is IAbstractRef) {
            // Catch-all: any other ref opens the default screen with the title.
            activity.startActivity(DefaultActivity.getStartIntent(activity, ref, title))
        }
    }

    companion object {
        /**
         * The two request codes differ, so onActivityResult can tell a create-ticker flow from an
         * edit flow. Both are plain vals, read as RefHandler.REQUEST_CREATE_TICKER and
         * RefHandler.REQUEST_ABSTRACT_EDIT.
         */
        val REQUEST_CREATE_TICKER = 11000
        val REQUEST_ABSTRACT_EDIT = 12000
    }
}
