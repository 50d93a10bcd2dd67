/*
 * Response parser for annotation values 6 and "1". It reads a count, then lets DB.aK fill c record
 * by record, and logs the list with the response code when j() returns a packet.
 */
package com.netease.nimlib.biz.e.e;

import strings.StringDecoder;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 6, b = "1")
public class g extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        // c is created before the count is read, so a() returns an empty list rather than null
        // when the count is zero.
        c = new ArrayList<>();

        int size = reader.g();
        // each step fills c from the reader and yields the next index
        for (int i = 0; i < size; i = DB.aK(reader, c, i, 1)) {}

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            // Here the begin marker is logged on its own and the packet separately, instead of
            // through ExtractorLogHelper.logBegin as in the sibling parsers.
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ KixRswXsoirViwtsrwi fikmr ................"));
            com.netease.nimlib.log.b_2.a(packet);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), StringDecoder.decrypt("gshi A ") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), StringDecoder.decrypt("xsoirw"), c);
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ KixRswXsoirViwtsrwi irh ................"));
        }

        return null;
    }
}
