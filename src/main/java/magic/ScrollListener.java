package magic;

import android.view.View;

// 定义一个接口，用于监听滚动事件。
public interface ScrollListener {
        // onScroll方法用于处理滚动事件。
        void onScroll(View view, float currentY, float maxY);
    }
