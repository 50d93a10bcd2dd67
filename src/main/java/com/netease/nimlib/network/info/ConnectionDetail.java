/*
 * Holds one reading of a connection: a validity flag, a NetworkType, an optional integer code and
 * two optional flags. It moves between processes as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order and byte scheme, because the reader takes bytes in
 * the order they were written.
 */
package com.netease.nimlib.network.info;

import appender.MapFieldAppender;

import app.strings.ReviewConfig;

import booleans.BooleanAppender;

import android.os.Parcel;
import android.os.Parcelable;


import com.netease.nimlib.network.state.NetworkType;

import java.io.Serializable;

/**
 * 网络连接详情
 */

public class ConnectionDetail implements Parcelable, Serializable {

    private final boolean valid;

    private final NetworkType type;

    private final Integer code;

    private Boolean primaryFlag;

    private Boolean secondaryFlag;




    /**
     * Type, code and both flags may be null; a presence byte keeps each null through a parcel
     * round trip.
     */
    public ConnectionDetail(boolean valid, NetworkType type, Integer code, Boolean primaryFlag, Boolean secondaryFlag) {
        this.valid = valid;
        this.type = type;
        this.code = code;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }



    public boolean getValid() {
        return valid;
    }

    public NetworkType getType() {
        return type;
    }

    public Integer getCode() {
        return code;
    }

    public Boolean getPrimaryFlag() {
        return primaryFlag;
    }

    public Boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(ReviewConfig.decode("Rix{svoGlerkiMrjs!"));
        sb.append(ReviewConfig.decode("mwGsrrigxihA"));
        BooleanAppender.append(sb, valid, "0 rix{svoWxexywA");
        sb.append(type);
        sb.append(ReviewConfig.decode("0 wmkrepWxvirkxlA"));
        MapFieldAppender.append(sb, code, "0 rixGetefmpmx}ZepmhexihA");
        BooleanAppender.append(sb, primaryFlag, "0 rixGetefmpmx}MrxivrixA");
        sb.append(secondaryFlag);
        sb.append('}');

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // valid takes a single byte, 1 for true and 0 for false, with no presence byte because a
        // primitive cannot be null.
        dest.writeByte((byte)(valid ? 1 : 0));

        // A presence byte comes first, and the int value follows only when type is set; the reader
        // maps it back with NetworkType.fromValue.
        if (type == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type.getValue());
        }

        if (code == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(code);
        }

        // Each nullable Boolean takes one byte, 0 for null, 1 for true and 2 for false, so no
        // further value follows it.
        if (primaryFlag == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)(Boolean.TRUE.equals(primaryFlag) ? 1 : 2));
        }

        if (secondaryFlag == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)(Boolean.TRUE.equals(secondaryFlag) ? 1 : 2));
        }


    }


    /**
     * The Android framework uses this to rebuild instances and arrays from a Parcel; single
     * instances go through the Parcel constructor.
     */
    public static final Creator<ConnectionDetail> CREATOR = new Creator<ConnectionDetail>() {

        @Override
        public ConnectionDetail createFromParcel(Parcel in) {
            return new ConnectionDetail(in);
        }

        @Override
        public ConnectionDetail[] newArray(int size) {
            return new ConnectionDetail[size];
        }
    };

    /**
     * Reads exactly what writeToParcel wrote, in the same order; reading in another order would
     * shift every later value.
     */
    public ConnectionDetail(Parcel in) {
        byte tmpValid = in.readByte();
        this.valid = tmpValid != 0;

        byte tmpType = in.readByte();

        if (tmpType == 0) {
            this.type = null;
        } else {
            this.type = NetworkType.fromValue(in.readInt());
        }

        byte tmpCode = in.readByte();

        if (tmpCode == 0) {
            this.code = null;
        } else {
            this.code = in.readInt();
        }

        byte tmpPrimary = in.readByte();

        if (tmpPrimary == 0) {
            this.primaryFlag = null;
        } else {
            // Any nonzero byte other than 1 reads as false, which matches the 2 written for false.
            this.primaryFlag = tmpPrimary == 1;
        }

        byte tmpSecondary = in.readByte();

        if (tmpSecondary == 0) {
            this.secondaryFlag = null;
        } else {
            this.secondaryFlag = tmpSecondary == 1;
        }
    }

}
