package com.tickaroo.common.http.event;

/**
 * Posted on the EventBus when the logged-in user's image changed; the url may be empty.
 */
public class TikUserImageChangedEvent {

    private final String imageUrl;

    public TikUserImageChangedEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
