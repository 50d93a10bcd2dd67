/*
 * Counter entry with a fixed count, label and locked flag plus a mutable visible flag; it reports
 * view type 36 and has a text form for display or logging.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.strings.StringTable;
import text.BooleanAppender;
import unnamed.LogHelper;
import unnamed.StringHelper;

public final class CounterItem implements MultiTypeItem {
    public final int count;

    public final boolean locked;
    public final String label;
    public boolean visible;
    public CounterItem(int count,String label, boolean locked) {
        this.count = count;
        this.label = label;
        this.locked = locked;
        // Every new counter starts visible; visible is the only non-final field, so callers may
        // hide the entry later.
        this.visible = true;
    }

    @Override public int getItemType(){ return 36; }

    @Override public String toString() {
        // Builds the text through helper calls in this order: a decoded prefix, the count, the
        // visible flag, then the label; locked is never included.
        StringBuilder chatInfoBuilder = new StringBuilder();
        chatInfoBuilder.append(StringTable.decodeString("GlexVssqKyiwwKeqiErmqQiwweki,viwypxA"));
        StringHelper.appendIndexed(chatInfoBuilder, count, "0 mwTpe}A+");
        BooleanAppender.appendBoolean(chatInfoBuilder, visible, "+0 ymhA+");
        return LogHelper.appendAndGet(chatInfoBuilder, label, "+-");
    }
}
