/*
 * Draws incoming texture video frames onto an Android window surface with OpenGL ES, then hands
 * the drawn sample to the next node. SurfaceTrack checks a texture-type hint and runs PrepareTask
 * to build the matching shader program. Each frame given to its releaseImpl goes to a
 * FrameRenderer, which pulls a sample from SurfaceOutput's codec, rebuilds the window surface when
 * the target or the sizes change, draws, and delivers the sample to SurfaceOutput's peer. Every GL
 * step runs as a task on the EGL session's worker queue. They share the node's windowSurface,
 * program, transforms and cached sizes. doPrepare must connect the session before any task runs,
 * and doRelease frees GL objects before it disconnects.
 */
package pipeline;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.Task2;
import app.media6.SurfaceSink;
import app.media6.TransformState;
import app.pipeline.listeners.Token;
import app.strings.StringTable;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import egl.EglCore;
import egl2.EglManager;
import egl2.EglSession;
import egl2.EglState;
import format.AudioFormat;
import gl.ScaleMatrices;
import gl.texture.ExternalTexture2dProgram;
import gl.texture.Texture2dProgram;
import gl.texture.TextureProgram;
import statemachine.CryptoInfo;
import statemachine.CryptoInfo.MajorType;
import statemachine.CryptoInfo.SubType;
import statemachine.Executor2;
import statemachine.PackedResult;
import statemachine.ScaleType;
import statemachine.StateSurfacePair;
import registry.CommonStatus;
import registry.StatusTable;
import task2.CallbackTask;
import task2.SyncTask;
import task2.TaskPool;
import unnamed.CharArrays;
import app.game.MotionUtilsKt;

import java.util.Vector;

public final class SurfaceNode extends MultiPinFilter implements Token {
    /**
     * Each of these SyncTasks is bound to taskQueue; callers run one and then read its result, so
     * pin callbacks can return a value computed on the GL worker.
     */
    public final SyncTask prepareTask;
    public final SyncTask releaseTask;
    public final SyncTask readyTask;
    public final SyncTask supportTask;
    public final SyncTask seekTask;
    public final EglSession graph;
    /**
     * It is set to true only in the constructor and is final, so releaseImpl always takes the
     * SyncTask path and never the pooled one.
     */
    public final boolean asyncEnabled;
    public final Executor2 taskQueue;
    /**
     * The one EGL window surface the node draws into; renderFrame releases and recreates it
     * whenever the target Surface or a size changes.
     */
    public final EglCore windowSurface = new EglCore();
    public final EglManager config;
    public final SurfaceTrack track = new SurfaceTrack(this);
    public final SurfaceOutput output = new SurfaceOutput(this);
    /**
     * Stays null until PrepareTask picks an external or a normal 2D texture program for the
     * connected subtype.
     */
    public TextureProgram program;
    /**
     * Passed to ScaleMatrices.fitMatrices whenever the surface is rebuilt with non-zero frame and
     * view sizes.
     */
    public ScaleType scaleMode = ScaleType.CENTER_CROP;
    /**
     * Both transforms stay identity until a rebuild that has all four sizes non-zero replaces them
     * with the fitted pair.
     */
    public float[] vertexTransform = new float[16];
    public float[] textureTransform = new float[16];
    /**
     * The frame and view sizes used for the current surface; they start at 0, so the first real
     * frame, e.g. 1280x720 into a 1080x1920 window, always differs and forces a rebuild.
     */
    public int frameWidth = 0;
    public int frameHeight = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * The EGL session is named after the node, and its worker becomes the queue for every task, so
     * all GL calls for this node share one thread context.
     */
    public SurfaceNode(String name, EglManager config) {
        super(name);
        this.asyncEnabled = true;
        Matrix.setIdentityM(vertexTransform, 0);
        Matrix.setIdentityM(textureTransform, 0);
        this.graph = new EglSession(name);
        this.taskQueue = graph.worker;
        this.prepareTask = new SyncTask(StringTable.decode("IkpMrmxmepm~exmsrEgxmsr"), taskQueue, new PrepareTask(this), false);
        this.releaseTask = new SyncTask(StringTable.decode("IkpVipiewiEgxmsr"), taskQueue, new ReleaseTask(this), false);
        this.readyTask = new SyncTask(StringTable.decode("JpywlEgxmsr"), taskQueue, new ReadyCheckTask(output), false);
        this.supportTask = new SyncTask(StringTable.decode("IrhSjWxvieqEgxmsr"), taskQueue, new SupportCheckTask(output), false);
        this.seekTask = new SyncTask(StringTable.decode("Ri{WikqirxEgxmsr"), taskQueue, new SeekTask(this), false);
        this.config = config;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        // Pins are flushed before the DrawTask is queued; the method returns SUCCESS at once, and
        // the latch is only signalled through the task's callback.
        flushPins();
        DrawTask task = new DrawTask(this, latch);
        taskQueue.submit(task);
        return CommonStatus.SUCCESS;
    }

