package app.decoder;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

import app.codec.Codec;
import app.codec.OutputBuffer;
import audio.timing.TimeStamp;
import statemachine.CryptoInfo;

/**
 * A pool of buffers shared by two linked pins. Capacity is the number of buffers and prefetch the
 * bytes of each; both only grow, and only before commit. commit makes the buffers (newBuffer), get
 * hands out a free one, and a buffer's release puts it back.
 */
public abstract class BaseCodec implements Codec {

    public CryptoInfo cryptoInfo;
    public int capacity;
    public int prefetch;
    public volatile boolean running;

    public final ArrayList<PooledBuffer> buffers = new ArrayList<>();
    public final ArrayDeque<PooledBuffer> free = new ArrayDeque<>();

    /** Makes buffer number id for the pin format. */
    public abstract PooledBuffer newBuffer(int id, CryptoInfo cryptoInfo);

    @Override
    public synchronized boolean setCryptoInfo(CryptoInfo cryptoInfo) {
        if (running) {
            return false;
        }
        this.cryptoInfo = cryptoInfo;
        return true;
    }

    @Override
    public synchronized boolean setCapacity(int capacity) {
        if (running) {
            return capacity <= this.capacity;
        }
        this.capacity = Math.max(this.capacity, capacity);
        return true;
    }

    @Override
    public synchronized boolean setPrefetch(int prefetch) {
        if (running) {
            return prefetch <= this.prefetch;
        }
        this.prefetch = Math.max(this.prefetch, prefetch);
        return true;
    }

    @Override
    public synchronized int getPrefetch() {
        return prefetch;
    }

    @Override
    public synchronized int getAllocationSize() {
        return prefetch;
    }

    @Override
    public synchronized void commit() {
        if (running) {
            return;
        }
        for (int id = buffers.size(); id < capacity; id++) {
            PooledBuffer buffer = newBuffer(id, cryptoInfo);
            buffers.add(buffer);
            free.add(buffer);
        }
        running = true;
    }

    @Override
    public synchronized OutputBuffer get() {
        if (!running) {
            return null;
        }
        return free.poll();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public synchronized void reset() {
        free.clear();
        free.addAll(buffers);
    }

    @Override
    public synchronized void decommit() {
        running = false;
    }

    @Override
    public synchronized void release() {
        running = false;
        free.clear();
        buffers.clear();
    }

    /** Takes a released buffer back, unless the pool has been released meanwhile. */
    public synchronized void recycle(PooledBuffer buffer) {
        if (buffers.contains(buffer) && !free.contains(buffer)) {
            free.add(buffer);
        }
    }

    /**
     * A buffer of the pool: prefetch bytes, the length of the data in it (flags), its time stamps
     * and the object that travels with it.
     */
    public static class PooledBuffer implements OutputBuffer {
        public final BaseCodec owner;
        public final CryptoInfo cryptoInfo;
        public final int index;
        public final Object listener;
        public final ByteBuffer buffer;
        public int flags;
        public TimeStamp presentationTime = new TimeStamp(0L);
        public TimeStamp duration = new TimeStamp(0L);

        public PooledBuffer(BaseCodec owner, CryptoInfo cryptoInfo, int index, Object listener) {
            this.owner = owner;
            this.cryptoInfo = cryptoInfo;
            this.index = index;
            this.listener = listener;
            this.buffer = ByteBuffer.allocateDirect(Math.max(owner.prefetch, 0));
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }

        @Override
        public int getFlags() {
            return flags;
        }

        @Override
        public void setFlags(int flags) {
            this.flags = flags;
        }

        @Override
        public TimeStamp getPresentationTime() {
            return presentationTime;
        }

        @Override
        public void setPresentationTime(TimeStamp presentationTime) {
            this.presentationTime = presentationTime;
        }

        @Override
        public TimeStamp getDuration() {
            return duration;
        }

        @Override
        public void setDuration(TimeStamp duration) {
            this.duration = duration;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public CryptoInfo getCryptoInfo() {
            return cryptoInfo;
        }

        @Override
        public Object getListener() {
            return listener;
        }

        /** Clears the data length and gives the buffer back to its pool. */
        @Override
        public void release() {
            flags = 0;
            buffer.clear();
            owner.recycle(this);
        }
    }
}
