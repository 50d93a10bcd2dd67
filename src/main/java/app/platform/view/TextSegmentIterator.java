/*
 * Finds the text segment before or after an offset using a BreakIterator and returns its range
 * through getRange, inherited from Frame. setText must run before preceding or following, because
 * both read the text and iterator it sets. Each method first moves the offset onto a boundary,
 * then takes the next boundary in its direction.
 */
package app.platform.view;

import java.text.BreakIterator;

public final class TextSegmentIterator extends Frame {
    public static TextSegmentIterator instance;
    public BreakIterator iterator;

    public final void setText(String str) {
        this.text = str;
        BreakIterator breakIterator = this.iterator;
        (breakIterator == null ? null : breakIterator).setText(str);
    }

    @Override // app.platform.view.Frame
    public final int[] preceding(int i) {
        String str = this.text;
        int length = (str == null ? null : str).length();
        // Empty text, or an offset at or before the start, has no preceding segment.
        if (length <= 0) {
            return null;
        }
        if (i <= 0) {
            return null;
        }
        // Clamping keeps the offset inside the text, which isBoundary requires.
        if (i > length) {
            i = length;
        }
        // With boundaries at 0, 3 and 7, preceding(5) moves back to 3 and returns the range 0 to
        // 3; preceding(3) also returns 0 to 3.
        while (true) {
            BreakIterator breakIterator = this.iterator;
            if (breakIterator == null) {
                breakIterator = null;
            }
            if (breakIterator.isBoundary(i)) {
                break;
            }
            BreakIterator breakIterator2 = this.iterator;
            if (breakIterator2 == null) {
                breakIterator2 = null;
            }
            i = breakIterator2.preceding(i);
            if (i == -1) {
                return null;
            }
        }
        BreakIterator breakIterator3 = this.iterator;
        int preceding = (breakIterator3 == null ? null : breakIterator3).preceding(i);
        // -1 is BreakIterator.DONE, meaning no earlier boundary exists.
        if (preceding == -1) {
            return null;
        }
        return getRange(preceding, i);
    }

    @Override // app.platform.view.Frame
    public final int[] following(int i) {
        String str = this.text;
        int length = (str == null ? null : str).length();
        if (length <= 0) {
            return null;
        }
        // An offset at or past the end has no following segment; a negative offset starts from 0.
        if (i >= length) {
            return null;
        }
        if (i < 0) {
            i = 0;
        }
        // With boundaries at 0, 3 and 7, following(2) moves to 3 and returns 3 to 7, while
        // following(5) moves to 7 and then returns null.
        while (true) {
            BreakIterator breakIterator = this.iterator;
            if (breakIterator == null) {
                breakIterator = null;
            }
            if (breakIterator.isBoundary(i)) {
                break;
            }
            BreakIterator breakIterator2 = this.iterator;
            if (breakIterator2 == null) {
                breakIterator2 = null;
            }
            i = breakIterator2.following(i);
            if (i == -1) {
                return null;
            }
        }
        BreakIterator breakIterator3 = this.iterator;
        int following = (breakIterator3 == null ? null : breakIterator3).following(i);
        if (following == -1) {
            return null;
        }
        return getRange(i, following);
    }
}
