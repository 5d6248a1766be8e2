package com.tickaroo.common.model;

/**
 * A picked medium handed to the engine: its asset (file path or url) and subtype ("i" image, "v"
 * video).
 */
public class IMediaWrapper {

    private String asset;
    private String subtype;

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }
}
