package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/** Stand-in for the skin library's colours: ENTRY_SKIN where the app has it. */
public class SkinCompatResources {
    public static int getColor(Context context, int resId) {
        Resources res = context.getResources();
        int skinId = res.getIdentifier(res.getResourceEntryName(resId) + "_" + SkinCompatManager.getInstance().getCurSkinName(),
                "color", res.getResourcePackageName(resId));
        return ContextCompat.getColor(context, skinId != 0 ? skinId : resId);
    }
}
