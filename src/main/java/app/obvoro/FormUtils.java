/*
 * Static helpers for the generator forms. Every method is a one-line wrapper: the many differently
 * named ones delegate to setDropdownText, setEditText, readTrimmedText or buildEventName. The
 * setters append the value to the StringBuilder they are given and show the builder's contents, so
 * callers pass an empty builder to show just the value. The builder keeps the appended text
 * afterwards.
 */
package app.obvoro;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Small helpers the generator forms share: show a dropdown's value, fill a field, read a field
 * trimmed, and build an analytics event name. The forms call each one under several names.
 */
public final class FormUtils {

    /**
     * The private constructor prevents instances; every member is static.
     */
    private FormUtils() {
    }

    /** Shows {@code value} in the dropdown; {@code filter} is handed to setText as is. */
    public static void setDropdownText(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        // The builder is changed in place. Example: sb holding "Lang: " and value "French" shows
        // "Lang: French", and reusing that builder with "Hindi" would show "Lang: FrenchHindi".
        view.setText(sb.append(value).toString(), filter);
    }

    /**
     * Alias of setDropdownText, as are the four methods after it.
     */
    public static void setDropDownText(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        setDropdownText(sb, value, view, filter);
    }

    public static void setDropdownValue(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        setDropdownText(sb, value, view, filter);
    }

    public static void appendAndSetDropdownText(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        setDropdownText(sb, value, view, filter);
    }

    public static void setAutoCompleteText(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        setDropdownText(sb, value, view, filter);
    }

    public static void showSelection(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        setDropdownText(sb, value, view, filter);
    }

    /** Puts {@code value} into the field, after what {@code sb} already holds. */
    public static void setEditText(StringBuilder sb, String value, EditText view) {
        // Example: an empty builder and "Tea" show "Tea"; the builder then holds "Tea", so reusing
        // it with "Cup" would show "TeaCup".
        view.setText(sb.append(value).toString());
    }

    /**
     * Alias of setEditText, as are the five methods after it.
     */
    public static void setText(StringBuilder sb, String value, EditText view) {
        setEditText(sb, value, view);
    }

    public static void setInputText(StringBuilder sb, String value, EditText view) {
        setEditText(sb, value, view);
    }

    public static void appendAndSetText(StringBuilder sb, String value, EditText view) {
        setEditText(sb, value, view);
    }

    public static void setDefaultText(StringBuilder sb, String value, EditText view) {
        setEditText(sb, value, view);
    }

    public static void setEditorText(StringBuilder sb, String value, EditText view) {
        setEditText(sb, value, view);
    }

    public static void setInputValue(StringBuilder sb, String value, EditText view) {
        setEditText(sb, value, view);
    }

    /** The field's text without surrounding blanks; the forms treat "" as not filled in. */
    public static String readTrimmedText(EditText view) {
        // String.valueOf turns a null Editable into the text "null", which is not empty. Otherwise
        // surrounding whitespace is removed, so "  hi " gives "hi" and "   " gives "".
        return String.valueOf(view.getText()).trim();
    }

    /**
     * Alias of readTrimmedText, as are the six methods after it.
     */
    public static String getText(EditText view) {
        return readTrimmedText(view);
    }

    public static String readText(EditText view) {
        return readTrimmedText(view);
    }

    public static String textOf(EditText view) {
        return readTrimmedText(view);
    }

    public static String getInputText(EditText view) {
        return readTrimmedText(view);
    }

    public static String readInput(EditText view) {
        return readTrimmedText(view);
    }

    public static String readInputText(EditText view) {
        return readTrimmedText(view);
    }

    public static String readEditText(EditText view) {
        return readTrimmedText(view);
    }

    /** The event name: {@code prefix} followed by {@code value}. */
    public static String buildEventName(String value, StringBuilder prefix) {
        // Appends to prefix in place, so the builder holds the full name afterwards. Example:
        // prefix "event_lang_" and value "Hindi" give "event_lang_Hindi".
        return prefix.append(value).toString();
    }

    /**
     * Alias of buildEventName, as are the three methods after it.
     */
    public static String appendLanguage(String value, StringBuilder prefix) {
        return buildEventName(value, prefix);
    }

    public static String appendText(String value, StringBuilder prefix) {
        return buildEventName(value, prefix);
    }

    public static String appendAndBuild(String value, StringBuilder prefix) {
        return buildEventName(value, prefix);
    }

    public static String appendToString(String value, StringBuilder prefix) {
        return buildEventName(value, prefix);
    }
}