    @Override
    public final Vector<OutputPin> getOutputPins() {
        Vector<OutputPin> ports = new Vector<>();
        ports.add(track);
        return ports;
    }

    @Override
    public final int getTrackCount() {
        // This matches getTrack, which answers indices 0 and 1 and returns null for any other
        // index.
        return 2;
    }

    @Override
    public final Port getTrack(int index) {
        switch (index) {
            case 0:
                return track;
            case 1:
                return output;
            default:
                return null;
        }
    }

    @Override
    public final boolean deliverToPin(int index, TimeStamp time) {
        // The index is not consulted. The seek time is copied into the single shared SeekTask
        // before it runs, and the Boolean comes from SurfaceOutput.deliverData.
        SeekTask task = (SeekTask) seekTask.handler.task;
        task.seekTime.value = time.value;
        seekTask.run();
        return (Boolean) seekTask.getResult();
    }

    @Override
    public final boolean flushPin(int index) {
        // The answer is SurfaceOutput.isFlushed(), read on the worker through ReadyCheckTask; the
        // index is ignored.
        readyTask.run();
        return (Boolean) readyTask.getResult();
    }

    @Override
    public final boolean stopPin(int index) {
        // The answer is SurfaceOutput.isStopped(), read on the worker through SupportCheckTask.
        supportTask.run();
        return (Boolean) supportTask.getResult();
    }

