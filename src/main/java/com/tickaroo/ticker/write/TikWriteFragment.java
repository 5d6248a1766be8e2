/*
 * Drives a reporter's editing screen: a RecyclerView of screen items under a scoreboard, a write
 * dialog that slides in from the right, a popover form in the end-side drawer, and a floating
 * action menu built from screen actions. loadData asks the presenter for the screen of the
 * injected editRef. The presenter answers through setData, which stores the model, refreshes
 * scoreboard, options menu, FAB menu and adapter, then dispatches the model's new actions unless
 * the fragment is paused. Write dialog and popover visibility are kept in fields, mirrored into
 * TikWriteViewState and reported to the presenter when onPause stops updating. onActivityResult
 * turns capture, picker and edit results into media for the upload field, a stored picker
 * callback, or navigation.
 */
package com.tickaroo.ticker.write;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvilix.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewViewState;
import com.github.clans.fab.FloatingActionMenu;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.android.MenuFloatingActionButtonAction;
import com.tickaroo.apimodel.android.RubikMenuAction;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.model.IMediaPickerDelegateWrapper;
import com.tickaroo.common.model.IMediaWrapper;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.TikMediaConfig;
import com.tickaroo.common.model.action.ITikTriggerAction;
import com.tickaroo.common.model.action.TikAnchorAction;
import com.tickaroo.common.ticker.delegates.TikOptionsMenuDelegate;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.mediapicker.MediaItem;
import com.tickaroo.mediapicker.activities.MediaPickerActivity;
import com.tickaroo.onair.TikQuickStreamActivity;
import com.tickaroo.onair.utils.TikCameraUtils;
import com.tickaroo.rubik.model.MediaHelper;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ticker.write.animation.TikSlideInAnimationUtils;
import com.tickaroo.ticker.write.form.TikMediaUploadAreaFormField;
import com.tickaroo.ticker.write.form.TikRichTextAreaFormField;
import com.tickaroo.ticker.write.form.TikSimpleActionPanel;
import com.tickaroo.ticker.write.form.TikSplitActionPanel;
import com.tickaroo.ticker.write.form.TikTextButtonFormField;
import com.tickaroo.ticker.write.form.TikWebEmbedAreaFormField;
import com.tickaroo.ticker.write.rubik.TikTickerFormPresenter;
import com.tickaroo.ticker.write.rubik.TikWriteMessageScreenPresenter;
import com.tickaroo.ticker.write.utils.recyclerview.TikSmoothScrollLinearLayoutManager;
import com.tickaroo.ticker.write.viewstate.TikWriteViewState;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils;
import com.tickaroo.ui.model.media.SerializableMedia;
import com.tickaroo.ui.model.media.SerializableMediaItem;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.recyclerview.delegates.TikAddMediaAdapterDelegate;
import com.tickaroo.ui.scoreboard.TikScoreboardView;
import com.tickaroo.ui.utils.TikMediaUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reporter screen of a ticker with the write dialog, the popover form drawer and the FAB menu.
 */
