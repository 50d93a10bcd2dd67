/*
 * Finds the character ranges of a search term inside a text so they can be highlighted. Both
 * strings are lowercased with the China locale, and KeywordSplitter breaks the term into pieces.
 * Every occurrence of every piece is recorded as an inclusive start–end MatchRange. mergeRanges
 * then combines overlapping and touching ranges into a list sorted by start. A single shared
 * instance is reached through getInstance.
 */
package com.netease.nimlib.search.highlight;

import app.camera.UnitConverter;

import app.strings.StringDecoder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import unnamed.StringHelper;

public final class HighlightFinder {
    public static HighlightFinder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns an empty list when either string is null or empty. With needBoundary set, a match of
     * a piece whose first character has type 0 is dropped when the character just before it also
     * has type 0, so matches count only where such a run begins.
     */
    public ArrayList<MatchRange> findHighlightRanges(String contents, String term, boolean needBoundary, boolean appendOther) {
        ArrayList<MatchRange> ranges = new ArrayList<>();
        if (TextUtils.isEmpty(contents) || TextUtils.isEmpty(term)) {
            return ranges;
        }
        Locale zhCN = Locale.CHINA;
        contents = contents.toLowerCase(zhCN);
        term = term.toLowerCase(zhCN);
        // appendOther is passed straight to KeywordSplitter and only affects how the term is
        // split.
        String[] split = KeywordSplitter.getInstance().split(term, appendOther);
        int i = 0;
        int len;
        String str;
        int beginStart;
        int type;
        for (len = split.length; i < len; i++) {
            str = split[i];
            int pos = -1;
            type = KeywordSplitter.getInstance().getCharType(str.charAt(0));
            do {
                // Searching from pos + 1 finds overlapping occurrences: "aa" in "aaa" gives starts
                // 0 and 1.
                pos = contents.indexOf(str, pos + 1);
                if (pos != -1) {
                    if (needBoundary
                            && type == 0
                            && pos > 0
                            && type == KeywordSplitter.getInstance().getCharType(contents.charAt(pos - 1))) {
                        // continue in a do-while jumps to the always-true condition, so the search
                        // goes on past the skipped position instead of stopping.
                        continue;
                    }
                    // end is inclusive: "ab" found at 3 gives the range 3 to 4.
                    beginStart = pos + str.length() - 1;
                    MatchRange range = new MatchRange(pos, beginStart);
                    ranges.add(range);
                } else {
                    break;
                }
            } while (true);
        }
        return mergeRanges(ranges);
    }

    /**
     * 合并。
     * 1. 如果位置重叠，则将两个关键字合并到一起。
     * 2. 如果两个关键字的位置刚好相连，则也展示在一起。
     */
    private ArrayList<MatchRange> mergeRanges(ArrayList<MatchRange> ranges) {
        if (ranges == null) {
            return null;
        }
        ArrayList<MatchRange> newRanges = new ArrayList<>(ranges.size());
        // 先把可以合并的合并
        outer:
        for (MatchRange range : ranges) {
            // Each range is folded into the first collected range it overlaps, and that collected
            // range is widened to cover both.
            for (MatchRange newRange : newRanges) {
                if (overlaps(range, newRange)) {
                    newRange.start = Math.min(range.start, newRange.start);
                    newRange.end = Math.max(range.end, newRange.end);
                    continue outer;
                }
            }
            // 没有重叠的添加进来
            newRanges.add(range);
        }
        // 对多个重叠，相互挨着的集合进行整理
        Collections.sort(newRanges, new MatchRange.RangeComparator());
        ArrayList<MatchRange> tempRanges = new ArrayList<>(newRanges.size());
        if (newRanges.size() <= 1) {
            tempRanges.addAll(newRanges);
        } else {
            MatchRange min = newRanges.get(0);
            MatchRange tempRange;
            for (int i = 1; i < newRanges.size(); i++) {
                tempRange = newRanges.get(i);
                int max = min.end;
                // Touching ranges join, so 0–1 then 2–3 becomes 0–3. With a gap, as in 0–3 then
                // 6–7, the current range is emitted and the next one becomes current.
                if (max + 1 == tempRange.start) {
                    min.end = tempRange.end;
                } else {
                    tempRanges.add(new MatchRange(min.start, max));
                    min.start = tempRange.start;
                    min.end = tempRange.end;
                }
                // The range still in progress is emitted at the final index, since nothing follows
                // it to trigger the else branch.
                if (i == (newRanges.size() - 1)) {
                    tempRanges.add(new MatchRange(min.start, min.end));
                }
            }
        }
        return tempRanges;
    }

    /**
     * 判断两个关键字的位置是否重叠。
     */
    private boolean overlaps(MatchRange a, MatchRange b) {
        // Ends are inclusive, so 2–4 and 4–6 overlap because they share index 4. 2–3 and 4–6 do
        // not overlap and are left to the adjacency pass.
        MatchRange min = a.start <= b.start ? a : b;
        MatchRange max = min == a ? b : a;
        return min.end >= max.start;
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * exactly once even under concurrent calls.
     */
    public static class InstanceHolder {
        public static final HighlightFinder INSTANCE = new HighlightFinder();
    }

    /**
     * 标记一个关键字被匹配到的范围
     */
    public static class MatchRange {
        public int start;
        public int end;

        /**
         * @param start 关键字开始位置
         * @param end   关键字结束位置
         */
        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public static class RangeComparator implements Comparator<MatchRange> {
            @Override
            public int compare(MatchRange ra, MatchRange rb) {
                // Positions come from indexOf and are non-negative string indexes, so the
                // subtraction stays within int range.
                return ra.start - rb.start;
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("_"));
            StringHelper.appendIndexed(builder, start, "0");
            return UnitConverter.appendIntAndBuild(builder, end, "a");
        }
    }
}
