package app.decoder;

import statemachine.CryptoInfo;

/** The plain pool: each buffer is prefetch bytes of memory with nothing travelling with it. */
public class ByteBufferCodec extends BaseCodec {

    @Override
    public PooledBuffer newBuffer(int id, CryptoInfo cryptoInfo) {
        return new PooledBuffer(this, cryptoInfo, id, null);
    }
}
