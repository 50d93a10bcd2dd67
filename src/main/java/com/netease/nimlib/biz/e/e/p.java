/*
 * Response parser for annotation values 6 and "32" that reads no fields from the reader. It only
 * logs begin and end markers with the response code from r() when j() returns a packet.
 */
package com.netease.nimlib.biz.e.e;

import strings.StringDecoder;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

@b_2(a = 6, b = "32")
public class p extends a_2 {

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(ExtractorLogHelper.logBegin("............ YtpsehMQHixigxViwtsrwi fikmr ................", packet),
                    packet.j(), StringDecoder.decrypt("gshi A ") + (int) r());
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ YtpsehMQHixigxViwtsrwi irh ................"));
        }

        // Nothing is stored, so this class exposes no parsed data beyond what its base class
        // holds.
        return null;
    }
}
