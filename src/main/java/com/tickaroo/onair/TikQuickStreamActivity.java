/*
 * Runs a capture loop: each capture result is handed on, then the next capture starts right away.
 * The first capture starts only on a fresh start. Each result's "extra_media" is converted item by
 * item into IMediaWrapper values for the callback stored in TikMediaConfig. A cancel, missing data
 * or no callback ends the activity.
 */
package com.tickaroo.onair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tickaroo.common.model.IMediaPickerDelegateWrapper;
import com.tickaroo.common.model.IMediaWrapper;
import com.tickaroo.common.model.TikMediaConfig;
import com.tickaroo.onair.utils.TikCameraUtils;
import com.tickaroo.ui.model.media.SerializableMedia;
import com.tickaroo.ui.model.media.SerializableMediaItem;

import java.io.Serializable;

/**
 * On-air capture: takes photos or videos one after another and hands each result to the media
 * callback stored in TikMediaConfig, until a capture is cancelled.
 */
public class TikQuickStreamActivity extends Activity {

  private static final int REQUEST_CAPTURE = 5000;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, TikQuickStreamActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the capture screen is still open and its result still arrives here, so no
    // second capture is started.
    if (savedInstanceState == null) {
      capture();
    }
  }

  private void capture() {
    TikCameraUtils.startImageCaptureIntent(this, REQUEST_CAPTURE, new String[] { "i", "v" }, true);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != REQUEST_CAPTURE) {
      return;
    }
    Serializable media = resultCode == RESULT_OK && data != null
        ? data.getSerializableExtra("extra_media") : null;
    IMediaPickerDelegateWrapper callback = TikMediaConfig.getCallback();
    // A null extra from a cancel or missing data also fails instanceof, so any of these ends the
    // loop.
    if (!(media instanceof SerializableMedia) || callback == null) {
      finish();
      return;
    }
    SerializableMediaItem[] items = ((SerializableMedia) media).getMediaItems();
    IMediaWrapper[] medias = new IMediaWrapper[items.length];
    for (int i = 0; i < items.length; i++) {
      medias[i] = items[i].writeIMedia();
    }
    callback.mediaPicked(medias);
    // The next capture reuses REQUEST_CAPTURE, so its result returns to this method.
    capture();
  }
}
