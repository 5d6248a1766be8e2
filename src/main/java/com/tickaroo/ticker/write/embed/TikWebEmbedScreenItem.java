/*
 * Keeps the link list's two row kinds in one Object field, so a single list can hold both embeds
 * and the add-link row. isLink, isEmbed and getIoEmbed work out the kind with instanceof at read
 * time.
 */
package com.tickaroo.ticker.write.embed;

import com.tickaroo.apimodel.IOEmbed;

/**
 * Holds either a web embed (isEmbed) or the add-link row (isLink).
 */
public class TikWebEmbedScreenItem implements TikIWebEmbedScreenItem {

  /**
   * A null passed to either constructor makes both isLink and isEmbed false.
   */
  private final Object webEmbedItem;

  public TikWebEmbedScreenItem(IOEmbed ioEmbed) {
    this.webEmbedItem = ioEmbed;
  }

  public TikWebEmbedScreenItem(TikAddLinkItem addLinkItem) {
    this.webEmbedItem = addLinkItem;
  }

  public Object getWebEmbedItem() {
    return webEmbedItem;
  }

  /**
   * Gives null for the add-link row, so check isEmbed first.
   */
  public IOEmbed getIoEmbed() {
    return webEmbedItem instanceof IOEmbed ? (IOEmbed) webEmbedItem : null;
  }

  @Override public boolean isLink() {
    return webEmbedItem instanceof TikAddLinkItem;
  }

  @Override public boolean isEmbed() {
    return webEmbedItem instanceof IOEmbed;
  }
}
