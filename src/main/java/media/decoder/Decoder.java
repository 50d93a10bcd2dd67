package media.decoder;

import java.nio.ByteBuffer;

import buffer.BufferFlags;
import codec.CodecFormat;

/**
 * Contract for feeding encoded frames in and reading decoded data out.
 */
public interface Decoder
{
	boolean prepare(CodecFormat mediaFormat);

	void release();

	int fillFrame(ByteBuffer byteBuffer, int size, BufferFlags bufferFlags);

	int drainDecodedData(ByteBuffer byteBuffer);

	void flush();

	int readDecodedFrame(ByteBuffer byteBuffer);
}
