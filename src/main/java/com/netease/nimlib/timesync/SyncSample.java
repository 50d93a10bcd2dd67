/*
 * Gathers the timestamps of one sync exchange and turns a complete one into a TimeSyncResult.
 * SyncManager fills the send time, the receive time and the server time through separate setters,
 * in whichever order the events arrive. isValid decides when enough is present; a field left at
 * its default of 0 counts as unset.
 */
package com.netease.nimlib.timesync;

import app.room.query.BoolFormatter;
import app.strings.ReviewConfig;

import unnamed.LogHelper;

/**
 * 时间戳同步信息
 */
public class SyncSample {

    private long sendTime; // 客户端发起同步时间

    private long receiveTime; // 客户端收到同步信息时间

    private long serverTime; // 服务器同步信息

    private long delay; // 收到服务器响应时的本地时间

    private boolean finished;

    /**
     * 设置发送同步信息时间
     * @param sendTime 发送信息时间
     */
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * 样本往返时间
     * @return 时间
     */
    public long getRoundTripTime() {
        // Example: sent at 1000 and received at 1180 gives 180. Unset fields can make this zero or
        // negative, which isValid excludes.
        return receiveTime - sendTime;
    }

    /**
     * @return 初始形成同步结果
     */
    public TimeSyncResult toSyncResult() {
        // The round trip becomes the sample's duration and the receive time becomes the result's
        // anchor localTime.
        TimeSample sample = new TimeSample(serverTime, getRoundTripTime());
        return new TimeSyncResult(receiveTime, sample);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("RxtVigsvh!viuyiwxWirxXmqiwxeqtA"));
        LogHelper.append(builder, sendTime, "0 viwtsrwiVigimzihXmqiwxeqtA");
        LogHelper.append(builder, receiveTime, "0 wivzivXmqiA");
        LogHelper.append(builder, serverTime, "0 psgepXmqiA");
        LogHelper.append(builder, delay, "0 wipigxihA");
        return BoolFormatter.appendAndClose(builder, finished, '}');
    }

    /**
     *
     * @param serverTime 服务器时间
     * @param delay 收到服务器响应时的本地时间
     */
    public void setServerTimeAndDelay(long serverTime, long delay) {
        this.serverTime = serverTime;
        this.delay = delay;
    }

    /**
     * 设置同步收到的时间
     * @param receiveTime 接收到同步信息时间
     */
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * @return 样本同步信息是否有效
     */
    public boolean isValid() {
        // All three values must be positive and the receive time strictly later. Example: send
        // 1000 with receive 1000 is invalid, so a zero round trip never becomes a result.
        return sendTime > 0
                && receiveTime > 0
                && receiveTime > sendTime
                && serverTime > 0;
    }
}
