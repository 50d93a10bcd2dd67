/*
 * Response parser for annotation values 12 with "5" or "6". It reads a count, then that many
 * records into c, then a trailing long into d, which a() and b() expose.
 */
package com.netease.nimlib.biz.e.c;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import com.netease.nimlib.push.packet.codec.f;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 12, b = {"5", "6"})
public class d extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;
    private long d;

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

    @Override
    public f a(f reader) throws Exception {
        int size = reader.g();
        // c is always a new list here, so a() gives an empty list, not null, after a zero count.
        c = new ArrayList<>(size);
        // each step fills c from the reader and yields the next index
        for (int i = 0; i < size; i = DB.aK(reader, c, i, 1)) {}
        // The long follows the list in the stream, so it can only be read once the loop has
        // consumed every record.
        d = reader.h();
        return null;
    }

    public long b() {
        return d;
    }
}
