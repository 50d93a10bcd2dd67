/*
 * A counter record serialized by Gson, with each field's JSON key fixed by @SerializedName. It
 * also implements Serializable for Java serialization. The counters are pv, error, fail and
 * success totals, and sum_rt counts for 200, 500, 1000, 2000, 5000 and more. The accessors only
 * read or write one field each, with no checks or derived values.
 */
package metrics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UsageStats implements Serializable {
    /**
     * All int counters start at zero until a setter runs.
     */
    @SerializedName("pv")
    private int pv;

    @SerializedName("sum_error")
    private int sumError;

    @SerializedName("sum_fail")
    private int sumFail;

    @SerializedName("sum_rt1000")
    private int sumRt1000;

    @SerializedName("sum_rt200")
    private int sumRt200;

    @SerializedName("sum_rt2000")
    private int sumRt2000;

    @SerializedName("sum_rt500")
    private int sumRt500;

    @SerializedName("sum_rt5000")
    private int sumRt5000;

    @SerializedName("sum_rtmore")
    private int sumRtmore;

    @SerializedName("sum_succ")
    private int sumSucc;

    /**
     * Starts non-null. setApiKey accepts null, and Gson omits null fields by default.
     */
    @SerializedName("apikey")
    private String apiKey = new String(new char[0]);

    public final int getSumError() {
        return this.sumError;
    }

    public final int getSumRt1000() {
        return this.sumRt1000;
    }

    public final int getSumRt200() {
        return this.sumRt200;
    }

    public final int getSumRt2000() {
        return this.sumRt2000;
    }

    public final int getSumRt500() {
        return this.sumRt500;
    }

    /**
     * Setters store any int as given, negatives included, and never add to the current value.
     */
    public final void setSumError(int i) {
        this.sumError = i;
    }

    public final void setSumRt2000(int i) {
        this.sumRt2000 = i;
    }

    public final void setSumRt500(int i) {
        this.sumRt500 = i;
    }

    public final int getSumFail() {
        return this.sumFail;
    }

    public final int getSumRt5000() {
        return this.sumRt5000;
    }

    public final int getSumSucc() {
        return this.sumSucc;
    }

    public final int getSumRtmore() {
        return this.sumRtmore;
    }

    public final void setSumRt200(int i) {
        this.sumRt200 = i;
    }

    public final void setSumRt5000(int i) {
        this.sumRt5000 = i;
    }

    /**
     * Like the other setters, this overwrites the value instead of incrementing it.
     */
    public final void setPv(int i) {
        this.pv = i;
    }

    public final void setSumRt1000(int i) {
        this.sumRt1000 = i;
    }

    public final void setSumRtmore(int i) {
        this.sumRtmore = i;
    }

    public final void setSumFail(int i) {
        this.sumFail = i;
    }

    public final void setSumSucc(int i) {
        this.sumSucc = i;
    }

    public final int getPv() {
        return this.pv;
    }

    /**
     * The stored key is written under the apikey JSON name when Gson serializes the object.
     */
    public final void setApiKey(String str) {
        this.apiKey = str;
    }
}
