package com.tickaroo.common.model;

import android.support.annotation.NonNull;

/**
 * Receives the media that a capture or the picker returns.
 */
public interface IMediaPickerDelegateWrapper {

    void mediaPicked(@NonNull IMediaWrapper[] medias);
}
