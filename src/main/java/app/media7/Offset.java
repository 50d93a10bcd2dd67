/*
 * Defines sixteen final value types, each holding one long that offset() returns, so callers tell
 * offsets apart by class rather than by a separate kind field. TaggedOffset and IndexedOffset also
 * carry an int that offset() ignores. No subclass overrides equals or hashCode, so two instances
 * with the same value count as equal only when they are the same object, which matters when using
 * them as map keys or in sets.
 */
package app.media7;

public abstract class Offset {

    /**
     * Every subclass returns exactly the value given to its constructor, with no sign or range
     * check, so negative values pass through unchanged.
     */
    public abstract long offset();

    /**
     * The field is final and set once, so an instance never changes after construction.
     */
    public static final class AlignedOffset extends Offset {

        public final long offset;

        public AlignedOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * Same shape as AlignedOffset; only the class differs, so an instanceof test or type switch is
     * what distinguishes them.
     */
    public static final class ByteOffset extends Offset {

        public final long offset;

        public ByteOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class ChunkOffset extends Offset {

        public final long offset;

        public ChunkOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class RawOffset extends Offset {

        public final long offset;

        public RawOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class BaseOffset extends Offset {

        public final long offset;

        public BaseOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * Holds a single long, not a start and end pair.
     */
    public static final class RangeOffset extends Offset {

        public final long offset;

        public RangeOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class SeekOffset extends Offset {

        public final long offset;

        public SeekOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class FrameOffset extends Offset {

        public final long offset;

        public FrameOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * Nothing converts or scales the stored long; it comes back exactly as given.
     */
    public static final class TimeOffset extends Offset {

        public final long offset;

        public TimeOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * The constructor takes the tag before the offset, the reverse of the field order, and the tag
     * plays no part in offset().
     */
    public static final class TaggedOffset extends Offset {

        public final long offset;
        public final int tag;

        public TaggedOffset(int i, long offset) {
            this.offset = offset;
            this.tag = i;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * EndOffset, StartOffset and LengthOffset are independent types that each store one long, and
     * none refers to another.
     */
    public static final class EndOffset extends Offset {

        public final long offset;

        public EndOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class StartOffset extends Offset {

        public final long offset;

        public StartOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class LengthOffset extends Offset {

        public final long offset;

        public LengthOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    public static final class PositionOffset extends Offset {

        public final long offset;

        public PositionOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * Like TaggedOffset, the int argument comes first; index is only stored as a field, and
     * offset() returns the long alone.
     */
    public static final class IndexedOffset extends Offset {

        public final long offset;
        public final int index;

        public IndexedOffset(int i, long offset) {
            this.offset = offset;
            this.index = i;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }

    /**
     * Same single-value shape as the rest, distinguished only by its class.
     */
    public static final class HeaderOffset extends Offset {

        public final long offset;

        public HeaderOffset(long offset) {
            this.offset = offset;
        }

        @Override // app.media7.Offset
        public final long offset() {
            return this.offset;
        }
    }
}
