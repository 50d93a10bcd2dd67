/*
 * Casts each packet to c_2 and hands it to g$13.fg, returning that Boolean.
 */
package com.netease.nimlib.biz.f;

/**
 * 会话确认转换器
 */
public final class eI implements com.netease.nimlib.p.f.a {
    @Override
    public final Object transform(Object packet) {
        return g$13.fg((com.netease.nimlib.push.packet.b.c_2) packet);
    }
}
