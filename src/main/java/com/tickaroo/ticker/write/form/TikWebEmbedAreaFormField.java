/*
 * Serves both as the adapter and as the form field for a list of web embeds, with an add-link row
 * at the end. setValue stores the array, hands it to the callback, updates the count badge,
 * rebuilds the rows and refreshes the whole list. Tapping add-link opens an input dialog whose add
 * button is enabled while the delegate can normalize the typed text into a URL. While that dialog
 * is open, copying a usable link offers to fill it in and submit it. Deleting an embed asks for
 * confirmation first. The delegate and descriptor must be set before dialogs open or setValue
 * runs, since both are read there.
 */
package com.tickaroo.ticker.write.form;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.adapter.delegates.TikAddLinkAdapterDelegate;
import com.tickaroo.ticker.write.adapter.delegates.TikWebEmbedAdapterDelegate;
import com.tickaroo.ticker.write.embed.TikAddLinkItem;
import com.tickaroo.ticker.write.embed.TikIWebEmbedScreenItem;
import com.tickaroo.ticker.write.embed.TikWebEmbedScreenItem;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TikWebEmbedAreaFormField extends ListDelegationAdapter<List<TikIWebEmbedScreenItem>> implements IWebEmbedAreaFormField, TikAddLinkAdapterDelegate.AddLinkAdapterDelegateListener, TikWebEmbedAdapterDelegate.WebEmbedAdapterDelegateListener, ClipboardManager.OnPrimaryClipChangedListener {

  private Context context;
  private RecyclerView recyclerView;
  private TextView linkItemCount;
  private EditText addLinkEditText;
  private MaterialDialog linkDialog;
  private IWebEmbedAreaFormFieldDelegate delegate;
  private WebEmbedAreaFormFieldDescriptor descriptor;
  private InputMethodManager inputMethodManager;
  /**
   * True from the moment the add-link dialog is shown until it is dismissed; only then do
   * clipboard changes offer a link.
   */
  private boolean isAddLinkDialogVisible;
  private ClipboardManager clipboardManager;
  private IOEmbed[] ioEmbeds;
  private WebEmbedAreaFormFieldCallback callback;

  public interface WebEmbedAreaFormFieldCallback {
    void setIoEmbedData(IOEmbed[] ioEmbeds, IWebEmbedAreaFormFieldDelegate delegate, WebEmbedAreaFormFieldDescriptor webEmbedAreaFormFieldDescriptor);
  }

  public TikWebEmbedAreaFormField(Activity activity, RecyclerView recyclerView, TextView linkItemCount, WebEmbedAreaFormFieldCallback webEmbedAreaFormFieldCallback){
    this.context = activity.getApplicationContext();
    this.recyclerView = recyclerView;
    this.linkItemCount = linkItemCount;
    this.callback = webEmbedAreaFormFieldCallback;
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // Stays registered until removePrimaryClipChangeListener is called.
    clipboardManager.addPrimaryClipChangedListener(this);
    delegatesManager.addDelegate(new TikAddLinkAdapterDelegate(activity, this));
    delegatesManager.addDelegate(new TikWebEmbedAdapterDelegate(activity, Tickaroo.getHttpConfig().getImageLoader(), this));
  }

  @Override
  public void onPrimaryClipChanged() {
    // Only the first clip item's text is checked; the delegate returns null when the text is not a
    // usable link, and then no dialog is shown.
    if (isAddLinkDialogVisible && clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
      final String link = delegate.normalizeWebEmbedURL(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
      if (link != null) {
        showAddClipDataConfirmDialog(link);
      }
    }
  }

  public void setDelegate(IWebEmbedAreaFormFieldDelegate delegate) {
    this.delegate = delegate;
    this.delegate.setFormField(this);
  }

  public void setDescriptor(WebEmbedAreaFormFieldDescriptor descriptor) {
    this.descriptor = descriptor;
    setValue(descriptor.getDefaultValue());
  }

  public void removePrimaryClipChangeListener() {
    // Unregistering stops onPrimaryClipChanged from running for this field.
    clipboardManager.removePrimaryClipChangedListener(this);
    context = null;
  }

  private void showAddClipDataConfirmDialog(final String link) {
    // Dialog texts come from the delegate and are built for this specific link.
    IDialogDescriptor linkDescriptor = delegate.getClipboardLinkI18n(link);
    new MaterialDialog.Builder(recyclerView.getContext()).negativeText(linkDescriptor.getCancelButtonTitle()).positiveText(linkDescriptor.getOkButtonTitle()).title(linkDescriptor.getTitle()).content(linkDescriptor.getMessage()).onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        // The link is written into the input field first, so the submitted text is the clipboard
        // link; the add dialog is then closed.
        addLinkEditText.setText(link);
        delegate.addWebEmbed(addLinkEditText.getText().toString());
        linkDialog.dismiss();
        // Cleared here as well as by the dismiss listener, so the clipboard offer stops at once.
        isAddLinkDialogVisible = false;
      }
    }).show();
  }

  @Override
  public void setValue(@Nullable IOEmbed[] ioEmbeds) {
    this.ioEmbeds = ioEmbeds;

    if (callback != null) {
      callback.setIoEmbedData(ioEmbeds, delegate, descriptor);
    }

    if (ioEmbeds == null || ioEmbeds.length == 0) {
      linkItemCount.setVisibility(View.GONE);
    } else {
      linkItemCount.setVisibility(View.VISIBLE);
      linkItemCount.setText(String.valueOf(ioEmbeds.length));
    }
    buildWebEmbedScreenItems();
    // Rows are always fully refreshed here, with no range update.
    notifyDataSetChanged();
  }

  @Override
  public IOEmbed[] getValue() {
    return ioEmbeds;
  }

  @Override
  public void setError(@NonNull String errorMessage) {
    if (TikStringUtils.isNotEmpty(errorMessage)) {
      Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void setVisible(boolean visible) {
    if (visible) {
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      recyclerView.setVisibility(View.INVISIBLE);
    }
  }

  private void buildWebEmbedScreenItems() {
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }
    // A null array yields no embed rows, only the add-link row.
    if (ioEmbeds != null) {
      for (IOEmbed ioEmbed : ioEmbeds) {
        items.add(new TikWebEmbedScreenItem(ioEmbed));
      }
    }
    // The add-link row is always last, so there are ioEmbeds.length + 1 rows; e.g. 2 embeds give 3
    // rows, with the add row at index 2.
    items.add(new TikWebEmbedScreenItem(new TikAddLinkItem(descriptor.getAddLinkTitle())));
  }

  @Override
  public void onLinkClicked() {
    // Every click builds a new dialog and replaces linkDialog, so older dialogs are no longer
    // referenced here.
    linkDialog = new MaterialDialog.Builder(recyclerView.getContext()).customView(R.layout.dialog_input_link, false).show();
    // The flag enables the clipboard offer. It is reset whenever the dialog is dismissed.
    isAddLinkDialogVisible = true;
    linkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Comparing with the current linkDialog means dismissing an earlier dialog cannot clear
        // the flag set for a newer one.
        if (dialog == linkDialog) {
          isAddLinkDialogVisible = false;
        }
      }
    });
    View view = linkDialog.getCustomView();
    // Without a custom view, no hint, buttons or text watcher are wired.
    if (view != null) {
      IDialogDescriptor addLinkDescriptor = delegate.getAddLinkI18n();
      addLinkEditText = view.findViewById(R.id.link);
      addLinkEditText.setHint(addLinkDescriptor.getMessage());
      // SHOW_IMPLICIT asks for the soft keyboard on the link field without forcing it.
      inputMethodManager.showSoftInput(addLinkEditText, InputMethodManager.SHOW_IMPLICIT);

      TextView cancelButton = view.findViewById(R.id.cancel_button);
      cancelButton.setText(addLinkDescriptor.getCancelButtonTitle());
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The keyboard is hidden using the input's window token while the dialog window still
          // exists, then the dialog is closed.
          inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          linkDialog.dismiss();
          isAddLinkDialogVisible = false;
        }
      });

      final TextView addButton = view.findViewById(R.id.add_button);
      addButton.setText(addLinkDescriptor.getOkButtonTitle());
      addButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The raw text is submitted; the button is only enabled while afterTextChanged finds
          // that text normalizable.
          delegate.addWebEmbed(addLinkEditText.getText().toString());
          inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          linkDialog.dismiss();
          isAddLinkDialogVisible = false;
        }
      });
      addLinkEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          //Just implemented for overly complete TextWatcher implementation
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          //Just implemented for overly complete TextWatcher implementation
        }

        @Override
        public void afterTextChanged(Editable s) {
          // Runs after every edit; e.g. text that the delegate cannot normalize yields null and
          // disables the add button until a valid link is typed.
          final String link = delegate.normalizeWebEmbedURL(s.toString());
          addButton.setEnabled(link != null);
        }
      });
    }
  }


  @Override
  public void onDeleteClicked(final IOEmbed ioEmbed) {
    IDialogDescriptor deleteDescriptor = delegate.getDeleteLinkI18n();
    // Only the positive button deletes; the negative button just closes the dialog and leaves the
    // embed in place.
    new MaterialDialog.Builder(recyclerView.getContext()).title(deleteDescriptor.getTitle()).positiveText(deleteDescriptor.getOkButtonTitle()).negativeText(deleteDescriptor.getCancelButtonTitle()).content(deleteDescriptor.getMessage()).onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        delegate.deleteWebEmbed(ioEmbed);
      }
    }).show();
  }
}
