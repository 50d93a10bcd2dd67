/*
 * Declares the decoder contract: prepare from a CryptoInfo, feed flagged frames, drain or read
 * decoded output, flush and release.
 */
package media.decoder;

import java.nio.ByteBuffer;

import buffer.BufferFlags;
import statemachine.CryptoInfo;

public interface Decoder
{
	boolean prepare(CryptoInfo mediaFormat);

	void release();

	int fillFrame(ByteBuffer byteBuffer, int size, BufferFlags bufferFlags);

	int drainDecodedData(ByteBuffer byteBuffer);

	void flush();

	int readDecodedFrame(ByteBuffer byteBuffer);
}
