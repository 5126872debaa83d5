/*
 * Finds the home layout's pager, tab strip and frame container once, from an inflated root, and
 * sends clicks on the two header icons to one listener. The root is kept so setOnClickListener can
 * look the icons up later. findViewById gives null for any id the layout lacks.
 */
package com.seldelix.new_reading_14.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.cyyg.csg.R;
import com.google.android.material.tabs.TabLayout;

/** Hand-written binding of activity_home. */
public class ActivityHomeBinding {
    private final View root;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final FrameLayout container5;

    public ActivityHomeBinding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        container5 = root.findViewById(R.id.container5);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.ic_user).setOnClickListener(listener);
        root.findViewById(R.id.ic_zj).setOnClickListener(listener);
    }
}
