/*
 * Stores a status as a single long made of a 12-bit type, a 16-bit id, a 16-bit format and 16-bit
 * flags. The getters shift and mask to read each field back. isKeyFrame compares the type with
 * SUCCESS's type, and StateMachineBase uses it as its success test.
 */
package statemachine;

import app.codec.PacketInfo;
import app.tagging.Tag;
import registry.CommonStatus;

public abstract class PackedResult implements PacketInfo, Tag {
    public PackedResult(CommonStatus commonStatus, short id, short format, short flags) {
        this(commonStatus.getType(), id, format, flags);
    }

    /**
     * Only 12 bits are kept, so a type of 5000 is stored and read back as 5000 & 4095 = 904.
     */
    public final short getType() {
        return  ((short) (this.packed >> 48 & 4095));
    }

    public final short getFlags() {
        // Because of the short cast, a stored 65535 reads back as -1, so the signed value is
        // round-tripped.
        return  ((short) (this.packed & 65535));
    }

    public final short getId() {
        return  ((short) (this.packed >> 32 & 65535));
    }

    public final boolean isKeyFrame() {
        return getType() == CommonStatus.SUCCESS.getType();
    }

    public final short getFormat() {
        return  ((short) (this.packed >> 16 & 65535));
    }

    public final String toString() {
        return Long.toString(this.packed);
    }

    public final long packed;

	/**
	 * Returns the whole packed long, not a separate time field.
	 */
	public final long getTimestamp() {
		return this.packed;
	}

    // Layout: type in bits 48-59, id in 32-47, format in 16-31, flags in 0-15
    public PackedResult(long type, short id, short format, short flags) {
        // Each short is masked with 65535 before shifting so that a negative value cannot
        // sign-extend into the higher fields. For example, type 1, id 1, format 2 and flags 3 give
        // (1<<48)|(1<<32)|(2<<16)|3.
        this.packed = (long) (((((type & 4095) << 48) | ((((long) id) & 65535) << 32)) | ((((long) format) & 65535) << 16)) | (((long) flags) & 65535));
    }
}
