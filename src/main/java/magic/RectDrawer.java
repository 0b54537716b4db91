package magic;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * RectDrawer 接口定义了一个draw方法，用于在给定的Canvas（画布）的矩形范围内绘制。
 * Canvas和RectF参数分别表示画布和矩形的范围。
 */
public interface RectDrawer {
    /**
     * 在给定的 Canvas 上按矩形范围绘制。
     *
     * @param canvas  画布
     * @param bounds  矩形的范围
     */
    void draw(Canvas canvas, RectF bounds);
}
