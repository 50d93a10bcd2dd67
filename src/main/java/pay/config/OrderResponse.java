/*
 * Gson model for an order reply that carries the status, two order ids, the merchant id, pay type
 * and pay status. markSuccess forces status to 1, and toString renders every field.
 */
package pay.config;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder;

import unnamed.StringHelper;

import com.google.gson.annotations.SerializedName;

public final class OrderResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("m_order_id")
    private String merchantOrderId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("mid")
    private String merchantId;

    @SerializedName("pay_type")
    private String payType;

    @SerializedName("pay_status")
    private int payStatus;

    public final void markSuccess() {
        status = 1;
    }

    @Override
    public final String toString() {
        // Pieces go onto one StringBuilder in this order: merchant order id, order id, merchant
        // id, status, pay type, then pay status closed with '}'.
        StringBuilder sb = new StringBuilder()
                .append(ReviewConfig.decodeString("GergipTe}Viwtsrwi!qSvhivMhA+"));
        JsonStringWriter.appendQuoted(sb, merchantOrderId, '\'', "0 svhivMhA+");
        JsonStringWriter.appendQuoted(sb, orderId, '\'', "0 qmhA+");
        JsonStringWriter.appendQuoted(sb, merchantId, '\'', "0 wxexywA");
        StringHelper.appendIndexed(sb, status, "0 te}X}tiA+");
        JsonStringWriter.appendQuoted(sb, payType, '\'', "0 te}WxexywA");
        return MessageBuilder.appendIntAndChar(sb, payStatus, '}');
    }
}
