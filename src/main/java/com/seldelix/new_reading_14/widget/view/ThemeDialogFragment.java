/*
 * Shows a two-item list and ends the host activity with RESULT_OK and a skin extra: the first item
 * gives default and the second gives black. Because the whole host activity finishes, not just the
 * dialog, a caller that started the host for a result receives the choice.
 */
package com.seldelix.new_reading_14.widget.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ThemeDialogFragment extends DialogFragment {
    public static ThemeDialogFragment newInstance() {
        return new ThemeDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"默认", "黑色"}, (dialog, which) -> {
                    Activity activity = requireActivity();
                    // which is the tapped index; any index other than 0 maps to black.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("skin", which == 0 ? "default" : "black"));
                    activity.finish();
                })
                .create();
    }
}
