/*
 * Player contract in which each getter and setter pair is bound by @JsProperty to one JavaScript
 * property. A JavaScript caller therefore sees ad, cover, track_play, url and video as plain
 * fields.
 */
package com.tickaroo.apimodel.media;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVideoPlayer extends IAbstractPlayer,
                                       IModel {
    
    @JsProperty("ad")
    public IAbstractVideoAd getAd();
    
    @JsProperty("ad")
    public void setAd(IAbstractVideoAd ad);
    
    @JsProperty("cover")
    public String getCover();
    
    @JsProperty("cover")
    public void setCover(String cover);
    
    /**
     * The Java name trackPlay maps to the snake_case key track_play; both accessors must keep the
     * same key or reads and writes would diverge.
     */
    @JsProperty("track_play")
    public ITrackAction getTrackPlay();
    
    @JsProperty("track_play")
    public void setTrackPlay(ITrackAction track_play);
    
    @JsProperty("url")
    public String getUrl();
    
    @JsProperty("url")
    public void setUrl(String url);
    
    /**
     * An array of alternatives, exposed as a single JavaScript property.
     */
    @JsProperty("video")
    public IVideoAlternative[] getVideo();
    
    @JsProperty("video")
    public void setVideo(IVideoAlternative[] video);
}
