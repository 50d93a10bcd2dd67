/*
 * Handler for annotation values 6 and "31" that acts on the data instead of only storing it. It
 * reads one record, logs it, and converts it with m.b.a.a into c. The result is stamped with the
 * time parsing began and forwarded, wrapped in a request r and an ipc f object, through
 * push.f.p().a(...).
 */
package com.netease.nimlib.biz.e.e;

import app.account.ExtractorLogHelper;

import strings.StringDecoder;

import com.netease.nimlib.biz.request.misc.r;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

@b_2(a = 6, b = "31")
public class j extends a_2 {

    private com.netease.nimlib.m.b.a c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        // Taken before reading, so the time spent on parsing, logging and conversion does not
        // shift the stamp.
        long time = System.currentTimeMillis();

        com.netease.nimlib.push.packet.b.c_2 packet3 = com.netease.nimlib.push.packet.c.d.a(reader);

        com.netease.nimlib.push.packet.a_2 pkt = j();
        if (pkt != null) {
            com.netease.nimlib.log.b_2.a(ExtractorLogHelper.logBegin("............ MQHixigxRsxmj} fikmr ................", pkt), pkt.j(),
                    StringDecoder.decrypt("gshi A ") + (int) r());
            com.netease.nimlib.log.b_2.a(pkt.i(), pkt.j(), StringDecoder.decrypt("tvstivx}"), packet3);
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ MQHixigxRsxmj} irh ................"));
        }

        // c is replaced on each parse; the forwarded message holds the instance created here.
        c = com.netease.nimlib.m.b.a.a(packet3);

        // stamped with the time parsing started
        c.a(Long.valueOf(time));

        r message = new r(c);

        // The converted record leaves this class only through this call; the method still returns
        // null.
        com.netease.nimlib.push.f.p().a(new com.netease.nimlib.ipc.a.f(message));

        return null;
    }
}
