package skin.support.widget;

/** Stand-in for the skin library's self-skinning interface. */
public interface SkinCompatSupportable {
    void applySkin();
}
