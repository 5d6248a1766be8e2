/*
 * Renders TikAddMediaItem entries, each with an integer type. Types 0 to 2 show a text with a top
 * drawable and report their type to the listener on click. Type 3 instead shows a last-used
 * container with a thumbnail from TikMediaUtils and reports that media's content URI and video
 * flag. The listener comes from the constructor, may be null, and is forwarded on every bind; with
 * a null listener the entries still display but get no click handlers.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.ui.R;
import com.tickaroo.ui.media.TikAddMediaItem;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.model.media.TikContentBitmap;
import com.tickaroo.ui.utils.TikMediaUtils;

import java.util.List;

/**
 * Adapter Delegate for Add Media Items
 */
public class TikAddMediaAdapterDelegate  extends AbstractRowAdapterDelegate<TikIMediaScreenItem, TikIMediaScreenItem, TikAddMediaAdapterDelegate.AddMediaViewHolder> {

    /**
     * Callbacks for the two kinds of tap: a plain add entry reports its type number, and the
     * last-used entry reports the stored content URI and whether it is a video.
     */
    public interface AddMediaAdapterDelegateListener {
        void onAddMediaItemClicked(int type);

        void onUseLastItemClicked(String contentUri, boolean isVideo);
    }

    private AddMediaAdapterDelegateListener listener;

    public TikAddMediaAdapterDelegate(Activity activity, AddMediaAdapterDelegateListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull TikIMediaScreenItem item, List<TikIMediaScreenItem> items, int position) {
        // Unlike the row delegates, this matches the item itself rather than a wrapped row, since
        // the list holds TikIMediaScreenItem values directly.
        return item instanceof TikAddMediaItem;
    }

    @NonNull
    @Override
    public AddMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new AddMediaViewHolder(inflater.inflate(R.layout.row_add_media_single, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikIMediaScreenItem item, @NonNull AddMediaViewHolder viewHolder) {
        viewHolder.bindView((TikAddMediaItem)item, listener);
    }

    /**
     * View Holder for the delegate.
     */
    static  class AddMediaViewHolder extends RecyclerView.ViewHolder {

        /**
         * The text view is used for types 0 to 2; the other four views belong to the last-used
         * container, which is shown only for type 3.
         */
        private TextView text;
        private TextView lastText;
        private ImageView lastUsedImage;
        private View lastContainer;
        private View lastVideoIcon;


        public AddMediaViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.row_add_media_text);
            lastText = v.findViewById(R.id.row_media_last);
            lastUsedImage = v.findViewById(R.id.row_media_last_image);
            lastContainer = v.findViewById(R.id.row_media_last_container);
            lastVideoIcon = v.findViewById(R.id.row_media_last_video_icon);
        }

        public void bindView(final TikAddMediaItem addMediaItem, final AddMediaAdapterDelegateListener listener) {

            // type 3 offers the last used media item
            if (addMediaItem.getType() == 3) {
                lastContainer.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                lastText.setText(addMediaItem.getText());

                // When no last-used media is found, the container still shows its text but gets no
                // new click listener, image or video-icon update.
                final TikContentBitmap contentBitmap = TikMediaUtils.Companion.getLastUsedMedia(itemView.getContext());
                if (contentBitmap != null) {
                    if (listener != null) {
                        lastText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onUseLastItemClicked(contentBitmap.getContentUri(), contentBitmap.isVideo());
                            }
                        });
                    }
                    // Only a non-null bitmap replaces the thumbnail.
                    if (contentBitmap.getBitmap() != null) {
                        lastUsedImage.setImageBitmap(contentBitmap.getBitmap());
                    }

                    if (contentBitmap.isVideo()) {
                        lastVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        lastVideoIcon.setVisibility(View.GONE);
                    }

                }
            } else {
                lastContainer.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(addMediaItem.getText());

                // 0: camera, 1: video, 2: library
                if (addMediaItem.getType() == 0) {
                    text.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.media_camera_add), null, null);
                } else if (addMediaItem.getType() == 1) {
                    text.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.media_video_add), null, null);
                } else if (addMediaItem.getType() == 2) {
                    text.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.media_library_add), null, null);
                }

                // The click reads the item's type at tap time, so, for example, a library entry
                // reports 2 to onAddMediaItemClicked.
                if (listener != null && addMediaItem.getType() != 3) {
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAddMediaItemClicked(addMediaItem.getType());
                        }
                    });
                }

            }
        }
    }
}
