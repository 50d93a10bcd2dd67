/*
 * Applies beauty, makeup and prop effects to camera texture frames and sends the rendered texture
 * downstream. The input port accepts a live-stream external texture carrying a StateSurfacePair
 * and records the frame size in width and height; setPin then creates the FrameRateMonitor that
 * processFrame relies on. Each incoming buffer goes through releaseImpl to processFrame, which
 * renders with FURenderKit. While SharedState is not initialized or active is false, processFrame
 * instead copies the texture into a fallback framebuffer. renderTexture puts the resulting texture
 * id into a buffer from the output allocator and delivers it; effect changes are queued in lists
 * under propLock and applied before each engine render.
 */
package pipeline;

import android.opengl.GLES20;
import android.os.Build;
import android.util.ArrayMap;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.faceunity.FURenderManager;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.makeup.SimpleMakeup;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.core.utils.FULogger;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.decoder.BaseCodec;
import app.decoder.ByteBufferCodec;
import app.media6.TransformState;
import app.metrics.FrameRateMonitor;
import app.settings3.Frame;
import registry.CommonStatus;
import registry.StatusTable;
import app.strings.StringTable;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import audio.timing.SharedState;
import gl.FramebufferTexture;
import gl.texture.Animation2;
import gl.texture.Settings2;
import geometry.Size3;
import logging.Logger;
import statemachine.CryptoInfo;
import statemachine.FormatUtil;
import statemachine.PackedResult;
import statemachine.StateSurfacePair;
import task2.CallbackTask;
import unnamed.Prefix;

public final class FaceBeautyNode extends MultiPinFilter {

    /**
     * Obtained from FURenderKit.getInstance and released in doRelease.
     */
    public final FURenderKit renderKit;

    /**
     * Built on the first engine-rendered frame using the width and height known at that moment,
     * then reused for every later frame.
     */
    public FURenderInputData inputData;

    /**
     * Created by setPin. processFrame calls markStart and markEnd on it with no null check, so the
     * input pin must be set before frames arrive.
     */
    public FrameRateMonitor renderer;

    /**
     * Draws the input texture on the fallback path and is created on first use.
     */
    public Animation2 drawer;


    /**
     * applyPendingProps does nothing while this flag is false.
     */
    public final AtomicBoolean propsDirty = new AtomicBoolean(false);

    /**
     * A request flag that releaseCacheIfPending consumes on the next engine-rendered frame.
     */
    public final AtomicBoolean cacheClearPending  = new AtomicBoolean(false);

    /**
     * Untyped list: applyPendingProps applies FaceBeauty and SimpleMakeup items and logs an error
     * for any other item.
     */
    public final  ArrayList beautyList = new ArrayList();

    public final  ArrayList<Prop> propsToAdd =new ArrayList();

    public final  ArrayList<Prop> propsToRemove = new ArrayList<>();

    /**
     * Guards the three effect lists while applyPendingProps walks them.
     */
    public  final ReentrantLock propLock = new ReentrantLock();

    /**
     * When false, frames bypass the engine and take the fallback draw path.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);

    public final VideoInputPort videoInput;

    public final VideoOutputPort videoOutput;

    /**
     * Fallback render target, allocated when first needed and released by ResetTask.
     */
    public FramebufferTexture framebuffer;

    /**
     * Input frame width and height, written by VideoInputPort.validatePin.
     */
    public int width;

    public int height;

    public FaceBeautyNode(String id) {
        super(id);
        renderKit = FURenderKit.getInstance();
        videoInput = new VideoInputPort(this);
        videoOutput = new VideoOutputPort(this);
    }

    @Override
    public Vector<OutputPin> getOutputPins(){
        // Reports the VideoInputPort object, which extends OutputPin; getInputPins reports
        // VideoOutputPort, which extends InputPin.
        Vector<OutputPin> outputs = new Vector<>();
        outputs.add(videoInput);
        return outputs;
    }

    @Override
    public Vector<InputPin> getInputPins() {
        Vector<InputPin> inputs = new Vector<>();
        inputs.add(videoOutput);
        return inputs;
    }

    @Override
    public Port getPort(int id){
        // Id 0 maps to the input side and id 1 to the output side; any other id yields null.
        switch (id){
            case 0:
                return videoInput;
            case 1:
                return videoOutput;
        }
        return null;
    }

    @Override
    public int getPortCount() {
        return 2;
    }

    @Override
    public PacketInfo doPrepare(){
        // Both engine log levels are set to WARN before the base prepare runs.
        FURenderManager.setKitDebug(FULogger.LogLevel.WARN);
        FURenderManager.setCoreDebug(FULogger.LogLevel.WARN);
        return super.doPrepare();
    }

