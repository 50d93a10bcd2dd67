/*
 * Gson model for a checksum reply that holds a status code and the check_sum string, with a
 * toString that renders both fields.
 */
package pay.config;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import app.text.WindowInsetsHandler;

import com.google.gson.annotations.SerializedName;

public final class CheckSumResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("check_sum")
    private String checkSum;

    public final String getCheckSum() {
        return checkSum;
    }

    public final void markSuccess() {
        status = 1;
    }

    @Override
    public final String toString() {
        // The text is built by helper calls that append labelled pieces onto one StringBuilder,
        // checksum first and status last.
        StringBuilder sb = new StringBuilder()
                .append(ReviewConfig.decodeString("GergipTe}GligowyqViwtsrwi!gligowyqA+"));
        JsonStringWriter.appendQuoted(sb, checkSum, '\'', "0 wxexywA+");
        return WindowInsetsHandler.appendIntAndString(sb, status, "'}");
    }
}
