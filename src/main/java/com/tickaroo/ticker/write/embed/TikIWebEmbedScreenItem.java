package com.tickaroo.ticker.write.embed;

/**
 * Row of the write dialog's link list: a web embed or the add-link row.
 */
public interface TikIWebEmbedScreenItem {

  boolean isLink();

  boolean isEmbed();
}
