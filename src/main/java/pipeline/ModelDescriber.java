/*
 * Mixes two float PCM audio inputs into one output stream. Buffers arriving on either InputPort
 * are carried by pooled MixJob objects to the engine executor, which queues them per input and
 * sums equal byte ranges from both queues into buffers taken from the sink port's allocator, then
 * hands each filled buffer downstream. Flush, deliver and stop requests run small tasks on the
 * same engine and share state with the jobs: the per-input queues, the inputDone flags, the
 * running flag and the partly filled currentOutput. When the input with less queued data has
 * ended, the rest of the other input is copied out unmixed; once both have ended, leftovers are
 * drained and the end of stream is reported. doRun starts the engine and doRelease shuts it down.
 */
package pipeline;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.StateMachine;
import app.codec.Task2;
import registry.CommonStatus;
import registry.StatusTable;
import app.strings.StringTable;
import app.tagging.Tag;
import app.text.BooleanAppender;
import audio.timing.AudioClock;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioMixer;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;
import format.AudioFormat;
import statemachine.CryptoInfo;
import statemachine.Executor2;
import statemachine.FormatUtil;
import statemachine.PackedResult;
import task2.Rendezvous;
import task2.SyncTask;
import task2.TaskPool;
import unnamed.CharAppender;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ModelDescriber extends MultiPinFilter {

    /**
     * Always holds exactly two ports, created in the constructor; an index here is the same index
     * used in buffers and inputDone.
     */
    public final Vector<InputPort> inputs;
    public final SinkPort port;
    public final AudioMixer mixer;
    /**
     * One FIFO per input of received buffers that have not been fully mixed yet. Every buffer is
     * rewound before it is queued, and the head is consumed first. A queue owns its buffers until
     * they are released and removed.
     */
    public final Vector<Vector<OutputBuffer>> buffers;
    /**
     * Per-input end-of-stream flags. SetInputFlagTask writes them on the engine, and both stopPin
     * and MixJob read them to decide whether everything has ended.
     */
    public final boolean[] inputDone;
    /**
     * Output buffer currently being filled by the mixer, or null when none is held. flushOutput
     * hands it downstream and clears it; ClearTask and doPrepare release it.
     */
    public OutputBuffer currentOutput;
    public final TaskPool scheduler;
    /**
     * While true, InputPort.releaseImpl releases incoming buffers instead of queuing them.
     * flushPin sets it and PrepareTask clears it.
     */
    public final AtomicBoolean running;
    /**
     * Every outgoing buffer passes through process here before it goes downstream. bindAllocator
     * copies the negotiated format into it, and StartTask updates its time after a successful
     * delivery.
     */
    public final AudioClock outputQueue;
    public final Object lock;
    /**
     * Executor on which all queue and flag changes are run, so that tasks submitted from different
     * callers are applied one after another in submission order.
     */
    public final Executor2 engine;
    public final Rendezvous startAction;
    public final Rendezvous prepareAction;
    public final SyncTask flushAction;

    public ModelDescriber(String nodeName) {
        super(nodeName);
        this.inputs = new Vector<>();
        this.port = new SinkPort(this);
        this.mixer = new AudioMixer();
        this.buffers = new Vector<>();
        this.inputDone = new boolean[2];
        this.currentOutput = null;
        this.scheduler = new TaskPool(new MixJob.MixJobFactory(this));
        this.running = new AtomicBoolean(false);
        this.outputQueue = new AudioClock();
        this.lock = new Object();
        // The executor's name is nodeName followed by ten characters built by the loop below. Any
        // character in 33..127 is moved down by 37, wrapped into 0..93 by mod 94 and raised by 33
        // again; characters outside that range are copied unchanged.
        StringBuilder builder = BooleanAppender.newBuilder(nodeName);
        char[] cs = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "cQm|Xlvieh".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        this.engine = new Executor2(CharAppender.appendAndBuild(cs, builder));
        // Both inputs start out not ended, with an empty queue each.
        for (int i = 0; i < 2; i++) {
            this.inputs.add(new InputPort(this, i));
            this.buffers.add(new Vector());
            this.inputDone[i] = false;
        }
        // startAction runs PrepareTask, prepareAction runs StartTask and flushAction runs
        // UpdateTask. Each of them runs through the engine.
        this.startAction = new Rendezvous(StringTable.decodeString("JpywlEgxmsr"), this.engine, new PrepareTask(this));
        this.prepareAction = new Rendezvous(StringTable.decodeString("Ri{WikqirxEgxmsr"), this.engine, new StartTask(this));
        this.flushAction = new SyncTask(StringTable.decodeString("IrhSjWxvieqEgxmsr"), this.engine, new UpdateTask(this), false);
    }

    @Override
    public final PacketInfo doStart(CompletionLatch request) {
        // The pool is cancelled and the pins are flushed under the lock, so no new MixJob can be
        // submitted between these steps and the ClearTask.
        synchronized (this.lock) {
            this.scheduler.cancelAll();
            flushPins();
            this.engine.submit(new ClearTask(this));
            // Submitted after ClearTask, so the request latch is signalled from the engine after
            // the clear has been queued, not from this thread.
            this.engine.submit(new DispatchTask(request));
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public final Vector<MultiPinFilter.OutputPin> getOutputPins() {
        return new Vector<>(this.inputs);
    }

    @Override
    public final boolean flushPin(int pinIndex) {
        synchronized (this.lock) {
            this.running.set(true);
            Arrays.fill(this.inputDone, false);
            this.engine.submit(new ClearTask(this));
        }
        this.startAction.run();
        // When the sink port is not connected, PrepareTask reports FALSE and leaves running set.
        return ((Boolean) this.startAction.result).booleanValue();
    }

    @Override
    public final Vector<MultiPinFilter.InputPin> getInputPins() {
        Vector<MultiPinFilter.InputPin> pins = new Vector<>();
        pins.add(this.port);
        return pins;
    }

    @Override
    public final boolean deliverToPin(int pinIndex, TimeStamp timestamp) {
        synchronized (this.lock) {
            this.engine.submit(new SetInputFlagTask(pinIndex, false));
        }
        TimeStamp buffer = ((StartTask) this.prepareAction.participant.task).buffer;
        buffer.value = timestamp.value;
        this.prepareAction.run();
        return ((Boolean) this.prepareAction.result).booleanValue();
    }

    @Override
    public final Port getTrack(int trackIndex) {
        if (trackIndex < 0 || trackIndex >= getTrackCount()) {
            return null;
        }
        if (trackIndex == 0 || trackIndex == 1) {
            return this.inputs.get(trackIndex);
        }
        return this.port;
    }

    @Override
    public final int getTrackCount() {
        return 3;
    }

    @Override
    public final PacketInfo doPrepare() {
        for (int i = 0; i < this.buffers.size(); i++) {
            Vector<OutputBuffer> q = this.buffers.get(i);
            for (int i2 = 0; i2 < q.size(); i2++) {
                q.get(i2).release();
            }
        }
        Arrays.fill(this.inputDone, false);
        if (this.currentOutput != null) {
            this.currentOutput.release();
            this.currentOutput = null;
        }
        this.scheduler.reset();
        this.running.set(false);
        this.scheduler.reset();
        this.outputQueue.reset();
        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doRun(final CompletionLatch request) {
        // The engine is started before the base run, so that tasks submitted during the run have a
        // live executor.
        this.engine.start();
        return super.doRun(request);
    }

    @Override
    public final PacketInfo doRelease() {
        this.engine.shutdown();
        if (this.port.allocator != null) {
            this.port.allocator.release();
        }
        this.mixer.release();
        return CommonStatus.SUCCESS;
    }

    @Override
    public final boolean stopPin(int pinIndex) {
        synchronized (this.lock) {
            // Stopping a node that is already in error or stopped is a no-op that reports success.
            if (isState(StateMachine.NodeState.STATE_ERROR) || isState(StateMachine.NodeState.STATE_STOP)) {
                return true;
            }
            // The SyncTask name is built with the same per-character shift as the engine name in
            // the constructor.
            char[] cs = new char[35];
            for (int i = 0; i < 35; i++) {
                int c = "MrtyxTmrIrhSjWxvieqJpekQshmj}Egxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            SetInputFlagTask ky = new SetInputFlagTask(pinIndex, true);
            SyncTask np = new SyncTask(new String(cs), this.engine, ky, false);
            // np.run() is called before the inputDone check below reads the flags, so this pin
            // already counts as ended there.
            np.run();
            // A job with no buffer only triggers a mixing pass. If the other input is still ended
            // and empty, that pass lets the remaining data of this pin be copied out unmixed, and
            // once both pins have ended it drains the leftovers.
            MixJob job = (MixJob) this.scheduler.obtain();
            job.bufferIndex = pinIndex;
            job.pendingBuffer = null;
            this.engine.submit(job);
            // Returns early while any input is still live; only the last pin to stop reaches
            // flushAction.
            for (boolean done : this.inputDone) {
                if (!done) {
                    return true;
                }
            }
        }
        // all inputs have ended: signal end of stream outside the lock
        this.flushAction.run();
        return ((Boolean) this.flushAction.getResult()).booleanValue();
    }

    /**
     * Delivers the timestamp from prepareAction to the sink port on the engine. The caller writes
     * buffer before each run, and result holds the outcome of the last delivery.
     */
    public static final class StartTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final TimeStamp buffer = new TimeStamp(0L);
        public final ModelDescriber owner;

        public StartTask(ModelDescriber parent) {
            this.owner = parent;
        }

        @Override
        public final void run() {
            MultiPinFilter.InputPin pw = this.owner.port;
            TimeStamp kg = this.buffer;
            this.result = Boolean.valueOf(pw.deliverData(kg));
            if (this.result.booleanValue()) {
                // The clock moves only when the port accepted the data, so a refused delivery
                // leaves the output time unchanged.
                this.owner.outputQueue.updateTime(kg);
            }
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final String getName() {
            char[] cs = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "Ri{WikqirxEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    // The shifted value comes from DB.hW. A negative result is wrapped by adding
                    // 94 before the offset of 33 is applied, as in the other getName methods.
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
    }

    /**
     * Run by startAction during flushPin. It reports FALSE for an unconnected sink port; otherwise
     * it reports port.isFlushed() and reopens input by clearing running.
     */
    public static final class PrepareTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final ModelDescriber owner;

        public PrepareTask(ModelDescriber parent) {
            this.owner = parent;
        }

        @Override
        public final void run() {
            ModelDescriber parent = this.owner;
            if (!parent.port.isConnected()) {
                this.result = Boolean.FALSE;
                return;
            }
            this.result = Boolean.valueOf(parent.port.isFlushed());
            parent.running.set(false);
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final String getName() {
            char[] cs = new char[11];
            for (int i = 0; i < 11; i++) {
                int c = "JpywlEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
    }

    /**
     * Run by flushAction once every input has ended. It reports the sink port's isStopped().
     */
    public static final class UpdateTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final ModelDescriber owner;

        public UpdateTask(ModelDescriber parent) {
            this.owner = parent;
        }

        @Override
        public final void run() {
            this.result = Boolean.valueOf(this.owner.port.isStopped());
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final String getName() {
            char[] cs = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "IrhSjWxvieqEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
    }

    /**
     * Releases and empties every input queue and the partial output on the engine, so it is
     * ordered after any MixJob submitted before it.
     */
    public static final class ClearTask implements Task2, Tag {
        public final ModelDescriber owner;

        public ClearTask(ModelDescriber parent) {
            this.owner = parent;
        }

        @Override
        public final void run() {
            for (int i = 0; i < this.owner.buffers.size(); i++) {
                Vector<OutputBuffer> buf = this.owner.buffers.get(i);
                for (int j = 0; j < buf.size(); j++) {
                    buf.get(j).release();
                }
                // Without this clear, the queues would still hold buffers that were already
                // released.
                buf.clear();
            }
            if (this.owner.currentOutput != null) {
                this.owner.currentOutput.release();
                this.owner.currentOutput = null;
            }
        }

        @Override
        public final Object getResult() {
            return Boolean.TRUE;
        }

        @Override
        public final String getName() {
            char[] cs = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "FijsviJpywlEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
    }

    public static final class SinkPort extends MultiPinFilter.InputPin {
        public final ModelDescriber mixer;

        public SinkPort(ModelDescriber outer) {
            super(outer, 0);
            this.mixer = outer;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo k) {
            // getPins is null until both inputs are connected, so this match only has a format
            // list once both inputs are linked.
            return FormatResult.of(FormatUtil.match(k, getPins()));
        }

        @Override
        public final int getPinSize(CryptoInfo formatInfo) {
            if (!allConnected()) {
                return 0;
            }
            Vector<MultiPinFilter.OutputPin> outs = this.mixer.getOutputPins();
            int i = 0;
            int size = 0;
            while (true) {
                if (i >= outs.size()) {
                    break;
                }
                Codec allocator = outs.get(i).getAllocator();
                if (allocator == null) {
                    size = -1;
                    break;
                }
                if (size < allocator.getPrefetch()) {
                    size = allocator.getPrefetch();
                }
                i++;
            }
            return size;
        }

        @Override
        public final int getBufferSize() {
            return 2;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            if (!allConnected()) {
                return null;
            }
            Vector<CryptoInfo> formats = new Vector<>();
            formats.add(new CryptoInfo(this.mixer.inputs.get(0).pin));
            return formats;
        }

        public final boolean allConnected() {
            Vector<MultiPinFilter.OutputPin> p = this.mixer.getOutputPins();
            for (int i = 0; i < p.size(); i++) {
                if (!p.get(i).isConnected()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean bindAllocator(Codec allocator, CryptoInfo formatInfo) {
            // The negotiated format is copied into the clock before the base binding, so
            // outputQueue.process sees the right format. The method returns true whatever the base
            // call does.
            AudioFormat.copy(this.mixer.outputQueue.format, formatInfo.format);
            super.bindAllocator(allocator, formatInfo);
            return true;
        }
    }

    public static final class InputPort extends MultiPinFilter.OutputPin {
        public final ModelDescriber owner;

        public InputPort(ModelDescriber outer, int pin) {
            super(outer, pin);
            this.owner = outer;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo f) {
            if (f.majorType != CryptoInfo.MajorType.AUDIO) {
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            }
            if (f.subType != CryptoInfo.SubType.PCM_DATA) {
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            }
            if (f.format.sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT) {
                return FormatResult.BIT_WIDTH_NOT_MATCHED;
            }
            ModelDescriber parent = this.owner;
            if (this.pinIndex == 0) {
                return FormatResult.CONNECTED_SUCCESS;
            } else if (!parent.inputs.get(0).isConnected()) {
                return FormatResult.CONNECTED_FAILED;
            } else {
                CryptoInfo inFormat = parent.inputs.get(0).pin;
                return FormatResult.of(FormatUtil.match(inFormat, f));
            }
        }

        @Override
        public final PacketInfo releaseImpl(OutputBuffer hv) {
            PacketInfo eaVar;
            // Buffers are dropped while a flush is in progress.
            if (this.owner.running.get()) {
                hv.release();
                return CommonStatus.SUCCESS;
            }
            TaskPool wt = this.owner.scheduler;
            MixJob job = (MixJob) wt.obtain();
            // This is the status the pooled job still carries from its last execute, because
            // onReuse does not reset it. A failing status is returned to this caller once, reset
            // to SUCCESS, and the new buffer is dropped instead of queued.
            PacketInfo result = job.result;
            if (result.isKeyFrame()) {
                job.pendingBuffer = hv;
                job.bufferIndex = this.pinIndex;
                this.owner.engine.submit(job);
                eaVar = CommonStatus.SUCCESS;
            } else {
                hv.release();
                job.result = CommonStatus.SUCCESS;
                wt.recycle(job);
                eaVar = result;
            }
            return eaVar;
        }

        @Override
        public final int getAlignment() {
            return 0;
        }

        @Override
        public final int getMinSize() {
            return 4;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            for (int i = 0; i < this.owner.inputs.size(); i++) {
                if (this.owner.inputs.get(i).isConnected()) {
                    Vector<CryptoInfo> formats = new Vector<>();
                    formats.add(this.owner.inputs.get(i).pin);
                    return formats;
                }
            }
            return null;
        }
    }

    /**
     * Non-static because it writes the enclosing node's inputDone. Pins 0 and 1 are the only valid
     * indices.
     */
    public final class SetInputFlagTask implements Task2, Tag {
        public final int index;
        public final boolean active;

        public SetInputFlagTask(final int index, final boolean active) {
            this.index = index;
            this.active = active;
        }

        @Override
        public final void run() {
            ModelDescriber.this.inputDone[this.index] = this.active;
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final String getName() {
            char[] cs = new char[35];
            for (int i = 0; i < 35; i++) {
                int c = "MrtyxTmrIrhSjWxvieqJpekQshmj}Egxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
    }

    public static final class DispatchTask implements Runnable, Tag {
        public final CompletionLatch request;

        public DispatchTask(CompletionLatch request) {
            this.request = request;
        }

        @Override
        public final void run() {
            this.request.signal(this);
        }
    }

    /**
     * A pooled unit of mixing work. pendingBuffer, when set, is queued on input bufferIndex before
     * the mixing pass, and result keeps the pass's final status for releaseImpl to check.
     */
    public static final class MixJob extends TaskPool.PooledTask {
        public OutputBuffer pendingBuffer;
        public int bufferIndex;
        public PacketInfo result = CommonStatus.SUCCESS;
        public final ModelDescriber owner;

        public MixJob(ModelDescriber parent) {
            this.owner = parent;
        }

        @Override
        public final void onReuse() {
            if (this.pendingBuffer != null) {
                this.pendingBuffer.release();
                this.pendingBuffer = null;
            }
            this.bufferIndex = 0;
        }

        @Override
        public final void execute() {
            ModelDescriber owner = this.owner;
            if (this.pendingBuffer != null) {
                ((Buffer) this.pendingBuffer.getBuffer()).rewind();
                owner.buffers.get(this.bufferIndex).add(this.pendingBuffer);
                // Clearing the field hands ownership to the queue, so onReuse will not release the
                // buffer.
                this.pendingBuffer = null;
                this.bufferIndex = 0;
            }
            // the input holding the most unread bytes drives the mix
            int maxSize = 0;
            int maxIndex = 0;
            for (int i = 0; i < owner.buffers.size(); i++) {
                Vector<OutputBuffer> input = owner.buffers.get(i);
                int count = 0;
                for (int j = 0; j < input.size(); j++) {
                    OutputBuffer data = input.get(j);
                    count += data.getFlags() - data.getBuffer().position();
                }
                // A strict comparison means a tie, including both queues empty, keeps index 0 as
                // the leader.
                if (maxSize < count) {
                    maxIndex = i;
                    maxSize = count;
                }
            }
            // input0 holds at least as many unread bytes as input1, and each pass takes the same
            // count from both, so input1's bytes run out no later than input0's.
            Vector<OutputBuffer> input0 = owner.buffers.get(maxIndex);
            int otherIndex;
            if (maxIndex == 0) {
                otherIndex = 1;
            } else {
                otherIndex = 0;
            }
            Vector<OutputBuffer> input1 = owner.buffers.get(otherIndex);
            boolean[] inputDone = owner.inputDone;
            boolean input1Done = inputDone[otherIndex];
            PacketInfo status;
            mixing:
            while (true) {
                // Mixing needs data on both sides; the leader is checked in the inner loop.
                if (!input1.isEmpty()) {
                    if (owner.currentOutput == null) {
                        Codec alloc = owner.port.allocator;
                        if (alloc == null) {
                            status = StatusError.ALLOCATOR_ERROR;
                            break;
                        }
                        OutputBuffer output = alloc.get();
                        owner.currentOutput = output;
                        if (output == null) {
                            // A null from a running allocator is an error. A null from a stopped
                            // allocator ends the pass quietly with SUCCESS.
                            if (alloc.isRunning()) {
                                status = StatusError.ALLOCATOR_ERROR;
                                break;
                            }
                            status = CommonStatus.SUCCESS;
                            break;
                        }
                        ((Buffer) output.getBuffer()).rewind();
                    }
                    while (!input0.isEmpty()) {
                        OutputBuffer output0 = input0.get(0);
                        OutputBuffer output1 = input1.get(0);
                        OutputBuffer outputCurrent = owner.currentOutput;
                        int avail1 = output0.getFlags() - output0.getBuffer().position();
                        int avail2 = output1.getFlags() - output1.getBuffer().position();
                        // avail and space are recomputed from positions on every pass. For
                        // example, with space 4096, avail1 1024 and avail2 2048, mixSize is 1024.
                        int availAll = Math.min(avail1, avail2);
                        int space = outputCurrent.getIndex() - outputCurrent.getBuffer().position();
                        int mixSize = Math.min(space, availAll);
                        owner.mixer.directAddMix(output0.getBuffer(), output1.getBuffer(), outputCurrent.getBuffer(), mixSize);
                        // Bit 1 means the output is full, bit 2 means input1's head is used up and
                        // bit 4 means input0's head is used up. In the example, only bit 4 is set,
                        // giving 4; if both heads held 1024, the result is 6.
                        int mixFlags = (mixSize == space ? 1 : 0) | (mixSize == avail2 ? 2 : 0) | (mixSize == avail1 ? 4 : 0);
                        boolean flushed = false;
                        if ((mixFlags & 1) == 1) {
                            status = flushOutput();
                            if (!status.isKeyFrame()) {
                                break mixing;
                            }
                            // flushOutput cleared currentOutput, so the outer loop has to allocate
                            // a new one before mixing goes on.
                            flushed = true;
                        }
                        if ((mixFlags & 2) == 2) {
                            input1.get(0).release();
                            input1.remove(0);
                            // Leaving the inner loop here makes the outer loop check again whether
                            // input1 is empty before input1.get(0) is called.
                            flushed = true;
                        }
                        if ((mixFlags & 4) == 4) {
                            input0.get(0).release();
                            input0.remove(0);
                        }
                        if (flushed) {
                            break;
                        }
                    }
                    continue;
                }
                // The other input has ended and has nothing queued, so the partial mix is flushed
                // and the leader's buffers are copied out unmixed. CODEC_ERROR only means no
                // output was held.
                if (input1Done) {
                    status = flushOutput();
                    if (status == StatusError.CODEC_ERROR) {
                        status = CommonStatus.SUCCESS;
                    }
                    if (owner.currentOutput != null && !status.isKeyFrame()) {
                        break;
                    }
                    while (!input0.isEmpty()) {
                        status = writeBuffer(input0.remove(0));
                        if (!status.isKeyFrame()) {
                            break mixing;
                        }
                    }
                }
                // When the other input is empty but still live, the pass stops and waits for more
                // data.
                status = CommonStatus.SUCCESS;
                break;
            }
            this.result = status;
            // The final drain runs only when every input has ended; any buffers left on the leader
            // are then written out unmixed.
            for (int i = 0; i < inputDone.length; i++) {
                if (!inputDone[i]) {
                    return;
                }
            }
            while (!input0.isEmpty()) {
                if (!(this.result = writeBuffer(input0.get(0))).isKeyFrame()) {
                    return;
                }
                input0.remove(0);
            }
        }

        public final PacketInfo flushOutput() {
            ModelDescriber owner = this.owner;
            if (owner.currentOutput == null) {
                return StatusError.CODEC_ERROR;
            }
            // The write position becomes the valid length that downstream reads through
            // getFlags().
            owner.currentOutput.setFlags(owner.currentOutput.getBuffer().position());
            owner.outputQueue.process(owner.currentOutput);
            PacketInfo status = ((graph.node.ReleasableNode) owner.port.node).handleRelease(owner.currentOutput);
            // currentOutput is cleared whatever handleRelease returned, since the buffer has
            // already been handed downstream.
            owner.currentOutput = null;
            return status;
        }

        public final PacketInfo writeBuffer(OutputBuffer in) {
            // Copies the unread bytes of in, from its position, to offset 0 of a fresh output
            // buffer and sends that buffer downstream. For example, flags 4096 and position 1024
            // copy 3072 bytes.
            try {
                Codec alloc = this.owner.port.allocator;
                OutputBuffer out = alloc.get();
                if (out == null) {
                    // When no output buffer is available, the input data is dropped, because the
                    // finally block still releases in.
                    return alloc.isRunning() ? StatusError.ALLOCATOR_ERROR : CommonStatus.SUCCESS;
                }
                ByteBuffer dst = out.getBuffer();
                ((Buffer) dst).rewind();
                ByteBuffer src = in.getBuffer();
                int size = in.getFlags() - src.position();
                ByteBufferHelper.copyBuffer(src, src.position(), dst, 0, size);
                out.setFlags(size);
                this.owner.outputQueue.process(out);
                return ((graph.node.ReleasableNode) this.owner.port.node).handleRelease(out);
            } finally {
                in.release();
            }
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final String getName() {
            char[] cs = new char[9];
            for (int i = 0; i < 9; i++) {
                int c = "Qm|Egxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }

        /**
         * Lets the TaskPool create MixJob objects bound to this node when it has none to reuse.
         */
        public static final class MixJobFactory implements TaskPool.Factory, Tag {
            public final ModelDescriber owner;

            public MixJobFactory(ModelDescriber parent) {
                this.owner = parent;
            }

            @Override
            public final TaskPool.PooledTask create() {
                return new MixJob(this.owner);
            }
        }
    }

    /**
     * Statuses specific to this node. Each packs a CommonStatus code, the code that StatusTable
     * assigns to this class name, and a detail code of 1 or 2.
     */
    public static final class StatusError extends PackedResult {
        public static final StatusError ALLOCATOR_ERROR = new StatusError(CommonStatus.ALLOCATOR_ERROR, (short) 1);
        public static final StatusError CODEC_ERROR = new StatusError(CommonStatus.CODEC_ERROR, (short) 2);

        public StatusError(CommonStatus result, short errorCode) {
            super(result.getCode(), StatusTable.INSTANCE.codeFor(ModelDescriber.class.getName()), errorCode, (short) 0);
        }
    }
}
