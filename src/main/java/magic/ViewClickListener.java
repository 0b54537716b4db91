/*
 * Callback for a click on a view, passing its position along.
 */
package magic;

import android.view.View;

public interface ViewClickListener {

	/**
	 * view的点击事件
	 */
	void onViewClick(View view, int position);
}
