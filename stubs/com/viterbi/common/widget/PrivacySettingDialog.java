package com.viterbi.common.widget;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the viterbi privacy settings dialog. */
public class PrivacySettingDialog extends AlertDialog {
    public PrivacySettingDialog(Context context) {
        super(context);
        setTitle("隐私设置");
    }
}
