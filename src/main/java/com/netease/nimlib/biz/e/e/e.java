/*
 * Response parser for annotation values 6 and "28". It first copies the reader's backing byte
 * array into c, then reads one record into d_3. toString renders the inherited a_3 and b_3 values
 * followed by the record.
 */
package com.netease.nimlib.biz.e.e;

import strings.StringDecoder;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import java.util.Arrays;

import unnamed.StringHelper;

@b_2(a = 6, b = "28")
public class e extends a_2 {

    private byte[] c;
    private com.netease.nimlib.push.packet.b.c_2 d_3;

    public byte[] a() {
        return c;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt("KixQm|WxsviTspmg}Viwtsrwi!liehivA"))
                .append(a_3)
                .append(StringDecoder.decrypt("0 egoMhA"));
        StringHelper.append(sb, b_3, "0 qm|WxsviTspmg}XekA");

        return sb.append(d_3).append('}').toString();
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        // The bytes are taken before the record is read, and copied on the next line so c stays
        // unaffected by later writes to the reader's array.
        c = reader.b().array();
        c = Arrays.copyOf(c, c.length);
        d_3 = com.netease.nimlib.push.packet.c.d.a(reader);

        return null;
    }

    public com.netease.nimlib.push.packet.b.c_2 b() {
        return d_3;
    }
}
