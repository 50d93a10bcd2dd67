/*
 * Declares one int-returning operation over an input and an output byte array, each read or
 * written from its own start offset.
 */
package app.codec2;

public interface ByteTransform {

    int transform(int mode, byte[] input, int inOffset, byte[] output, int outOffset);
}
