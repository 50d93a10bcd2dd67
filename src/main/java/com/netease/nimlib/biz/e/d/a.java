/*
 * Response parser for annotation values 7 and "29". It reads a count-prefixed list of records and
 * converts each with the i.a.a factory into field c. The raw records go into a local list used
 * only for logging. a() returns the converted list, which is empty rather than null when the count
 * is zero.
 */
package com.netease.nimlib.biz.e.d;

import app.account.ExtractorLogHelper;

import strings.StringDecoder;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import com.netease.nimlib.push.packet.b.c_2;

import com.netease.nimlib.push.packet.codec.f;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 7, b = "29")
public class a extends a_2 {

    /**
     * Package-private rather than private, so code in the same package can reach the list directly
     * as well as through a().
     */
    List<com.netease.nimlib.i.a.a> c;

    public List<com.netease.nimlib.i.a.a> a() {
        return c;
    }

    @Override
    public f a(f reader) throws Exception {

        int size = reader.g();
        c = new ArrayList<>(size);

        List<c_2> logs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each record is allocated here and filled in place by reader.a(packet), rather than
            // built by the d.a factory used by the other parsers.
            c_2 packet = new c_2();
            reader.a(packet);
            logs.add(packet);
            // Converted in the same pass as it is logged, so c and logs always hold the same
            // number of entries in the same order.
            c.add(com.netease.nimlib.i.a.a.a(packet));
        }

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(ExtractorLogHelper.logBegin("............ EgoWiwwmsrFexglVsyxiTewwXlvsyklViwtsrwi fikmr ................",
                    packet), packet.j(), StringDecoder.decrypt("gshi A ") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), StringDecoder.decrypt("tvstivx}Pmwx"), logs);
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ EgoWiwwmsrFexglVsyxiTewwXlvsyklViwtsrwi irh ................"));
        }

        return null;
    }
}
