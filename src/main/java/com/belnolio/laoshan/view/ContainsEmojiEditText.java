/*
 * EditText that refuses emoji: typed or pasted text loses its emoji characters (surrogate pairs
 * and the symbol ranges emoji use).
 */
package com.belnolio.laoshan.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look when no style attribute is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The filter is appended, so filters set from XML, such as a maxLength, keep working.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        // Counts every code point beyond the Basic Multilingual Plane, plus the symbol blocks
        // 2600–27BF and 2B00–2BFF, the variation selectors FE00–FE0F, the zero-width joiner 200D
        // and the keycap mark 20E3. The joining pieces of composed emoji go too.
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean removed = false;
            for (int i = start; i < end; ) {
                // Reading by code point keeps a surrogate pair together, so both halves are
                // dropped at once.
                int codePoint = Character.codePointAt(source, i);
                if (isEmoji(codePoint)) {
                    removed = true;
                } else {
                    kept.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            // Null keeps the input unchanged; the builder is returned only after a removal, e.g.
            // "hi😀" becomes "hi".
            return removed ? kept : null;
        }
    }
}
