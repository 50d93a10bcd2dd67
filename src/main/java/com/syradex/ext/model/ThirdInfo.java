/*
 * Holds six optional strings for one account (id, name, email, profile, login type and a JSON
 * string) and flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and the Parcel constructor move the six strings in the same fixed order, and
 * CREATOR passes the incoming Parcel to that constructor when the object is rebuilt.
 */
package com.syradex.ext.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdInfo implements Parcelable {
    private String id;
    private String name;
    private String email;
    private String profile;
    private String loginType;
    /**
     * The JSON is kept as raw text; this class neither parses nor checks it.
     */
    private String info_json;

    public ThirdInfo() {
    }

    public final String getInfoJson() {
        return info_json;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInfoJson(String info_json) {
        this.info_json = info_json;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLoginType() {
        return loginType;
    }

    public final void setProfile(String profile) {
        this.profile = profile;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The strings are written in a fixed order that the Parcel constructor reads back.
        // Changing one order without the other would swap values between fields. A null field is
        // written as null and comes back as null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(profile);
        dest.writeString(loginType);
        dest.writeString(info_json);
    }

    public ThirdInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        profile = in.readString();
        loginType = in.readString();
        info_json = in.readString();
    }

    public static final Creator<ThirdInfo> CREATOR = new Creator<ThirdInfo>() {
        @Override
        public ThirdInfo createFromParcel(Parcel in) {
            return new ThirdInfo(in);
        }

        @Override
        public ThirdInfo[] newArray(int size) {
            return new ThirdInfo[size];
        }
    };
}
