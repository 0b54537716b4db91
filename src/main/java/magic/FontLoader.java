/*
 * Both methods return null for any name.
 */
package magic;

import android.graphics.Typeface;

public class FontLoader {
	public String resolveFontPath(String name){
		return null;
	}
	public Typeface loadTypeface(String name) {
		return null;
	}
}
