/*
 * Stores the byte payload of incoming frames in a growable direct ring buffer and hands each frame
 * to a subclass through processFrame. When the subclass reports that it does not buffer, the bytes
 * already stored are drained into freshly allocated frames and the incoming frame is routed
 * straight on. The outputQueue clock is advanced by every frame it processes and by deliverToPin.
 * The cancelled flag is cleared in doPrepare and set in doStart, and it ends the loops in
 * drainPending and stopPin.
 */
package pipeline;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import format.AudioFormat;
import app.codec.Codec;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import registry.CommonStatus;
import registry.StatusTable;
import audio.timing.AudioClock;
import audio.timing.CompletionLatch;
import audio.timing.RingBuffer;
import audio.timing.TimeStamp;
import statemachine.CryptoInfo;
import statemachine.PackedResult;

public abstract class BufferedSource2 extends AnimationUtils2 {

    /**
     * Bytes not yet handed downstream; its backing buffer is allocated on the first buffered frame
     * and kept across flushes.
     */
    public final RingBuffer ringBuffer = new RingBuffer();
    /**
     * Read inside the drainPending and stopPin loops; volatile so a write made by another thread
     * is visible to those loops.
     */
    public volatile boolean cancelled = false;
    public final AudioClock outputQueue = new AudioClock();
    public final TimeStamp frameTime = new TimeStamp(0L);

    public BufferedSource2(String name, PortDirection handler) {
        super(name, handler);
    }

    @Override
    public final PacketInfo doStart(CompletionLatch request) {
        // ensure that pending buffered operations get cancelled
        this.cancelled = true;
        return super.doStart(request);
    }

    @Override
    public boolean flushPin(int id) {

        // reset buffer
        RingBuffer ringBuffer = this.ringBuffer;
        // Zeroing size and readIndex empties the ring but keeps its capacity for the next buffered
        // frame.
        ringBuffer.size = 0;
        ringBuffer.readIndex = 0;
        return super.flushPin(id);
    }

    @Override
    public final PacketInfo processInput2(OutputBuffer frame) {

        // without the ring buffer, drain pending data and deliver the frame directly
        if (!usesBuffering()) {
            // Stored bytes go downstream before the new frame so that output order matches input
            // order; a failed drain returns without routing the frame.
            PacketInfo drainResult = drainPending();
            if (!drainResult.isSuccess())
                return drainResult;
            // The clock gets the frame's end time: a presentation time of 1000 with a duration of
            // 20 yields 1020.
            this.frameTime.value = frame.getPresentationTime().value;
            this.frameTime.add(frame.getDuration());
            this.outputQueue.updateTime(this.frameTime);
            return routing.route(frame);
        }

        // store into ring-buffer
        RingBuffer ringBuffer = this.ringBuffer;
        ByteBuffer source = frame.getBuffer();
        // The flags value serves as the payload byte count, the same way drainPending stores the
        // bytes it read with setFlags.
        int length = frame.getFlags();
        if (ringBuffer.buffer == null) {
            ringBuffer.buffer = ByteBuffer.allocateDirect(source.capacity());
            ringBuffer.buffer.order(ByteOrder.nativeOrder());
        }
        // grow the ring buffer and move the stored data to its start
        if (ringBuffer.size + length > ringBuffer.buffer.capacity()) {
            int capacity = ringBuffer.buffer.capacity();
            ByteBuffer grown = ByteBuffer.allocateDirect((source.capacity() + capacity) * 2);
            grown.order(ByteOrder.nativeOrder());
            int size = ringBuffer.size;
            int copied;
            if (ringBuffer.buffer == null) {
                copied = 0;
            } else {
                copied = ringBuffer.read(0, grown, size);
                if (copied != size && ringBuffer.size > 0) {
                    copied += ringBuffer.read(copied, grown, size - copied);
                }
            }
            ringBuffer.size = copied;
            ringBuffer.buffer = grown;
            ringBuffer.readIndex = 0;
        }
        // When the first write returns fewer than length bytes, the remainder is written starting
        // at offset written.
        int written = ringBuffer.write(0, source, length);
        if (written != length) {
            ringBuffer.write(written, source, length - written);
        }

        // process it
        PacketInfo result = processFrame(frame, false);
        if (!result.isSuccess()) {
            frame.release();
            return result;
        }
        if (result == BufferStatus.success) {
            frame.release();
            return CommonStatus.SUCCESS;
        }

        // process through output queue
        outputQueue.process(frame);
        // The skip count is read after processFrame, so it reflects whatever byte count
        // processFrame left in the frame.
        this.ringBuffer.skip(frame.getFlags());

        return routing.route(frame);
    }

