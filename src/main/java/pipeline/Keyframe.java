/*
 * Converts PCM audio from one sample format to another as a two-pin graph filter. Buffers arrive
 * through InputPin.releaseImpl. It takes a fresh buffer from the output pin's allocator codec,
 * converts the samples into it, copies the timing and byte count across and hands it to the
 * downstream node. OutputPin advertises the input's format with only the sample format replaced by
 * the one given to the constructor. It rejects peers whose rate or channel count differ and sizes
 * buffers by the ratio of bytes per sample. doRelease frees the allocator and the converter.
 */
package pipeline;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioSampleConvertor;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import format.AudioFormat;
import format.AudioFormat.SampleFormat;
import statemachine.CryptoInfo;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;

import java.nio.ByteBuffer;
import java.util.Vector;

import static format.AudioFormat.SampleFormat.PCM_16_BIT;
import static format.AudioFormat.SampleFormat.PCM_24_BIT;
import static format.AudioFormat.SampleFormat.PCM_32_BIT;
import static format.AudioFormat.SampleFormat.PCM_64_BIT;
import static format.AudioFormat.SampleFormat.PCM_8_BIT;
import static format.AudioFormat.SampleFormat.PCM_FLOAT;

public final class Keyframe extends MultiPinFilter
{
    public final AudioSampleConvertor sampleConvertor = new AudioSampleConvertor();
    public final InputPin             inputPin        = new InputPin( this );
    public final OutputPin            outputPin       = new OutputPin( this );
    /**
     * Sample format offered on the output side; it is fixed at construction.
     */
    public final SampleFormat         outputFormat;


    public Keyframe (String node, SampleFormat outputFormat) {
        super( node );
        this.outputFormat = outputFormat;
    }

    @Override
    public final Vector<MultiPinFilter.OutputPin> getOutputPins()
    {
        // The inputPin field goes here because its class extends MultiPinFilter.OutputPin; these
        // lists follow base types, not field names.
        final Vector<MultiPinFilter.OutputPin> list = new Vector<>();
        list.add( inputPin );
        return list;
    }

    @Override
    public final Vector<MultiPinFilter.InputPin> getInputPins()
    {
        // outputPin goes here because its class extends MultiPinFilter.InputPin.
        final Vector<MultiPinFilter.InputPin> list = new Vector<>();
        list.add( outputPin );
        return list;
    }

    // Format pairs without a conversion leave the output untouched and still report success.
    public final boolean convertSample (ByteBuffer inputBuffer, AudioFormat inputFormat, ByteBuffer outputBuffer, AudioFormat outputFormat, int sampleCount)
    {
        // Dispatch is by input format, then by output format. Equal formats are copied with put,
        // which advances both positions and throws BufferOverflowException if the output lacks
        // room. Only 16-bit to float and float to 16-bit go through sampleConvertor, and false
        // comes back only for a format outside the six listed.
        if (inputFormat.sampleFormat == PCM_8_BIT)
        {
            if (outputFormat.sampleFormat == PCM_8_BIT) outputBuffer.put( inputBuffer );
            else if (
                    outputFormat.sampleFormat == PCM_16_BIT ||
                    outputFormat.sampleFormat == PCM_24_BIT ||
                    outputFormat.sampleFormat == PCM_32_BIT ||
                    outputFormat.sampleFormat == PCM_64_BIT ||
                    outputFormat.sampleFormat == PCM_FLOAT
            ) {
            }
            else return false;
        }
        else if (inputFormat.sampleFormat == PCM_16_BIT)
        {
            if (outputFormat.sampleFormat == PCM_8_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_16_BIT) outputBuffer.put( inputBuffer );
            else if (outputFormat.sampleFormat == PCM_24_BIT ||
                    outputFormat.sampleFormat == PCM_32_BIT ||
                    outputFormat.sampleFormat == PCM_64_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_FLOAT) {
                // sampleCount counts samples, not bytes; the caller derives it from the byte
                // count.
                sampleConvertor.int16ByteBufferToFloatByBuffer( inputBuffer, outputBuffer, sampleCount );
            }
            else return false;
        }
        else if (inputFormat.sampleFormat == PCM_24_BIT)
        {
            if (outputFormat.sampleFormat == PCM_8_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_16_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_24_BIT) outputBuffer.put( inputBuffer );
            else if (
                    outputFormat.sampleFormat == PCM_32_BIT ||
                    outputFormat.sampleFormat == PCM_64_BIT ||
                    outputFormat.sampleFormat == PCM_FLOAT
            ) {
            }
            else return false;
        }
        else if (inputFormat.sampleFormat == PCM_32_BIT)
        {
            if (outputFormat.sampleFormat == PCM_8_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_16_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_24_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_32_BIT) outputBuffer.put( inputBuffer );
            else if (outputFormat.sampleFormat == PCM_64_BIT ||
                    outputFormat.sampleFormat == PCM_FLOAT) {
            }
            else return false;
        }
        else if (inputFormat.sampleFormat == PCM_64_BIT)
        {
            if (outputFormat.sampleFormat == PCM_8_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_16_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_24_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_32_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_64_BIT) outputBuffer.put( inputBuffer );
            else if (outputFormat.sampleFormat == PCM_FLOAT) {
            }
            else return false;
        }
        else if (inputFormat.sampleFormat == PCM_FLOAT)
        {
            if (outputFormat.sampleFormat == PCM_8_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_16_BIT) {
                sampleConvertor.floatByteBufferToInt16ByBuffer( inputBuffer, outputBuffer, sampleCount );
            }
            else if (outputFormat.sampleFormat == PCM_24_BIT ||
                    outputFormat.sampleFormat == PCM_32_BIT ||
                    outputFormat.sampleFormat == PCM_64_BIT) {
            }
            else if (outputFormat.sampleFormat == PCM_FLOAT) outputBuffer.put( inputBuffer );
            else return false;
        }
        else return false;

        return true;
    }

