/*
 * Finds a switch and a row in the activity_mine layout, and attaches one shared click listener to
 * eight of that layout's views.
 */
package com.seldelix.new_reading_14.databinding;

import android.view.View;
import android.widget.CompoundButton;

import com.cyyg.csg.R;

/** Hand-written binding of activity_mine. */
public class ActivityMineBinding {
    private final View root;
    public final CompoundButton stGxh;
    public final View llYinsiSetting;

    public ActivityMineBinding(View root) {
        this.root = root;
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The same listener goes on all eight ids. findViewById gives null for an id the layout
        // lacks, so every id here must exist or the loop throws.
        for (int id : new int[]{R.id.iv_title_back, R.id.iv_title_right, R.id.ll_mine_sc, R.id.ll_mine_message,
                R.id.ll_mine_about_us, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_yinsi_setting}) {
            root.findViewById(id).setOnClickListener(listener);
        }
    }
}
