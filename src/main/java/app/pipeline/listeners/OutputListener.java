/*
 * Callbacks for start and for the end time of each successfully processed frame.
 */
package app.pipeline.listeners;

import audio.timing.TimeStamp;

public interface OutputListener {
    // 启动时调用
    void onStart();

    // 帧处理成功后调用，传入该帧结束时的时间戳
    void onOutput(TimeStamp timestamp);
}
