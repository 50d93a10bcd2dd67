/*
 * Gathers stateless static one-liners kept in identical copies under different names. Twelve
 * methods append a boolean and a character to the given builder and return its whole text. Seven
 * compare a uid with the repository's through TextUtils.equals, and two show a char array in a
 * TextView. Every builder method changes the builder it is handed.
 */
package app.room.query;

import android.text.TextUtils;
import android.widget.TextView;

import app.user.UserRepository;

/**
 * Helpers for texts and checks: appends a flag and a closing character and returns the text;
 * compares a uid with the signed-in user's; shows decoded characters in a text view.
 */
public final class BoolFormatter {
    /**
     * Private so the helpers are only called statically.
     */
    private BoolFormatter() {
    }

    /**
     * For a builder holding "on=", true and ')', the builder becomes "on=true)" and that full text
     * is returned, not only the appended part.
     */
    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendBoolAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendBoolChar(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendBooleanEnd(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendLast(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendValue(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /**
     * Same steps as appendAndClose; the builder keeps the appended text after the call.
     */
    public static String finish(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String finishWithBool(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String format(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String formatBoolean(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Appends a label, a flag and the next label, leaving the builder open for more. */
    public static void appendFlag(String label, StringBuilder builder, boolean value, String nextLabel) {
        // Returns nothing, so the caller keeps appending: "a=", false and ", b=" leave "a=false,
        // b=" in the builder.
        builder.append(label).append(value).append(nextLabel);
    }

    /** Joins two labelled values. */
    public static String format(String label, StringBuilder builder, Object value, String label2, Object value2) {
        // append(Object) writes a null value as the text null rather than failing.
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    /** True when uid is the signed-in user's uid. */
    public static boolean isSameUser(UserRepository repository, String uid) {
        // TextUtils.equals also counts two nulls as equal, so a null uid matches when getUid()
        // returns null too.
        return TextUtils.equals(repository.getUid(), uid);
    }

    public static boolean isCurrentUser(UserRepository repository, String uid) {
        return TextUtils.equals(repository.getUid(), uid);
    }

    public static boolean matches(UserRepository repository, String uid) {
        return TextUtils.equals(repository.getUid(), uid);
    }

    public static boolean matchesAccount(UserRepository repository, String uid) {
        return TextUtils.equals(repository.getUid(), uid);
    }

    public static boolean matchesUser(UserRepository repository, String uid) {
        return TextUtils.equals(repository.getUid(), uid);
    }

    public static boolean check(UserRepository repository, String uid) {
        return TextUtils.equals(repository.getUid(), uid);
    }

    /**
     * The same uid comparison as isSameUser; nothing is parsed.
     */
    public static boolean parseFlag(UserRepository repository, String uid) {
        return TextUtils.equals(repository.getUid(), uid);
    }

    /** Shows the characters as the view's text. */
    public static void setCharsText(char[] chars, TextView view) {
        // new String copies the array, and a null array throws NullPointerException before setText
        // is reached.
        view.setText(new String(chars));
    }

    public static void setDecodedText(char[] chars, TextView view) {
        // Same as setCharsText; the characters are shown as given, with no decoding.
        view.setText(new String(chars));
    }
}
