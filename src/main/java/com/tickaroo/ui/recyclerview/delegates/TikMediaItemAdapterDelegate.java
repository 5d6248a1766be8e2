/*
 * Shows media rows in a RecyclerView through an adapter delegate. isForViewType claims only
 * TikMediaItem entries, and onCreateViewHolder inflates the media row layout. onBindViewHolder
 * unwraps the item's media model and passes it, with the image loader and click listener, to the
 * view holder. The holder fills in a preview image, a play icon and a sync-state view, and wires
 * the whole row to the listener. The loader and listener are fixed at construction and shared by
 * every holder this delegate binds.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.media.TikMediaItem;
import com.tickaroo.ui.views.TikSyncStateView;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class TikMediaItemAdapterDelegate extends AbstractRowAdapterDelegate<TikIMediaScreenItem, TikIMediaScreenItem, TikMediaItemAdapterDelegate.MediaItemAdapterViewHolder> {

    /**
     * May be null; bindView then attaches no click handler to the row.
     */
    private MediaItemAdapterDelegateListener listener;
    private ITikImageLoader imageLoader;

    /**
     * The activity goes to the base delegate; the inflater used in onCreateViewHolder is inherited
     * from it.
     */
    public TikMediaItemAdapterDelegate(Activity activity, ITikImageLoader imageLoader, MediaItemAdapterDelegateListener listener) {
        super(activity);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull TikIMediaScreenItem item, List<TikIMediaScreenItem> items, int position) {
        // Only TikMediaItem instances match, which is what lets onBindViewHolder cast the item
        // without a further check.
        return item instanceof TikMediaItem;
    }

    @Override
    @NonNull
    public MediaItemAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The parent is passed so the XML layout params apply, but attachToRoot is false because
        // the RecyclerView adds the row itself.
        return new MediaItemAdapterViewHolder(inflater.inflate(R.layout.row_media, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikIMediaScreenItem item, @NonNull MediaItemAdapterViewHolder viewHolder) {
        viewHolder.bindView((((TikMediaItem) item).getMediaItem()), imageLoader, listener);

    }

    /**
     * Looks up the row's child views once, so each rebind only updates them.
     */
    static class MediaItemAdapterViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ImageView image;

        private TikSyncStateView syncStateView;

        private View videoPreviewIcon;

        public MediaItemAdapterViewHolder(View v) {
            super(v);
            // Kept for the image loader call in bindView.
            context = v.getContext();
            image = v.findViewById(R.id.row_media_image);
            syncStateView = v.findViewById(R.id.row_media_sync_state);
            videoPreviewIcon = v.findViewById(R.id.row_media_video_icon);
        }

        /**
         * Every view is set in both branches because holders are recycled, so an item without a
         * preview, play flag or sync state must clear what the previous item left. For example, a
         * playable item followed by a non-playable one hides the video icon again.
         */
        public void bindView(final IRowMediaItem rowMediaItem, ITikImageLoader imageLoader, final MediaItemAdapterDelegateListener listener) {
            if (TikStringUtils.isNotEmpty(rowMediaItem.getPreview())) {
                // The preview string is parsed into a Uri and turned back into a string before
                // loading.
                imageLoader.loadImage(
                        context,
                        Uri.parse(rowMediaItem.getPreview()).toString(),
                        image);
            } else {
                // Clears the drawable so a recycled row does not keep the previous item's image.
                image.setImageDrawable(null);
            }

            if (rowMediaItem.getIsPlayable()) {
                videoPreviewIcon.setVisibility(View.VISIBLE);
            } else {
                videoPreviewIcon.setVisibility(View.GONE);
            }

            // A null sync state hides the view; otherwise the view is shown and bound with the
            // same image loader.
            ISyncState syncState = rowMediaItem.getSync();
            if (syncState != null){
                syncStateView.setVisibility(View.VISIBLE);
                syncStateView.bindView(syncState, imageLoader);
            } else {
                syncStateView.setVisibility(View.GONE);
            }

            // A new handler is set on each bind so the callback reports the item bound now, not
            // the one the holder first showed.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMediaItemClicked(itemView, rowMediaItem);
                    }
                });
            }
        }

    }

    /**
     * Receives the tapped row view and its bound media model.
     */
    public interface MediaItemAdapterDelegateListener {
        void onMediaItemClicked(View view, IRowMediaItem mediaItem);
    }
}