@FragmentWithArgs
public class TikWriteFragment extends
    CBFragmentMvpRecyclerViewViewState<TikScreenModel, TikWriteView, TikWritePresenter,
        TikWriteAdapter> implements TikWriteView, TikDateTimeFormField.DateTimeFormFieldCallback {
  /**
   * Request code whose result is checked in onActivityResult for an exit-process ref whose next
   * ref is a back ref; that case finishes the host activity.
   */
  public static final int REQUEST_EDIT_TICKER = 4000;
  /**
   * Filled from fragment arguments in onCreate. It is passed to presenter.loadData, compared with
   * refs returned under REQUEST_NEXT_REF, and cast to ITickerWriteRef in trackInfo to read the
   * tracking identifier.
   */
  @Arg public IAbstractEditRef editRef;
  /**
   * Set by setForceCloseKeyboard. The next onResume schedules a delayed keyboard hide and clears
   * the flag, so it acts only once per request.
   */
  protected boolean closeKeyboardOnResume;
  /**
   * Sidebar next to the write dialog: alpha 1 while the dialog is shown and 0 when it is hidden.
   * It is animated together with writeContainer.
   */
  protected View writeOverlay;
  /**
   * Write dialog panel. It is hidden by translating it right by displayWidth and shown at
   * translation 0.
   */
  protected View writeContainer;
  private TikTextButtonFormField sendButton;
  private TikRichTextAreaFormField richTextAreaFormField;
  private TikScoreboardView scoreboard;
  private TikTextButtonFormField cancelButton;
  private FloatingActionButton fab;
  private FloatingActionButton onair;
  private FloatingActionMenu fabMenu;
  private TikTextButtonFormField mediaCount;
  private TikTextButtonFormField linkCount;
  private TextView linkButton;
  private TextView mediaButton;
  private RecyclerView embedListView;
  private RecyclerView mediaListView;
  protected InputMethodManager inputMethodManager;
  /**
   * Becomes true as soon as an open starts. On an animated close it stays true until the animation
   * ends, and the end callback uses it to decide whether the form still needs resetting.
   */
  private boolean isWriteContainerVisible = false;
  /**
   * Set true by setFormData and false by didFinishPopoverForm, or directly through
   * setPopoverFormVisible. onPause passes it to the presenter.
   */
  private boolean isPopoverFormVisible = false;
  /**
   * True from onPause until the end of the next onResume. While true, setData does not dispatch
   * new actions. onResume uses it to restart screen updates only after a real pause, not on the
   * first resume.
   */
  private boolean onPauseCalled = false;
  protected DrawerLayout drawerLayout;
  private TikMediaUploadAreaFormField mediaUploadAreaFormField;
  private TikWebEmbedAreaFormField webEmbedAreaFormField;
  private IRubikFloatingActionButtonAction fabAction;
  private IRubikFloatingActionButtonAction onairAction;
  private LinearLayout buttonContainer;
  private TikOptionsMenuDelegate optionsMenuDelegate;
  /**
   * Latest screen model from setData, null until the first one arrives; it is kept across view
   * recreation because the instance is retained.
   */
  private TikScreenModel data;
  /**
   * Screen width in pixels, read in onViewCreated. It is the off-screen X translation of the
   * closed write dialog, so it must be set before setupWriteDialog runs.
   */
  private int displayWidth = 0;

  /**
   * Retains the instance across configuration changes so presenter and fields survive, enables the
   * options menu, and copies fragment arguments into editRef.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setRetainInstance(true);
    setHasOptionsMenu(true);
    TikWriteFragmentBuilder.injectArguments(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Created before the base class inflates the layout, because the drawer listener and the write
    // dialog use it to hide and show the keyboard.
    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Created here and recreated in onResume if onDestroyView has cleared it.
    optionsMenuDelegate = new TikOptionsMenuDelegate(getActivity(), this, false);

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected Integer getLayoutRes() {
    return R.layout.fragment_write2;
  }

  /**
   * Content counts as present whenever the adapter holds at least one item.
   */
  @Override public boolean isContentPresent() {
    return adapter.getItemCount() != 0;
  }

  /**
   * Order matters here. displayWidth is read before setupWriteDialog uses it as the closed
   * translation. toolbarAndScoreboardStuff assigns scoreboard before contentPaddingStuff sets its
   * margins. writeContainer is looked up before both contentPaddingStuff and setupWriteDialog
   * touch it.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    displayWidth = TikDisplayUtils.getDisplayWidth(getActivity());

    statusbarStuff();

    toolbarAndScoreboardStuff(view);

    drawerLayout = view.findViewById(R.id.drawer_layout);
    // The drawer starts locked closed so it cannot be swiped open; setFormData opens it from code.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
      // When the popover drawer closes, it is locked closed again and the window stops resizing
      // for the keyboard. The keyboard is then hidden using the window token of the slide-in
      // container inside the drawer layout.
      @Override public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        inputMethodManager.hideSoftInputFromWindow(drawerLayout.findViewById(R.id.dialog_slide_in_container).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

      // While open, the drawer is locked open so a swipe cannot dismiss it. The window resizes for
      // the soft keyboard so the form's fields can be reached while typing.
      @Override public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
    });

    writeContainer = view.findViewById(R.id.dialog_write_container);

    contentPaddingStuff();

    setupWriteDialog(view);
  }

  /**
   * The toolbar is optional, but the scoreboard is used without a null check and must be in the
   * layout. contentView must already exist, since the scoreboard's scroll listener is attached to
   * it here.
   */
  protected void toolbarAndScoreboardStuff(View view){
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    if (toolbar != null) {
      ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

      ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      if (actionBar != null) {
        // The title is hidden and the up arrow shown. Tapping the toolbar itself smoothly scrolls
        // the list back to the first item.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
      }

      toolbar.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          contentView.smoothScrollToPosition(0);
        }
      });
    }

    scoreboard = view.findViewById(R.id.ticker_fragment_scoreboard);
    scoreboard.setCornerColor(R.color.tickaroo_scoreboard_corner_color);
    scoreboard.setReporterMode(true);
    // Scoreboard images load through the image loader of the shared HTTP config, the same loader
    // used for the action icons further down.
    scoreboard.setImageLoader(Tickaroo.getHttpConfig().getImageLoader());
    scoreboard.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Taps are forwarded only when a model is loaded and its screen is a ticker show screen,
        // whose scoreboard is passed to the presenter.
        if (data != null && data.getScreen() != null&& data.getScreen() instanceof ITickerShowScreen) {
          presenter.onScoreboardClicked(((ITickerShowScreen) data.getScreen()).getScoreboard());
        }
      }
    });
    // The scoreboard gets its own scroll listener on the list, so it can react as the content
    // scrolls.
    contentView.addOnScrollListener(scoreboard.getScrollListener());
  }

  protected void statusbarStuff(){
    // From API 21 the window draws the system bar background, which setStatusBarColor needs. On
    // older versions nothing is changed.
    if (Build.VERSION.SDK_INT >= 21) {
      final Window window = getActivity().getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.tickaroo_write_fragment_statusbar_color));
    }
  }


  /**
   * Centers content on wide screens. The horizontal slack is display width minus 500 dp, split
   * between both sides. Example at 2 px per dp on a 1440 px display: slack 1440 - 1000 = 440 px.
   * That gives 192 px left padding (220 minus 14 dp = 28 px), 220 px right padding, a 220 px left
   * margin for the write dialog and 220 px side margins for the scoreboard content.
   */
  protected void contentPaddingStuff(){
    Context context = getActivity();
    final int contentViewPaddingHorizontal =
        TikDisplayUtils.getDisplayWidth(context) - TikDimensionConverter.dpToPx(context, 500);

    // Converting the slack to dp only tests whether it is positive. At zero or below, the narrow
    // layout in the else branch applies.
    if (TikDimensionConverter.pxToDp(context, contentViewPaddingHorizontal) > 0) {
      contentView.setPadding(
          contentViewPaddingHorizontal / 2 - TikDimensionConverter.dpToPx(context, 14),
          contentView.getPaddingTop(), contentViewPaddingHorizontal / 2,
          contentView.getPaddingBottom());

      ((ViewGroup.MarginLayoutParams) writeContainer.getLayoutParams()).setMargins(
          contentViewPaddingHorizontal / 2, 0, 0, 0);

      ((ViewGroup.MarginLayoutParams) scoreboard.getScoreboardContentContainer()
          .getLayoutParams()).setMargins(contentViewPaddingHorizontal / 2, 0,
              contentViewPaddingHorizontal / 2, 0);
    } else {
      // Narrow screens get no side padding, a 14 dp left inset for the write dialog, and no
      // margins on the scoreboard content.
      contentView.setPadding(0, contentView.getPaddingTop(), 0, contentView.getPaddingBottom());
      ((ViewGroup.MarginLayoutParams) writeContainer.getLayoutParams()).setMargins(
          TikDimensionConverter.dpToPx(context, 14), 0, 0, 0);

      ((ViewGroup.MarginLayoutParams) scoreboard.getScoreboardContentContainer()
          .getLayoutParams()).setMargins(0, 0, 0, 0);
    }
  }

  /**
   * Creates layout manager used for {@link RecyclerView}.
   *
   * @return a {@link RecyclerView.LayoutManager}
   */
  @NonNull
  @Override protected RecyclerView.LayoutManager createRecyclerViewLayoutManager() {
    return new TikSmoothScrollLinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false);
  }

  /**
   * Drops view references so the retained fragment does not keep the destroyed view hierarchy. It
   * also unregisters clipboard listeners on the text and embed fields and clears row callbacks in
   * the stored model, which lives on after the view.
   */
  @Override public void onDestroyView() {
    scoreboard = null;
    mediaUploadAreaFormField = null;
    // Each field's clipboard listener is removed before its reference is nulled; afterwards it
    // could no longer be reached.
    richTextAreaFormField.removePrimaryClipChangeListener();
    richTextAreaFormField = null;
    webEmbedAreaFormField.removePrimaryClipChangeListener();
    webEmbedAreaFormField = null;
    cancelButton = null;
    sendButton = null;
    linkButton = null;
    linkCount = null;
    mediaButton = null;
    mediaCount = null;
    embedListView = null;
    mediaListView = null;
    writeOverlay = null;
    fab = null;
    onair = null;
    fabMenu = null;
    writeContainer = null;
    drawerLayout = null;
    buttonContainer = null;
    optionsMenuDelegate = null;

    // Timing, split and simple action panel rows belong to the retained model. Detaching their
    // callbacks leaves them with no link back to the old view.
    if (data != null && data.getScreenItems() != null) {
      for (TikScreenItem screenItem : data.getScreenItems()) {
        if (screenItem.getRow() != null && screenItem.getRow() instanceof TikTimingItem) {
          ((TikTimingItem) screenItem.getRow()).getTimingFormField().setCallback(null);
        } else if (screenItem.getRow() != null
            && screenItem.getRow() instanceof TikSplitActionPanel) {
          ((TikSplitActionPanel) screenItem.getRow()).setCallback(null);
        } else if (screenItem.getRow() != null
            && screenItem.getRow() instanceof TikSimpleActionPanel) {
          ((TikSimpleActionPanel) screenItem.getRow()).setCallback(null);
        }
      }
    }

    super.onDestroyView();
  }

  /**
   * The delegate builds menu items from the current model, which is still null before the first
   * setData.
   */
  @Override public void onPrepareOptionsMenu(Menu menu) {
    optionsMenuDelegate.onPrepareOptionsMenu(menu, data);
    super.onPrepareOptionsMenu(menu);
  }

  /**
   * The delegate gets the first chance at the item. The base class sees it only if the delegate
   * returns false.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    return optionsMenuDelegate.onOptionsItemSelected(item, data)
        || super.onOptionsItemSelected(item);
  }

  /**
   * The base class shows the error only when no content is visible. With content on screen the
   * error is only logged, and showLightError is empty.
   */
  @Override public void showError(Throwable e, boolean isContentVisible) {
    if (!isContentVisible) {
      super.showError(e, isContentVisible);
    }
    Log.d("TikWriteFragment", "Error occured: " + e.getMessage());
  }

  @Override public void showContent() {
    super.showContent();
  }

  /**
   * Wires the write dialog. It starts off-screen to the right and hooks up send and cancel. It
   * then builds the media and embed lists and hands the presenter a
   * TikWriteMessageScreenPresenter, whose callback updates the button titles and the action icon
   * row.
   */
  protected void setupWriteDialog(final View v) {
    // With displayWidth still 0 this would leave the dialog on screen, so onViewCreated reads the
    // width first.
    writeContainer.setTranslationX(displayWidth);
    writeOverlay = v.findViewById(R.id.write_dialog_black_sidebar);
    sendButton = v.findViewById(R.id.write_dialog_send_button);
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.submitWriteMessage();
      }
    });

    richTextAreaFormField =
        writeContainer.findViewById(R.id.write_dialog_text_area);
    cancelButton = v.findViewById(R.id.write_dialog_cancel);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Cancel closes the dialog with animation, and the end of that animation resets the form
        // contents.
        layoutWriteDialog(false, true);
      }
    });

    fabMenu = v.findViewById(R.id.fab_menu);
    fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The menu button only toggles the FAB menu with animation. The toggle listener installed
        // in setData saves the open state.
        fabMenu.toggle(true);
      }
    });

    // Both list setups must run before the screen presenter below is constructed, since they
    // create the media and embed form fields passed to it.
    setupMediaListView(v);

    setupEmbedListView(v);

    linkButton = v.findViewById(R.id.write_dialog_link_button);
    mediaButton = v.findViewById(R.id.write_dialog_media_button);

    // The media list is the default tab. The link list stays laid out but invisible, so switching
    // tabs does not relayout.
    mediaListView.setVisibility(View.VISIBLE);
    embedListView.setVisibility(View.INVISIBLE);

    linkButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        linkButtonClicked();
      }
    });
    mediaButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mediaButtonClicked();
      }
    });

    buttonContainer = v.findViewById(R.id.button_container);

    // The screen presenter receives every form field and both buttons, plus the reference and
    // headline views of the dialog.
    presenter.setWriteMessageScreenPresenter(new TikWriteMessageScreenPresenter(richTextAreaFormField, webEmbedAreaFormField, mediaUploadAreaFormField, cancelButton, sendButton,
        v.findViewById(R.id.write_dialog_reference), v.findViewById(R.id.write_dialog_headline), new TikWriteMessageScreenPresenter.IWriteMessageScreenPresenterCallback() {
      @Override public void setLinkButtonTitle(String title) {
        linkButton.setText(title);
      }

      @Override public void setMediaButtonTitle(String title) {
        mediaButton.setText(title);
      }

      // Stores the actions in the view state, then rebuilds the icon row: one ImageView per action
      // with 24 dp right padding and full height. Each click goes to triggerWriteRubikAction. Each
      // action is cast to RubikMenuAction to read its icon, so only that type may be passed. An
      // empty array leaves the row empty.
      @Override public void updateActions(final IRubikAction[] actions) {
        ((TikWriteViewState) viewState).setWriteActions(actions);
        // Old icons are removed first, so repeated updates do not stack duplicate buttons.
        buttonContainer.removeAllViews();
        ITikImageLoader imageLoader = Tickaroo.getHttpConfig().getImageLoader();
        int padding = TikDimensionConverter.dpToPx(getContext(), 24);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        for (final IRubikAction action : actions) {
          ImageView button = new ImageView(getContext());
          imageLoader.loadImage(getContext(), ((RubikMenuAction) action).getIcon(), button);
          button.setPadding(0,0,padding,0);
          button.setLayoutParams(lp);
          button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              presenter.triggerWriteRubikAction(action);
            }
          });
          buttonContainer.addView(button);
        }
      }
    }));
  }

  /**
   * Selects the media tab. It records the choice in the view state, swaps selection and visibility
   * between the two lists, and hides the keyboard.
   */
  private void mediaButtonClicked() {
    ((TikWriteViewState) viewState).setMediaSelected(true);
    linkButton.setSelected(false);
    mediaButton.setSelected(true);
    mediaListView.setVisibility(View.VISIBLE);
    embedListView.setVisibility(View.INVISIBLE);
    inputMethodManager.hideSoftInputFromWindow(writeContainer.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Mirror of mediaButtonClicked for the link tab: links selected, embed list visible, media list
   * invisible.
   */
  private void linkButtonClicked() {
    ((TikWriteViewState) viewState).setLinksSelected(true);
    linkButton.setSelected(true);
    mediaButton.setSelected(false);
    mediaListView.setVisibility(View.INVISIBLE);
    embedListView.setVisibility(View.VISIBLE);
    inputMethodManager.hideSoftInputFromWindow(writeContainer.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Makes the media upload field the adapter of the media list. Its listeners handle the add-media
   * tiles and the "use last" tile, and its callback mirrors each media change into the view state.
   */
  private void setupMediaListView(View v) {
    Context context = getActivity();
    mediaListView = v.findViewById(R.id.write_dialog_media_list);
    mediaCount = v.findViewById(R.id.write_dialog_media_button_count);
    mediaUploadAreaFormField =
        new TikMediaUploadAreaFormField(getActivity(), mediaListView, mediaCount,
            new TikAddMediaAdapterDelegate.AddMediaAdapterDelegateListener() {
              @Override public void onAddMediaItemClicked(int addMediaType) {
                // Type 0 calls startImageCaptureIntent, 1 startVideoCaptureIntent and 2
                // startImageVideoPickerIntent. Their results return to onActivityResult under
                // request codes 2000, 3000 and 1000. Any other value does nothing.
                switch (addMediaType) {
                  case 0:
                    TikCameraUtils.startImageCaptureIntent(getActivity(), 2000,
                        new String[] { "i" }, true);
                    break;
                  case 1:
                    TikCameraUtils.startVideoCaptureIntent(getActivity(), 3000,
                        new String[] { "v" }, true);
                    break;
                  case 2:
                    TikCameraUtils.startImageVideoPickerIntent(getActivity(), 1000,
                        new TikCameraUtils.CamaraUtilsCallback() {
                          // Once access to media files is granted, the upload field refreshes its
                          // items.
                          @Override public void accessToMediaFilesGranted() {
                            mediaUploadAreaFormField.notifyDataSetChanged();
                          }
                        });
                    break;
                }
              }

              // Adds the given content URI directly, as video or image by the flag. The keyboard
              // is hidden first, and TikMediaUtils' last-item counter goes up by one before the
              // add.
              @Override public void onUseLastItemClicked(String contentUri, boolean isVideo) {
                inputMethodManager.hideSoftInputFromWindow(writeContainer.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
                TikMediaUtils.increaseCurrentLastByOne();
                if (isVideo) {
                  mediaUploadAreaFormField.addVideo(contentUri);
                } else {
                  mediaUploadAreaFormField.addImage(contentUri);
                }
              }
            }, new TikMediaUploadAreaFormField.MediaUploadAreaFormFieldCallback() {
              // Every media change is copied into the view state along with its delegate and
              // descriptor.
              @Override public void setMediaData(IRowMediaItem[] mediaItems,
                  IMediaUploadAreaFormFieldDelegate mediaDelegate,
                  MediaUploadAreaFormFieldDescriptor mediaDescriptor) {
                ((TikWriteViewState) viewState).setStateWriteDialogMediaData(mediaItems, mediaDelegate, mediaDescriptor);
              }
            }, Tickaroo.getHttpConfig().getImageLoader());
    mediaListView.setAdapter(mediaUploadAreaFormField);
    mediaListView.setHasFixedSize(true);
  }

  /**
   * Same pattern as the media list, with a plain vertical LinearLayoutManager. Embed changes are
   * mirrored into the view state as link data.
   */
  private void setupEmbedListView(final View v) {
    Context context = getActivity();
    linkCount = v.findViewById(R.id.write_dialog_link_button_count);
    embedListView = v.findViewById(R.id.write_dialog_link_list);
    webEmbedAreaFormField =
        new TikWebEmbedAreaFormField(getActivity(), embedListView, linkCount,
            new TikWebEmbedAreaFormField.WebEmbedAreaFormFieldCallback() {
              @Override public void setIoEmbedData(IOEmbed[] ioEmbeds,
                  IWebEmbedAreaFormFieldDelegate delegate,
                  WebEmbedAreaFormFieldDescriptor descriptor) {
                ((TikWriteViewState) viewState).setStateWriteDialogLinkData(ioEmbeds, delegate, descriptor);
              }
            });
    embedListView.setAdapter(webEmbedAreaFormField);
    embedListView.setLayoutManager(new LinearLayoutManager(context));
    embedListView.setHasFixedSize(true);
  }

  /**
   * Does nothing once onDestroyView has nulled the field. Descriptor and delegate are set before
   * the value, so the field has both when the new embeds arrive.
   */
  @Override public void setWebEmbedData(IOEmbed[] ioEmbeds, IWebEmbedAreaFormFieldDelegate delegate,
      WebEmbedAreaFormFieldDescriptor descriptor) {
    if (webEmbedAreaFormField != null) {
      webEmbedAreaFormField.setDescriptor(descriptor);
      webEmbedAreaFormField.setDelegate(delegate);
      webEmbedAreaFormField.setValue(ioEmbeds);
    }
  }

  /**
   * Same order as setWebEmbedData: descriptor, delegate, then value. It is skipped when the view
   * is gone.
   */
  @Override public void setMediaData(IRowMediaItem[] mediaItems,
      IMediaUploadAreaFormFieldDelegate mediaDelegate,
      MediaUploadAreaFormFieldDescriptor mediaDescriptor) {
    if (mediaUploadAreaFormField != null) {
      mediaUploadAreaFormField.setDescriptor(mediaDescriptor);
      mediaUploadAreaFormField.setDelegate(mediaDelegate);
      mediaUploadAreaFormField.setValue(mediaItems);
    }
  }

  /**
   * Delegate and descriptor go in before the text value. It is skipped after onDestroyView.
   */
  @Override public void setTextData(IAttributedText text,
      IRichTextFormFieldDelegate textFormFieldDelegate,
      RichTextAreaFormFieldDescriptor textFormDescriptor) {
    if (richTextAreaFormField != null) {
      richTextAreaFormField.setDelegate(textFormFieldDelegate);
      richTextAreaFormField.setDescriptor(textFormDescriptor);
      richTextAreaFormField.setValue(text);
    }
  }

  /**
   * Only an exclusive choice switches tabs. Both true or both false leave the current selection
   * unchanged.
   */
  @Override public void setLinkOrMediaSelected(boolean linkSelected, boolean mediaSelected) {
    if (linkSelected && !mediaSelected) {
      linkButtonClicked();
    } else if (!linkSelected && mediaSelected) {
      mediaButtonClicked();
    }
  }

  /**
   * Shows or hides the write dialog, animated or not, and records the requested state in the view
   * state. Opening focuses the text field and asks for the keyboard, and reports a view to the
   * tracking callback if one is set. Closing hides the keyboard. On an animated close, the end
   * callback stops form screen updates and clears text, media, links and tab selection.
   */
  @Override public void layoutWriteDialog(final boolean showWriteDialog, boolean animate) {
    if (showWriteDialog) {
      if (animate) {
        // A hardware layer is used during the slide and switched back to none when the animation
        // ends, followed by a layout request.
        writeContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        TikSlideInAnimationUtils.startOpenAnimation(writeContainer, writeOverlay, new AnimatorListenerAdapter() {
          @Override public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);

            // Focus and keyboard are requested as soon as the slide starts, not when it ends.
            richTextAreaFormField.requestFocus();
            inputMethodManager.showSoftInput(richTextAreaFormField, InputMethodManager.SHOW_IMPLICIT);
          }

          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            writeContainer.setLayerType(View.LAYER_TYPE_NONE, null);
            writeContainer.requestLayout();
          }
        });
      } else {
        // Without animation the end positions are set directly: panel at translation 0 and overlay
        // fully opaque.
        writeContainer.setTranslationX(0);
        writeOverlay.setAlpha(1f);
      }

      // Tracking is optional; with no callback configured nothing is reported.
      if(TikTrackConfig.getTrackCallback() !=null) {
        TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm",false,
            ITikTrackCallback.LoadType.TYPE_LOAD,null);
      }

      // Set at once, even while an animated open is still running.
      isWriteContainerVisible = true;
    } else {
      if (animate) {
        writeContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        TikSlideInAnimationUtils.startCloseAnimation(writeContainer, writeOverlay, displayWidth, new AnimatorListenerAdapter() {
          @Override public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            // The keyboard is hidden at the start of the close slide.
            inputMethodManager.hideSoftInputFromWindow(writeContainer.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
          }

          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            writeContainer.setLayerType(View.LAYER_TYPE_NONE, null);

            // The reset runs only if the dialog still counts as open when this animation ends. A
            // second close finishing later finds false and skips it.
            if (isWriteContainerVisible) {
              presenter.stopWriteMessageFormUpdatingScreen();

              TikMediaUtils.resetCurrentLast();
              mediaButton.setSelected(false);
              linkButton.setSelected(false);
              richTextAreaFormField.reset();
              mediaUploadAreaFormField.setValue(null);
              webEmbedAreaFormField.setValue(null);
            }
            // showWriteDialog is always false in this branch, so this marks the dialog hidden.
            isWriteContainerVisible = showWriteDialog;
          }
        });
      } else {
        // An instant close only moves the panel off-screen and hides the overlay; text, media and
        // links are left as they are.
        writeContainer.setTranslationX(displayWidth);
        writeOverlay.setAlpha(0f);

        isWriteContainerVisible = false;
      }
      ((TikWriteViewState) viewState).setMediaSelected(false);
      ((TikWriteViewState) viewState).setLinksSelected(false);
    }

    ((TikWriteViewState) viewState).setStateWriteDialog(showWriteDialog);
  }

  /**
   * Recreates the options menu delegate if onDestroyView cleared it. It restarts presenter updates
   * only after a real pause and dispatches the stored model's new actions. Then it tracks the
   * screen and runs a one-off delayed keyboard hide if one was requested.
   */
  @Override public void onResume() {
    super.onResume();

    if (optionsMenuDelegate == null) {
      optionsMenuDelegate = new TikOptionsMenuDelegate(getActivity(), this, false);
    }

    // onPause stopped the updates. They restart here, but not on the first resume after creation,
    // when onPauseCalled is still false.
    if (onPauseCalled && presenter != null) {
      presenter.startUpdatingScreen();
    }

    // setData holds actions back while paused. Here the stored model's new actions are dispatched
    // again.
    if (data != null && data.getNewActions() != null) {
      handleActions(data.getNewActions());
    }

    trackInfo(false);

    if (closeKeyboardOnResume) {
      // Hides the keyboard 300 ms later. contentView is checked again because the view may have
      // been destroyed in between.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          if (contentView != null) {
            TikKeyboardUtils.hideKeyboard(contentView);
          }
        }
      }, 300);
      closeKeyboardOnResume = false;
    }
    // Cleared last, so the checks above still see whether a pause happened.
    onPauseCalled = false;
  }

  /**
   * Marks the pause first, so setData calls arriving after this hold back their actions. It then
   * cancels the model's pending actions and tells the presenter whether the write dialog and the
   * popover form are open as it stops updating.
   */
  @Override public void onPause() {
    onPauseCalled = true;
    cancelOldActions();
    presenter.stopUpdating(isWriteContainerVisible, isPopoverFormVisible);
    super.onPause();
  }

  @Override public void onDestroy() {
    cancelOldActions();
    super.onDestroy();
  }

  /**
   * Calls cancel on each new action of the stored model. With no model or no action list it does
   * nothing. setData calls it before replacing the model, and so do pause and destroy.
   */
  private void cancelOldActions(){
    if(data !=null && data.getNewActions()!=null){
      for(ITikTriggerAction action : data.getNewActions()){
        action.cancel();
      }
    }
  }

  @Override public void onStop() {
    super.onStop();
  }

  /**
   * The presenter gets this fragment as its view, the shared API provider, and this fragment again
   * as its last argument.
   */
  @NonNull @Override public TikWritePresenter createPresenter() {
    return new TikWritePresenter(this,
        TickarooApiProvider.getSingleton(getActivity()), this);
  }

  /**
   * presenter must already exist here, because the form presenter attached to it is built around
   * it.
   */
  @Override protected TikWriteAdapter createAdapter() {
    TikWriteAdapter adapter = new TikWriteAdapter(getActivity(), this, this);
    presenter.setTickerFormPresenter(new TikTickerFormPresenter(getActivityContext(), presenter));

    return adapter;
  }

  @NonNull @Override public TikWriteViewState createViewState() {
    return new TikWriteViewState();
  }

  @Override public TikScreenModel getData() {
    return data;
  }

  /**
   * Sets the top padding of the content view from the scoreboard's height once the scoreboard has been laid out.
   */
  private void fixContentPadding(){
    if (scoreboard != null) {
      int height = scoreboard.getHeight();
      // A height of 0 means the scoreboard is not laid out yet, and the padding is left unchanged.
      if (height > 0) {
        // Top padding is the scoreboard height minus 15 dp, so the list starts slightly under the
        // scoreboard's lower edge. Example at 2 px per dp: a 300 px scoreboard gives 300 - 30 =
        // 270 px.
        int paddingTop = height - TikDimensionConverter.dpToPx(getActivity(), 15);
        contentView.setPadding(contentView.getPaddingLeft(), paddingTop,
                contentView.getPaddingRight(), contentView.getPaddingBottom());
        // Jumps to the top so the first item sits right below the new padding.
        contentView.scrollToPosition(0);
      }
    }
  }

  /**
   * Cancels the old model's pending actions and stores the new model. Then it updates scoreboard
   * and options menu and rebuilds the FAB menu from any MenuFloatingActionButtonAction. Items go
   * to the adapter only when the model is marked updated, and new actions are dispatched unless
   * the fragment is paused.
   */
  @Override public void setData(final TikScreenModel data) {
    cancelOldActions();
    this.data = data;

    // data must not be null: its screen is read here without a check.
    IScreen screen = data.getScreen();
    if (screen instanceof ITickerShowScreen && scoreboard != null) {
      scoreboard.setData(((ITickerShowScreen) screen).getScoreboard());
    }

    // Makes onPrepareOptionsMenu run again with the new model.
    getActivity().invalidateOptionsMenu();

    // Before the adapter has any items, the padding is fixed now and again 500 ms later. This
    // covers a scoreboard that has not been measured yet and still reports height 0.
    if (adapter.getItems() == null && scoreboard !=null) {
      fixContentPadding();
      scoreboard.postDelayed(new Runnable() {
        @Override public void run() {
          fixContentPadding();
        }
      }, 500);
    }

    if (data.getScreen().getActions() != null) {
      for (final IAbstractAction action : data.getScreen().getActions()) {
        // Only menu-type FAB actions that are not Rubik FAB actions build the menu; other screen
        // actions are skipped here.
        if (!(action instanceof IRubikFloatingActionButtonAction)
            && action instanceof MenuFloatingActionButtonAction) {
          // The toggle listener is detached during the rebuild and reattached at the end. The old
          // buttons are removed, so repeated setData calls do not add duplicates.
          fabMenu.setOnMenuToggleListener(null);
          fabMenu.setAnimationDelayPerItem(0);
          fabMenu.removeAllMenuButtons();
          RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
          // Gravity Left pins the menu to the parent's left edge; any other value pins it to the
          // right.
          if (((MenuFloatingActionButtonAction) action).getGravity() == Gravity.Left) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          }
          fabMenu.setLayoutParams(lp);
          fabMenu.setVisibility(View.VISIBLE);
          // The menu icon, like each item's icon below, is a drawable looked up in the icon pack
          // by name.
          fabMenu.getMenuIconView().setImageDrawable(TikIconPackLoader.getInstance().getDrawable(((MenuFloatingActionButtonAction) action).getIcon(), getContext()));
          fabMenu.setClosedOnTouchOutside(true);
          // One FAB per menu item, each inserted at index 0 of the menu rather than appended.
          for (final IMenuAction item : ((MenuFloatingActionButtonAction) action).getMenu()
              .getItems()) {
            com.github.clans.fab.FloatingActionButton fabMenuButton =
                new com.github.clans.fab.FloatingActionButton(getContext());
            fabMenuButton.setImageDrawable(TikIconPackLoader.getInstance()
                .getDrawable(item.getIcon(), getContext()));
            fabMenuButton.setColorRippleResId(R.color.grey);
            fabMenuButton.setButtonSize(com.github.clans.fab.FloatingActionButton.SIZE_NORMAL);
            fabMenuButton.setLabelText(item.getTitle());
            fabMenuButton.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                // Buttons for items that are not Rubik actions do nothing on click. For Rubik
                // actions, the menu closes without animation and is recorded closed before the
                // presenter triggers the action.
                if (item instanceof IRubikAction) {
                  fabMenu.close(false);
                  ((TikWriteViewState) viewState).setMenuOpen(false);
                  presenter.triggerRubikAction((IRubikAction) item);
                }
              }
            });
            // Button color is chosen by item id: "add_message" gets the reporter primary color,
            // "add_onair" white, and anything else, including non-Rubik items, the red FAB color.
            if (item instanceof IRubikMenuAction
                && ((IRubikMenuAction) item).get_id().contentEquals("add_message")) {
              fabMenuButton.setColorNormalResId(R.color.tickaroo_reporter_primary_color);
            } else if (item instanceof IRubikMenuAction
                && ((IRubikMenuAction) item).get_id().contentEquals("add_onair")) {
              fabMenuButton.setColorNormalResId(R.color.white);
            } else {
              fabMenuButton.setColorNormalResId(R.color.tickaroo_fab_red);
            }

            fabMenu.addMenuButton(fabMenuButton, 0);
          }
          // If the view state says the menu was open, it is reopened after layout. The per-item
          // delay is zeroed so it appears at once, then the usual 50 ms is restored.
          if (((TikWriteViewState) viewState).isMenuOpen()) {
            fabMenu.post(new Runnable() {
              @Override public void run() {
                fabMenu.setAnimationDelayPerItem(0);
                fabMenu.open(false);
                fabMenu.setAnimationDelayPerItem(50);
              }
            });
          }
          // From here on, every open or close of the menu is saved in the view state.
          fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override public void onMenuToggle(boolean opened) {
              ((TikWriteViewState) viewState).setMenuOpen(opened);
            }
          });
          fabMenu.setAnimationDelayPerItem(50);
        }
      }
    }

    // Models not marked updated skip the adapter, so the list is redrawn only for updated screens.
    if (data.isUpdated()) {
      adapter.setData(data);
      adapter.setItems(data.getScreenItems());
      adapter.notifyDataSetChanged();
    }

    // While paused, new actions are left for onResume.
    if (!onPauseCalled) {
      handleActions(data.getNewActions());
    }
  }

  /**
   * Posted so it runs after pending layout. Like the restore in setData, it opens without per-item
   * delay and then sets the delay back to 50 ms.
   */
  @Override public void openFabMenu() {
    fabMenu.post(new Runnable() {
      @Override public void run() {
        fabMenu.setAnimationDelayPerItem(0);
        fabMenu.open(false);
        fabMenu.setAnimationDelayPerItem(50);
      }
    });
  }

  /**
   * Routes the actions to the write message screen presenter created in setupWriteDialog.
   */
  @Override public void updateWriteActions(IRubikAction[] actions) {
    presenter.getWriteMessageScreenPresenter().updateActions(actions);
  }

  /**
   * Only the field changes; the view state and the drawer are left untouched.
   */
  @Override public void setPopoverFormVisible(boolean popoverFormVisible) {
    isPopoverFormVisible = popoverFormVisible;
  }

  @Override public void setPopoverFormProvider(IPopoverFormProvider provider) {
    presenter.setPopoverFormProvider(provider);
  }

  /**
   * The saved provider stays in the view state until didFinishPopoverForm clears it.
   */
  @Override public void savePopoverFormProvider(IPopoverFormProvider formProvider) {
    ((TikWriteViewState) viewState).setPopoverFormProvider(formProvider);
  }

  /**
   * Dispatches each action with this fragment as target; a null list does nothing.
   */
  private void handleActions(List<ITikTriggerAction> actions) {
    if (actions != null) {
      for (ITikTriggerAction action : actions) {
        action.dispatch(TikWriteFragment.this);
      }
    }
  }

  public boolean isWriteContainerVisible() {
    return isWriteContainerVisible;
  }

  public boolean isPopoverFormVisible() {
    return isPopoverFormVisible;
  }

  /**
   * drawerLayout is nulled in onDestroyView, so this may only be called while the view exists.
   */
  public boolean isDrawerRightVisible() {
    return drawerLayout.isDrawerOpen(GravityCompat.END);
  }

  /**
   * Always loads the screen for the injected editRef; pullToRefresh is passed through.
   */
  @Override public void loadData(boolean pullToRefresh) {
    presenter.loadData(editRef, pullToRefresh);
  }

  /**
   * A submit that changed the date leaves the dialog open. Otherwise the dialog closes with
   * animation, which also resets the form.
   */
  @Override public void onMessageSubmitSuccess(boolean dateChanged) {
    if (!dateChanged) {
      layoutWriteDialog(false, true);
    }
  }

  @Override public void onMessageFormCreated() {
    layoutWriteDialog(true, true);
  }

  /**
   * The message shown is the throwable's own localized message.
   */
  @Override protected String getErrorMessage(Throwable throwable, boolean isContentVisible) {
    return throwable.getLocalizedMessage();
  }

  @Override protected void showLightError(String msg) {
  }

  /**
   * Builds a two-button dialog from the descriptor's title, message and button titles. The
   * positive button calls okPressed and the negative one cancelPressed.
   */
  @Override public void showDeleteConfirmationDialog(IDialogDescriptor dialogDescriptor,
      final IDialogPresenterCallback dialogPresenterCallback) {
    new MaterialDialog.Builder(getActivity()).title(dialogDescriptor.getTitle())
        .content(dialogDescriptor.getMessage())
        .positiveText(dialogDescriptor.getOkButtonTitle())
        .negativeText(dialogDescriptor.getCancelButtonTitle())
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override public void onClick(@NonNull MaterialDialog dialog,
              @NonNull DialogAction which) {
            dialogPresenterCallback.okPressed();
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override public void onClick(@NonNull MaterialDialog dialog,
              @NonNull DialogAction which) {
            dialogPresenterCallback.cancelPressed();
          }
        })
        .show();
  }

  /**
   * Saves the form model in the view state and builds the popover UI in the drawer; its cancel
   * handler finishes the form with a null ref. It then opens the drawer at the end edge if needed
   * and marks the popover visible in both the field and the view state.
   */
  @Override public void setFormData(final TikFormModel formData) {
    ((TikWriteViewState) viewState).setFormModel(formData);
    TikCreateFormUIHelper.createPopoverFormUI(
        ((AppCompatActivity) getActivity()).getSupportActionBar(), drawerLayout, formData,
        getActivity().getFragmentManager(),
        new TikCreateFormUIHelper.ITikCreateFormUiHelperCallback() {
          @Override public void onCancelClicked() {
            didFinishPopoverForm(null);
          }
        });

    // The check keeps a form that replaces another from reopening a drawer that is already open.
    if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
      drawerLayout.openDrawer(GravityCompat.END);
    }

    isPopoverFormVisible = true;
    ((TikWriteViewState) viewState).setPopoverFormVisible(isPopoverFormVisible);
  }

  /**
   * Tears the popover down. It clears the form model and actions in the view state and removes the
   * icons from the drawer's slide-in container and the write dialog's button row. Then it stops
   * popover updates, closes the drawer, and clears the visibility flag and the saved provider.
   */
  @Override public void didFinishPopoverForm(IAbstractRef abstractRef) {
    ((TikWriteViewState) viewState).setFormModel(null);
    ((TikWriteViewState) viewState).setPopoverActions(null);
    ((TikWriteViewState) viewState).setWriteActions(null);
    ((TikWriteViewState) viewState).setPopoverActions(null);

    // The slide-in container is found through the activity and may be absent, hence the null
    // check.
    LinearLayout container = getActivity().findViewById(R.id.slide_in_button_container);
    if (container != null) {
      container.removeAllViews();
    }
    buttonContainer.removeAllViews();
    presenter.stopPopoverFormUpdatingScreen();

    if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
      drawerLayout.closeDrawer(GravityCompat.END);
    }

    isPopoverFormVisible = false;
    ((TikWriteViewState) viewState).setPopoverFormVisible(isPopoverFormVisible);
    ((TikWriteViewState) viewState).setPopoverFormProvider(null);
  }

  @Override public void replaceRecyclerViewFormData(TikScreenModel screenModel) {
    adapter.replaceFormItems(screenModel);
  }

  /**
   * Stores a wrapper in TikMediaConfig that resolves picked media and passes it to the delegate.
   * For initial type "i" or "v" it starts capture under request codes 2002 or 3002. Any other type
   * stores the callback but starts nothing.
   */
  @Override
  public void startMediaSelectSession(String initialMediaType, String[] allowedMediaTypes, boolean allowsMultiSelect, final IMediaPickerDelegate delegate) {
    IMediaPickerDelegateWrapper mediaDelegate = new IMediaPickerDelegateWrapper() {
      @Override public void mediaPicked(@NonNull IMediaWrapper[] medias) {
        delegate.mediaPicked(MediaHelper.resolve(medias));
      }
    };

    // The callback is held statically, so a later session or startOnAir replaces it.
    // onActivityResult hands results for 2002 and 3002 to whatever is stored at that time.
    TikMediaConfig.setCallback(mediaDelegate);
    switch (initialMediaType) {
      case "i":
        TikCameraUtils.startImageCaptureIntent(getActivity(), 2002, allowedMediaTypes, allowsMultiSelect);
        break;
      case "v":
        TikCameraUtils.startVideoCaptureIntent(getActivity(), 3002, allowedMediaTypes, allowsMultiSelect);
        break;
      default:
        break;
    }
  }

  /**
   * Same as the write dialog's action row, but in the drawer's slide-in container with 12 dp
   * spacing, and clicks go to triggerPopoverRubikAction. The container must exist when this runs,
   * and every action must be a RubikMenuAction.
   */
  @Override public void updatePopoverActions(final IRubikAction[] actions) {
    ((TikWriteViewState) viewState).setPopoverActions(actions);
    LinearLayout container = getActivity().findViewById(R.id.slide_in_button_container);
    container.removeAllViews();
    ITikImageLoader imageLoader = Tickaroo.getHttpConfig().getImageLoader();
    int padding = TikDimensionConverter.dpToPx(getContext(), 12);
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    for (final IRubikAction action : actions) {
      ImageView button = new ImageView(getContext());
      imageLoader.loadImage(getContext(), ((RubikMenuAction) action).getIcon(), button);
      button.setPadding(0,0,padding,0);
      button.setLayoutParams(lp);
      button.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          presenter.triggerPopoverRubikAction(action);
        }
      });
      container.addView(button);
    }
  }

  /**
   * Registers the same resolving wrapper as startMediaSelectSession and launches the stream
   * activity. It uses startActivity, so no result comes back to onActivityResult.
   */
  @Override public void startOnAir(final IMediaPickerDelegate delegate) {
    IMediaPickerDelegateWrapper mediaDelegate = new IMediaPickerDelegateWrapper() {
      @Override public void mediaPicked(@NonNull IMediaWrapper[] medias) {
        delegate.mediaPicked(MediaHelper.resolve(medias));
      }
    };

    TikMediaConfig.setCallback(mediaDelegate);
    startActivity(TikQuickStreamActivity.getStartIntent(getContext()));
  }

  @Override public Context getActivityContext() {
    return getActivity();
  }

  /**
   * Cancelling the date-time dialog stops the popover form's screen updates.
   */
  @Override public void onDateTimeDialogCanceled() {
    presenter.stopPopoverFormUpdatingScreen();
  }

  /**
   * Picking a value submits the popover form through the presenter.
   */
  @Override public void onDateTimePicked(int dateTimeIntValue) {
    presenter.submitPopoverForm();
  }

  @Override public RecyclerView getRecyclerView() {
    return contentView;
  }

  @Override public int getPositionForAnchor(String anchorId) {
    return adapter.getPositionForAnchor(anchorId);
  }

  /**
   * Link type 1 loads meta info for the URL and type 2 follows it, both with the current model;
   * any other type does nothing.
   */
  @Override public void callUrl(@NonNull String url, int linkType,
      @Nullable Map<String, Object> map) {
    switch (linkType) {
      case 1:
        presenter.loadMetaInfo(url, data);
        break;
      case 2:
        presenter.follow(url, data);
        break;
      default:
        break;
    }
  }

  /**
   * Reports the write screen to the tracking callback if one is configured, with the edit ref's
   * local id as identifier. editRef must be an ITickerWriteRef for the cast to succeed. The flag
   * chooses load-more over a plain load.
   */
  private void trackInfo(boolean loadmore){
    if(TikTrackConfig.getTrackCallback()!=null){
      HashMap<String,Object> trackingInfo = new HashMap<>(2);
      trackingInfo.put("identifier",((ITickerWriteRef)editRef).getLocalId());

      if(loadmore) {
        TikTrackConfig.getTrackCallback().
            viewAppeared("/android/TickerWrite",false, ITikTrackCallback.LoadType.TYPE_LOAD_MORE,trackingInfo);
      }else{
        TikTrackConfig.getTrackCallback().
            viewAppeared("/android/TickerWrite",false, ITikTrackCallback.LoadType.TYPE_LOAD,trackingInfo);
      }
    }
  }

  /**
   * Rubik actions go to the presenter. Anchor actions are dispatched here; if the dispatch reports
   * false, each failure action is triggered in turn through this same method. GET actions fetch
   * their URL with the current model, and referable actions navigate to their ref. Any other
   * action type is ignored.
   */
  @Override
  public void triggerAction(@NonNull IAbstractAction action) {
    if (action instanceof IRubikAction) {
      presenter.triggerRubikAction((IRubikAction) action);
    } else if (action instanceof IAnchorAction) {
      TikAnchorAction anchorAction = new TikAnchorAction((IAnchorAction) action);
      boolean triggered = anchorAction.dispatch(this);
      if (!triggered) {
        for (IAbstractAction failure : action.getFailureActions()) {
          triggerAction(failure);
        }
      }
    } else if (action instanceof IGetAction) {
      presenter.get(((IGetAction) action).getUrl(), data);
    } else if (action instanceof IReferable) {
      presenter.navigateToRef(((IReferable) action).getRef());
    }
  }

  /**
   * Asks the UI config whether this ref class may be opened.
   */
  @Override
  public boolean isValidReftype(Class<? extends IAbstractRef> ref) {
    return Tickaroo.getUiConfig().isRefAllowed(ref);
  }

  /**
   * The configured ref handler gets the first try. Only if it declines are Rubik action refs
   * handed to the presenter and action refs run through triggerAction; other unhandled refs are
   * dropped.
   */
  @Override
  public void startIntent(@NonNull IAbstractRef abstractRef, @Nullable String title) {
    boolean handled = TikTickerConfig.getRefHandler().handleRef(getActivity(), abstractRef, title, false, null);
    if(!handled) {
      if (abstractRef instanceof IRubikActionRef) {
        presenter.triggerRubikAction(((IRubikActionRef) abstractRef).getAction());
      } else if (abstractRef instanceof IActionRef) {
        triggerAction(((IActionRef) abstractRef).getAction());
      }
    }
  }

  @Override public void didInteract(IUIEventWrapper wrapper, IApiObject object) {
    presenter.didInteract(wrapper,object);
  }

  /**
   * The keyboard is not hidden now but on the next onResume, after a short delay.
   */
  @Override public void setForceCloseKeyboard() {
    closeKeyboardOnResume = true;
  }

  /**
   * Only results with RESULT_OK are handled. Codes 1000, 2000 and 3000 add media to the upload
   * field, and 2002 and 3002 go to the stored picker callback. REQUEST_EDIT_TICKER may finish the
   * activity and REQUEST_NEXT_REF may open a new ref. Inside, data is the result Intent, which
   * shadows the model field.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1000:
          // Picker results: photos are added as images and every other type as video; a null list
          // shows the unsupported-type toast.
          List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
          if (mediaItems != null) {
            for (MediaItem item : mediaItems) {
              if (item.getType() == MediaItem.PHOTO) {
                mediaUploadAreaFormField.addImage(item.getUriOrigin().toString());
              } else {
                mediaUploadAreaFormField.addVideo(item.getUriOrigin().toString());
              }
            }
          } else {
            Toast.makeText(getActivity(), R.string.library_unsupported_type,
                Toast.LENGTH_LONG).show();
          }
          break;
        case 2000:
          if (data != null) {
            // A successful result carries SerializableMedia under "extra_media". Each asset is
            // added as an image and advances the last-item counter by one. A missing Intent or a
            // different payload shows the default error toast.
            Serializable tmp = data.getExtras().getSerializable("extra_media");
            if (tmp != null && tmp instanceof SerializableMedia) {
              SerializableMediaItem[] serializableMediaItems =
                  ((SerializableMedia) tmp).getMediaItems();
              for (SerializableMediaItem item : serializableMediaItems) {
                mediaUploadAreaFormField.addImage(item.getAsset());
                TikMediaUtils.increaseCurrentLastByOne();
              }
            } else {
              Toast.makeText(getActivity(), R.string.error_text_default,
                  Toast.LENGTH_LONG).show();
            }
          } else {
            Toast.makeText(getActivity(), R.string.error_text_default,
                Toast.LENGTH_LONG).show();
          }
          break;
        case 3000:
          if (data != null) {
            // Same as the image case, but assets are added as videos and errors use the video
            // error text.
            Serializable tmp = data.getExtras().getSerializable("extra_media");
            if (tmp != null && tmp instanceof SerializableMedia) {
              SerializableMediaItem[] serializableMediaItems =
                  ((SerializableMedia) tmp).getMediaItems();
              for (SerializableMediaItem item : serializableMediaItems) {
                mediaUploadAreaFormField.addVideo(item.getAsset());
                TikMediaUtils.increaseCurrentLastByOne();
              }
            } else {
              Toast.makeText(getActivity(), R.string.video_unknown_error, Toast.LENGTH_LONG)
                  .show();
            }
          } else {
            Toast.makeText(getActivity(), R.string.video_unknown_error, Toast.LENGTH_LONG)
                .show();
          }
          break;
        // Both codes from startMediaSelectSession share one path. Each item is turned into an
        // IMediaWrapper, and the whole array goes to the callback last stored in TikMediaConfig.
        case 2002:
            // fallthrough
        case 3002:
          if (data != null) {
            Serializable tmp = data.getExtras().getSerializable("extra_media");
            if (tmp != null && tmp instanceof SerializableMedia) {
              SerializableMediaItem[] serializableMediaItems =
                  ((SerializableMedia) tmp).getMediaItems();
              ArrayList<IMediaWrapper> tmpMedias = new ArrayList<>();

              for (SerializableMediaItem item : serializableMediaItems) {
                IMediaWrapper media = item.writeIMedia();
                tmpMedias.add(media);
              }
              TikMediaConfig.getCallback()
                  .mediaPicked(tmpMedias.toArray(new IMediaWrapper[0]));
            } else {

              Toast.makeText(getActivity(), R.string.video_unknown_error, Toast.LENGTH_LONG)
                  .show();
            }
          } else {
            Toast.makeText(getActivity(), R.string.video_unknown_error, Toast.LENGTH_LONG)
                .show();
          }
          break;
        case REQUEST_EDIT_TICKER:
          // Only an exit-process ref whose next ref is a back ref acts, by finishing the activity;
          // anything else is ignored.
          if (data != null && data.hasExtra("abstract_ref")) {
            IAbstractRef ref = (IAbstractRef) data.getSerializableExtra("abstract_ref");
            if (ref instanceof IExitProcessRef) {
              IAbstractRef nextRef = ((IExitProcessRef) ref).getNextRef();
              if (nextRef != null) {
                if (nextRef instanceof IBackRef) {
                  getActivity().finish();
                }
              }
            }
          }
          break;
        case TikTickerConfig.REQUEST_NEXT_REF:
          if (data != null) {
            // Opens the returned ref through startIntent unless it is null or equal to the ref
            // this screen is editing, so the current screen is not opened again.
            IAbstractRef ref = (IAbstractRef) data.getSerializableExtra("com.tickaroo.common.config.exit_process_ref");
            if (ref != null && !ref.isEqualToObject(editRef)) {
              startIntent(ref, "");
            }
          }
          break;
      }
    }
  }
}