    @Override
    public final Port getTrack (int n)
    {
        // Track 0 is inputPin and track 1 is outputPin, matching getTrackCount; any other index
        // gives null.
        if (n == 0) return inputPin;
        else if (n == 1) return outputPin;
        return null;
    }

    @Override
    public final int getTrackCount ()
    {
        return 2;
    }

    @Override
    public final PacketInfo doRelease ()
    {
        // The output pin may have no allocator, hence the null check before releasing it.
        final Codec codec = outputPin.allocator;
        if (codec != null) codec.release();

        sampleConvertor.release();

        return CommonStatus.SUCCESS;
    }

    /**
     * Failure codes for this filter. Each one packs the status type, a code looked up in
     * StatusTable under this class's name, a local code (1 or 2) and 0.
     */
    public static final class ResultCode extends PackedResult
    {
        public static final ResultCode ALLOCATOR_FAILURE = new ResultCode( CommonStatus.ALLOCATOR_ERROR,  (short) 1 );
        public static final ResultCode CODEC_FAILURE     = new ResultCode( CommonStatus.CODEC_ERROR,      (short) 2 );


        public ResultCode (CommonStatus status, short code) {
            super(
                status.getType(),
                StatusTable.INSTANCE.codeFor( Keyframe.class.getName() ),
                    code,
                (short) 0
            );
        }
    }

    public static final class InputPin extends MultiPinFilter.OutputPin
    {
        public final Keyframe owner;


        public InputPin (Keyframe owner) {
            super( owner, 0 );
            this.owner = owner;
        }

        @Override
        public final Vector<CryptoInfo> getPins ()
        {
            // Proposes no formats of its own, so the peer's offer is judged only by validatePin.
            return null;
        }

        @Override
        public final FormatResult validatePin (CryptoInfo info)
        {
            // Accepts only PCM audio; matching the rate and channel count is left to the output
            // side.
            if (info.majorType != CryptoInfo.MajorType.AUDIO) return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            if (info.subType != CryptoInfo.SubType.PCM_DATA) return FormatResult.SUB_TYPE_NOT_MATCHED;

            return FormatResult.CONNECTED_SUCCESS;
        }

        @Override
        public final int getAlignment ()
        {
            return 0;
        }

        @Override
        public final int getMinSize ()
        {
            return 2;
        }

