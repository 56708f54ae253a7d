/*
 * Reads an EditText as trimmed text and gives null in place of an empty string, so one null check
 * covers a blank or whitespace-only field.
 */
package zj.health.zyyy.doctor.util;

import android.widget.EditText;

/**
 * Text of input fields.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The trimmed text of the field, or null when it is empty. */
    public static String getText(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.length() == 0 ? null : text;
    }
}
