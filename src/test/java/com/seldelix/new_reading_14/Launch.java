package com.seldelix.new_reading_14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the manifest's launcher entry -Dentry (0 by default), and the text on its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.cyyg.csg");
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)
                .get(Integer.getInteger("entry", 0)).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        System.out.print(name + "\n" + text(activity));
    }

    /** The text that ACTIVITY shows on its screen, a line a view. */
    public static String text(Activity activity) {
        ShadowLooper.idleMainLooper();
        return text(activity.getWindow().getDecorView());
    }

    private static String text(View view) {
        String text = view instanceof TextView && view.getGlobalVisibleRect(new Rect()) ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
