package skin.support;

/** Stand-in for the skin library's manager: built-in skins (strategy 1) only. */
public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private String curSkinName = "";

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public String getCurSkinName() {
        return curSkinName;
    }

    /**
     * Calls the listener at once and accepts only strategy 1, whereas the skin library loads skins
     * in the background.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (strategy == 1) {
            curSkinName = skinName;
        }
        if (listener != null) {
            listener.onStart();
            if (strategy == 1) {
                listener.onSuccess();
            } else {
                listener.onFailed("不支持的换肤方式");
            }
        }
    }

    public void restoreDefaultTheme() {
        curSkinName = "";
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
