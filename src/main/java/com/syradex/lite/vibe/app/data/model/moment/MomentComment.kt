/*
 * Represents one comment on a moment. It carries ids for itself, its author, the moment, its root
 * comment, and the comment and user it refers to, plus rich text, a timestamp, stats and extra
 * data. It extends BaseObservable so data-binding views can observe it. It is also Parcelable: six
 * longs, the text, commentAt, stats and extend are written and read in one fixed order, with a
 * presence flag before each nullable nested object.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

data class MomentComment(
    var commentId: Long,
    var uid: Long,
    var momentId: Long,
    var rootCommentId: Long,
    var referCommentId: Long,
    var referUid: Long,
    var text: RichText?,
    var commentAt: Long,
    var commentStats: MomentCommentStats?,
    var commentExtend: CommentExtend?
) : Parcelable, BaseObservable() {
    /**
     * The six longs come first, in constructor order. Because they share a type, swapping any two
     * here or in writeToParcel would mix up the ids without any error.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        (if (source.readInt() != 0) RichText.CREATOR.createFromParcel(
            source
        ) else null),
        source.readLong(),
        (if (source.readInt() != 0) MomentCommentStats.CREATOR.createFromParcel(
            source
        ) else null),
        (if (source.readInt() != 0) CommentExtend.CREATOR.createFromParcel(
            source
        ) else null),
        )

    private var replies: Long = 0L

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(commentId)
        writeLong(uid)
        writeLong(momentId)
        writeLong(rootCommentId)
        writeLong(referCommentId)
        writeLong(referUid)
        if (text == null) {
            writeInt(0)
        } else {
            writeInt(1)
            text!!.writeToParcel(dest, flags)
        }
        // commentAt sits between the text block and the stats flag. The reader must consume the
        // text's flag and contents fully before reading this long.
        writeLong(commentAt)
        if (commentStats == null) {
            writeInt(0)
        } else {
            writeInt(1)
            commentStats!!.writeToParcel(dest, flags)
        }
        if (commentExtend == null) {
            writeInt(0)
        } else {
            writeInt(1)
            commentExtend!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentComment> = object :
            Parcelable.Creator<MomentComment> {
            override fun createFromParcel(source: Parcel): MomentComment = MomentComment(source)

            override fun newArray(size: Int): Array<MomentComment?> = arrayOfNulls(size)

        }
    }

}
