/*
 * Either owns an 8-float direct GL vertex buffer or carries a key with a parameter map, depending
 * on the constructor.
 */
package app.db;

import android.opengl.GLES20;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

public final class VertexBuffer {
    public final Serializable key;
    public final Object params;

    public VertexBuffer() {
        this.key = new float[8];
        // A direct, native-order buffer of 8 × 4 = 32 bytes holds four 2-float vertices; put
        // leaves the position at 8, which is why the other methods rewind first.
        this.params = ByteBuffer.allocateDirect(((float[]) this.key).length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put((float[]) this.key);
    }

    public VertexBuffer(String key, Map params) {
        this.key = key;
        this.params = params;
    }

    public final void bindAttribute(int location) {
        ((Buffer) (FloatBuffer) this.params).position(0);
        // 5126 is GL_FLOAT, so each vertex reads 2 floats with stride 0, meaning tightly packed.
        GLES20.glVertexAttribPointer(location, 2, 5126, false, 0, (FloatBuffer) this.params);
        GLES20.glEnableVertexAttribArray(location);
    }

    /**
     * Rewinds then overwrites from index 0; more than 8 values overflow the buffer. Only valid on
     * the float-buffer constructor, since the cast fails otherwise.
     */
    public final void putValues(float[] values) {
        ((Buffer) (FloatBuffer) this.params).position(0);
        ((FloatBuffer) this.params).put(values);
    }
}
