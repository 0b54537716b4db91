/*
 * A result callback: onResult receives the items as an ArrayList, and onCancel is the other
 * outcome.
 */
package magic;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);
    void onCancel();
}
