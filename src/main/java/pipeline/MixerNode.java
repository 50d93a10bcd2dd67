/*
 * Mixes two streams of float PCM audio into one output. Buffers arriving at either InputPort
 * travel inside pooled MixTasks to the worker Executor2. The worker appends them to the per-slot
 * queues in slotBuffers and, whenever both queues hold data, mixes them through AudioAntiMixer
 * into an output buffer taken from the output port's allocator; that buffer is released downstream
 * once full. Control calls (flush, timestamp delivery, end of an input) take lock and queue small
 * Task2 objects on the same worker. slotEnabled[i] true marks input i as ended; once both are set,
 * leftover input is dropped and the drain task asks the output port to stop.
 */
package pipeline;

import androidx.appcompat.widget.DB;
import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.StateMachine;
import app.codec.Task2;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioAntiMixer;
import format.AudioFormat;
import app.strings.ReviewConfig;
import statemachine.CryptoInfo;
import statemachine.Executor2;
import statemachine.FormatUtil;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;
import app.tagging.Tag;
import task2.Rendezvous;
import task2.SyncTask;
import task2.TaskPool;
import text.EncryptionService;
import audio.timing.AudioClock;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import unnamed.StringAppend;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MixerNode extends MultiPinFilter {
    /**
     * The two mixer inputs, indexed by slot; getOutputPins exposes them, and InputPort.validatePin
     * compares slot 1 against slot 0.
     */
    public final Vector<InputPort> inputs = new Vector<>();
    public final OutputPort outputPort = new OutputPort(this);
    public final TaskPool taskPool = new TaskPool(new MixTask.MixTaskFactory(this));

    public final AudioAntiMixer antiMixer = new AudioAntiMixer();

    /**
     * True while a flush is in progress; InputPort.releaseImpl drops incoming buffers while it is
     * set, and StartTask clears it.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AudioClock sink = new AudioClock();
    public final Object lock = new Object();
    /**
     * One FIFO of received buffers per input slot; MixTask consumes the head of each queue and
     * removes it once it is fully mixed.
     */
    public final Vector<Vector<OutputBuffer>> slotBuffers = new Vector<>();
    /**
     * Per-slot end-of-stream flags, where true means that input has ended; written by
     * SlotEnableTask and cleared by flushPin and doPrepare.
     */
    public final boolean[] slotEnabled = new boolean[2];
    /**
     * Output buffer being filled across MixTask runs; null until one is taken from the output
     * allocator, and null again after it is handed downstream.
     */
    public OutputBuffer currentBuffer = null;
    public final Executor2 worker;
    public final Rendezvous startTask;
    public final Rendezvous connectTask;
    public final SyncTask drainTask;

    public MixerNode(String name) {
        super(name);

        // Worker named from the node name and a decoded suffix
        StringBuilder builder = EncryptionService.newBuilder(name);
        // Each character in 33..127 is shifted down by 37 and wrapped modulo 94 back into 33..126;
        // other characters are copied unchanged.
        char[] cs = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "cErxmQm|Xlvieh".charAt(i);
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
        this.worker = new Executor2(StringAppend.appendChars(cs, builder));

        // Two inputs, each with its own buffer queue
        for (int i = 0; i < 2; i++) {
            inputs.add(new InputPort(this, i));
            slotBuffers.add(new Vector<>());
            slotEnabled[i] = false;
        }
        
        // Each control task is bound to the worker once here and reused by every call; its task
        // object keeps the last result, which the control methods read back afterwards.
        String startId = ReviewConfig.decodeString("JpywlEgxmsr");
        StartTask startData = new StartTask(this);
        this.startTask = new Rendezvous(startId, this.worker, startData);
        
        String connectId = ReviewConfig.decodeString("Ri{WikqirxEgxmsr");
        FeedTask connectData = new FeedTask(this);
        this.connectTask = new Rendezvous(connectId, this.worker, connectData);
        
        String drainId = ReviewConfig.decodeString("IrhSjWxvieqEgxmsr");
        DrainTask drainData = new DrainTask(this);
        this.drainTask = new SyncTask(drainId, this.worker, drainData, false);
    }

    @Override
    public final Vector<OutputPin> getOutputPins() {
        return new Vector<OutputPin>(inputs);
    }

    @Override
    public final Vector<InputPin> getInputPins() {
        // The output port is the only entry.
        Vector<InputPin> pins = new Vector<>();
        pins.add(this.outputPort);
        return pins;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch request) {
        synchronized (lock) {
            taskPool.cancelAll();
            flushPins();
            worker.submit(new ResetTask(this));
            worker.submit(new CallbackTask(request));
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public final boolean flushPin(int idx) {
        synchronized (lock) {
            this.running.set(true);
            // Clear the end-of-stream flags of all inputs
            Arrays.fill(slotEnabled, false);
            worker.submit(new ResetTask(this));
        }
        this.startTask.run();
        return (Boolean) startTask.result;
    }

    @Override
    public final boolean deliverToPin(int idx, TimeStamp ts) {
        synchronized (this.lock) {
            worker.submit(new SlotEnableTask(idx, false));
        }
        
        // Hand the timestamp to the feed task
        FeedTask context = (FeedTask) this.connectTask.participant.task;
        context.timestamp.value = ts.value;
        
        // Start processing
        this.connectTask.run();
        return (Boolean) connectTask.result;
    }

    @Override
    public final boolean stopPin(int idx) {
        synchronized (this.lock) {
            if (isState(StateMachine.NodeState.STATE_ERROR) || isState(StateMachine.NodeState.STATE_STOP)) {
                return true;
            }
            // The same character shift as in the constructor produces the name for the one-off
            // SyncTask below.
            char[] cs = new char[35];
            for (int j = 0; j < 35; j++) {
                int c = "MrtyxTmrIrhSjWxvieqJpekQshmj}Egxmsr".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
            // Mark this input as ended on the worker thread
            new SyncTask(new String(cs), worker, new SlotEnableTask(idx, true), false).run();
            // Trigger Mixer
            MixTask task = (MixTask) taskPool.obtain();
            task.slot = idx;
            task.pendingBuffer = null;
            worker.submit(task);
            
            // While any input is still running, stopping one input succeeds without draining.
            for (int i = 0; i < slotEnabled.length; i++) {
                if (!slotEnabled[i]) return true;
            }
        }

        // Every input has ended: run the end-of-stream task on the worker
        this.drainTask.run();
        return (Boolean) drainTask.getResult();
    }

    @Override
    public final int getTrackCount() {
        return 3; // 2 inputs + 1 output
    }

    @Override
    public final Port getTrack(int index) {
        // Index 0 or 1 returns that input, 2 returns the output port, and anything outside 0..2
        // gives null.
        if (index < 0 || index >= getTrackCount()) return null;
        return (index == 0 || index == 1) ? inputs.get(index) : outputPort;
    }

    @Override
    public final PacketInfo doPrepare() {
        // Release all slot buffers
        for (int i = 0; i < slotBuffers.size(); i++) {
            Vector<OutputBuffer> slot = slotBuffers.get(i);
            for (int j = 0; j < slot.size(); j++) slot.get(j).release();
        }
        Arrays.fill(slotEnabled, false);

        // Release the pending output buffer
        if (currentBuffer != null) {
            currentBuffer.release();
            currentBuffer = null;
        }

        taskPool.reset();
        running.set(false);
        taskPool.reset();
        sink.reset();
        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doRun(CompletionLatch request) {
        // The worker is started before the base class runs the node, so tasks queued from then on
        // are executed.
        worker.start();
        return super.doRun(request);
    }

    @Override
    public final PacketInfo doRelease() {
        // Stops the worker, then releases the output allocator if one was bound, and the
        // anti-mixer.
        worker.shutdown();
        Codec c = outputPort.allocator;
        if (c != null) c.release();
        antiMixer.release();
        return CommonStatus.SUCCESS;
    }

    /**
     * Node-specific results: each packs a common status code, the status-table code for MixerNode
     * and an index, 1 for allocator failures and 2 for codec failures.
     */
    public static final class MixerError extends PackedResult {
        public static final MixerError allocatorError = new MixerError(CommonStatus.ALLOCATOR_ERROR, (short) 1);
        public static final MixerError codecError = new MixerError(CommonStatus.CODEC_ERROR, (short) 2);

        public MixerError(CommonStatus err, short idx) {
            super(err.getCode(), StatusTable.INSTANCE.codeFor(MixerNode.class.getName()), idx, (short)0);
        }
    }

    /**
     * Output side of the mixer; it offers a format only once both inputs are connected and derives
     * its sizes from them.
     */
    public static final class OutputPort extends InputPin {
        public final MixerNode mixer;

        public OutputPort(MixerNode a) {
            super(a, 0);
            this.mixer = a;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            if( !this.allConnected() )
                return null;
            CryptoInfo ks = mixer.inputs.get(0).pin;
            Vector<CryptoInfo> formats = new Vector<CryptoInfo>();
            formats.add(new CryptoInfo(ks));
            return formats;
        }

        @Override
        public final boolean bindAllocator(Codec allocator, CryptoInfo format) {
            AudioFormat.copy(mixer.sink.format, format.format);
            super.bindAllocator(allocator, format);
            return true;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo format) {
            return FormatResult.fromMatch(FormatUtil.match(format, getPins()));
        }

        @Override
        public final int getPinSize(CryptoInfo format) {
            if( !this.allConnected() )
                return 0;
            Vector<OutputPin> pins = mixer.getOutputPins();
            int size = 0;
            for( int i = 0; i < pins.size(); ++i ) {
                Codec c = (pins.get(i)).getAllocator();
                if( c == null )
                    return -1;
                if( size < c.getPrefetch() )
                    size = c.getPrefetch();
            }
            return size;
        }

        @Override
        public final int getBufferSize() {
            return 2;
        }

        public final boolean allConnected() {
            Vector<OutputPin> pins = mixer.getOutputPins();
            for( int i = 0; i < pins.size(); ++i ) {
                if( !(pins.get(i)).isConnected() )
                    return false;
            }
            return true;
        }
    }

    /**
     * Input side for one slot; it accepts float PCM audio and forwards each received buffer to the
     * worker inside a MixTask.
     */
    public static final class InputPort extends OutputPin {
        public final MixerNode mixer;

        public InputPort(MixerNode mixer, int idx) {
            super(mixer, idx);
            this.mixer = mixer;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            for( int i = 0; i < mixer.inputs.size(); ++i ) {
                if( mixer.inputs.get(i).isConnected() ) {
                    Vector<CryptoInfo> formats = new Vector<CryptoInfo>();
                    formats.add(mixer.inputs.get(i).pin);
                    return formats;
                }
            }
            return null;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo format) {
            if( format.majorType != CryptoInfo.MajorType.AUDIO )
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            if( format.subType != CryptoInfo.SubType.PCM_DATA )
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            if( format.format.sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT )
                return FormatResult.BIT_WIDTH_NOT_MATCHED;
            FormatResult err;
            if( pinIndex == 0 )
                err = FormatResult.CONNECTED_SUCCESS;
            else if( !mixer.inputs.get(0).isConnected() )
                err = FormatResult.CONNECTED_FAILED;
            else {
                err = FormatResult.fromMatch(FormatUtil.match(mixer.inputs.get(0).pin, format));
            }
            return err;
        }

        @Override
        public final PacketInfo releaseImpl(OutputBuffer buffer) {
            PacketInfo error;
            
            // Drop incoming data while a flush is in progress.
            if (mixer.running.get()) {
                buffer.release();
                return CommonStatus.SUCCESS;
            }

            MixTask task = (MixTask) mixer.taskPool.obtain();
            
            // A failed previous mix is reported once and this buffer is dropped.
            error = task.status;
            // isKeyFrame() false counts as a failure, as in MixTask.execute; the status is reset
            // so the next buffer is accepted again.
            if( !error.isKeyFrame() ) {
                buffer.release();
                task.status = CommonStatus.SUCCESS;
                mixer.taskPool.recycle(task);
            }
            else {
                task.pendingBuffer = buffer;
                task.slot = pinIndex;
                mixer.worker.submit(task);
                error = CommonStatus.SUCCESS;
            }
            return error;
        }

        @Override
        public final int getAlignment() {
            return 0;
        }

        @Override
        public final int getMinSize() {
            return 4;
        }
    }

    /**
     * Pooled unit of worker work: it optionally carries one received buffer and its slot, runs a
     * mix pass, and keeps that pass's status for InputPort.releaseImpl to report.
     */
    public static final class MixTask extends TaskPool.PooledTask {
        public OutputBuffer pendingBuffer;
        public int slot;
        public PacketInfo status = CommonStatus.SUCCESS;
        public final MixerNode mixer;

        public MixTask(MixerNode mixer) {
            this.mixer = mixer;
        }

        public static final class MixTaskFactory implements TaskPool.Factory, Tag {
            public final MixerNode mixer;

            public MixTaskFactory(MixerNode mixer) {
                this.mixer = mixer;
            }

            @Override
            public final TaskPool.PooledTask create() {
                return new MixTask(this.mixer);
            }
        }

        @Override
        public final void onReuse() {
            if (pendingBuffer != null) {
                pendingBuffer.release();
                pendingBuffer = null;
            }
            slot = 0;
        }

        @Override
        public final void execute() {
            if (pendingBuffer != null) {
                pendingBuffer.getBuffer().rewind();
                mixer.slotBuffers.get(slot).add(pendingBuffer);
                pendingBuffer = null;
                slot = 0;         
            }
            
            Vector<OutputBuffer> slot0 = mixer.slotBuffers.get(0);
            Vector<OutputBuffer> slot1 = mixer.slotBuffers.get(1);
            PacketInfo error = CommonStatus.SUCCESS;
            
            // Each iteration mixes as much as the heads of both queues and the output buffer
            // allow, then retires whichever ran out; the loop stops when a queue is empty, the
            // output allocator cannot supply a buffer, or a handoff fails.
            while (true) {
                if (slot0.isEmpty() || slot1.isEmpty()) {
                    error = CommonStatus.SUCCESS;
                    break;
                }
                
                if (mixer.currentBuffer == null) {
                    Codec c = mixer.outputPort.allocator;
                    if (c == null) { 
                        error = MixerError.allocatorError; 
                        break; 
                    }
                    mixer.currentBuffer = c.get();
                    if (mixer.currentBuffer == null) {
                        // No buffer from a running allocator is an error; a stopped allocator ends
                        // the pass with SUCCESS.
                        error = c.isRunning() ? MixerError.allocatorError : CommonStatus.SUCCESS;
                        break;
                    }
                    mixer.currentBuffer.getBuffer().rewind();
                }

                OutputBuffer in0Buf = slot0.get(0);
                OutputBuffer in1Buf = slot1.get(0);
                OutputBuffer outBuf = mixer.currentBuffer;
                
                // Bytes left: getFlags() acts as the data end of an input and getIndex() as the
                // capacity end of the output. Example: avail0 1024, avail1 512 and availOutput
                // 4096 give mixAmount 512.
                int avail0 = in0Buf.getFlags() - in0Buf.getBuffer().position();
                int avail1 = in1Buf.getFlags() - in1Buf.getBuffer().position();
                int availInput = Math.min(avail0, avail1);
                int availOutput = outBuf.getIndex() - outBuf.getBuffer().position();
                int mixAmount = Math.min(availOutput, availInput);

                mixer.antiMixer.nonAverageAntiMixFloat(
                        in0Buf.getBuffer(), in1Buf.getBuffer(), outBuf.getBuffer(), mixAmount);

                // Several bits can be set in one pass; in the example only bit 2 is set, so slot
                // 1's head is released while the output keeps filling.
                int refreshFlags = 0;
                if (mixAmount == availOutput) refreshFlags |= 1; // Output buffer full
                if (mixAmount == avail1) refreshFlags |= 2;     // Slot 1 finished
                if (mixAmount == avail0) refreshFlags |= 4;     // Slot 0 finished

                if ((refreshFlags & 1) == 1) {
                    if (mixer.currentBuffer == null) {
                        error = MixerError.codecError;
                    } else {
                        // The write position becomes the output's data length before the sink
                        // times it and the downstream node receives it; the next iteration takes a
                        // fresh buffer.
                        int outIdx = mixer.currentBuffer.getBuffer().position();
                        mixer.currentBuffer.setFlags(outIdx);
                        mixer.sink.process(mixer.currentBuffer);
                        error = ((graph.node.ReleasableNode) mixer.outputPort.node).handleRelease(mixer.currentBuffer);
                        mixer.currentBuffer = null;
                    }
                    // A failed handoff ends the pass before the input heads are retired, so they
                    // stay queued for the next run.
                    if (!error.isKeyFrame()) break;
                }

                if ((refreshFlags & 2) == 2) { slot1.get(0).release(); slot1.remove(0); }
                if ((refreshFlags & 4) == 4) { slot0.get(0).release(); slot0.remove(0); }
            }

            // Kept on the task so whoever next obtains it from the pool sees this pass's result.
            this.status = error;
            // Leftover input is dropped only once every input has ended
            for (int i = 0; i < mixer.slotEnabled.length; i++) {
                if (!mixer.slotEnabled[i]) return;
            }
            while (!slot0.isEmpty()) { slot0.get(0).release(); slot0.remove(0); }
            while (!slot1.isEmpty()) { slot1.get(0).release(); slot1.remove(0); }
        }

        @Override
        public final Object getResult() {
            return status;
        }

        @Override
        public final String getName() {
            // Decode the task name
            char[] cs = new char[9];
            for (int i = 0; i < 9; i++) {
                int c = "Qm|Egxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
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
     * Writes the enclosing node's slotEnabled entry, which is why the class is not static; enabled
     * true marks the input as ended.
     */
    public final class SlotEnableTask implements Task2, Tag {
        public final int slot;
        public final boolean enabled;
        
        public SlotEnableTask(int slot, boolean enabled) {
            this.slot = slot;
            this.enabled = enabled;
        }
        
        @Override
        public final String getName() {
            char[] cs = new char[35];
            for (int i = 0; i < 35; i++) {
                int c = "MrtyxTmrIrhSjWxvieqJpekQshmj}Egxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
        
        @Override
        public final Object getResult() { return null; }
        
        @Override
        public final void run() {
            slotEnabled[slot] = enabled;
        }
    }

    /**
     * Signals the completion latch given to doStart, passing itself.
     */
    public static final class CallbackTask implements Runnable, Tag {
        public final CompletionLatch request;
        public CallbackTask(CompletionLatch request) {
            this.request = request;
        }
        @Override
        public final void run() {
            request.signal(this);
        }
    }

    /**
     * Releases and empties every slot queue and the partly filled output buffer; its result is
     * always true.
     */
    public static final class ResetTask implements Task2, Tag {
        public final MixerNode mixer;
        public ResetTask(MixerNode mixer) {
            this.mixer = mixer;
        }
        @Override
        public final String getName() {
            char[] cs = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "FijsviJpywlEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
        @Override
        public final Object getResult() { return Boolean.TRUE; }
        @Override
        public final void run() {
            for (int i = 0; i < mixer.slotBuffers.size(); i++) {
                Vector<OutputBuffer> slot = mixer.slotBuffers.get(i);
                for (int j = 0; j < slot.size(); j++) {
                    slot.get(j).release();
                }
                slot.clear();
            }
            if (mixer.currentBuffer != null) {
                mixer.currentBuffer.release();
                mixer.currentBuffer = null;
            }
        }
    }

    /**
     * Worker side of flushPin: false when the output port is unconnected, which leaves running
     * set; otherwise the output port's flush result, after which running is cleared and new input
     * is accepted again.
     */
    public static final class StartTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final MixerNode mixer;
        
        public StartTask(MixerNode mixer) {
            this.mixer = mixer;
        }
        
        @Override
        public final String getName() {
            char[] cs = new char[11];
            for (int i = 0; i < 11; i++) {
                int c = "JpywlEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
        
        @Override
        public final Object getResult() {
            return result;
        }
        
        @Override
        public final void run() {
            if (!mixer.outputPort.isConnected()) {
                result = Boolean.FALSE;
                return;
            }
            result = mixer.outputPort.isFlushed();
            mixer.running.set(false);
        }
    }

    /**
     * Worker side of deliverToPin: passes the copied timestamp to the output port and moves the
     * sink clock to it only on success.
     */
    public static final class FeedTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final TimeStamp timestamp = new TimeStamp(0L);
        public final MixerNode mixer;
        
        public FeedTask(MixerNode mixer) {
            this.mixer = mixer;
        }
        
        @Override
        public final String getName() {
            char[] cs = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "Ri{WikqirxEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
        
        @Override
        public final Object getResult() {
            return result;
        }
        
        @Override
        public final void run() {
            result = mixer.outputPort.deliverData(timestamp);
            if (result) {
                mixer.sink.updateTime(timestamp);
            }
        }
    }

    /**
     * Worker side of the final stopPin; its result is whether the output port stopped.
     */
    public static final class DrainTask implements Task2, Tag {
        public Boolean result = Boolean.FALSE;
        public final MixerNode mixer;
        
        public DrainTask(MixerNode mixer) {
            this.mixer = mixer;
        }
        
        @Override
        public final String getName() {
            char[] cs = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "IrhSjWxvieqEgxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            return new String(cs);
        }
        
        @Override
        public final Object getResult() {
            return result;
        }
        
        @Override
        public final void run() {
            result = mixer.outputPort.isStopped();
        }
    }

}
