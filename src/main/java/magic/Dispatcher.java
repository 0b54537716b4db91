/*
 * Single-method contract that receives a context, a params string and a RequestCallback.
 */
package magic;

import android.content.Context;

public interface Dispatcher {
    public void dispatch(Context context, String params, RequestCallback callback);
}