    @Override
    public PacketInfo doStart(CompletionLatch completionLatch){
        // validatePin checked that this extra is a StateSurfacePair with a non-null owner, so the
        // cast and the post depend on the input pin having been connected.
        StateSurfacePair pair = (StateSurfacePair)videoInput.pin.extra;
        CallbackTask task = new ResetTask(this);
        task.callback = completionLatch;
        // ResetTask runs on the owner's thread and gets the latch as its callback, while doStart
        // itself returns SUCCESS at once.
        pair.owner.post(task);
        return CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doRelease() {
        // Engine resources are released before the base class release.
        renderKit.releaseSafe();
        return super.doRelease();
    }


    /**
     * Output side of the node: it advertises one rendered texture format and hands out buffers
     * from a RenderRequestFactory.
     */
    public static final class VideoOutputPort extends MultiPinFilter.InputPin implements video.VideoPort.VideoOutputPort {

        public CryptoInfo  outputDescriptor;
        public  final  FaceBeautyNode owner;
        public VideoOutputPort(FaceBeautyNode filter){
            super(filter,0);
            this.owner = filter;
            this.outputDescriptor = null;
        }

        @Override
        public int getBufferSize() {
            // Buffer size and pin size are both 1, and buffers come from this port's own allocator
            // rather than a shared one.
            return 1;
        }

        @Override
        public boolean usesSharedAllocator() {
            return false;
        }

        @Override
        public int getPinSize(CryptoInfo nextVal) {
            return 1;
        }

        @Override
        public FormatResult validatePin(CryptoInfo hp){
            // outputDescriptor stays null until getPins has built it.
            return FormatResult.of(FormatUtil.match(this.outputDescriptor,hp));
        }

        @Override
        public Vector<CryptoInfo> getPins(){

            // This is the default sub type. Because VideoInputPort accepts only
            // TEXTURE_EXTERNAL_BY_LIVE_STREAM, a connected input switches it to
            // TEXTURE_NORMAL_BY_LIVE_STREAM.
            CryptoInfo.SubType type = CryptoInfo.SubType.TEXTURE_NORMAL;
            final FaceBeautyNode filter = this.owner;
            // Reads the connected input pin, so the input must be set before this method is
            // called.
            final CryptoInfo.SubType dataType = filter.videoInput.pin.subType;
            if(dataType == CryptoInfo.SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM)
                type = CryptoInfo.SubType.TEXTURE_NORMAL_BY_LIVE_STREAM;
            // Each call replaces outputDescriptor, and validatePin then matches against the new
            // one.
            this.outputDescriptor = new CryptoInfo(CryptoInfo.MajorType.VIDEO,type,null, null);
            Vector<CryptoInfo> res = new Vector<>();
            res.add(outputDescriptor);
            final CryptoInfo desc = filter.videoInput.pin;
            // Width and height are swapped relative to the input, so a 1280x720 input gives a
            // 720x1280 descriptor. This matches the order used for the fallback framebuffer; depth
            // is copied unchanged.
            outputDescriptor.size.width= filter.height;
            outputDescriptor.size.height= filter.width;
            outputDescriptor.size.depth = desc.size.depth;
            return res;
        }

        @Override
        public Codec createAllocator() {
            return new RenderRequestFactory(owner);
        }
    }


    /**
     * Input side of the node: it accepts a validated camera texture stream and hands each buffer
     * to processFrame.
     */
    public static final class VideoInputPort extends MultiPinFilter.OutputPin{

        /**
         * Copy of the accepted frame size, filled in by validatePin.
         */
        public final CryptoInfo outputFormat;

        public final FaceBeautyNode owner;

        public VideoInputPort(FaceBeautyNode filter){
            super(filter,0);
            this.owner = filter;
            this.outputFormat = new CryptoInfo(CryptoInfo.MajorType.VIDEO, CryptoInfo.SubType.TEXTURE_EXTERNAL,
                    null, null);
        }

        @Override
        public Vector<CryptoInfo> getPins() {
            // Offers no formats of its own; the upstream format is judged only in validatePin.
            return null;
        }

        @Override
        public FormatResult validatePin(CryptoInfo nextVal) {
            // Checks run in order: major type, sub type, size present, positive width and height,
            // then a StateSurfacePair extra with a non-null owner. The first check that fails
            // decides the result code.
            do {
                if (nextVal.majorType != CryptoInfo.MajorType.VIDEO)
                    return FormatResult.MAJOR_TYPE_NOT_MATCHED;
                final CryptoInfo.SubType subType = nextVal.subType;
                if (subType != CryptoInfo.SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM)
                    return FormatResult.SUB_TYPE_NOT_MATCHED;
                Size3 size = nextVal.size;
                if(size == null)
                    return FormatResult.FORMAT_TYPE_NOT_OFFER;
                if(size.width <=0 || size.height <=0)
                    return FormatResult.RANGE_INVALIDATE;
                Object opaque = nextVal.extra;
                // instanceof is already false for null. doStart later posts its task to this
                // owner.
                if(opaque==null||!(opaque instanceof  StateSurfacePair)){
                    return FormatResult.EXTRA_DATA_NOT_OFFER;
                }
                StateSurfacePair pair = (StateSurfacePair)opaque;
                if(pair.owner ==null)
                    return FormatResult.EXTRA_DATA_NOT_OFFER;
                // Reached only when every check has passed.
                Size3 newSize = outputFormat.size;
                newSize.width = size.width;
                newSize.height = size.height;
                newSize.depth = size.depth;
            } while (false);
            {
                final FaceBeautyNode filter = this.owner;
                // Read later by getPins, newBuffer, the fallback framebuffer and
                // FURenderInputData.
                filter.width  = nextVal.size.width;
                filter.height = nextVal.size.height;
            }
            return FormatResult.CONNECTED_SUCCESS;
        }

        @Override
        public int getAlignment() {
            return 1;
        }

        @Override
        public void setPin(CryptoInfo format) {
            this.pin = format;
            // The monitor is sized by the format's depth, and its listener logs every window the
            // monitor reports.
            FrameRateMonitor monitor = new FrameRateMonitor(format.size.depth);
            final FaceBeautyNode filter = this.owner;
            filter.renderer = monitor;
            filter.renderer.listener = new FaceBeautyNode.RenderStatsListener();
        }

        @Override
        public PacketInfo releaseImpl(OutputBuffer bkh){
            PacketInfo res = CommonStatus.SUCCESS;
            // The buffer is released even if processFrame throws, and processFrame's result is
            // returned unchanged.
            try {
                res = owner.processFrame(bkh);
            } finally {
                bkh.release();
            }
            return res;
        }

        @Override
        public int getMinSize() {
            return 1;
        }

    }

    public static final class RenderRequestFactory extends ByteBufferCodec {

        public final FaceBeautyNode owner;

        public RenderRequestFactory(FaceBeautyNode owner){
            this.owner = owner;
        }
        @Override
        public BaseCodec.PooledBuffer newBuffer(int cap, CryptoInfo desc){
            // Each new buffer's TransformState stores width in trackIndex and height in flags,
            // read at allocation time. Buffers made before validatePin has run therefore hold
            // zeros.
            TransformState data = new TransformState(Settings2.NORMAL);
            data.trackIndex = owner.width;
            data.flags = owner.height;
            return new ByteBufferOutput(this,desc,cap,data);
        }
    }

    /**
     * Releases the fallback framebuffer on the owner thread, so the next fallback frame allocates
     * a fresh one.
     */
    public static final class ResetTask extends CallbackTask{

        public Boolean resultValue;

        public final FaceBeautyNode owner;

        public ResetTask(FaceBeautyNode hs){
            this.resultValue = Boolean.TRUE;
            this.owner = hs;
        }

        @Override
        public void perform() {
            FaceBeautyNode owner = this.owner;
            FramebufferTexture fb = owner.framebuffer;
            if(fb!=null) {
                fb.release();
                owner.framebuffer = null;
            }
            // The result is TRUE whether or not a framebuffer existed.
            resultValue = Boolean.TRUE;
        }

        @Override
        public Object getResult() {
            return resultValue;
        }

        @Override
        public String getName() {
            // Decodes the stored name character by character.
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int c = "WxstEgxmsr".charAt(i);
                // Only characters from 33 to 127 are transformed; any other character is copied as
                // it is.
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    // A negative result is wrapped by 94 so the character stays within the
                    // printable range that starts at 33.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }
    }

    /**
     * Error codes for this node, packed with the module code looked up for FaceBeautyNode's class
     * name.
     */
    public static  final class RenderError extends PackedResult{

        public static final RenderError allocatorError = new RenderError(CommonStatus.ALLOCATOR_ERROR,(short)1);

        public static final RenderError deviceError;

        static {
            CommonStatus status;
            // The instance with sub id 2 is built but not kept; deviceError uses sub id 3.
            new RenderError(status = CommonStatus.DEVICE_ERROR,(short)2);
            deviceError = new RenderError(status,(short)3);
        }

        public RenderError(CommonStatus code, short subId) {
            // The last packed field is 0 for every instance.
            super(code.getCode(), StatusTable.INSTANCE.codeFor(FaceBeautyNode.class.getName()), subId, (short) 0);
        }
    }

    public void releaseCacheIfPending(){
        // getAndSet clears the flag atomically, so one request causes one clearCacheResource call;
        // a request made after this point triggers another call on a later frame.
        boolean requires =cacheClearPending.getAndSet(false);
        if(!requires)
            return;
        renderKit.clearCacheResource();
    }

    public void applyFrontCameraOrientation(final TransformState data){
        // Takes effect only when Build.MODEL equals one stored model string and the frame is from
        // the front camera. It then overrides both matrices with CCROT90_FLIPVERTICAL, so it must
        // run after processFrame sets the default front matrices, and inputData must be non-null.
        final String model = StringTable.decode("Ri|yw :T");
        final FaceBeautyNode hs = this;
        if(!model.equals(Build.MODEL))
            return;
        final Frame set = data.getSettings();
        if(set != Frame.FRONT)
            return;
        hs.inputData.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT90_FLIPVERTICAL);
        hs.inputData.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT90_FLIPVERTICAL);

    }

