/*
 * A shared, stateless tag callback whose onTag ignores all its arguments and returns false,
 * reporting every tag as not handled.
 */
package app.html;

import android.text.Editable;

import org.xml.sax.Attributes;

public final class EmptyTagHandler implements HtmlTagHandler.TagCallback {
    public static final EmptyTagHandler INSTANCE = new EmptyTagHandler();
    @Override
    public final boolean onTag(boolean z, String str, Editable editable, Attributes attributes) {
        return false;
    }
}
