package com.lorlebex.sdk;

/**
 * The SDK's resources. The SDK ships as source inside the app, so aapt writes no R for this
 * package; its resources live in the app's res/ and this class points at them.
 */
public final class R {

    public static final class array {
        // language codes of split APKs ("split_config.<code>.apk"), res/values/lorlebex_sdk.xml
        public static final int languages = cleaner.photo.battery.filemanager.easy.R.array.languages;
    }
}
