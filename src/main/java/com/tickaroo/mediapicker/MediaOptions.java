/*
 * Captures four picker switches in an unchangeable object that only the nested Builder can create.
 * The builder's photo and video methods set both kind flags together, so the last one called wins.
 * The two multi flags are set on their own. The object travels in a parcel as a single
 * four-element boolean array.
 */
package com.tickaroo.mediapicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the media picker offers: photos and/or videos, one or several of each. Built with {@link Builder};
 * the default is one photo.
 */
public class MediaOptions implements Parcelable {

    private final boolean canSelectPhoto;
    private final boolean canSelectVideo;
    private final boolean canSelectMultiPhoto;
    private final boolean canSelectMultiVideo;

    private MediaOptions(boolean canSelectPhoto, boolean canSelectVideo, boolean canSelectMultiPhoto, boolean canSelectMultiVideo) {
        this.canSelectPhoto = canSelectPhoto;
        this.canSelectVideo = canSelectVideo;
        this.canSelectMultiPhoto = canSelectMultiPhoto;
        this.canSelectMultiVideo = canSelectMultiVideo;
    }

    public boolean canSelectPhoto() {
        return canSelectPhoto;
    }

    public boolean canSelectVideo() {
        return canSelectVideo;
    }

    public boolean canSelectMultiPhoto() {
        return canSelectMultiPhoto;
    }

    public boolean canSelectMultiVideo() {
        return canSelectMultiVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array order is photo, video, multi photo, multi video; createFromParcel reads by the
        // same indices, so both must change together.
        dest.writeBooleanArray(new boolean[]{canSelectPhoto, canSelectVideo, canSelectMultiPhoto, canSelectMultiVideo});
    }

    public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
        @Override
        public MediaOptions createFromParcel(Parcel in) {
            // readBooleanArray expects an array of the written length, so the four here must match
            // the four written.
            boolean[] b = new boolean[4];
            in.readBooleanArray(b);
            return new MediaOptions(b[0], b[1], b[2], b[3]);
        }

        @Override
        public MediaOptions[] newArray(int size) {
            return new MediaOptions[size];
        }
    };

    public static class Builder {
        /**
         * The defaults give a single photo: photo on, video and both multi flags off.
         */
        private boolean canSelectPhoto = true;
        private boolean canSelectVideo = false;
        private boolean canSelectMultiPhoto = false;
        private boolean canSelectMultiVideo = false;

        public Builder selectPhoto() {
            canSelectPhoto = true;
            canSelectVideo = false;
            return this;
        }

        public Builder selectVideo() {
            canSelectPhoto = false;
            canSelectVideo = true;
            return this;
        }

        /**
         * Call order decides the kinds. selectVideo() followed by this ends with both on, while
         * this followed by selectVideo() ends with video only.
         */
        public Builder canSelectBothPhotoVideo() {
            canSelectPhoto = true;
            canSelectVideo = true;
            return this;
        }

        /**
         * Multi flags are kept even when their kind is off: canSelectMultiVideo(true) after
         * selectPhoto() still builds with multi video true.
         */
        public Builder canSelectMultiPhoto(boolean multi) {
            canSelectMultiPhoto = multi;
            return this;
        }

        public Builder canSelectMultiVideo(boolean multi) {
            canSelectMultiVideo = multi;
            return this;
        }

        /**
         * Each call builds a new object from the current flags, so one builder can produce several
         * variants.
         */
        public MediaOptions build() {
            return new MediaOptions(canSelectPhoto, canSelectVideo, canSelectMultiPhoto, canSelectMultiVideo);
        }
    }
}
