package com.tickaroo.mediapicker;

/**
 * CropListener to retrieve the resultant cropped media to caller.
 */
public interface CropListener {
    /**
     * Implement to receive the cropped file via this callback.
     * @param croppedFile additional information of the cropped MediaItem
     */
    public void onSuccess(MediaItem croppedFile);
}
