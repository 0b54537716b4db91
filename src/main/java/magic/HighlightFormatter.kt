/*
 * Returns the text with every occurrence of each non-empty word shown in one fixed colour;
 * matching is case-sensitive.
 */
package magic

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours each occurrence of the given words in a text. */
object HighlightFormatter {
    @JvmStatic
    fun highlight(text: String, words: List<String>): CharSequence {
        val spannable = SpannableString(text)
        // Empty words are dropped because indexOf("") always matches and the loop would never
        // advance.
        for (word in words.filter { it.isNotEmpty() }) {
            var start = text.indexOf(word)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ff5a56")), start, start + word.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the match, so "aaa" with "aa" colours only 0 to 2.
                start = text.indexOf(word, start + word.length)
            }
        }
        return spannable
    }
}
