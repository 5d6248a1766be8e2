/*
 * Image versions whose strings fill the version segment of media proxy URLs. Original carries the
 * literal string "null".
 */
package com.tickaroo.rubik.util;

public enum MediaVersion {
  Ticker("ticker"), Slideshow("slideshow"), Row("rowuser"), Original("null"), Quad_100("quad_100");

  private final String version;

  private MediaVersion(String version) {
    this.version = version;
  }

  public String getVersion() {
    return version;
  }
}
