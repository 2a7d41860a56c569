package com.fh.wifisecretary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file: whether the user agreed to the privacy agreement.
 */
public class Preferences {
    private static final String NAME = "wifisecretary_preferences";
    private static final String AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";
    private static Preferences sInstance;
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Preferences(context);
        }
        return sInstance;
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        preferences.edit().putBoolean(AGREE_PRIVACY_AGREEMENT, agree).apply();
    }
}
