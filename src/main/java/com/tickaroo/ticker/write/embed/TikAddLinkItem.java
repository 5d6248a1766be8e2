package com.tickaroo.ticker.write.embed;

/**
 * The add-link row at the end of the link list.
 */
public class TikAddLinkItem {

  private final String title;

  public TikAddLinkItem(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
