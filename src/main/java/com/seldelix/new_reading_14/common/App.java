/*
 * Application that sets up the preference and toast helpers before any activity is created, and
 * holds the channel name and the bundled privacy and terms page URLs as static fields.
 */
package com.seldelix.new_reading_14.common;

import android.app.Application;

import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.common.widget.ToastUtil;

public class App extends Application {
    public static String channel = "official";
    public static String privacyUrl = "file:///android_asset/privacy.html";
    public static String termsUrl = "file:///android_asset/terms.html";

    @Override
    public void onCreate() {
        super.onCreate();
        SPutils.init(this);
        ToastUtil.init(this);
    }
}
