/*
 * Shows a server-described screen in a pull-to-refresh list and routes user actions between the
 * list, the presenter and the host activity. The presenter loads a ref through loadScreen and
 * pushes each TikScreenModel back through setData, which also builds the floating action buttons
 * and the comment field from the screen's actions and inputs. Popover forms open in the activity's
 * end drawer. Media sessions start a capture intent whose result returns through onActivityResult
 * to the callback kept in TikMediaConfig. Updating follows the lifecycle: onResume starts it and
 * onPause stops it.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.FragmentActivity
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IKeyboardInput
import com.tickaroo.apimodel.ILinkAction
import com.tickaroo.apimodel.ILoginAction
import com.tickaroo.apimodel.ILogoutAction
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IPullToRefreshInput
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.BaseFragmentRVPtr
import com.tickaroo.common.amateure.common.IDrawerActivity
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.http.event.TikLoginFinished
import com.tickaroo.common.model.IMediaPickerDelegateWrapper
import com.tickaroo.common.model.IMediaWrapper
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.TikMediaConfig
import com.tickaroo.common.model.action.TikRefreshAction
import com.tickaroo.login.TikLoginActivity
import com.tickaroo.onair.utils.TikCameraUtils
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.model.MediaHelper
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.sync.Api
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.model.screen.TikScreenModel

import de.greenrobot.event.EventBus

import java.io.File

import org.jetbrains.anko.onClick

@FragmentWithArgs
open class DefaultFragment : BaseFragmentRVPtr<DefaultView, DefaultPresenter>(), MvpLceContextView<TikScreenModel>, DefaultView {

    /**
     * Last floating action button built by DefaultCommons; it is handed back on each later setData
     * and replaced by whatever the helper returns.
     */
    var fab: View? = null
    /**
     * Container for the buttons; while null, setData uses the parent of swipeRefreshLayout
     * instead.
     */
    var fabParent: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectTo(this)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawerLayout = getDrawerLayoutFromActivity()
        // The end drawer holds popover forms, so it is locked closed against swipes;
        // setPopoverFormData opens it from code.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)
    }

    override fun createPresenter(): DefaultPresenter {
        return activityComponent.defaultPresenter()
    }

    override fun createViewState(): RetainingLceViewState<TikScreenModel, DefaultView> {
        return DefaultViewState()
    }


    /**
     * The flag reaches loadScreen as contentPresent, and the presenter stores it as pullToRefresh
     * for choosing how errors are shown.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadScreen(abstractRef, pullToRefresh)
    }

    override fun setData(data: TikScreenModel?) {
        super.setData(data)


        // Moves focus to the root view on every data update, so a child view focused earlier loses
        // focus; the comment field keeps it while a comment is typed.
        view?.isFocusableInTouchMode = true
        if (view?.findFocus()?.id != R.id.comment_input_text) {
            view?.requestFocus()
        }
        // Only the first menu action is used. If a screen has both kinds of action, the rubik
        // button set up below runs second, receives this button as the earlier one, and its result
        // ends up in fab.
        val menuAction = data?.screen?.actions?.filterIsInstance<IMenuFloatingActionButtonAction>()?.firstOrNull()
        if (menuAction != null) {
            fab = DefaultCommons.setupFabMenu(fab, this, menuAction, fabParent ?: swipeRefreshLayout.parent as ViewGroup, viewState as DefaultViewState, presenter)
        }

        val rubikAction = data?.screen?.actions?.filterIsInstance<IRubikFloatingActionButtonAction>()?.firstOrNull()
        if (rubikAction != null) {
            fab = DefaultCommons.setupFab(fab, context, rubikAction, fabParent ?: swipeRefreshLayout.parent as ViewGroup, presenter)
        }

        // Run with the comments proxy, the screen's keyboard input is the comment field under the list.
        val keyboardInput = data?.screen?.inputs?.filterIsInstance<IKeyboardInput>()?.firstOrNull()
        // commentsProxy is set only while the presenter shows a comments ref, so other screens
        // never get the comment field.
        val commentsProxy = presenter.commentsProxy
        if (keyboardInput != null && commentsProxy != null) {
            DefaultCommons.setupCommentInput(this, keyboardInput, commentsProxy, swipeRefreshLayout)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops whichever source the presenter is running; onResume restarts it.
        presenter.stopUpdating()
    }

    override fun onResume() {
        // Updating starts before super.onResume runs.
        presenter.startUpdating()
        super.onResume()
    }

    /**
     * An empty adapter counts as no content; onRefreshStarted and the presenter's resetScreen use
     * this to choose between a full load and an update.
     */
    override fun isContentPresent(): Boolean {
        return contentView.adapter.itemCount != 0
    }

    /**
     * Builds the form into the end drawer and opens the drawer; without a drawer activity nothing
     * happens. Cancel goes through didFinishPopoverForm with filterChanged false, so the drawer
     * closes without a loading state.
     */
    fun setPopoverFormData(formModel: TikFormModel) {
        val drawerLayout = getDrawerLayoutFromActivity()
        if (drawerLayout != null) {
            TikCreateFormUIHelper.createPopoverFormUI((activity as AppCompatActivity).supportActionBar, drawerLayout, formModel, activity.fragmentManager, object : TikCreateFormUIHelper.ITikCreateFormUiHelperCallback {
                override fun onCancelClicked() {
                    didFinishPopoverForm(null, false)
                }
            })
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.openDrawer(Gravity.END)
            }
        }
    }

    /**
     * Closes the end drawer if it is open. When filterChanged is true, as the presenter passes
     * from didFinishForm, a full loading state is shown rather than a pull-to-refresh one;
     * abstractRef is not read here.
     */
    fun didFinishPopoverForm(abstractRef: IAbstractRef?, filterChanged: Boolean) {
        val drawerLayout = getDrawerLayoutFromActivity()
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END)
        }
        if (filterChanged) {
            showLoading(false)
        }
    }

    /**
     * Returns null when the host activity does not implement IDrawerActivity; every drawer use in
     * this class checks for null.
     */
    private fun getDrawerLayoutFromActivity(): DrawerLayout? {
        val activity = activity
        if (activity is IDrawerActivity) {
            return activity.drawerLayout
        }
        return null
    }

    override fun getActivityContext(): FragmentActivity? {
        return activity
    }

    override fun callUrl(url: String, linkType: Int, map: Map<String, Any>?) {
        // linkType 0 refreshes the list from url through refreshDelegate; linkType 1 loads meta
        // info that the presenter merges into the current data; other values do nothing.
        when (linkType) {
            0 -> {
                // Both flags stay false when no map is given.
                var withSneakBar = false
                var autoRefresh = false
                if (map != null) {
                    withSneakBar = map[TikRefreshAction.KEY_SNEAKBAR] as Boolean
                    autoRefresh = map[TikRefreshAction.KEY_AUTO_REFRESH] as Boolean
                }
                refreshDelegate.refresh(contentView, activity, presenter, data, url, withSneakBar, autoRefresh, "/android/Comments", true)
            }
            1 -> presenter.loadMetaInfo(url, data)
        }
    }

    override fun triggerAction(action: IAbstractAction) {
        // Link refs go to refHandler; login opens the login screen; logout ends the session, posts
        // a login-finished event with null values and recreates the activity unless it is
        // MainActivity; post actions go to the presenter; any other action is dropped.
        if (action is ILinkAction) {
            refHandler.handleRef(action.ref, "")
        } else if (action is ILoginAction) {
            activity.startActivity(TikLoginActivity.getStartIntent(activity, false))
        } else if (action is ILogoutAction) {
            TikUserManagerProvider.getSingleton(activity).logout()
            EventBus.getDefault().post(TikLoginFinished(null, null))
            if (activity !is MainActivity) {
                activity.recreate()
            }
        } else if (action is IPostAction) {
            presenter.postAction(action)
        }
    }


    /**
     * The wrapper stays in TikMediaConfig.callback until onActivityResult takes it, and resolved
     * media is then passed to delegate. Only the types "i" and "v" start a capture intent, with
     * request codes 2002 and 3002; for any other value the callback is set but no intent starts.
     */
    override fun startMediaSelectSession(initialMediaType: String?, allowedMediaTypes: Array<String>?, allowsMultiSelect: Boolean, delegate: IMediaPickerDelegate?) {
        val tickerDelegate = object : IMediaPickerDelegateWrapper {
            override fun mediaPicked(medias: Array<IMediaWrapper>) {
                delegate?.mediaPicked(MediaHelper.resolve(medias))
            }
        }

        // The callback is set before the intent starts, so the later result can find it.
        TikMediaConfig.callback = tickerDelegate

        when (initialMediaType) {
            "i" -> {

                TikCameraUtils.startImageCaptureIntent(activity, 2002, allowedMediaTypes, allowsMultiSelect)

            }
            "v" -> {

                TikCameraUtils.startVideoCaptureIntent(activity, 3002, allowedMediaTypes, allowsMultiSelect)

            }
        }
    }

    override fun showMediaUploadForm(descriptor: MediaUploadFormDescriptor?, handler: Handler<Boolean>?) {

        // The overlay is reused for each call: the buttons an earlier upload hid show again.
        view.findViewById<RelativeLayout>(R.id.support_overlay).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.photo_cancel).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.photo_save).visibility = View.VISIBLE
        view.findViewById<FrameLayout>(R.id.photo_progress_container).visibility = View.GONE

        view.findViewById<TextView>(R.id.photo_text).text = descriptor?.text
        // The preview is decoded from the descriptor's asset id, which is parsed as a content Uri.
        view.findViewById<ImageView>(R.id.photo_asset).setImageBitmap(MediaStore.Images.Media.getBitmap(activity.contentResolver, Uri.parse(descriptor?.assetId)))

        // Cancel only hides the overlay; handler is not called.
        view.findViewById<TextView>(R.id.photo_cancel).onClick {

            view.findViewById<RelativeLayout>(R.id.support_overlay).visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.photo_save).onClick {

            // Both buttons are hidden so that no second tap starts another upload from the same
            // overlay.
            view.findViewById<TextView>(R.id.photo_cancel).visibility = View.GONE
            view.findViewById<TextView>(R.id.photo_save).visibility = View.GONE

            view.findViewById<FrameLayout>(R.id.photo_progress_container).visibility = View.VISIBLE

            // The uploader comes from the rubik environment's game manager, cast to Api.
            val apiMediaUploader = (TikRubik.getSingleton().rubikEnvironment.gameManager as Api).mediaUploader

            // getContents resolves the asset's content Uri to a file path, and the file is
            // uploaded under the descriptor's s3key.
            val observer = apiMediaUploader.uploadFile(File(getContents(Uri.parse(descriptor?.assetId))), descriptor?.s3key)
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    // Only COMPLETED counts as success; other state changes are ignored here.
                    if (state == TransferState.COMPLETED) {
                        handler?.handle(true)
                        // view can be null once the fragment's view is destroyed, so each lookup
                        // here uses ?.
                        view?.findViewById<RelativeLayout>(R.id.support_overlay)?.visibility = View.GONE
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                    // The percentage comes from the observer's counts, not from the callback's
                    // arguments. The check skips the division while the total is still 0. Example:
                    // 512 of 2048 bytes gives 512*100/2048 = 25.
                    if (observer.bytesTotal > 0) {
                        view?.findViewById<ProgressBar>(R.id.photo_progress)?.setProgress((observer.bytesTransferred * 100 / observer.bytesTotal).toInt())
                    }

                }

                override fun onError(id: Int, ex: Exception?) {
                    // A failure reports false and hides the overlay.
                    handler?.handle(false)
                    view?.findViewById<RelativeLayout>(R.id.support_overlay)?.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Reads the DATA column of the first row the content resolver returns for uri and gives back
     * its path, or null when the query returns no rows; use closes the cursor.
     */
    fun getContents(uri: Uri): String? {
        val vidCursor = activity.contentResolver.query(uri, null, null, null, null)

        vidCursor.use {
            return if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // The column value is parsed as a Uri and its path is taken, so a plain file path
                // comes back unchanged.
                val filePathUri = Uri.parse(it.getString(columnIndex))
                filePathUri.path
            } else {
                null
            }
        }
    }

    /** Hands a taken photo or video (codes 2002/3002 of startMediaSelectSession) to the media callback. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result that is not OK, or that has another request code, is ignored and leaves the
        // callback set.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2002, 3002 -> {
                    if (data != null) {
                        // The capture screen returns its media as a SerializableMedia under
                        // "extra_media"; anything else shows the unknown-error toast.
                        val serializable = data.extras.getSerializable("extra_media")

                        if (serializable is SerializableMedia) {
                            val mediaItems = serializable.mediaItems
                            // Each item is converted with writeIMedia and passed on as one array.
                            val resolveMedias = mediaItems.map { it.writeIMedia() }
                            // MainActivity hands the result to each of its tabs: the session's callback takes it once
                            val callback = TikMediaConfig.callback
                            TikMediaConfig.callback = null
                            callback?.mediaPicked(resolveMedias.toTypedArray())
                        } else {
                            Toast.makeText(activity, R.string.video_unknown_error, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(activity, R.string.video_unknown_error, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }


    override fun onRefreshStarted() {
        // With an empty list, a pull starts a full load. Otherwise the screen's first
        // pull-to-refresh input receives a submit event, and without such an input the pull sends
        // nothing.
        if (!isContentPresent()) {
            loadData(true)
        } else {
            val refreshInput = data?.screen?.inputs?.filterIsInstance<IPullToRefreshInput>()?.firstOrNull()
            if (refreshInput != null) {
                presenter.didInteract(IUIEventWrapper.SUBMIT_EVENT, refreshInput)
            }
        }
    }

    override fun didInteract(wrapper: IUIEventWrapper?, apiObject: IApiObject?) {
        // Forwards UI events from list items to the presenter.
        presenter.didInteract(wrapper, apiObject)
    }

}
