/*
 * A filter with file-typed ports whose doPrepare opens a FileOutputStream and a FileInputStream on
 * the file field. Any exception raised there is mapped to FileError.parameterError. The node is
 * built with a null id and a null direction, and FileError packs its codes under the module code
 * looked up for AppEntry.
 */
package pipeline;

import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import registry.CommonStatus;
import registry.StatusTable;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import statemachine.PackedResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class FileCheckNode extends BaseFilter {
    protected FileCheckNode() {
        // Passes a null id and a null direction to the base filter.
        super(null, null);
    }

    @Override
    public OutputPortBase createOutputPort() {
        // Both ports use id 0.
        return new FileOutputPort(this,0);
    }

    @Override
    public InputPortBase createInputPort() {
        return new FileInputPort(this,0);
    }

    @Override
    public boolean flushPin(int id) {
        throw null;
    }

    @Override
    public boolean deliverToPin(int id, TimeStamp ts) {
        throw null;
    }

    @Override
    public PacketInfo process(OutputBuffer t) {
        throw null;
    }


    public static final class FileInputPort extends BaseFilter.InputPort{
        public FileInputPort(AnimationUtils2 filter,int id) {
            super(filter,id);
        }
    }

    public static final class FileOutputPort extends BaseFilter.OutputPort{
        public FileOutputPort(AnimationUtils2 filter,int id) {
            super(filter,id);
        }
    }

    public static final class FileError extends PackedResult {

        /**
         * Only the code with sub id 1 is kept as a constant.
         */
        public static final FileError parameterError = new FileError(CommonStatus.PARAMETER_ERROR,(short)1);

        // The remaining codes are created but not kept.
        static {
            CommonStatus status;
            new FileError(status = CommonStatus.DEVICE_ERROR,(short)2);
            new FileError(CommonStatus.ALLOCATOR_ERROR,(short)3);
            new FileError(status,(short)4);
            new FileError(CommonStatus.PROCESSOR_ERROR,(short)5);
        }


        public FileError(CommonStatus code, short subId) {
            // The module code comes from AppEntry's class name rather than this class's name, and
            // the last packed field is 0.
            super(code.getCode(), StatusTable.INSTANCE.codeFor(AppEntry.class.getName()), subId, (short) 0);
        }
    }

    @Override
    public boolean stopPin(int id) {
        throw null;
    }

    /**
     * Assigned by doPrepare before either stream is opened.
     */
    public File file;

    @Override
    public PacketInfo doPrepare() {
        // Both streams are opened on the same File. Any exception while creating the File, either
        // stream or its channel is printed and returned as parameterError; SUCCESS is returned
        // only when all steps finish.
        try{
            file = new File((String) null);
            FileOutputStream outputStream = new FileOutputStream(file);
            FileInputStream inputStream = new FileInputStream(file);
            outputStream.getChannel();
            inputStream.getChannel();
         }catch (Exception e){
            e.printStackTrace();
            return  FileError.parameterError;
        }
        return CommonStatus.SUCCESS;
    }

    @Override
    public PacketInfo doStart(CompletionLatch completionLatch) {
        throw null;
    }

    @Override
    public PacketInfo doRun(CompletionLatch latch) {
        throw null;
    }

    @Override
    public PacketInfo doRelease() {
        throw null;
    }
}