        // Converts the incoming buffer into one taken from the output codec and hands that on.
        @Override
        public final PacketInfo releaseImpl (OutputBuffer buffer)
        {
            // The finally block releases the incoming buffer on every path, including early
            // returns and exceptions.
            final Keyframe     owner  = this.owner;
            final OutputPin    output = owner.outputPin;
            final Codec codec   = output.allocator;

            try
            {
                final OutputBuffer obuffer = codec.get();
                // With no buffer available, a codec that is still running counts as an allocator
                // failure, while a stopped one drops the input and reports success.
                if (obuffer == null) return codec.isRunning() ? ResultCode.ALLOCATOR_FAILURE : CommonStatus.SUCCESS;

                final ByteBuffer src = obuffer.getBuffer();
                // Both buffers are rewound so the conversion reads and writes from position 0,
                // whatever earlier users left behind.
                src.rewind();

                // The names are reversed here: dst holds the incoming data and is passed as
                // convertSample's input, while src belongs to the new buffer and receives the
                // output.
                final ByteBuffer dst = buffer.getBuffer();
                dst.rewind();

                final CryptoInfo inInfo     = buffer.getCryptoInfo();
                final AudioFormat inFormat  = inInfo.format;
                // getFlags holds the byte count; for example, 4096 bytes in a format whose
                // getBytes returns 2 give 2048 samples.
                final int         samples   = buffer.getFlags() / inFormat.sampleFormat.getBytes();
                if (!owner.convertSample(
                        dst, inFormat,
                        src, obuffer.getCryptoInfo().format,
                        samples
                )) return ResultCode.CODEC_FAILURE;
                obuffer.setDuration( buffer.getDuration() );
                obuffer.setPresentationTime( buffer.getPresentationTime() );
                // The outgoing byte count is the same sample count times the output width: 2048
                // samples at 4 bytes each give 8192.
                obuffer.setFlags( samples * obuffer.getCryptoInfo().format.sampleFormat.getBytes() );

                // The downstream node is cast to ReleasableNode, and its result becomes the result
                // of this call.
                return ((graph.node.ReleasableNode) output.node).handleRelease( obuffer );
            }
            finally { buffer.release(); }
        }
    }

    public static final class OutputPin extends MultiPinFilter.InputPin
    {
        public final Keyframe owner;


        public OutputPin (Keyframe owner) {
            super( owner, 0 );
            this.owner = owner;
        }

        @Override
        public final Vector<CryptoInfo> getPins ()
        {
            final Keyframe owner = this.owner;

            // Returns null until the input side is connected, because the offered format is built
            // from the input's.
            if (!owner.inputPin.isConnected()) return null;

            final CryptoInfo       inputInfo = owner.inputPin.pin;
            final CryptoInfo inInfo     = new CryptoInfo( inputInfo );
            // Only the sample format changes; the rate and channel count stay those of the input,
            // which validatePin then requires.
            inInfo.format.sampleFormat = owner.outputFormat;

            final Vector<CryptoInfo> list = new Vector<>();
            list.add( inInfo );
            return list;
        }

        @Override
        public final int getPinSize (CryptoInfo info)
        {
            final Keyframe owner = this.owner;

            // getOutputPins().get(0) is inputPin, so this reads the input side's connection and
            // allocator.
            if (!owner.getOutputPins().get( 0 ).isConnected()) return 0;

            final CryptoInfo inInfo = owner.getOutputPins().get( 0 ).pin;
            // Example: a 4096-byte input allocation with 2 bytes per sample in and 4 out gives a
            // ratio of 2.0 and a size of 8192; the cast truncates any fraction.
            final float i2oRatio = (float) info.format.sampleFormat.getBytes() / (float) inInfo.format.sampleFormat.getBytes();
            return (int) (owner.getOutputPins().get( 0 ).getAllocator().getAllocationSize() * i2oRatio);
        }

        @Override
        public final FormatResult validatePin (CryptoInfo info)
        {
            if (info.majorType != CryptoInfo.MajorType.AUDIO) return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            if (info.subType != CryptoInfo.SubType.PCM_DATA) return FormatResult.SUB_TYPE_NOT_MATCHED;

            final CryptoInfo inputInfo = owner.inputPin.pin;

            // The filter changes only the sample width, so a peer with a different rate or channel
            // count is rejected.
            if (info.format.sampleRate != inputInfo.format.sampleRate) return FormatResult.SAMPLE_RATE_NOT_MATCHED;
            if (info.format.channelCount != inputInfo.format.channelCount) return FormatResult.CHANNEL_NOT_MATCHED;

            return FormatResult.CONNECTED_SUCCESS;
        }

        @Override
        public final int getBufferSize ()
        {
            return 2;
        }
    }
}
