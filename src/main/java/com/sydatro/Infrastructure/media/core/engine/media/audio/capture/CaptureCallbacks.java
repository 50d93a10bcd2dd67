/*
 * Groups empty listener interfaces for capture. None of them declares a method, so each serves
 * only as a type.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

public interface CaptureCallbacks {
    interface ConfigListener {}
    interface StateListener {}
    interface ErrorListener {}
    interface DataListener {}
    interface ResultListener {}

    interface StatusListener {}
    interface RecordListener {}

    interface EventListener2 {}
}
