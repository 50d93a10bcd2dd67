/*
 * Parcelable value object for an audio file, made of a Uri, a duration and an AudioType that also
 * serves as its FileType. writeToParcel and the nested Creator must keep the same field order:
 * uri, then duration, then the type's enum name, which valueOf turns back into the constant.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class AudioInfo implements FileInfo, Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<AudioInfo> CREATOR = new Creator();
    private final long duration;
    private final Uri uri;
    private final AudioType type;

    public static final class Creator implements Parcelable.Creator<AudioInfo> {
        public final AudioInfo createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the reads run in the order
            // they were written. valueOf throws if the stored name is null or matches no AudioType
            // constant.
            return new AudioInfo((Uri) parcel.readParcelable(AudioInfo.class.getClassLoader()), parcel.readLong(), AudioType.valueOf(parcel.readString()));
        }

        public final AudioInfo[] newArray(int i) {
            return new AudioInfo[i];
        }
    }

    public AudioInfo(Uri uri, long duration, AudioType audioType) {
        this.uri = uri;
        this.duration = duration;
        this.type = audioType;
    }

    public int describeContents() {
        return 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final AudioType getType() {
        return this.type;
    }

    public final Uri getUri() {
        return this.uri;
    }

    /**
     * Returns the same object as getType, typed as the FileType interface.
     */
    public FileType fileType() {
        return this.type;
    }

    public Uri uri() {
        return this.uri;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uri, i);
        parcel.writeLong(this.duration);
        // The type is written by name rather than ordinal, so reading a parcel depends on the
        // constant keeping that name.
        parcel.writeString(this.type.name());
    }
}
