/*
 * Callback contract for code that is told each frame's end time before the frame is processed.
 */
package app.pipeline.listeners;

import audio.timing.TimeStamp;

public interface InputListener {

    // 帧处理前调用，传入该帧结束时的时间戳
    void onInput(TimeStamp timestamp);
}
