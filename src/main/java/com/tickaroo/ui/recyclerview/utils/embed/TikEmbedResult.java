/*
 * Holds the JSON answer of the embed lookup made by TikEmbedUrlRequestBuilder; Jackson fills the
 * fields and TikEmbedView reads them through the getters.
 */
package com.tickaroo.ui.recyclerview.utils.embed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys not declared here are skipped instead of failing the parse, so extra fields in the response
 * do not turn it into an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TikEmbedResult {
    /**
     * Known values of the type field.
     */
    public static final String EMBED_TYPE_RICH = "rich";
    public static final String EMBED_TYPE_VIDEO = "video";

    @JsonProperty
    String domain;

    @JsonProperty
    String url;

    @JsonProperty
    String type;

    /**
     * Snake-case JSON keys are mapped by explicit name; the other fields match by field name.
     */
    @JsonProperty("provider_name")
    String providerName;

    @JsonProperty
    String image;

    @JsonProperty
    String title;

    @JsonProperty
    String description;

    @JsonProperty
    String icon;

    @JsonProperty
    String color;

    /**
     * Boxed, so a missing key stays null rather than zero.
     */
    @JsonProperty("published_at")
    Long publishedAt;

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public Long getPublishedAt() {
        return publishedAt;
    }
}
