/*
 * Loads font typefaces from app assets and caches them at two levels. fontMap keeps one base
 * typeface per family, and typefaceCache keeps the styled result per family and style. getTypeface
 * checks the styled cache first; otherwise it loads the base typeface through loadTypeface and
 * derives the style with applyStyle.
 */
package magic;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class TypefaceLoader {
    private final TypefaceKey<String> tempKey = new TypefaceKey<>();
    private final Map<TypefaceKey<String>, Typeface> typefaceCache = new HashMap<>();
    private final Map<String, Typeface> fontMap = new HashMap<>();
    private final AssetManager assets;

    private String fontExtension = ".ttf";
    @Nullable
    private FontLoader fontDelegate;

    public TypefaceLoader(Drawable.Callback callback, @Nullable FontLoader fontDelegate) {
        this.fontDelegate = fontDelegate;
        // Assets are reached only through a View's context, so any other callback leaves assets
        // null.
        if (!(callback instanceof View)) {
            Logger.e("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * Lookup order is the cached family, then the delegate's loadTypeface, then an asset path from
     * the delegate's resolveFontPath, then the default path. For family "Roboto" with the default
     * extension, that path is "fonts/Roboto.ttf".
     */
    private Typeface loadTypeface(String family) {
        Typeface customTypeface = fontMap.get(family);
        if (customTypeface != null) {
            return customTypeface;
        }

        Typeface typeface = null;
        if (fontDelegate != null) {
            typeface = fontDelegate.loadTypeface(family);
        }
        if (fontDelegate != null && typeface == null) {
            String fontAssetName = fontDelegate.resolveFontPath(family);
            if (fontAssetName != null) {
                typeface = Typeface.createFromAsset(assets, fontAssetName);
            }
        }
        if (typeface == null) {
            String path = "fonts/" + family + fontExtension;
            typeface = Typeface.createFromAsset(assets, path);
        }
        fontMap.put(family, typeface);
        return typeface;
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        // Matching is by case-sensitive substring, so "Bold Italic" gives BOLD_ITALIC while "bold"
        // gives NORMAL.
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int styleInt = Typeface.NORMAL;
        if (isItalic && isBold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleInt = Typeface.ITALIC;
        } else if (isBold) {
            styleInt = Typeface.BOLD;
        }
        // When the style already matches, the base typeface is returned unchanged and no derived
        // instance is created.
        if (typeface.getStyle() == styleInt) {
            return typeface;
        }

        return Typeface.create(typeface, styleInt);
    }

    public Typeface getTypeface(String fontFamily, String style) {
        // tempKey is a single reused instance, filled here with the family and style for this
        // lookup.
        tempKey.set(fontFamily, style);
        Typeface typeface = typefaceCache.get(tempKey);
        if (typeface != null) {
            return typeface;
        }
        typeface = applyStyle(loadTypeface(fontFamily), style);
        typefaceCache.put(tempKey, typeface);
        return typeface;
    }

    public void setFontExtension(String fontExtension) {
        this.fontExtension = fontExtension;
    }

    public void setFontDelegate(@Nullable FontLoader fontAssetDelegate) {
        this.fontDelegate = fontAssetDelegate;
    }

}
