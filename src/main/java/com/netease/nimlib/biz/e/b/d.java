/*
 * Response parser for annotation values 14 and "2" that reads a single record from the reader into
 * c, exposed through a(), and logs that record with the response code when j() returns a packet.
 */
package com.netease.nimlib.biz.e.b;

import app.account.ExtractorLogHelper;

import strings.StringDecoder;

import logging.LogDispatcher;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

@b_2(a = 14, b = "2")
public class d extends a_2 {

    private com.netease.nimlib.push.packet.b.c_2 c;

    public com.netease.nimlib.push.packet.b.c_2 a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        // c is replaced on every call, so a() returns the record from the most recent parse.
        c = com.netease.nimlib.push.packet.c.d.a(reader);

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(ExtractorLogHelper.logBegin("............ TywlIzirxViwtsrwi fikmr ................", packet),
                    packet.j(), StringDecoder.decrypt("gshi A ") + (int) r());
            // Logs the parsed record and writes the closing marker in one call.
            LogDispatcher.logValueAndEnd(packet.i(), packet.j(), StringDecoder.decrypt("tvstivx}"), c,
                    "............ TywlIzirxViwtsrwi irh ................");
        }

        return null;
    }
}
