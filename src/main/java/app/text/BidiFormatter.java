/*
 * Wraps text for display inside a left-to-right or right-to-left context so that its direction
 * does not bleed into the text around it. unicodeWrap asks the supplied heuristic whether the text
 * is right-to-left and adds an embedding when that differs from the context. It also places marks
 * before and after the text, chosen with help from getEntryDirection and getExitDirection. Those
 * two methods scan the text through a DirectionalityIterator, which walks code points and reads
 * their directionality from a precomputed table for low characters. Directions are -1 for
 * left-to-right, 1 for right-to-left and 0 for undecided.
 */
package app.text;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BidiFormatter {

    /**
     * Unicode left-to-right mark; unicodeWrap emits it in a left-to-right context.
     */
    public static final String LRM_STRING = Character.toString('\u200e');

    /**
     * Unicode right-to-left mark; unicodeWrap emits it in a right-to-left context.
     */
    public static final String RLM_STRING = Character.toString('\u200f');

    /**
     * Shared formatter for each context; flags value 2 turns on the entry mark in unicodeWrap.
     */
    public static final BidiFormatter LTR = new BidiFormatter(false, 2,
            TextDirectionHeuristics.FIRST_STRONG_LTR);

    public static final BidiFormatter RTL = new BidiFormatter(true, 2,
            TextDirectionHeuristics.FIRST_STRONG_LTR);

    public final boolean isRtlContext;

    /**
     * Bit 0x02 enables the mark placed before the text; the mark after the text is added
     * regardless of this bit.
     */
    public final int flags;

    public final DirectionPolicy textDirectionHeuristic;

    public BidiFormatter(boolean rtlContext, int flgs, TextDirectionHeuristics.ConstantDirectionHeuristic heuristic) {
        isRtlContext = rtlContext;
        flags = flgs;
        textDirectionHeuristic = heuristic;
    }

    /**
     * Returns the direction the text starts with, and a strong character at embedding level 0
     * decides at once: "abc" gives -1, while an empty or neutral-only string gives 0. When the
     * first content sits inside embeddings, the direction of the last opener seen is returned. If
     * a pop came last instead, the code walks back to find the opener of that level.
     */
    public static int getEntryDirection(@NonNull CharSequence str) {
        DirectionalityIterator iterator = new DirectionalityIterator(str);
        iterator.position = 0;

        int embeddingLevel = 0;
        int embeddingLevelDir = 0;
        int firstNonEmptyEmbeddingLevel = 0;

        // The loop ends once some character fixes firstNonEmptyEmbeddingLevel; a strong character
        // at level 0 returns directly instead.
        while (iterator.position < iterator.length && firstNonEmptyEmbeddingLevel == 0) {
            // Reads the directionality of the next code point
            CharSequence text = iterator.text;
            iterator.lastChar = text.charAt(iterator.position);
            byte directionality;

            // A high surrogate starts a supplementary code point, which is read whole and skipped
            // by its char count; other chars below 0x0700 use the cached table.
            if (Character.isHighSurrogate(iterator.lastChar)) {
                int codePoint = Character.codePointAt(text, iterator.position);

                iterator.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                iterator.position++;
                directionality = iterator.lastChar < 0x0700
                        ? DirectionalityIterator.DIRECTIONALITY_CACHE[iterator.lastChar]
                        : Character.getDirectionality(iterator.lastChar);
            }

            // Cases are Character.DIRECTIONALITY_* values: 0 left-to-right, 1 and 2 right-to-left,
            // 9 boundary neutral, 14 and 15 left-to-right embedding or override, 16 and 17
            // right-to-left ones, 18 pop.
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                    break;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                    break;
                case 18:
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                    break;
                // Weak or neutral characters other than boundary neutrals still count as content
                // at the current level and end the scan.
                default:
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }

        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }

        // The last opener or pop seen before that content decides; a pop leaves 0, which falls
        // through to the backward walk.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }

        // Walks back to find the embedding that opened the first non-empty level
        while (iterator.position > 0) {
            // Example: RLE, LRE, PDF, "a" leaves level 1 with no direction. Walking back, PDF
            // raises the level to 2, LRE lowers it to 1, and RLE matches level 1, so 1 is
            // returned.
            switch (iterator.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }

        return 0;
    }

    /**
     * Returns the direction the text ends with by scanning backwards, and a strong character
     * outside embeddings decides at once. Inside embeddings, the first content met from the end
     * records its level, and the opener matching that level gives the result; a pop met from the
     * end raises the level. Example: "x", RLE, "א", PDF reads PDF (level 1), then "א" (recorded at
     * 1), then RLE at level 1, and returns 1.
     */
    public static int getExitDirection(@NonNull CharSequence str) {
        DirectionalityIterator iterator = new DirectionalityIterator(str);
        iterator.position = iterator.length;

        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;

        // Scans backwards from the end, tracking embedding levels
        while (iterator.position > 0) {
            switch (iterator.previousDirectionality()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }

        // Empty text, or text where no case returned, gives 0.
        return 0;
    }

    /**
     * Cursor that reads one code point's directionality at a time; callers set position and read
     * the fields directly.
     */
    public static final class DirectionalityIterator {

        /**
         * Directionality of every char below 0x0700 (1792 entries), filled once in the static
         * initializer so that common characters skip Character.getDirectionality.
         */
        public static final byte[] DIRECTIONALITY_CACHE;

        static {
            DIRECTIONALITY_CACHE = new byte[1792];

            for (int i = 0; i < 1792; i++) {
                byte directionality = Character.getDirectionality(i);

                DIRECTIONALITY_CACHE[i] = directionality;
            }
        }

        public final CharSequence text;

        public final int length;

        /**
         * Index of the next char to read forward; the previous char is at position - 1, and no
         * bounds are checked here.
         */
        public int position;

        public char lastChar;

        public DirectionalityIterator(@NonNull CharSequence str) {
            text = str;
            length = str.length();
        }

        /**
         * Steps back one code point and returns its directionality; position must be above 0. A
         * low surrogate with its high partner before it moves back two chars: a pair at 3 and 4
         * takes position from 5 to 3.
         */
        public final byte previousDirectionality() {
            int index = position - 1;
            char support = text.charAt(index);

            lastChar = support;

            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, position);

                position -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }

            position--;
            return lastChar < 0x0700 ? DIRECTIONALITY_CACHE[lastChar] :
                    Character.getDirectionality(lastChar);
        }
    }

    /**
     * Returns null for null text. Otherwise returns a new builder holding an optional entry mark,
     * the text (possibly inside an embedding) and an exit mark. The heuristic must be a
     * TextDirectionHeuristicBase, or the cast throws.
     */
    public final SpannableStringBuilder unicodeWrap(@Nullable CharSequence str, DirectionPolicy heuristic) {
        if (str == null) {
            return null;
        }

        int charSequence = str.length();
        boolean rtl = ((TextDirectionHeuristics.TextDirectionHeuristicBase) heuristic).isRtlText(str, charSequence);

        SpannableStringBuilder result = new SpannableStringBuilder();

        if ((flags & 0x02) != 0) {
            // LTR and RTL have no estimator, so textRtl always equals rtl.
            boolean textRtl = (rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtlText
                    (str, str.length());
            String coda = "";

            // In a left-to-right context, text that is right-to-left or starts right-to-left gets
            // a leading LRM, and the mirror case gets RLM; otherwise an empty string is appended.
            if (!isRtlContext && (textRtl || getEntryDirection(str) == 1)) {
                coda = LRM_STRING;
            } else {
                if (isRtlContext && (!textRtl || getEntryDirection(str) == -1)) {
                    coda = RLM_STRING;
                }
            }

            result.append(coda);
        }

        // Text whose direction differs from the context is wrapped in U+202B (right-to-left
        // embedding) or U+202A (left-to-right embedding) and closed with U+202C (pop directional
        // formatting).
        if (rtl != isRtlContext) {
            result.append(rtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }

        boolean textRtl = (rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtlText
                (str, str.length());
        String coda = "";

        // The exit mark follows the entry rule but uses getExitDirection. For example, Hebrew text
        // under an LTR formatter with FIRST_STRONG_LTR yields LRM, RLE, text, PDF, LRM.
        if (!isRtlContext && (textRtl || getExitDirection(str) == 1)) {
            coda = LRM_STRING;
        } else {
            if (isRtlContext && (!textRtl || getExitDirection(str) == -1)) {
                coda = RLM_STRING;
            }
        }

        result.append(coda);
        return result;
    }

}
