/*
 * Parcelable value object for an image: a Uri, a name, a width and height, a size and an
 * ImageType. It serves both FileInfo and GpPickMediaFileInfo, answering uri() and contentUri()
 * with the same stored Uri and fileType() with its ImageType. writeToParcel and Creator must agree
 * on the order uri, name, width, height, size, then the type's enum name.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PictureInfo implements FileInfo, GpPickMediaFileInfo, Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PictureInfo> CREATOR = new Creator();
    private final int height;
    private final String name;
    private final long size;
    private final Uri uri;
    private final ImageType type;
    private final int width;

    public static final class Creator implements Parcelable.Creator<PictureInfo> {
        public final PictureInfo createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the two readInt calls fill width and then
            // height, matching the write order. Swapping those constructor parameters would
            // silently swap the dimensions.
            return new PictureInfo((Uri) parcel.readParcelable(PictureInfo.class.getClassLoader()), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), ImageType.valueOf(parcel.readString()));
        }

        public final PictureInfo[] newArray(int i) {
            return new PictureInfo[i];
        }
    }

    public PictureInfo(Uri uri, String name, int width, int height, long size, ImageType imageType) {
        this.uri = uri;
        this.name = name;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = imageType;
    }

    public int describeContents() {
        return 0;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSize() {
        return this.size;
    }

    public final ImageType getType() {
        return this.type;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Same Uri as contentUri(); each method answers a different interface.
     */
    public Uri uri() {
        return this.uri;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uri, i);
        parcel.writeString(this.name);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.size);
        // The type goes last as its enum name, and ImageType.valueOf throws on read if no constant
        // has that name.
        parcel.writeString(this.type.name());
    }

    public FileType fileType() {
        return this.type;
    }

    public Uri contentUri() {
        return this.uri;
    }
}
