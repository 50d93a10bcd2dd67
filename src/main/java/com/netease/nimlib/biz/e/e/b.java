/*
 * Response parser for annotation values 6 and "27" that reads one record and derives three flags
 * and two longs from it. Field 0 holds a JSON string whose boolean keys set c, f and g, while
 * fields 1 and 2 fill d_3 and e. When the string is empty or fails to parse, the flags and d_3 are
 * reset to false and 0, but e keeps the value read from field 2.
 */
package com.netease.nimlib.biz.e.e;

import android.text.TextUtils;

import app.account.ExtractorLogHelper;

import strings.StringDecoder;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import org.json.JSONObject;

@b_2(a = 6, b = "27")
public class b extends a_2 {

    /**
     * Defaults cover the getters being called before any parse.
     */
    private boolean c = false;
    private long d_3 = 0L;
    private long e = 0L;
    private boolean f = false;
    private boolean g = false;

    public boolean a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(reader);

        com.netease.nimlib.push.packet.a_2 sessionPacket = j();
        if (sessionPacket != null) {
            com.netease.nimlib.log.b_2.a(ExtractorLogHelper.logBegin("............ KixEttKve}GsrjmkViwtsrwi fikmr ................", sessionPacket),
                    sessionPacket.j(), StringDecoder.decrypt("gshi A ") + (int) r());
            com.netease.nimlib.log.b_2.a(sessionPacket.i(), sessionPacket.j(), StringDecoder.decrypt("tvstivx}"), packet);
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ KixEttKve}GsrjmkViwtsrwi irh ................"));
        }

        // Both longs are read before the JSON is checked, which is why the reset branches below
        // must clear d_3 explicitly.
        String value = packet.c(0);
        d_3 = packet.e(1);
        this.e = packet.e(2);

        // A null or empty string is treated as every flag off.
        if (TextUtils.isEmpty(value)) {
            c = false;
            f = false;
            d_3 = 0L;
            g = false;
        } else {
            try {
                JSONObject json = new JSONObject(value);
                // optBoolean gives false for a missing key, so a JSON object lacking one of the
                // three keys leaves that flag false without failing.
                c = json.optBoolean(StringDecoder.decrypt("qm|WxsviIrefpi"));
                f = json.optBoolean(StringDecoder.decrypt("imhIrefpi"));
                g = json.optBoolean(StringDecoder.decrypt("efXiwxMrxivzepJpek"));
            } catch (Exception e) {
                e.printStackTrace();
                c = false;
                f = false;
                d_3 = 0L;
                g = false;
            }
        }

        return null;
    }

    /**
     * b() reports g, c() reports d_3, d() reports f and e() reports e.
     */
    public boolean b() {
        return g;
    }

    public long c() {
        return d_3;
    }

    public boolean d() {
        return f;
    }

    public long e() {
        return e;
    }
}
