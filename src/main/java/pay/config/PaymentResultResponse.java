/*
 * Gson model for a payment result reply with status, message, merchant order id, pay status,
 * transaction id and result message. Callers read the result message, transaction id, status and
 * pay status through getters, and markSuccess forces status to 1.
 */
package pay.config;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import unnamed.StringHelper;

import com.google.gson.annotations.SerializedName;

public final class PaymentResultResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String message;

    @SerializedName("m_order_id")
    private String merchantOrderId;

    @SerializedName("pay_status")
    private int payStatus;

    @SerializedName("tid")
    private String transactionId;

    @SerializedName("res_msg")
    private String resultMessage;

    public final String getResultMessage() {
        return resultMessage;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final void markSuccess() {
        status = 1;
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public final String toString() {
        // Helper calls chain onto one StringBuilder: merchant order id, pay status, transaction id
        // and message, then status, a quote character, a decoded label and the result message
        // closed with '}'.
        StringBuilder sb = new StringBuilder()
                .append(ReviewConfig.decodeString("WirhXverTeveqViwtsrwi!qSvhivMhA+"));
        JsonStringWriter.appendQuoted(sb, merchantOrderId, '\'', "0 te}WxexywA");
        StringHelper.appendIndexed(sb, payStatus, "0 xmhA+");
        JsonStringWriter.appendQuoted(sb, transactionId, '\'', "0 qwkA+");
        JsonStringWriter.appendQuoted(sb, message, '\'', "0 wxexywA");
        return androidx.appcompat.view.menu.al_2.al(sb
                .append(status)
                .append('\'')
                .append(ReviewConfig.decodeString("0 viwcqwkA")), resultMessage, '}');
    }

    public final int getPayStatus() {
        return payStatus;
    }
}
