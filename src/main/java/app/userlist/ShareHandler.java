/*
 * Builds a tag by appending a five-character rotated suffix to WebPayActivity.baseUrl, and opens
 * WebPayActivity with that tag when attached to a context.
 */
package app.userlist;

import android.content.Context;

import app.experience.WebPayActivity;

import app.context2.ContextTarget;

import text.CharLoopHelper;

public final class ShareHandler implements ContextTarget {

    @Override
    public String getTag() {
        StringBuilder builder = new StringBuilder().append(WebPayActivity.baseUrl);
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int ch = "CxefA".charAt(i);
            // Rotate printable ASCII characters within the 94-character range
            if (ch <= 127 && ch >= 33) {
                // Each code in 33..127 moves down by 4 with wrap-around; for example, 35 becomes
                // -2, then 92 after adding 94, and finally 125.
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return CharLoopHelper.appendChars(chars, builder, 1);
    }

    @Override
    public void attach(Context context) {
        // getTag rebuilds the string on every call, so each attach reads the current baseUrl.
        WebPayActivity.Launcher.launch(context, this.getTag(), false, null, null, null);
    }

}
