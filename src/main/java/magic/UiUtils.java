/*
 * Static Android view helpers that share no state. They convert dp and sp to whole pixels using
 * the context's display metrics, load drawables across API levels and read the screen width. They
 * also build an enabled/default state drawable and reset view transforms before an animation.
 */
package magic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.view.ViewCompat;

import java.util.List;

public class UiUtils {


    public static int dpToPx(Context context, float dp) {
        // The float result is truncated by the cast, not rounded: at density 1.5, 3 dp gives 4.5
        // and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    public static Drawable getDrawableCompat(Context context, @DrawableRes int resId) {
        // From Lollipop on, Context.getDrawable is used; older versions fall back to the Resources
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(resId);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetric = context.getResources()
                .getDisplayMetrics();
        return displayMetric.widthPixels;
    }




    public static StateListDrawable createStateDrawable(Drawable defaultDrawable, Drawable enabledDrawable) {
        StateListDrawable listDrawable = new StateListDrawable();
        // StateListDrawable picks the first entry whose states match, and the empty set matches
        // anything, so the enabled entry must be added first or it would never be shown.
        listDrawable.addState(new int[] { android.R.attr.state_enabled}, enabledDrawable);
        listDrawable.addState(new int[0], defaultDrawable);
        return listDrawable;
    }


    public static void resetViewsForAnimation(List<? extends View> views) {
        if (views == null) return;
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            ViewCompat.setAlpha(view, 1.0f);
            // Pivots come from measured sizes, so for a view not yet measured both are 0 and the
            // pivot lands at the top-left corner.
            ViewCompat.setPivotX(view, view.getMeasuredWidth() * 0.5f);
            ViewCompat.setPivotY(view, view.getMeasuredHeight() * 0.5f);
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
            ViewCompat.setScaleX(view, 1f);
            ViewCompat.setScaleY(view, 1f);
            ViewCompat.setRotationX(view, 0f);
            ViewCompat.setRotationY(view, 0f);
            ViewCompat.setRotation(view, 0f);
        }
    }


    public static int spToPx(Context context, float sp) {
        // Truncates like dpToPx, but the sp conversion also applies the user's font scale, so
        // text-size settings change the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
