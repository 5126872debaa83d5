package com.seldelix.new_reading_14.ui.mime.main;

import static com.seldelix.new_reading_14.ui.mime.main.HomeActivityTest.collect;
import static com.seldelix.new_reading_14.ui.mime.main.HomeActivityTest.items;
import static com.seldelix.new_reading_14.ui.mime.main.HomeActivityTest.read;
import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.cyyg.csg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    private int choose(int button) {
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem();
    }

    @Test
    public void radioButtonsSwitchAllPoemsHistoryAndCollection() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(14, items(main, "f0").size());
        collect(read(main, "f0", 2));
        assertEquals(1, choose(R.id.rb_two));
        assertEquals(List.of("江南  汉乐府"), items(main, "f1"));
        assertEquals(2, choose(R.id.rb_my));
        assertEquals(List.of("江南  汉乐府"), items(main, "f2"));
        assertEquals(0, choose(R.id.rb_one));
    }
}