    /**
     * Called with flush false for each buffered frame, and with flush true and a zero byte count
     * from stopPin.
     */
    public abstract PacketInfo processFrame(OutputBuffer frame, boolean flush);

    /**
     * Chooses between the direct path and the ring-buffer path in processInput2 and stopPin.
     */
    public abstract boolean usesBuffering();

    @Override
    public boolean deliverToPin(int id, TimeStamp time) {
        this.outputQueue.updateTime(time);
        return super.deliverToPin(id, time);
    }

    /**
     * Runs until the ring is empty. Each pass fills one allocator frame with up to getIndex()
     * bytes, records the count read in its flags and routes it; a routing failure stops the drain.
     */
    public final PacketInfo drainPending() {
        while (this.ringBuffer.size > 0) {
            if (this.cancelled) {
                return CommonStatus.SUCCESS;
            }
            Codec codec = routing.allocator;
            OutputBuffer frame = codec.get();
            if (frame == null) {
                // A null frame from a running allocator ends the drain quietly, leaving bytes for
                // a later call; a stopped allocator is reported as allocatorError.
                return codec.isRunning() ? CommonStatus.SUCCESS : BufferStatus.allocatorError;
            }
            RingBuffer ringBuffer = this.ringBuffer;
            ByteBuffer target = frame.getBuffer();
            int length = frame.getIndex();
            ByteBuffer stored = ringBuffer.buffer;
            int read = 0;
            if (stored != null) {
                read = ringBuffer.read(0, target, length);
                if (read != length && ringBuffer.size > 0) {
                    read += ringBuffer.read(read, target, length - read);
                }
            }
            frame.setFlags(read);
            outputQueue.process(frame);
            PacketInfo result = routing.route(frame);
            if (!result.isSuccess())
                return result;
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doPrepare() {
        // Clears the cancel left by a previous doStart and resets the clock, so drainPending and
        // stopPin can run again.
        this.cancelled = false;
        this.outputQueue.reset();
        return CommonStatus.SUCCESS;
    }

    @Override
    public final boolean stopPin(int id) {
        // With buffering, each flush pass that yields a result other than BufferStatus.success is
        // routed and the loop asks for another frame. A sentinel result or a null frame ends in
        // super.stopPin. A failed flush returns false, and a cancel returns true without reaching
        // super.
        while (!this.cancelled) {
            if (usesBuffering()) {
                OutputBuffer frame = routing.allocator.get();
                if (frame != null) {
                    frame.setFlags(0);
                    PacketInfo result = processFrame(frame, true);
                    if (!result.isSuccess()) {
                        frame.release();
                        return false;
                    }
                    if (result != BufferStatus.success) {
                        ringBuffer.skip(frame.getFlags());
                        outputQueue.process(frame);
                        routing.route(frame);
                        continue;
                    }
                    frame.release();
                }
            } else {
                drainPending();
            }
            return super.stopPin(id);
        }

        return true;
    }

    public static final class BufferStatus
            extends PackedResult {

        /**
         * Packs the common code, the status-table code for this class and a local code of 1 or 2.
         */
        public static final BufferStatus allocatorError
                = new BufferStatus(
                CommonStatus.ALLOCATOR_ERROR, (short) 1);

        public static final BufferStatus success
                = new BufferStatus(
                CommonStatus.SUCCESS, (short) 2);

        public BufferStatus(CommonStatus common, short code) {
            super(
                    common.getCode(),
                    StatusTable.INSTANCE.codeFor(BufferedSource2.class.getName()),
                    code,
                    (short) 0
            );
        }
    }

    public abstract static class BufferedSourceBase
            extends InputPortBase {

        public BufferedSourceBase(AnimationUtils2 parent, int id) {
            super(parent, id);
        }
    }

    public abstract static class BufferedSourceListener
            extends OutputPortBase {

        public BufferedSourceListener(BufferedSource2 source) {
            super(source, 0);
            owner = source;
        }

        public final BufferedSource2 owner;

        @Override
        public final boolean bindAllocator(Codec allocator, CryptoInfo request) {
            AudioFormat format = request.format;
            AudioFormat.copy(this.owner.outputQueue.format, format);
            super.bindAllocator(allocator, request);
            return true;
        }
    }
}
