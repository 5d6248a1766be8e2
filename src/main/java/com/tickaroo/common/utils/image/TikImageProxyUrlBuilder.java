/*
 * Rewrites image and icon urls for the image proxy so that its placeholder path segment "auto"
 * carries device-specific values. buildImageProxyUrl turns a scheme-relative url into http. For
 * proxy urls it swaps the first "/auto/" segment for the string buildIdentifierString joins from
 * screen density, size and orientation. buildIconUrl maps any non-proxy url onto the icon base
 * path and swaps "/auto/" for the density plus the requested size in dp. Both read the screen
 * through TikDisplayUtils on each call and keep no state.
 */
package com.tickaroo.common.utils.image;

import android.content.Context;
import android.util.Log;

import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.display.enums.Orientation;
import com.tickaroo.tiklib.display.enums.ScreenDensity;
import com.tickaroo.tiklib.display.enums.ScreenSize;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikImageProxyUrlBuilder {

	private static final String BASE_URL_HTTP = "http://mediaproxy.tickaroo.com/v3/image";
	private static final String BASE_URL_HTTPS = "https://mediaproxy.tickaroo.com/v3/image";
	private static final String ICON_BASE_URL = "https://mediaproxy.tickaroo.com/v3/image/tickaroo-icons/png/auto/";
	private static final String EMPTY_STRING = "";

	private static final String HTTP_PREFIX = "http://";
	private static final String HTTPS_PREFIX = "https://";
	private static final String RELATIVE_PREFIX = "//";
	private static final char SLASH = '/';
	private static final String DP_ARGUMENT = "dp";
	private static final String WIDTH_PARAMETER = "w";
	private static final String HEIGHT_PARAMETER = "h";
	private static final String BASE_IDENTIFIER = "auto";
	private static final String ARGUMENT_SEPERATOR = "-";

	/**
	 * build the imageproxy uri for the passed image and the current context
	 *
	 * @param imageUri which should loaded
	 * @param ctx      The current context of the program
	 *                 <p/>
	 *                 The Method builds the corresponding imageproxy uri for the input-uri
	 */
	public static String buildImageProxyUrl(String imageUri, Context ctx) {
		String url = imageUri;

		// A null imageUri passes through unchanged and is logged as null.
		if (url != null) {
			if (url.startsWith(RELATIVE_PREFIX)) {
				// if we detect a "relative prefix" we replace it with http://
				url = HTTP_PREFIX + url.substring(RELATIVE_PREFIX.length());
			}

			// Non-proxy urls, and proxy urls without "auto", come back as given apart from the
			// http prefix; an "auto" found only inside a name, with no "/auto/" segment, also
			// leaves the url unchanged.
			if ((url.startsWith(BASE_URL_HTTP) || url.startsWith(BASE_URL_HTTPS)) && url.contains(BASE_IDENTIFIER)) {
				String finalIdentifierString = buildIdentifierString(ctx);

				// An empty identifier, when no display value is known, keeps the "/auto/" segment
				// as it is.
				if (TikStringUtils.isNotEmpty(finalIdentifierString)) {
					// Only the first "/auto/" segment is the placeholder; an "auto" in the image's path
					// or name stays.
					url = url.replaceFirst(SLASH + BASE_IDENTIFIER + SLASH, SLASH + finalIdentifierString + SLASH);
				}
			}
		}

		Log.d("IMAGE", "url = " + url);
		return url;
	}

	private static String buildIdentifierString(Context ctx) {
		ScreenDensity screenResolution = TikDisplayUtils.getScreenResolutionIdentifier(ctx);
		ScreenSize screenSize = TikDisplayUtils.getScreenSizeIdentifier(ctx);
		Orientation orientation = TikDisplayUtils.getOrientationIdentifier(ctx);

		// Joins the non-empty identifiers in density, size, orientation order with "-": density A,
		// size B and orientation C give "A-B-C"; with an empty density it is "B-C"; with none it
		// stays empty.
		String finalIdentifierString = EMPTY_STRING;

		if (screenResolution != null) {
			String resolutionIdentifier = screenResolution.getIdentifier();
			if (TikStringUtils.isNotEmpty(resolutionIdentifier)) {
				finalIdentifierString += resolutionIdentifier;
			}
		}

		if (screenSize != null) {
			String sizeIdentifer = screenSize.getIdentifier();
			if (TikStringUtils.isNotEmpty(sizeIdentifer)) {
				if (finalIdentifierString.length() > 0) {
					finalIdentifierString += ARGUMENT_SEPERATOR;
				}
				finalIdentifierString += sizeIdentifer;
			}
		}

		if (orientation != null) {
			String orientationIndentifer = orientation.getIdentifier();
			if (TikStringUtils.isNotEmpty(orientationIndentifer)) {
				if (finalIdentifierString.length() > 0) {
					finalIdentifierString += ARGUMENT_SEPERATOR;
				}
				finalIdentifierString += orientationIndentifer;
			}
		}
		return finalIdentifierString;
	}

	public static String buildIconUrl(String url, Context ctx, int realSize) {

		// url must not be null, since startsWith is called on it first; icon-pack urls are
		// returned unchanged.
		if (url.startsWith("tik-iconpack://")) {
			// taken care off in current image loaders
		} else {

			// make sure that we are on the iconpack path
			if (!url.startsWith(BASE_URL_HTTP) && !url.startsWith(BASE_URL_HTTPS)) {
				if (url.startsWith(RELATIVE_PREFIX)) {
					url = url.substring(RELATIVE_PREFIX.length());
				}

				if (url.startsWith(HTTP_PREFIX)) {
					url = url.substring(HTTP_PREFIX.length());
				}

				if (url.startsWith(HTTPS_PREFIX)) {
					url = url.substring(HTTPS_PREFIX.length());
				}

				/**
				 * the icon name is everything after the first slash
				 */
				int slashPos = url.indexOf(SLASH);
				// Example: "//host/star" loses "//" and becomes ICON_BASE_URL plus "star"; with no
				// slash, slashPos is -1 and the whole string is the name; a string ending in its
				// first slash, such as "host/", keeps that stripped form.
				if (url.length() > slashPos + 1) {
					String iconName = url.substring(slashPos + 1);
					url = ICON_BASE_URL + iconName;
				}

			}

			if (url.contains(BASE_IDENTIFIER)) {
				ScreenDensity screenResolution = TikDisplayUtils.getScreenResolutionIdentifier(ctx);

				// Without a density value, the "auto" placeholder stays in the url.
				if (screenResolution != null) {
					String identifier = screenResolution.getIdentifier();
					// For realSize 24 this is "w24dp-h24dp", and with density identifier D the
					// segment becomes "D-w24dp-h24dp".
					String iconSpecifics = WIDTH_PARAMETER + realSize + DP_ARGUMENT + ARGUMENT_SEPERATOR + HEIGHT_PARAMETER + realSize + DP_ARGUMENT;
					if (TikStringUtils.isNotEmpty(identifier)) {
						identifier += ARGUMENT_SEPERATOR + iconSpecifics;
					} else {
						identifier += iconSpecifics;
					}

					url = url.replaceFirst(SLASH + BASE_IDENTIFIER + SLASH, SLASH + identifier + SLASH);
				}

			}
		}
		return url;
	}

}
