/*
 * Builds the IImage for organizations, owners, editors or bare URLs. The entity overloads choose
 * an icon-pack placeholder name and turn it into a placeholder URL in the requested colour; every
 * path ends in the four-argument buildImage, which rewrites or rejects the stored URL by its
 * scheme and falls back to the placeholder. The result is null when neither yields a URL.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IImage;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IOwner;

public class ImageBuilder {

    public static final String OrganizationPlaceholderImage = "icon_profile_organization";

    // builds an image for an organization
    public static IImage buildImage(IRubikEnvironment environment, IOrganization organization, MediaVersion mediaVersion, ImagePlaceholderFormat placeholderFormat) {
        return buildImage(environment, organization.getImage(), OrganizationPlaceholderImage, mediaVersion, placeholderFormat);
    }

    // builds an image for an owner
    public static IImage buildImage(IRubikEnvironment environment, IOwner owner, MediaVersion mediaVersion, ImagePlaceholderFormat placeholderFormat) {
        String placeholderName;
        // Only an owner type of exactly "Organization" gets the organization icon; any other or
        // null type gets the user icon.
        if ((owner.getOwnerType() != null) && owner.getOwnerType().equals("Organization")) {
            placeholderName = OrganizationPlaceholderImage;
        } else {
            placeholderName = "icon_profile_user";
        }
        return buildImage(environment, owner.getImage(), placeholderName, mediaVersion, placeholderFormat);
    }

    // builds an image for an editor
    public static IImage buildImage(IRubikEnvironment environment, IEditor editor, MediaVersion mediaVersion, ImagePlaceholderFormat placeholderFormat) {
        return buildImage(environment, editor.getImage(), "icon_profile_user", mediaVersion, placeholderFormat);
    }

    // provide placeholder name and desired format
    private static IImage buildImage(IRubikEnvironment environment, String imageUrl, String placeholderName,
                                     MediaVersion mediaVersion, ImagePlaceholderFormat placeholderFormat) {
        String placeholerUrl = null;
        if (placeholderName != null) {
            switch (placeholderFormat) {
                case Gray:
                    placeholerUrl = "tik-iconpack://" + placeholderName + "_gray.svg";
                    break;
                case Green:
                    placeholerUrl = "tik-iconpack://" + placeholderName + ".svg";
                    break;
            }
        }
        return buildImage(environment, imageUrl, placeholerUrl, mediaVersion);
    }

    // don't use placeholder url
    public static IImage buildImage(IRubikEnvironment environment, String imageUrl, MediaVersion mediaVersion) {
        return buildImage(environment, imageUrl, null, mediaVersion);
    }

    // generic method for building images with provided placeholder and media version
    public static IImage buildImage(IRubikEnvironment environment, String imageUrl, String placeholderUrl, MediaVersion mediaVersion) {
        if (imageUrl != null) {
            String[] imageUrlSegments = imageUrl.split("://");
            if (imageUrlSegments.length == 2) {
                String protocol = imageUrlSegments[0];
                String id = imageUrlSegments[1];
                if (protocol.startsWith("imageservice-")) {
                    protocol = "imageservice";
                }
                switch (protocol) {
                    case "facebook":
                        imageUrl = makeFacebookUrl(id);
                        break;
                    case "imageservice":
                        imageUrl = MediaUrlBuilder.makeMediaproxyUrl(mediaVersion, id);
                        break;
                    case "tik-iconpack":
                    case "http":
                    case "https":
                        break;
                    default:
                        imageUrl = null;
                        break;
                }
            } else {
                // Without exactly one "://", only protocol-relative URLs starting with "//" are
                // kept; anything else, including a URL containing "://" twice, is dropped.
                if (!imageUrl.startsWith("//")) {
                    imageUrl = null;
                }
            }
        }
        // A dropped or missing URL falls back to the placeholder, which may itself be null.
        if (imageUrl == null) {
            imageUrl = placeholderUrl;
        }
        IImage image = null;
        if (imageUrl != null) {
            image = environment.getApiFactory().createImage();
            image.setImageUrl(imageUrl);
        }
        return image;
    }


    /**
     * Requests the large profile picture for the id, with SSL resources.
     */
    private static String makeFacebookUrl(String id) {
        return "https://graph.facebook.com/" + id + "/picture?type=large&return_ssl_resources=1";
    }
}