    public void applyPendingProps(){
        // The first check is made without the lock. The flag is cleared under the lock before the
        // lists are read, so a change flagged during the walk causes another pass on the next
        // frame.
        if(!propsDirty.get())
            return;
        propLock.lock();
        propsDirty.set(false);
        for(int i=0;i<beautyList.size();++i){
            Object item = beautyList.get(i);
            // Items are applied in list order, and every FaceBeauty and SimpleMakeup item is sent
            // again on each pass.
            if(item instanceof FaceBeauty){
                renderKit.setFaceBeauty((FaceBeauty) item);
                continue;
            }
            if(item instanceof SimpleMakeup){
                renderKit.setMakeup((SimpleMakeup) item);
                continue;
            }
            Logger.logError(StringTable.decode("ZmhisIjjigxTvsgiwwsv"),StringTable.decode("yrWyttsvx zmhis ijjigx teveq"));
        }
        // Additions run before removals, so a prop that appears in both lists ends up removed.
        for(int i=0;i<propsToAdd.size();++i){
            renderKit.getPropContainer().addProp(propsToAdd.get(i));
        }
        for(int i=0;i<propsToRemove.size();++i){
            renderKit.getPropContainer().removeProp(propsToRemove.get(i));
        }
        propLock.unlock();
    }

