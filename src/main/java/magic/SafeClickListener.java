/*
 * Forwards a click to onSafeClick only when more than intervalMillis (1000 ms by default) has
 * passed since the last forwarded click; clicks inside that window are dropped.
 */
package magic;

import android.view.View;

/**
 * 用于获取安全点击的监听, 避免连续点击
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private int intervalMillis = 1000;
    private long lastClickTime = 0;

    public abstract void onSafeClick( View v );

    public SafeClickListener() {

    }

    public SafeClickListener( int intervalMillis ) {
        this.intervalMillis = intervalMillis;

    }

    @Override
    public void onClick( View v ) {
        long nowClickTime = System.currentTimeMillis();
        // The comparison is strict: with the default, a click 1000 ms after the last one is
        // dropped and one at 1001 ms passes. Dropped clicks do not restart the window.
        if ( ( nowClickTime - lastClickTime ) > intervalMillis ) {
            lastClickTime = nowClickTime;
            onSafeClick( v );
        }

    }
}
