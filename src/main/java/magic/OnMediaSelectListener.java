/*
 * Callback answering whether a given LocalMedia item may be selected.
 */
package magic;

public interface OnMediaSelectListener {
    boolean canSelect(com.luck.picture.lib.entity.LocalMedia media);
}
