package app.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.Attributes;

/**
 * Rich texts of the room (danmaku, titles) go through HtmlTagHandler: after the first unknown tag it
 * sees every element first; what its callback takes is hidden from Html, the rest Html styles as usual.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlTagHandlerTest {

    /** Marks the text of a tag it takes with its own span. */
    static final class Marker {
    }

    @Test
    public void callbackTakesItsTagsAndHtmlKeepsTheRest() {
        final List<String> seen = new ArrayList<>();
        final int[] start = new int[1];
        HtmlTagHandler handler = new HtmlTagHandler(new HtmlTagHandler.TagCallback() {
            @Override
            public boolean onTag(boolean opening, String tag, Editable output, Attributes attributes) {
                seen.add((opening ? "+" : "-") + tag);
                if (!"b".equals(tag)) {
                    return false;
                }
                if (opening) {
                    start[0] = output.length();
                } else {
                    output.setSpan(new Marker(), start[0], output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            }
        });
        Spanned text = Html.fromHtml("<x>a</x><b>b</b><u>c</u>", null, handler);

        assertEquals("abc", text.toString());
        // <b> was taken by the callback, so Html made no bold span; the callback's span covers "b".
        for (StyleSpan style : text.getSpans(0, text.length(), StyleSpan.class)) {
            assertTrue(style.getStyle() != Typeface.BOLD);
        }
        Marker[] marks = text.getSpans(0, text.length(), Marker.class);
        assertEquals(1, marks.length);
        assertEquals(1, text.getSpanStart(marks[0]));
        assertEquals(2, text.getSpanEnd(marks[0]));
        // <u> was left to Html, which still underlines "c".
        UnderlineSpan[] underlines = text.getSpans(0, text.length(), UnderlineSpan.class);
        assertEquals(1, underlines.length);
        assertEquals(2, text.getSpanStart(underlines[0]));
        // The callback hears the close of the tag that put it in front, and both ends of later tags.
        assertTrue(seen.toString(), seen.remove("-x"));
        assertEquals(java.util.Arrays.asList("+b", "-b", "+u", "-u"), seen);
    }
}
