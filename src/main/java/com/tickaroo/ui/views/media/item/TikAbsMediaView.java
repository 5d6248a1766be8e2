/*
 * Base for a single media tile. Each constructor inflates the subclass's layout into this frame
 * and looks up a text label, a masked image, a play button and a sync-state view by fixed ids.
 * bind fills these from one media item: it loads the preview through an image proxy URL and sends
 * clicks on the tile or the play button to the intent starter. setMoreCount may be called after
 * bind to show a "+N" label, which hides the play button again.
 */
package com.tickaroo.ui.views.media.item;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.views.TikSyncStateView;

public abstract class TikAbsMediaView extends FrameLayout implements ITikMediaView {

	protected TextView moreImages;
	protected PorterShapeImageView imageView;
	protected View playButton;
	protected TikSyncStateView syncStateView;

	@TargetApi(21)
	public TikAbsMediaView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public TikAbsMediaView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public TikAbsMediaView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TikAbsMediaView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		// Runs inside the superclass constructor, before the subclass's own field initializers, so
		// getLayoutResource must not depend on subclass fields.
		LayoutInflater.from(getContext()).inflate(getLayoutResource(), this, true);
		moreImages = findViewById(R.id.row_media_item_text);
		imageView = findViewById(R.id.row_media_item_image);
		playButton = findViewById(R.id.row_media_item_play);
		syncStateView = findViewById(R.id.row_media_item_sync);
	}

	@Override
	public void bind(final IRowMediaItem item, final ITikImageLoader imageLoader, final ITikIntentStarter intentStarter) {

		if (item.getIsPlayable()) {
			playButton.setVisibility(VISIBLE);
		} else {
			playButton.setVisibility(GONE);
		}

		String url = TikImageProxyUrlBuilder.buildImageProxyUrl(item.getPreview(), getContext());
		imageLoader.loadImage(getContext(), url, imageView);
		// Resets the "+N" label left from an earlier binding; setMoreCount turns it back on when
		// needed.
		moreImages.setVisibility(GONE);

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tile and its play button report the same click event with the same item.
				intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item);
			}
		});

		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item);
			}
		});

		// The sync view is shown only when the item carries sync data; otherwise a recycled tile's
		// old sync state is hidden.
		if (item.getSync() != null) {
			syncStateView.bindView(item.getSync(), imageLoader);
			syncStateView.setVisibility(VISIBLE);
		} else {
			syncStateView.setVisibility(GONE);
		}
	}

	@Override
	public void setMoreCount(int moreCount) {
		// A count of zero or less hides the label. For example, 3 shows "+3" and hides the play
		// button even for a playable item.
		if (moreCount > 0) {
			moreImages.setVisibility(VISIBLE);
			moreImages.setText("+" + moreCount);
			playButton.setVisibility(GONE);
		} else {
			moreImages.setVisibility(GONE);
		}
	}

	protected abstract int getLayoutResource();
}
