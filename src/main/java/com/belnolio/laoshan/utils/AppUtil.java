/*
 * Input helpers for edit texts.
 */
package com.belnolio.laoshan.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class AppUtil {

    /**
     * Covers ASCII punctuation and full-width Chinese punctuation. The hyphen stands last so it is
     * a literal rather than a range, and the backslash is escaped twice, once for Java and once
     * for the regex.
     */
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    /**
     * 禁止输入特殊字符: the filter drops every special character of the typed or pasted text.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence part = source.subSequence(start, end);
                String kept = SPECIAL_CHARS.matcher(part).replaceAll("");
                // Null keeps the typed text with its spans. Only when something was removed is the
                // shorter plain string returned, e.g. pasting "a,b" inserts "ab".
                return kept.length() == part.length() ? null : kept;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
