/*
 * Response parser registered with annotation values 14 and "9". It reads a count-prefixed list of
 * records from the reader. Each record is kept raw in a local list for logging and wrapped as an
 * h.a event record in field c. a() then hands c out as a list of Event.
 */
package com.netease.nimlib.biz.e.b;

import app.account.ExtractorLogHelper;

import strings.StringDecoder;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 14, b = "9")
public class a extends a_2 {

    private List<com.netease.nimlib.h.a> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        List<com.netease.nimlib.push.packet.b.c_2> packet3List = new ArrayList<>();
        // The list is read only when reader.a() is positive and the count is non-zero. Otherwise c
        // is never assigned, so on a fresh instance it stays null and a() returns null.
        if (reader.a() > 0) {
            int size = reader.g();
            if (size > 0) {
                c = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    com.netease.nimlib.push.packet.b.c_2 packet3 = com.netease.nimlib.push.packet.c.d.a(reader);
                    packet3List.add(packet3);
                    c.add(new com.netease.nimlib.h.a(packet3));
                }
            }
        }

        // j() supplies the associated packet; when it is null nothing is logged, but parsing has
        // already finished.
        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(ExtractorLogHelper.logBegin("............ FexglTywlIzirxViwtsrwi fikmr ................", packet),
                    packet.j(), StringDecoder.decrypt("gshi A ") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), StringDecoder.decrypt("izirxw"), packet3List);
            com.netease.nimlib.log.b_2.J(StringDecoder.decrypt("............ FexglTywlIzirxViwtsrwi irh ................"));
        }

        // The parsed data lives in c; the method itself returns null.
        return null;
    }

    /**
     * Copies the wrapped records into a new list typed as Event, so callers get a list they can
     * change without touching c. It returns null rather than an empty list when nothing was
     * parsed, so callers must check for null.
     */
    public ArrayList<Event> a() {
        if (c == null) {
            return null;
        }

        ArrayList<Event> eventsInfo = new ArrayList<>(c.size());
        for (com.netease.nimlib.h.a record : c) {
            eventsInfo.add(record);
        }

        return eventsInfo;
    }
}