    /**
     * Logs each FrameRateMonitor window twice: an info line with the frame count and elapsedNanos,
     * and a warning with an event, three parameters, priority 0 and percent 100.
     */
    public static final class RenderStatsListener implements FrameRateMonitor.WindowListener ,Tag {
        @Override
        public void onWindow(int frames, long elapsedNanos, long totalElapsedMs) {
            String tag = StringTable.decode("ZmhisIjjigxTvsgiwwsv");
            StringBuilder builder = new StringBuilder();
            androidx.appcompat.view.menu.al_2.dx("srNeroLettirih> ", builder, frames, " jveqiw0 gswx ");
            Logger.logInfo(tag, builder.append(elapsedNanos).append(StringTable.decode(" tiv jveqi")).toString());
            String event = StringTable.decode("jegicyrmx}ctvsgiwwmrkcnero");
            final ArrayMap<String,String> values = new ArrayMap<>();
            // The three map entries hold frames, elapsed nanoseconds and total elapsed
            // milliseconds, in that order.
            values.put(StringTable.decode("i|x4"),String.valueOf(frames));
            values.put(StringTable.decode("i|x5"),String.valueOf(elapsedNanos));
            values.put(StringTable.decode("i|x6"),String.valueOf(totalElapsedMs));
            String statsTag = StringTable.decode("WxexmwxmgwQerekiv");
            StringBuilder builder1 = new StringBuilder();
            Logger.logWarning(statsTag, builder1.append(Prefix.apply("pmwxiriv AA rypp0 pswx> ", builder1)
                    .append(StringTable.decode("WxexmwxmgwPsk!qGshiA+")).append(event).append('\'')
                    .append(StringTable.decode("0 qTeveqwA")).append(values)
                    .append(StringTable.decode("0 qTvmsvmx}A")).append(0)
                    .append(StringTable.decode("0 qTivgirxA")).append(100).append('}').toString()).toString());
        }
    }

