/*
 * Builds protocol-relative media URLs: images and video frames go to Host under
 * /v3/image/Tenant/version/deliveryType, while video players and downloads go to OldHost under
 * /v2. Ids pass through ParamsBuilder.encode and image paths meet in the private three-argument
 * makeMediaproxyUrl. The static host, tenant and delivery fields are public and mutable and are
 * read on every call.
 */
package com.tickaroo.rubik.util;

public class MediaUrlBuilder {

  public static String Host = "mediaproxy.acme.example";
  public static String OldHost = "media-cdn.acme.example";
  public static String Tenant = "acme";
  public static String DeliveryType = "auto";

  public static String makeMediaproxyUrl(MediaVersion version, String idOrUrl) {
    String[] imageUrlSegments = idOrUrl.split("://");
    String id;
    if (imageUrlSegments.length == 2) {
      id = imageUrlSegments[1];
    } else {
      id = idOrUrl;
    }

    return makeMediaproxyUrl(version, DeliveryType, ParamsBuilder.encode(id));
  }

  public static String makeMediaserviceVideoPlayerUrl(String id) {
    return "//" + OldHost + "/v2/video/player-frame/YOUR_MEDIA_ACCOUNT_ID/" + ParamsBuilder.encode(id) + "?autoplay=true";
  }

  public static String makeMediaproxyVideoPreview(String id) {
    return makeMediaproxyVideoPreview(MediaVersion.Slideshow, id);
  }

  /**
   * The preview is frame_0002.jpg, which is the third of the slides built below.
   */
  public static String makeMediaproxyVideoPreview(MediaVersion version, String id) {
    return makeMediaproxyUrl(version, DeliveryType, ParamsBuilder.encode(id) + "/frame_0002.jpg");
  }

  public static String[] makeMediaproxyPreviewSlides(String id) {
    int slides = 10;
    String[] previewSlides = new String[slides];
    // With i running from 0 to 9 the names are frame_0000.jpg to frame_0009.jpg. A count above ten
    // would give five-digit names such as frame_00010.jpg.
    for (int i = 0; i < slides; i++) {
      previewSlides[i] = makeMediaproxyUrl(MediaVersion.Ticker, DeliveryType, ParamsBuilder.encode(id) + "/frame_000" + i + ".jpg");
    }
    return previewSlides;
  }

  private static String makeMediaproxyUrl(MediaVersion version, String deliveryType, String encodedPostfix) {
    return "//" + Host + "/v3/image/" + Tenant + "/" + version.getVersion() + "/" + deliveryType + "/" + encodedPostfix;
  }

  public static String makeMediaproxyVideoAlternativeUrl(VideoAlternative alternative, String id) {
    return "//" + OldHost + "/v2/download/YOUR_MEDIA_ACCOUNT_ID/" + ParamsBuilder.encode(id) + "/" + alternative.getFilename() + ".mp4";
  }

  public static String defaultPreviewForSubtype(String subtype) {
    // "v" maps to the video icon, and "i" or any other string maps to the image icon. A null
    // subtype throws NullPointerException.
    switch (subtype) {
      case "v":
        return "tik-iconpack://pending_video.svg";
      case "i":
      default:
        return "tik-iconpack://pending_image.svg";
    }
  }
}
