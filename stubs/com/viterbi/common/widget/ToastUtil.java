package com.viterbi.common.widget;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the viterbi toast helper; the Application gives it a context. */
public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
