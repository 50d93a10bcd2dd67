/*
 * Times each frame in wall-clock milliseconds from markStart to markEnd and, once per window of
 * frames, reports the slow ones to an optional WindowListener. A frame is slow when it takes
 * longer than 1000 divided by the constructor argument. Only slow frames feed the count, total and
 * maximum. All four counters reset when the window closes, whether or not anything was reported.
 */
package app.metrics;

import app.tagging.Tag;

/**
 * 帧率监控器，用于统计和计算帧率指标。
 */
public final class FrameRateMonitor implements Tag {
    public final long minInterval;
    public final int windowSize;
    public long startTime;
    public long totalTime;
    public long maxTime;
    public int slowCount;
    public int frameCount;
    public WindowListener listener;

    /**
     * 创建帧率监控器实例。
     * 
     * @param interval 目标帧率（每秒帧数）
     */
    public FrameRateMonitor(int interval) {
        // Example: an argument of 60 gives a window of 3600 frames and a limit of 16 ms, because
        // 1000 / 60 truncates. An argument of 0 throws ArithmeticException.
        windowSize = interval * 60;
        minInterval = 1000 / interval;
    }

    /**
     * 标记帧开始。
     */
    public final void markStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 标记帧结束并计算统计信息。
     */
    public final void markEnd() {
        long duration = System.currentTimeMillis() - startTime;
        if (duration > minInterval) {
            ++slowCount;
            totalTime += duration;
            if (duration > maxTime) {
                maxTime = duration;
            }
        }
        ++frameCount;
        if (frameCount >= windowSize) {
            if (listener != null && slowCount > 0) {
                // The average uses integer division, so 3 slow frames totalling 100 ms report 33.
                listener.onWindow(slowCount, totalTime / slowCount, maxTime);
            }
            slowCount = 0;
            totalTime = 0L;
            maxTime = 0L;
            frameCount = 0;
        }
        // startTime is zeroed here, so a markEnd without a fresh markStart measures from the epoch
        // and counts as slow.
        startTime = 0L;
    }

    /**
     * 窗口监听器接口，用于接收帧率统计结果。
     */
    public interface WindowListener {
        /**
         * 处理窗口统计结果的回调方法。
         * 
         * @param slowCount 慢帧数量
         * @param avgTime 慢帧平均耗时
         * @param maxTime 慢帧最大耗时
         */
        void onWindow(int slowCount, long avgTime, long maxTime);
    }
}
