/*
 * Records whether an experiment is on, two integer codes for the asymmetric and symmetric
 * encryption algorithms, and start and end times. It converts to JSON, to a Parcel and to a short
 * key string. One constructor parses the two codes from a string split on a one-character
 * separator. toKey joins the codes with a separator built from the same constant, but only while
 * isAvailable holds. writeToParcel and readFromParcel must keep the same field order. equals and
 * hashCode cover all five fields.
 */
package com.netease.nimlib.abtest.model;

import builders.CharArrayAppender;

import strings.StringDecoder;

import appenders.BooleanAppender;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import unnamed.LogHelper;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.symmetry.SymmetryType;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.LongAppender;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class ExperimentState implements Parcelable, Serializable {

    /**
     * The parsing constructor also forces this to false when its string is empty or fails to
     * parse.
     */
    private boolean enabled = false;
    /**
     * Raw code; getAsymmetricType resolves it through AsymmetricType.value on every call.
     */
    private int asymmetricType = 0;   //非对称加密算法
    private int symmetryType = 0;    //对称加密算法
    private long startTime = 0;
    /**
     * isAvailable compares this with the current time; startTime is only stored, compared and
     * serialized.
     */
    private long endTime = 0;

    public ExperimentState() {
    }

    /**
     * str should hold exactly two integers around the separator. Any other part count leaves both
     * codes at 0 but keeps the passed enabled flag. A non-numeric part is logged and clears
     * enabled, but if only the second part is bad, asymmetricType keeps its parsed value. The
     * times are assigned whatever the outcome.
     */
    public ExperimentState(boolean enabled, String str, long startTime, long endTime) {
        this.enabled = enabled;
        if (!TextUtils.isEmpty(str)) {
            try {
                // the separator is de-obfuscated in place
                char[] separator = new char[1];
                int ch = "c".charAt(0);
                // A character in 33..127 is shifted down by 37 and wrapped modulo 94, then 33 is
                // added. For example, 33 becomes -4, gets lifted to 90, and ends as 123.
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int rem = ch % 94;
                    ch = (rem < 0 ? rem + 94 : rem) + 33;
                }
                separator[0] = (char) ch;
                String[] split = str.split(new String(separator));
                if (split.length == 2) {
                    asymmetricType = Integer.parseInt(split[0]);
                    symmetryType = Integer.parseInt(split[1]);
                }
            } catch (Exception e) {
                LogHelper.e(StringDecoder.decode("EF59Xiwx"), StringDecoder.decode("EF59Xiwx ew}qW}q ivvsv"), e);
                this.enabled = false;
            }
        } else {
            this.enabled = false;
        }
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ExperimentState(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in writeToParcel's
     * order.
     */
    public static final Creator<ExperimentState> CREATOR = new Creator<ExperimentState>() {
        @Override
        public ExperimentState createFromParcel(Parcel in) {
            return new ExperimentState(in);
        }

        @Override
        public ExperimentState[] newArray(int size) {
            return new ExperimentState[size];
        }
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAsymmetricType(int asymmetricType) {
        this.asymmetricType = asymmetricType;
    }

    public void setSymmetryType(int symmetryType) {
        this.symmetryType = symmetryType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * True only when enabled and the current time is strictly past endTime. With endTime 1000,
     * this is false at 1000 and true at 1001; startTime is not checked.
     */
    public boolean isAvailable() {
        return enabled && DateUtils2.getCurrentMillis() > endTime;
    }

    public AsymmetricType getAsymmetricType() {
        return AsymmetricType.value(asymmetricType);
    }

    public SymmetryType getSymmetryType() {
        return SymmetryType.value(symmetryType);
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Missing keys fall back to false or 0 through the opt getters. Invalid or null data is logged
     * together with the input text, and a default disabled instance is returned, never null.
     */
    public static ExperimentState fromJson(String data) {
        ExperimentState body = new ExperimentState();
        try {
            JSONObject json = new JSONObject(data);
            body.setEnabled(json.optBoolean(StringDecoder.decode("irefpih")));
            body.setAsymmetricType(json.optInt(StringDecoder.decode("ew}qqixvmgX}ti")));
            body.setSymmetryType(json.optInt(StringDecoder.decode("w}qqixv}X}ti")));
            body.setStartTime(json.optLong(StringDecoder.decode("vixv}Mrxivzep")));
            body.setEndTime(json.optLong(StringDecoder.decode("vixv}XXP")));
        } catch (Throwable e) {
            LogHelper.e(StringDecoder.decode("EF59Xiwx"), StringDecoder.decode("EF59Xiwx jvsqNwsr ivvsv0nwsr A ") + data, e);
        }
        return body;
    }

    /**
     * Always writes all five fields, using the same decoded keys that fromJson reads. Passing
     * toJson().toString() to fromJson therefore yields an equal state.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("irefpih"), enabled);
            json.put(StringDecoder.decode("ew}qqixvmgX}ti"), asymmetricType);
            json.put(StringDecoder.decode("w}qqixv}X}ti"), symmetryType);
            json.put(StringDecoder.decode("vixv}Mrxivzep"), startTime);
            json.put(StringDecoder.decode("vixv}XXP"), endTime);
        } catch (Throwable e) {
            LogHelper.e(StringDecoder.decode("EF59Xiwx"), StringDecoder.decode("EF59Xiwx xsNwsr ivvsv"), e);
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof ExperimentState)){
            return false;
        }
        ExperimentState that = (ExperimentState) o;
        return this.enabled == that.enabled
                && this.asymmetricType == that.asymmetricType
                && this.symmetryType == that.symmetryType
                && this.startTime == that.startTime
                && this.endTime == that.endTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, asymmetricType, symmetryType, startTime, endTime);
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order. Each helper call takes a value and the label
        // literal passed with it, and the final call closes the text with '}'.
        StringBuilder out = new StringBuilder(StringDecoder.decode("EF59Xiwx!"));
        out.append(StringDecoder.decode("irefpihA"));
        BooleanAppender.append(out, enabled, "0 ew}qqixvmgX}tiA");
        StringHelper.appendIndexed(out, asymmetricType, "0 w}qqixv}X}tiA");
        StringHelper.appendIndexed(out, symmetryType, "0 vixv}MrxivzepA");
        LongAppender.appendLongAndString(out, startTime, "0 vixv}XXPA");
        return TextHelper.appendLongChar(out, endTime, '}');
    }

    /**
     * Returns the empty string when not available. Otherwise it returns the asymmetric code, the
     * separator and the symmetric code, for example "2", separator, "3" for codes 2 and 3, which
     * is the format the parsing constructor splits.
     */
    public String toKey() {
        if (!isAvailable()) {
            return "";
        } else {
            StringBuilder out = new StringBuilder();
            out.append(asymmetricType);
            // the separator is de-obfuscated in place
            char[] separator = new char[1];
            for (int i = 0; i < 1; i++) {
                int ch = "c".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[i] = (char) ch;
            }
            CharArrayAppender.append(separator, out);
            out.append(symmetryType);
            return out.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // enabled as a byte, then two ints and two longs. readFromParcel must read them in exactly
        // this order, or every later field is misread.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(asymmetricType);
        dest.writeInt(symmetryType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    public void readFromParcel(Parcel source) {
        // Any nonzero byte counts as true.
        enabled = source.readByte() != 0;
        asymmetricType = source.readInt();
        symmetryType = source.readInt();
        startTime = source.readLong();
        endTime = source.readLong();
    }
}
