package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for the skin library's delegate: one AppCompat delegate per activity. */
public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        if (!DELEGATES.containsKey(activity)) {
            // This stub creates a plain AppCompat delegate, unlike the skin library, which builds
            // its own skinning delegate.
            DELEGATES.put(activity, AppCompatDelegate.create(activity, callback));
        }
        return DELEGATES.get(activity);
    }
}
