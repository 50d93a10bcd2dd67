package app.render;

import app.db.VertexBuffer;

/**
 * Holds a frame decoder, its shader program and three vertex buffers.
 */
public final class RenderPipeline {
    public final FrameDecoder source;
    public final VertexBuffer pendingQueue;
    public final VertexBuffer readyQueue;
    public final VertexBuffer doneQueue;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public ShaderProgram shader;

    /**
     * Creates a pipeline wrapping the given decoder.
     *
     * @param source the decoder to wrap
     */
    public RenderPipeline(FrameDecoder source) {
        this.source = source;
        // Each pipeline gets three fresh buffers, and none is shared.
        pendingQueue = new VertexBuffer();
        readyQueue = new VertexBuffer();
        doneQueue = new VertexBuffer();
    }
}