    @Override
    public final PacketInfo doPrepare() {
        // If the EGL session cannot connect with the given manager, the node's own
        // deviceErrorResult is returned, not a generic status.
        if (!graph.connect(config)) {
            return ResultCode.deviceErrorResult;
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public final PacketInfo doRelease() {
        // The release task runs first because it calls graph.validate() and frees the program and
        // surface, which needs the session that disconnect then tears down.
        releaseTask.run();
        graph.disconnect();
        return CommonStatus.SUCCESS;
    }

    @Override
    public final Vector<InputPin> getInputPins() {
        Vector<InputPin> ports = new Vector<>();
        ports.add(output);
        return ports;
    }

    /**
     * A poolable wrapper with its own FrameRenderer, used only by the queued path in releaseImpl,
     * where it is obtained from renderTaskPool and submitted to the worker.
     */
    public static final class RenderTask extends TaskPool.PooledTask {
        public final FrameRenderer renderer;

        public RenderTask(SurfaceNode owner) {
            this.renderer = new FrameRenderer(owner);
        }

        @Override
        public final String getName() {
            // Shift each printable character back to recover the task name
            char[] cs = new char[30];
            for (int i = 0; i < 30; i++) {
                int charAt = "Ew}rgWmrkpiXi|xyviVirhivEgxmsr".charAt(i);
                // Only characters from 33 to 127 pass through DB.hW; any other character, such as
                // a space, is copied unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        @Override
        public final void onReuse() {
            // Any frame still held when the task is recycled is released and cleared, so a reused
            // task never draws or keeps a stale buffer.
            FrameRenderer renderer = this.renderer;
            OutputBuffer frame = renderer.pendingFrame;
            if (frame != null) {
                renderer.pendingFrame = null;
                frame.release();
            }
        }

        @Override
        public final void execute() {
            // FrameRenderer.run releases the frame in its finally block, so onReuse usually finds
            // nothing left to release.
            renderer.run();
        }

        public static final class RenderTaskFactory implements TaskPool.Factory, Tag {
            public final SurfaceNode owner;

            public RenderTaskFactory(SurfaceNode owner) {
                this.owner = owner;
            }

            @Override
            public final TaskPool.PooledTask create() {
                return new RenderTask(owner);
            }
        }
    }

    /**
     * Input pin at index 0 of the node; its codec supplies the samples that FrameRenderer draws
     * into, and its peer receives them.
     */
    public static final class SurfaceOutput extends InputPin {
        public final SurfaceNode parent;

        public SurfaceOutput(SurfaceNode parent) {
            super(parent, 0);
            this.parent = parent;
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            SurfaceNode parent = this.parent;
            EglState egl_state = parent.graph.state;
            int flags = egl_state.flags;
            // The single hint advertises VIDEO / SURFACE_WINDOW with an empty AudioFormat, and it
            // carries the worker queue and the EGL state together.
            StateSurfacePair state = new StateSurfacePair(parent.taskQueue, egl_state);
            MajorType major_type = MajorType.VIDEO;
            SubType sub_type = SubType.SURFACE_WINDOW;
            AudioFormat format = new AudioFormat();
            CryptoInfo hint = new CryptoInfo(major_type, sub_type, format, state);
            Vector<CryptoInfo> format_hints = new Vector<>();
            format_hints.add(hint);
            return format_hints;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo source_hint) {
            FormatResult result = FormatResult.CONNECTED_FAILED;
            // The first hint matching both major and sub type returns CONNECTED_SUCCESS. Otherwise
            // the last mismatch wins, e.g. VIDEO / TEXTURE_NORMAL against this one hint gives
            // SUB_TYPE_NOT_MATCHED. CONNECTED_FAILED remains only when getPins yields no hints.
            for (CryptoInfo format_hint : getPins()) {
                FormatResult next_result;
                if (format_hint.majorType != source_hint.majorType)
                    next_result = FormatResult.MAJOR_TYPE_NOT_MATCHED;
                else if (format_hint.subType != source_hint.subType)
                    next_result = FormatResult.SUB_TYPE_NOT_MATCHED;
                else
                    return FormatResult.CONNECTED_SUCCESS;

                result = next_result;
            }
            return result;
        }

        @Override
        public final int getBufferSize() {
            return 1;
        }

        @Override
        public final int getPinSize(CryptoInfo connection_info) {
            return 1;
        }
    }

    /**
     * Reports SurfaceOutput.isStopped() for stopPin; the result reads FALSE until the task has run
     * once.
     */
    public static final class SupportCheckTask implements Task2, Tag {
        public final InputPin output;
        public Boolean result = Boolean.FALSE;

        public SupportCheckTask(SurfaceOutput output) {
            this.output = output;
        }

        @Override
        public final String getName() {
            char[] cs = new char[17];
            for (int i = 0; i < 17; i++) {
                int charAt = "IrhSjWxvieqEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        @Override
        public final void run() {
            result = output.isStopped();
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /**
     * Queued by doStart with the completion latch as its callback, so the latch is tied to when
     * this task finishes on the worker.
     */
    public static final class DrawTask extends CallbackTask {
        public final SurfaceNode parent;

        public DrawTask(SurfaceNode parent, CompletionLatch latch) {
            this.parent = parent;
            this.callback = latch;
        }

        @Override
        public final String getName() {
            // The task name is the node name followed by the mapped suffix, appended through
            // CharArrays.
            StringBuilder builder = new StringBuilder().append(parent.name);
            char[] cs = new char[11];
            for (int i = 0; i < 11; i++) {
                int charAt = ">WxstEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return CharArrays.appendTo(cs, builder);
        }

        @Override
        public final void perform() {
            // The session is validated before the window surface is released, the same order
            // ReleaseTask uses before touching GL objects.
            parent.graph.validate();
            parent.windowSurface.releaseSurface();
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    /**
     * One instance is reused for every seek; deliverToPin overwrites seekTime before each run, and
     * result keeps the last outcome.
     */
    public static final class SeekTask implements Task2, Tag {
        public final TimeStamp seekTime = new TimeStamp(0L);
        public final SurfaceNode owner;
        public Boolean result = Boolean.FALSE;

        public SeekTask(SurfaceNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            char[] cs = new char[16];
            for (int i = 0; i < 16; i++) {
                int charAt = "Ri{WikqirxEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        @Override
        public final void run() {
            boolean delivered = owner.output.deliverData(seekTime);
            result = delivered;
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /**
     * Node-specific results: each keeps its CommonStatus type, a module code looked up from
     * SurfaceNode's class name, and an offset from 1 to 4 that tells the four constants apart.
     */
    public static final class ResultCode extends PackedResult {
        public static final ResultCode codecErrorResult = new ResultCode(CommonStatus.CODEC_ERROR, (short) 1);
        public static final ResultCode allocatorErrorResult = new ResultCode(CommonStatus.ALLOCATOR_ERROR, (short) 2);
        public static final ResultCode successResult = new ResultCode(CommonStatus.SUCCESS, (short) 3);
        public static final ResultCode deviceErrorResult = new ResultCode(CommonStatus.DEVICE_ERROR, (short) 4);

        public ResultCode(CommonStatus status, short offset) {
            super(status.getType(), StatusTable.INSTANCE.codeFor(SurfaceNode.class.getName()), offset, (short) 0);
        }
    }

    public static final class PrepareTask implements Task2, Tag {
        public final SurfaceNode owner;
        public Boolean result = Boolean.FALSE;
        /**
         * Written by SurfaceTrack.validatePin right before this task runs; it decides which
         * texture program is built.
         */
        public SubType format;

        public PrepareTask(SurfaceNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            char[] cs = new char[23];
            for (int i = 0; i < 23; i++) {
                int charAt = "IkpMrmxmepm~exmsrEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        @Override
        public final void run() {
            owner.graph.validate();
            SubType format = this.format;
            // Either external-texture subtype gets ExternalTexture2dProgram and either
            // normal-texture subtype gets Texture2dProgram. Any other value, including null, sets
            // FALSE and leaves program unchanged.
            if (format != SubType.TEXTURE_EXTERNAL && format != SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM) {
                if (format != SubType.TEXTURE_NORMAL && format != SubType.TEXTURE_NORMAL_BY_LIVE_STREAM) {
                    result = Boolean.FALSE;
                    return;
                }
                owner.program = new Texture2dProgram();
            } else {
                owner.program = new ExternalTexture2dProgram();
            }
            // The result is whatever the new program's prepare() returns, so a shader build
            // failure makes validatePin report CONNECTED_FAILED.
            result = owner.program.prepare();
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    public static final class ReleaseTask implements Task2, Tag {
        public final SurfaceNode owner;

        public ReleaseTask(SurfaceNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            char[] cs = new char[16];
            for (int i = 0; i < 16; i++) {
                int charAt = "IkpVipiewiEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        @Override
        public final void run() {
            // Order matters: validate the session, free the shader program, then drop the window
            // surface.
            owner.graph.validate();
            owner.program.release();
            owner.windowSurface.releaseSurface();
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    /**
     * Output pin at index 0. It holds one FrameRenderer for the SyncTask path and a pool of
     * RenderTasks for the queued path.
     */
    public static final class SurfaceTrack extends OutputPin {
        public final SurfaceNode owner;
        public final FrameRenderer frameRenderer;
        public final TaskPool renderTaskPool;
        public SyncTask renderTask;
        /**
         * The trackId of the most recent frame; renderFrame passes it to updateTextureId as the
         * texture to sample.
         */
        public int lastFrameTag;

        public SurfaceTrack(SurfaceNode owner) {
            super(owner, 0);
            this.owner = owner;
            this.frameRenderer = new FrameRenderer(owner);
            this.renderTaskPool = new TaskPool(new RenderTask.RenderTaskFactory(owner));
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            return null;
        }

        @Override
        public final int getAlignment() {
            return 0;
        }

        @Override
        public final int getMinSize() {
            return 1;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo hint) {
            // Checks run in order: major type VIDEO, then a non-null format, then one of the four
            // texture subtypes; only after that is the GL program built.
            if (hint.majorType != MajorType.VIDEO)
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            else if (hint.format == null)
                return FormatResult.FORMAT_TYPE_NOT_OFFER;
            SubType sub_type = hint.subType;
            if (sub_type != SubType.TEXTURE_EXTERNAL && sub_type != SubType.TEXTURE_NORMAL
                    && sub_type != SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM
                    && sub_type != SubType.TEXTURE_NORMAL_BY_LIVE_STREAM)
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            // The subtype is handed to the shared PrepareTask and run on the worker. For example,
            // TEXTURE_NORMAL_BY_LIVE_STREAM builds a Texture2dProgram, and a false prepare() turns
            // into CONNECTED_FAILED.
            SyncTask prepareTask = owner.prepareTask;
            PrepareTask task = (PrepareTask) prepareTask.handler.task;
            task.format = sub_type;
            prepareTask.run();
            if (!(Boolean) owner.prepareTask.getResult())
                return FormatResult.CONNECTED_FAILED;
            return FormatResult.CONNECTED_SUCCESS;
        }

        @Override
        public final PacketInfo releaseImpl(OutputBuffer frame) {
            // The tag is recorded before either path, so renderFrame draws the texture of the
            // frame now being released.
            lastFrameTag = ((TransformState) frame.getListener()).trackId;
            if (owner.asyncEnabled) {
                // This path needs renderTask, which exists only after setConnected has run. The
                // caller gets the renderer's state after the draw.
                FrameRenderer renderer = (FrameRenderer) renderTask.handler.task;
                renderer.setFrame(frame);
                renderTask.run();
                return (PacketInfo) renderTask.getResult();
            } else {
                // The queued path returns SUCCESS without waiting, so render failures do not reach
                // the caller here.
                RenderTask task = (RenderTask) renderTaskPool.obtain();
                task.renderer.setFrame(frame);
                owner.taskQueue.submit(task);
                return CommonStatus.SUCCESS;
            }

        }

        @Override
        public final boolean setConnected(boolean connected, Port.Output source) {
            // A fresh SyncTask around frameRenderer is built on every call, whether connecting or
            // disconnecting, before the base class records the connection.
            if (owner.asyncEnabled) {
                char[] cs = new char[19];
                for (int i = 0; i < 19; i++) {
                    int charAt = "Xi|xyviVirhivEgxmsr".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String name = new String(cs);
                renderTask = new SyncTask(name, owner.taskQueue, frameRenderer, false);
            }
            super.setConnected(connected, source);
            return connected;
        }
    }

    /**
     * Reports SurfaceOutput.isFlushed() for flushPin; the result reads FALSE until the first run.
     */
    public static final class ReadyCheckTask implements Task2, Tag {
        public final InputPin output;
        public Boolean result = Boolean.FALSE;

        public ReadyCheckTask(SurfaceOutput output) {
            this.output = output;
        }

        @Override
        public final String getName() {
            char[] cs = new char[11];
            for (int i = 0; i < 11; i++) {
                int charAt = "JpywlEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        @Override
        public final void run() {
            this.result = output.isFlushed();
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /**
     * Holds one pending frame with its timing, size and texture matrix copied by setFrame. state
     * keeps the last render result across frames and gates later renders.
     */
    public static final class FrameRenderer implements Task2, Tag {
        public final SurfaceNode owner;
        public final TimeStamp timestamp = new TimeStamp(0L);
        public final TimeStamp duration = new TimeStamp(0L);
        public final float[] textureMatrix = new float[16];
        public OutputBuffer pendingFrame;
        public int frameWidth;
        public int frameHeight;
        public PacketInfo state = CommonStatus.SUCCESS;

        public FrameRenderer(SurfaceNode owner) {
            this.owner = owner;
            Matrix.setIdentityM(textureMatrix, 0);

        }

        @Override
        public final String getName() {
            char[] cs = new char[33];
            for (int i = 0; i < 33; i++) {
                int charAt = "WmrkpiI|xivrepXi|xyviVirhivEgxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            return new String(cs);
        }

        public final void setFrame(OutputBuffer pendingFrame) {
            this.pendingFrame = pendingFrame;
            // Duration and presentation time are copied by value, so renderFrame can stamp them
            // onto the codec sample after the frame itself is released.
            duration.value = pendingFrame.getDuration().value;
            timestamp.value = pendingFrame.getPresentationTime().value;
            TransformState listener = (TransformState) pendingFrame.getListener();
            // The width comes from the listener's trackIndex and the height from its flags. A
            // value of zero or less falls back to the connected format, e.g. 0 x 0 with a
            // 1920x1080 format gives 1920x1080.
            frameWidth = listener.trackIndex;
            frameHeight = listener.flags;
            // Fall back to the connected format's size when the frame carries none
            if (frameWidth <= 0) {
                frameWidth = owner.track.pin.format.width;
            }

            if (frameHeight <= 0) {
                frameHeight = owner.track.pin.format.height;
            }
            float[] frame_matrix = ((TransformState) pendingFrame.getListener()).matrix;
            // The matrix is copied because renderFrame multiplies textureMatrix in place; working
            // on the frame's own array would change it.
            System.arraycopy(frame_matrix, 0, textureMatrix, 0, textureMatrix.length);
        }

        @Override
        public final void run() {
            // The frame is cleared and released in finally even if drawing throws, and clearing it
            // first keeps onReuse from releasing it a second time.
            try {
                renderFrame();
            } finally {
                OutputBuffer frame = pendingFrame;
                if (frame != null) {
                    pendingFrame = null;
                    frame.release();
                }
            }
        }

        @Override
        public final Object getResult() {
            return state;
        }

        public final void renderFrame() {
            // Once state holds a result whose isKeyFrame() is false, every later call returns here
            // without drawing until state changes.
            if (!state.isKeyFrame()) return;
            Codec codec = owner.output.codec;
            OutputBuffer sample = codec.get();
            if (sample == null) {
                // With no sample available, a running codec gives SUCCESS, meaning the frame is
                // skipped; a stopped codec gives allocatorErrorResult.
                state = codec.isRunning() ? CommonStatus.SUCCESS : ResultCode.allocatorErrorResult;
                return;
            }
            SurfaceSink sink = (SurfaceSink) sample.getListener();
            Surface decode_surface = sink.surface;
            // With no target Surface, the sample goes back and successResult is returned, so the
            // frame is dropped without drawing.
            if (decode_surface == null) {
                sample.release();
                state = ResultCode.successResult;
                return;
            }
            int frame_width = this.frameWidth;
            int frame_height = this.frameHeight;
            // The window size is taken from the sink's outputFlags and frameCount fields.
            int window_width = sink.outputFlags;
            int window_height = sink.frameCount;
            boolean surface_changed = sink.released;
            EglCore surface = owner.windowSurface;
            // The surface is rebuilt when the Surface object, the frame size or the window size
            // differs from the cached values, or when the sink's released flag is set. For
            // example, rotating a 1080x1920 window to 1920x1080 triggers a rebuild.
            if (surface.windowSurface != decode_surface
                    || owner.frameWidth != frame_width || owner.frameHeight != frame_height
                    || owner.viewWidth != window_width || owner.viewHeight != window_height
                    || surface_changed) {

                owner.frameWidth = frame_width;
                owner.frameHeight = frame_height;
                owner.viewWidth = window_width;
                owner.viewHeight = window_height;

                // The old EGL surface is released before the new one is created, so two window
                // surfaces never exist for the same Surface.
                surface.releaseSurface();

                if (surface.windowSurface != decode_surface) {
                    surface.windowSurface = decode_surface;
                }

                // On failure the message is logged, the sample is released and codecErrorResult is
                // returned; the cached sizes have already been updated.
                if (!surface.createSurface(owner.graph.state, 0, 0)) {
                    char[] cs = new char[35];
                    for (int i = 0; i < 35; i++) {
                        int charAt = "[mrhs{Wyvjegi[vettiv tvitevi jempih".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    String message = new String(cs);
                    MotionUtilsKt.logError(owner.name, message);
                    sample.release();
                    state = ResultCode.codecErrorResult;
                    return;
                }
                surface.makeCurrent();

                // The viewport covers the whole window, and the buffers are cleared once right
                // after the new surface becomes current.
                GLES20.glViewport(0, 0, window_width, window_height);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                GLES20.glClear(17664);

                ScaleType scale_type = owner.scaleMode;
                scale_type = owner.scaleMode;
                // Fitted transforms need all four sizes non-zero; if any is zero, the previous
                // vertex and texture transforms stay in use.
                if (owner.viewWidth != 0 && owner.viewHeight != 0 && frame_width != 0 && frame_height != 0) {
                    float[][] scale_matrix = ScaleMatrices.fitMatrices(scale_type, frame_width, frame_height, owner.viewWidth, owner.viewHeight);
                    owner.vertexTransform = scale_matrix[0];
                    owner.textureTransform = scale_matrix[1];
                }
            }

            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(17664);

            // The sink is pointed at the EGL surface that was just drawn into, before the sample
            // goes downstream.
            sink.callback = surface;

            // The sample takes the duration and presentation time of the frame being drawn.
            sample.setDuration(duration);
            sample.setPresentationTime(timestamp);

            // The per-frame texture matrix is post-multiplied in place by the scale transform;
            // setFrame recopies it each time, so the product does not build up across frames.
            Matrix.multiplyMM(textureMatrix, 0, textureMatrix, 0, owner.textureTransform, 0);
            owner.program.updateTextureId(owner.track.lastFrameTag, 0);
            owner.program.updateTextureMVPMatrix(textureMatrix, 0);
            owner.program.updateVertexMVPMatrix(owner.vertexTransform);
            owner.program.drawFrame();
            // glFinish blocks until the GPU has finished drawing, so the sample is not delivered
            // until the frame is complete.
            GLES20.glFinish();
            // The peer's delivery result becomes state, which is both returned to releaseImpl and
            // checked at the start of the next render.
            state = owner.output.pin.getPeer().deliver(sample);
        }
    }
}
