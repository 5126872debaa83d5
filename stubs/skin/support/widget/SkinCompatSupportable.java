package skin.support.widget;

/** Stand-in for the skin library's interface of what applies a skin itself. */
public interface SkinCompatSupportable {
    void applySkin();
}
