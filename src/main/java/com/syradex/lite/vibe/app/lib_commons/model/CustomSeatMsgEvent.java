/*
 * Defines an empty final event type that carries no fields besides its $stable constant.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class CustomSeatMsgEvent {
    public static final int $stable = 0;
}
