/*
 * Records the write screen's UI state through its setters while the view lives. apply replays that
 * state onto a new TikWriteView in a fixed order: first the LCE state through super, then the
 * write actions, then the write dialog with its media and link areas and the selected tab, then
 * the popover form, and last the FAB menu. Nothing is saved automatically, so each setter must be
 * called whenever the matching UI changes, or apply restores stale values.
 */
package com.tickaroo.ticker.write.viewstate;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ticker.write.TikWriteView;
import com.tickaroo.ui.model.screen.TikScreenModel;

/**
 * Keeps the loaded screen plus the state of the write dialog, the popover form and the FAB menu,
 * and lays them out again on a new view of the retained fragment.
 */
public class TikWriteViewState extends RetainingLceViewState<TikScreenModel, TikWriteView> {

  /**
   * These values are read only by apply; none of them is ever cleared automatically.
   */
  private boolean writeDialogVisible;
  private boolean mediaSelected;
  private boolean linksSelected;
  private boolean menuOpen;
  private boolean popoverFormVisible;
  private IRubikAction[] writeActions;
  private IRubikAction[] popoverActions;
  private TikFormModel formModel;
  private IPopoverFormProvider popoverFormProvider;
  private IRowMediaItem[] mediaItems;
  private IMediaUploadAreaFormFieldDelegate mediaDelegate;
  private MediaUploadAreaFormFieldDescriptor mediaDescriptor;
  private IOEmbed[] ioEmbeds;
  private IWebEmbedAreaFormFieldDelegate linkDelegate;
  private WebEmbedAreaFormFieldDescriptor linkDescriptor;

  @Override public void apply(TikWriteView view, boolean retained) {
    // super restores the content, loading or error state before the extra state is laid over it.
    super.apply(view, retained);
    if (writeActions != null) {
      view.updateWriteActions(writeActions);
    }
    // Media and link data are replayed only while the dialog is flagged visible; otherwise they
    // stay stored but unused.
    if (writeDialogVisible) {
      view.layoutWriteDialog(true, false);
      // The descriptor is the guard here; the items may be null and are passed on as they are.
      if (mediaDescriptor != null) {
        view.setMediaData(mediaItems, mediaDelegate, mediaDescriptor);
      }
      if (linkDescriptor != null) {
        view.setWebEmbedData(ioEmbeds, linkDelegate, linkDescriptor);
      }
      // At most one of the two flags is true when both were set through setMediaSelected and
      // setLinksSelected.
      view.setLinkOrMediaSelected(linksSelected, mediaSelected);
    }
    // Both the flag and a form model are needed: a visible flag without a model restores no
    // popover. The provider is set before the form data.
    if (popoverFormVisible && formModel != null) {
      view.setPopoverFormProvider(popoverFormProvider);
      view.setFormData(formModel);
      if (popoverActions != null) {
        view.updatePopoverActions(popoverActions);
      }
    }
    if (menuOpen) {
      view.openFabMenu();
    }
  }

  /**
   * Hiding the dialog does not clear the stored media or link data.
   */
  public void setStateWriteDialog(boolean visible) {
    writeDialogVisible = visible;
  }

  public void setStateWriteDialogMediaData(IRowMediaItem[] mediaItems,
      IMediaUploadAreaFormFieldDelegate delegate, MediaUploadAreaFormFieldDescriptor descriptor) {
    this.mediaItems = mediaItems;
    this.mediaDelegate = delegate;
    this.mediaDescriptor = descriptor;
  }

  public void setStateWriteDialogLinkData(IOEmbed[] ioEmbeds, IWebEmbedAreaFormFieldDelegate delegate,
      WebEmbedAreaFormFieldDescriptor descriptor) {
    this.ioEmbeds = ioEmbeds;
    this.linkDelegate = delegate;
    this.linkDescriptor = descriptor;
  }

  /**
   * Media and links are two tabs: selecting one deselects the other.
   */
  public void setMediaSelected(boolean selected) {
    mediaSelected = selected;
    // Passing false leaves the other flag alone. For example, media true and then links true
    // leaves links true and media false; media false afterwards leaves both false.
    if (selected) {
      linksSelected = false;
    }
  }

  public void setLinksSelected(boolean selected) {
    linksSelected = selected;
    if (selected) {
      mediaSelected = false;
    }
  }

  public void setMenuOpen(boolean open) {
    menuOpen = open;
  }

  public boolean isMenuOpen() {
    return menuOpen;
  }

  /**
   * Without a model from setFormModel, this flag alone restores nothing in apply.
   */
  public void setPopoverFormVisible(boolean visible) {
    popoverFormVisible = visible;
  }

  public void setFormModel(TikFormModel formModel) {
    this.formModel = formModel;
  }

  public void setPopoverFormProvider(IPopoverFormProvider provider) {
    popoverFormProvider = provider;
  }

  public void setWriteActions(IRubikAction[] actions) {
    writeActions = actions;
  }

  public void setPopoverActions(IRubikAction[] actions) {
    popoverActions = actions;
  }
}
