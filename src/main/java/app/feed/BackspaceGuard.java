/*
 * Blocks the delete key in a search input whenever the cursor sits at or before the third
 * character position.
 */
package app.feed;

import android.view.KeyEvent;
import android.view.View;

import app.binding2.ContentSearchBinding;

public final class BackspaceGuard implements View.OnKeyListener {
    public final ContentSearchBinding editor;

    public BackspaceGuard(ContentSearchBinding contentSearchBinding) {
        this.editor = contentSearchBinding;
    }

    // Consumes backspace while the cursor is within the first two characters
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean startsWith;
        // The key action is not checked, so the same decision applies to both key-down and key-up
        // events. For example, with the cursor at 2 the key is consumed, and at 3 it is passed on.
        if (i == KeyEvent.KEYCODE_DEL) {
            ContentSearchBinding contentedlInputBinding = this.editor;
            if (contentedlInputBinding.inputField.getSelectionStart() <= 2) {
                startsWith = true;
                return startsWith;
            }
        }
        startsWith = false;
        return startsWith;
    }
}
