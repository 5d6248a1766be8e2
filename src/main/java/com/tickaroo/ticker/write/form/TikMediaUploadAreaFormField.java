/*
 * Serves both as the RecyclerView adapter and as the view side of a media upload form field. A
 * delegate set through setDelegate receives add and delete requests and reports results back
 * through setValue. setValue stores the array, passes it to the callback, updates the count badge
 * and rebuilds the rows. The rows start with "add media" entries that depend on camera presence
 * and storage permission, followed by one row per media item, or by a single info row when there
 * are none. The descriptor must be set before setValue runs, because building rows reads its
 * titles.
 */
package com.tickaroo.ticker.write.form;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.onair.utils.TikCameraUtils;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;
import com.tickaroo.ticker.write.adapter.delegates.TikMediaInfoAdapterDelegate;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.media.TikAddMediaItem;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.media.TikMediaInfoItem;
import com.tickaroo.ui.media.TikMediaItem;
import com.tickaroo.ui.recyclerview.delegates.TikAddMediaAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.TikMediaItemAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class TikMediaUploadAreaFormField extends ListDelegationAdapter<List<TikIMediaScreenItem>> implements IMediaUploadAreaFormField, TikMediaItemAdapterDelegate.MediaItemAdapterDelegateListener, PopupMenu.OnMenuItemClickListener {

  private Context context;
  private TextView mediaItemCount;
  private RecyclerView recyclerView;

  /**
   * Row count from the previous rebuild; comparing it with the new count decides between a full
   * refresh and a range update.
   */
  private int prevItemCount = 0;

  public interface MediaUploadAreaFormFieldCallback {
    void setMediaData(IRowMediaItem[] mediaItems, IMediaUploadAreaFormFieldDelegate delegate, MediaUploadAreaFormFieldDescriptor descriptor);
  }

  private IRowMediaItem[] mediaItems;

  private IMediaUploadAreaFormFieldDelegate delegate;
  private MediaUploadAreaFormFieldDescriptor descriptor;
  private MediaUploadAreaFormFieldCallback callback;

  public TikMediaUploadAreaFormField(@NonNull Activity activity, @NonNull RecyclerView recyclerView, @NonNull TextView mediaItemCount, @NonNull TikAddMediaAdapterDelegate.AddMediaAdapterDelegateListener addMediaAdapterDelegateListener, @NonNull MediaUploadAreaFormFieldCallback mediaUploadAreaFormFieldCallback, @NonNull ITikImageLoader imageLoader) {
    // The application context serves toasts, camera and permission checks and icon loading; popups
    // use the RecyclerView's own context instead.
    context = activity.getApplicationContext();
    this.mediaItemCount = mediaItemCount;

    this.callback = mediaUploadAreaFormFieldCallback;
    this.recyclerView = recyclerView;

    // The info delegate is registered under view type 99; the other two receive view types
    // assigned by the delegates manager.
    delegatesManager.addDelegate(99, new TikMediaInfoAdapterDelegate(activity));
    delegatesManager.addDelegate(new TikAddMediaAdapterDelegate(activity, addMediaAdapterDelegateListener));
    delegatesManager.addDelegate(new TikMediaItemAdapterDelegate(activity, imageLoader, this));
  }

  public void setDelegate(@NonNull IMediaUploadAreaFormFieldDelegate delegate) {
    this.delegate = delegate;
    this.delegate.setFormField(this);
  }

  public void setDescriptor(@NonNull MediaUploadAreaFormFieldDescriptor descriptor) {
    this.descriptor = descriptor;
    // Rebuilds the rows from the descriptor's default value, so the list is filled as soon as the
    // descriptor arrives.
    setValue(descriptor.getDefaultValue());
  }

  @Override
  public void setValue(@Nullable IRowMediaItem[] mediaItems) {
    this.mediaItems = mediaItems;

    if (callback != null) {
      callback.setMediaData(mediaItems, delegate, descriptor);
    }

    // Null and empty arrays both hide the badge; otherwise it shows the item count, e.g. "3".
    if (mediaItems == null || mediaItems.length == 0) {
      mediaItemCount.setVisibility(View.GONE);
    } else {
      mediaItemCount.setVisibility(View.VISIBLE);
      mediaItemCount.setText(String.valueOf(mediaItems.length));
    }

    buildMediaScreenItems();
  }

  @Override
  public IRowMediaItem[] getValue() {
    return mediaItems;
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

  private void buildMediaScreenItems() {
    // number of leading "add media" items that are not part of the media range update
    int ignoreItems = 0;
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }
    // A camera adds two entries, image (code 0) and video (code 1), so two rows are skipped in a
    // range update.
    if (TikCameraUtils.hasCamera(context)) {
      items.add(new TikAddMediaItem(descriptor.getUseImageTitle(), 0));
      items.add(new TikAddMediaItem(descriptor.getUseVideoTitle(), 1));
      ignoreItems += 2;
    }
    // Each passing storage-read check adds one entry: library (code 2) here and latest (code 3)
    // below.
    if (RxPermissions.getInstance(context).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
      items.add(new TikAddMediaItem(descriptor.getUseLibraryTitle(), 2));
      ignoreItems++;
    }
    if (RxPermissions.getInstance(context).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
      items.add(new TikAddMediaItem(descriptor.getUseLatestTitle(), 3));
      ignoreItems++;
    }
    if (mediaItems != null && mediaItems.length > 0) {
      for (IRowMediaItem mediaItem : mediaItems) {
        items.add(new TikMediaItem(mediaItem));
      }
    }
    // The info row appears only when there is no media, so the list always has at least one row
    // after the entries.
    if (mediaItems == null || mediaItems.length == 0)
      items.add(new TikMediaInfoItem(descriptor.getAltText()));

    int currentItemCount = items.size();
    // Example: with camera and storage permission there are 4 entries; going from 3 to 3 media
    // gives 7 rows both times, so notifyItemRangeChanged(4, 3) refreshes only the media rows.
    // Going from 3 to 4 media changes the count to 8, which forces notifyDataSetChanged.
    if (prevItemCount != currentItemCount) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeChanged(ignoreItems, currentItemCount - ignoreItems);
    }
    prevItemCount = currentItemCount;
  }

  public void addVideo(String fileName) {
    // Requests are forwarded only once a delegate is set and the file name is non-empty; otherwise
    // they are silently ignored.
    if (delegate != null && TikStringUtils.isNotEmpty(fileName)) {
      delegate.addVideo(fileName);
    }
  }

  public void addImage(String fileName) {
    if (delegate != null && TikStringUtils.isNotEmpty(fileName)) {
      delegate.addImage(fileName);
    }
  }

  public void deleteMedia(String fileName) {
    if (delegate != null && TikStringUtils.isNotEmpty(fileName)) {
      delegate.deleteMedia(fileName);
    }
  }

  @Override
  public void onMediaItemClicked(View v, IRowMediaItem rowMediaItem) {
    // Media without a menu or menu items get no popup.
    if (rowMediaItem.getMenu() != null && rowMediaItem.getMenu().getItems() != null) {
      PopupMenu popupMenu = new PopupMenu(recyclerView.getContext(), v);
      popupMenu.setOnMenuItemClickListener(this);
      for (IMenuAction menuAction : rowMediaItem.getMenu().getItems()) {
        Drawable drawable = TikIconPackLoader.getInstance().getDrawable(menuAction.getIcon(), context);
        // All entries share item id 0, so the intent action, set to the media id, is what
        // identifies the item for onMenuItemClick.
        popupMenu.getMenu().add(0, 0, 0, menuAction.getTitle()).setIcon(drawable).setIntent(new Intent(rowMediaItem.get_id())).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      }
      popupMenu.show();
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The action string is the media id stored in onMediaItemClicked; any chosen entry leads to
    // deleteMedia for that id.
    deleteMedia(item.getIntent().getAction());
    return true;
  }

}