    public PacketInfo processFrame(OutputBuffer buffer){
        PacketInfo res = CommonStatus.SUCCESS;
        // The engine path needs SharedState to be initialized and active to be true; otherwise the
        // frame is drawn as it is.
        boolean checkInit = !SharedState.getInstance().isInitialized();
        if(checkInit||!active.get()){
            TransformState data;
            // The drawer is created once, and if prepare fails this frame ends with deviceError.
            if(drawer==null) {
                drawer = new Animation2();
                boolean init = drawer.prepare();
                if (!init) {
                    res = RenderError.deviceError;
                }
            }
            if(res.isSuccess()){
                if(framebuffer==null) {
                    framebuffer = new FramebufferTexture();
                    // Allocated as height by width, the same order used by the output descriptor.
                    framebuffer.allocate(height,width,false);
                }
                // The TransformState attached to the incoming buffer supplies the source texture
                // id and matrix.
                data = (TransformState)buffer.getListener();
                framebuffer.clearFramebuffer();
                drawer.updateTextureId(data.trackId,0);
                drawer.updateTextureMVPMatrix(data.matrix,0);
                drawer.drawFrame();
                framebuffer.unbind();
                // glFinish ensures the draw has completed before the texture id goes downstream.
                GLES20.glFinish();
            }
            if(res.isSuccess()){
                return renderTexture(framebuffer.getTexture(),buffer);
            }else{
                return res;
            }
        }
        // The cache is released before rendering, so the release never happens mid-frame.
        releaseCacheIfPending();
        TransformState data;
        data =(TransformState)buffer.getListener();
        if(inputData ==null){
            // Uses the width and height from validatePin and marks the texture as external OES
            // with the frame's texture id.
            inputData = new FURenderInputData(width,height);
            inputData.setTexture(new FURenderInputData.FUTexture(FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE,data.getTrackId()));

            FURenderInputData.FURenderConfig c = new FURenderInputData.FURenderConfig();
            c.setExternalInputType(FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA);
            inputData.setRenderConfig(c);
        }

        // Front frames use CCROT90_FLIPHORIZONTAL and back frames use CCROT270. The facing is set
        // on every frame because each buffer carries its own camera setting.
        if(data.getSettings() == Frame.FRONT){
            inputData.getRenderConfig().setCameraFacing(CameraFacingEnum.CAMERA_FRONT);
            inputData.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL);
            inputData.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL);
            applyFrontCameraOrientation(data);
        }else {
            inputData.getRenderConfig().setCameraFacing(CameraFacingEnum.CAMERA_BACK);
            inputData.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT270);
            inputData.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT270);
        }
        FURenderInputData.FUTexture texture = inputData.getTexture();
        // The texture id is refreshed every frame because inputData is reused across frames.
        Objects.requireNonNull(texture).setTexId(data.getTrackId());

        // Pending effect changes are applied before rendering so that they show on this frame.
        applyPendingProps();
        renderer.markStart();  //标记开始渲染的时间
        FURenderOutputData out = renderKit.renderWithInput(inputData);
        // glFinish falls inside the timed span, so the measured time includes GPU completion.
        GLES20.glFinish();
        renderer.markEnd(); //标记结束渲染时间
        FURenderOutputData.FUTexture opTex = out.getTexture();
        // If the engine returns no texture, id 0 is sent downstream.
        int txt = opTex!=null?opTex.getTexId():0;
        return renderTexture(txt,buffer);
    }

    /**
     * Wraps a texture id in a buffer from the output allocator and delivers it, copying timing
     * from the source buffer.
     */
    public PacketInfo renderTexture(int trackId,OutputBuffer ctx){
        final FaceBeautyNode.VideoOutputPort bridge = this.videoOutput;
        OutputBuffer bkh = bridge.allocator.get();
        if(bkh==null){
            // With no free buffer, a running allocator makes the frame drop silently with SUCCESS;
            // otherwise the result is allocatorError.
            if(bridge.allocator.isRunning())
                return CommonStatus.SUCCESS;
            else
                return RenderError.allocatorError;
        }

        TransformState data = (TransformState)bkh.getListener();
        data.trackId = trackId;
        // Duration, presentation time and flags come from the source buffer, so downstream timing
        // matches the input frame.
        bkh.setDuration(ctx.getDuration());
        bkh.setPresentationTime(ctx.getPresentationTime());
        bkh.setFlags(ctx.getFlags());
        // The downstream delivery result becomes this method's result.
        return bridge.node.downstream().deliver(bkh);
    }
}
