/*
 * Finds the main layout's three radio buttons and its page pager once, in the constructor. The
 * fields therefore always refer to the views of the root passed in, never to a later inflation.
 */
package com.seldelix.new_reading_14.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.cyyg.csg.R;

/** Hand-written binding of activity_main. */
public class ActivityMainBinding {
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;
    public final ViewPager2 mainPage;

    public ActivityMainBinding(View root) {
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbMy = root.findViewById(R.id.rb_my);
        mainPage = root.findViewById(R.id.main_page);
    }
}
