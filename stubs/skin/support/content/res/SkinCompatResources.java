package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/** Stand-in for the skin library's resources: a colour's twin ENTRY_SKIN, where the app has one. */
public class SkinCompatResources {
    public static int getColor(Context context, int resId) {
        Resources res = context.getResources();
        // With no skin the name ends in "_", which no resource has.
        int skinId = res.getIdentifier(res.getResourceEntryName(resId) + "_" + SkinCompatManager.getInstance().getCurSkinName(),
                "color", res.getResourcePackageName(resId));
        return ContextCompat.getColor(context, skinId != 0 ? skinId : resId);
    }
}
