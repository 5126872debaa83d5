/*
 * Robolectric test that starts the launcher entry chosen by the entry system property, 0 by
 * default. It prints the activity's class name and its visible text, one line per view. It asserts
 * nothing; the output is for reading.
 */
package com.seldelix.new_reading_14;

import static com.seldelix.new_reading_14.ui.mime.main.ScreensTest.launch;
import static com.seldelix.new_reading_14.ui.mime.main.ScreensTest.text;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): launcher entry -Dentry, 0 by default, and its screen's text. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity activity = launch(Integer.getInteger("entry", 0));
        System.out.print(activity.getClass().getName() + "\n" + text(activity));
    }
}
