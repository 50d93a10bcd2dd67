/*
 * Holds the fields of a JSON transaction-parameter response, filled by Gson through the
 * @SerializedName keys, with getters and setters for each field. isSuc reduces the top-level
 * status to a yes/no by comparing it with STATUS_SUC, while pay_status is kept apart in
 * tranStatus. toString builds a text form of all six fields in one StringBuilder.
 */
package com.renvero.yapsdk.yap.network.response;

import app.room.query.JsonStringWriter;

import strings.StringDecoder;

import FormatUtil.MessageBuilder2;

import com.google.gson.annotations.SerializedName;

import unnamed.StringHelper;

public class SendTranParamResponse {
    /**
     * isSuc compares status with this value of 1, so any other status, including the int default 0
     * left when the JSON has no "status" key, counts as not successful.
     */
    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("m_order_id")
    public String mOdrId;

    @SerializedName("res_msg")
    public String resMsg;

    /**
     * The JSON key pay_status lands here, separate from the top-level status that isSuc checks.
     */
    @SerializedName("pay_status")
    public int tranStatus;

    @SerializedName("tid")
    public String tid;


    @Override
    public String toString() {
        // The same builder goes through every helper call, each given one field value, and the
        // last call receives status and a '}' and returns the finished string.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("WirhXverTeveqViwtsrwi!qSvhivMhA+"));
        JsonStringWriter.appendField(sb, mOdrId, '\'', "0 xverWxexywA");
        StringHelper.appendIndexed(sb, tranStatus, "0 viwQwkA");
        JsonStringWriter.appendField(sb, resMsg, '\'', "0 xmhA+");
        JsonStringWriter.appendField(sb, tid, '\'', "0 qwkA+");
        JsonStringWriter.appendField(sb, msg, '\'', "0 wxexywA");
        return MessageBuilder2.appendAndBuild(sb, status, '}');
    }

    public String getMsg() {
        return msg;
    }

    public String getOdrId() {
        return mOdrId;
    }

    public String getResMsg() {
        return resMsg;
    }

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public int getTranStatus() {
        return tranStatus;
    }

    /**
     * Only an exact match with STATUS_SUC (1) is true.
     */
    public boolean isSuc() {
        return status == STATUS_SUC;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOdrId(String mOdrId) {
        this.mOdrId = mOdrId;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTranStatus(int tranStatus) {
        this.tranStatus = tranStatus;
    }
}
