/*
 * Provides a single Comparator that picks its ordering from kind. Kind 0 compares ModelCallInfo
 * records through RequestCache's retry-count comparison. Any other value casts both arguments to
 * ChatRoomPacket and uses TimeSortedRecordPacket. Passing elements of the other type throws
 * ClassCastException.
 */
package com.netease.nimlib.ai;

import com.netease.nimlib.ai.info.ModelCallInfo;
import com.netease.nimlib.biz.sync.TimeSortedRecordPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.Comparator;

public final class TypedComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                return RequestCache.compareRecords(((ModelCallInfo) first), ((ModelCallInfo) second));
            }
            // Every kind except 0 reaches this branch, not just one specific value.
            default: {
                return TimeSortedRecordPacket.comparePackets(((ChatRoomPacket) first), ((ChatRoomPacket) second));
            }
        }
    }

    public TypedComparator(int kind) {
        this.kind = kind;
    }
}
