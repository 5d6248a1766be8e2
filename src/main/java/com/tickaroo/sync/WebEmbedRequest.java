/*
 * Holds an embed string and its embed type, both passed through WriteModel's conversion helpers on
 * every get and set; TikConstants defines "WebEmbedCode" and "WebEmbed" as embed type values.
 */
package com.tickaroo.sync;

public class WebEmbedRequest extends WriteModel implements IWebEmbedRequest {
    public String getEmbed() {
        return convertTypeToInterface(embed);
    }

    public void setEmbed(String val) {
        this.embed = (String) convertInterfaceToType(val);
    }

    public String getEmbedType() {
        return convertTypeToInterface(embedType);
    }

    public void setEmbedType(String val) {
        this.embedType = (String) convertInterfaceToType(val);
    }

    public Class tikNativeInterface() {
        return IWebEmbedRequest.class;
    }

    private String tikCPPType() {
        return "Tik::Model::WebEmbedRequest";
    }

    private String embed;
    private String embedType;
}
