/*
 * Holds one immutable snapshot of five QUIC connection figures: send and receive bitrate,
 * round-trip time, congestion window and loss rate. The values are set once in the constructor and
 * only read back through getters. toString builds a single log line from all five.
 */
package com.netease.nimlib.quic;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import unnamed.StringHelper;

/**
 * Quic 统计数据信息
 */
public class QuicStats {

    /**
     * 发送码率
     */
    private int sendBitrate;

    /**
     * 接收码率
     */
    private int recvBitrate;

    /**
     * 往返时延
     */
    private int rtt;

    /**
     * 拥塞窗口
     */
    private int cwnd;

    /**
     * 丢包率
     */
    private int lossRate;

    /**
     * Values are stored exactly as passed, with no range checks, so negative or zero figures are
     * kept as they are.
     */
    public QuicStats(int sendBitrate, int recvBitrate, int rtt, int cwnd, int lossRate) {
        this.sendBitrate = sendBitrate;
        this.recvBitrate = recvBitrate;
        this.rtt = rtt;
        this.cwnd = cwnd;
        this.lossRate = lossRate;
    }

    public int getCwnd() {
        return cwnd;
    }

    public int getLossRate() {
        return lossRate;
    }

    public int getRecvBitrate() {
        return recvBitrate;
    }

    public int getRtt() {
        return rtt;
    }

    public int getSendBitrate() {
        return sendBitrate;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // The text is built in field order: send bitrate, receive bitrate, rtt, cwnd and then loss
        // rate. Each helper call appends the previous value followed by the label of the next
        // field.
        builder.append(ReviewConfig.decodeString("UymgWxexw!wirhFmxvexiA"));
        StringHelper.appendIndexed(builder, sendBitrate, "0 vigzFmxvexiA");
        StringHelper.appendIndexed(builder, recvBitrate, "0 vxxA");
        StringHelper.appendIndexed(builder, rtt, "0 g{rhA");
        StringHelper.appendIndexed(builder, cwnd, "0 pswwVexiA");
        // Loss rate is the last value and is passed to the finishing helper together with the
        // closing character.
        return MessageBuilder2.finish(builder, lossRate, '}');
    }
}
