package com.tickaroo.pusharoo;

public final class R {
    public static final class attr {
        public static final int buttonSize = 0x7f01021b;
        public static final int circleCrop = 0x7f0101a6;
        public static final int colorScheme = 0x7f01021c;
        public static final int imageAspectRatio = 0x7f0101a5;
        public static final int imageAspectRatioAdjust = 0x7f0101a4;
        public static final int scopeUris = 0x7f01021d;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0f0207;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0f0035;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0f0036;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0f0037;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0f0038;
        public static final int common_google_signin_btn_text_light = 0x7f0f0208;
        public static final int common_google_signin_btn_text_light_default = 0x7f0f0039;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0f003a;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0f003b;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0f003c;
        public static final int common_google_signin_btn_tint = 0x7f0f0209;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f0200d2;
        public static final int common_google_signin_btn_icon_dark = 0x7f0200d3;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f0200d4;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f0200d5;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0200d6;
        public static final int common_google_signin_btn_icon_disabled = 0x7f0200d7;
        public static final int common_google_signin_btn_icon_light = 0x7f0200d8;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f0200d9;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f0200da;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0200db;
        public static final int common_google_signin_btn_text_dark = 0x7f0200dc;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0200dd;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f0200de;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0200df;
        public static final int common_google_signin_btn_text_disabled = 0x7f0200e0;
        public static final int common_google_signin_btn_text_light = 0x7f0200e1;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0200e2;
        public static final int common_google_signin_btn_text_light_normal = 0x7f0200e3;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f0200e4;
        public static final int googleg_disabled_color_18 = 0x7f020101;
        public static final int googleg_standard_color_18 = 0x7f020102;
    }
    public static final class id {
        public static final int adjust_height = 0x7f11007f;
        public static final int adjust_width = 0x7f110080;
        public static final int auto = 0x7f110062;
        public static final int icon_only = 0x7f110086;
        public static final int none = 0x7f110040;
        public static final int standard = 0x7f110087;
        public static final int wide = 0x7f110088;
        public static final int dark = 0x7f110089;
        public static final int light = 0x7f11008a;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0e0009;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f090024;
        public static final int common_google_play_services_enable_text = 0x7f090025;
        public static final int common_google_play_services_enable_title = 0x7f090026;
        public static final int common_google_play_services_install_button = 0x7f090027;
        public static final int common_google_play_services_install_text = 0x7f090028;
        public static final int common_google_play_services_install_title = 0x7f090029;
        public static final int common_google_play_services_notification_ticker = 0x7f09002a;
        public static final int common_google_play_services_unknown_issue = 0x7f09002b;
        public static final int common_google_play_services_unsupported_text = 0x7f09002c;
        public static final int common_google_play_services_update_button = 0x7f09002d;
        public static final int common_google_play_services_update_text = 0x7f09002e;
        public static final int common_google_play_services_update_title = 0x7f09002f;
        public static final int common_google_play_services_updating_text = 0x7f090030;
        public static final int common_google_play_services_wear_update_text = 0x7f090031;
        public static final int common_open_on_phone = 0x7f090032;
        public static final int common_signin_button_text = 0x7f090033;
        public static final int common_signin_button_text_long = 0x7f090034;
        public static final int fcm_fallback_notification_channel_label = 0x7f0900a4;
        public static final int pusharoo_backend_auth_token;

        // Assigned at class initialization, so the value is not inlined as a compile-time constant
        static {
            pusharoo_backend_auth_token = 0x7f0900d1;
        }
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a LoadingImageView.
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f0101a4, 0x7f0101a5, 0x7f0101a6
        };
        /**
         * <p>This symbol is the offset where the <code>{@link com.tickaroo.pusharoo.R.attr#circleCrop}</code>
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.tickaroo.pusharoo:circleCrop
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
         * <p>This symbol is the offset where the <code>{@link com.tickaroo.pusharoo.R.attr#imageAspectRatio}</code>
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.tickaroo.pusharoo:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the <code>{@link com.tickaroo.pusharoo.R.attr#imageAspectRatioAdjust}</code>
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.tickaroo.pusharoo:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Attributes that can be used with a SignInButton.
         * @see #SignInButton_buttonSize
         * @see #SignInButton_colorScheme
         * @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f01021b, 0x7f01021c, 0x7f01021d
        };
        /**
         * <p>This symbol is the offset where the <code>{@link com.tickaroo.pusharoo.R.attr#buttonSize}</code>
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.tickaroo.pusharoo:buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the <code>{@link com.tickaroo.pusharoo.R.attr#colorScheme}</code>
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.tickaroo.pusharoo:colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the <code>{@link com.tickaroo.pusharoo.R.attr#scopeUris}</code>
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.tickaroo.pusharoo:scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    };
}
