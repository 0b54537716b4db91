// Stand-in for the XBanner view (com.stx.xhb.androidx:XBanner, not served from Maven Central):
// the subset the home screen binds. It shows one page at a time (an ImageView filled by the
// loadImage adapter), flips to the next page on a swipe-less showPage call, and reports clicks.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ImageView page;
    private final List<Object> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private int current;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's XBanner pages through a ViewPager and can auto-play; this stub has one
        // ImageView and changes page only through showPage.
        page = new ImageView(context);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setOnClickListener(v -> {
            if (listener != null && current < data.size()) {
                listener.onItemClick(this, data.get(current), page, current);
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBannerData(List<?> models) {
        data.clear();
        data.addAll(models);
        showPage(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The number of banners (without the copies a looping banner adds). */
    public int getRealCount() {
        return data.size();
    }

    /** Shows the banner at position. */
    public void showPage(int position) {
        current = position;
        if (adapter != null && position < data.size()) {
            adapter.loadBanner(this, data.get(position), page, position);
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
