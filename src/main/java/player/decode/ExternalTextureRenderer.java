/*
 * Draws frames that arrive through an Android SurfaceTexture as a single external OES texture,
 * shown as a quad made from a four-vertex triangle strip. The constructor hands the SurfaceTexture
 * to the wrapper, links the shader program, looks up its locations, and creates and configures the
 * texture. updateTransform then refreshes the three vertex buffers from a Frame, and draw reads
 * them. draw only renders into the current surface and does not present it, so callers pair it
 * with swapBuffers, while drawBlank clears and presents in one call. setSize records a pending
 * viewport that the next draw applies.
 */
package player.decode;

import app.strings.ReviewConfig;

import app.matrix.MatrixHelper;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import app.db.VertexBuffer;
import app.ui.MatrixUtil;
import app.utils.CommonUtils;

public final class ExternalTextureRenderer implements Renderer {

    /**
     * Pending viewport size stored by setSize; draw applies it only while viewportDirty is set and
     * both sides are positive.
     */
    public int viewWidth;
    public boolean viewportDirty;
    public int viewHeight;
    /**
     * Each buffer keeps its float array in key: vertexSlot feeds positionAttr, texCoordSlot feeds
     * texCoordAttr and transformSlot feeds transformAttr.
     */
    public final VertexBuffer vertexSlot = new VertexBuffer();
    public final VertexBuffer texCoordSlot = new VertexBuffer();
    public final VertexBuffer transformSlot = new VertexBuffer();
    public final AnimationValue eglWrapper = new AnimationValue();
    public final int[] textureIds = new int[1];
    public final int programId;
    public final int textureUniform;
    public final int positionAttr;
    public final int texCoordAttr;
    public final int transformAttr;

    public ExternalTextureRenderer(SurfaceTexture  Texture) {
        this.eglWrapper.setSurfaceTexture(Texture);
        int program = CommonUtils.linkProgram(ReviewConfig.decodeString("exxvmfyxi zig8 zTswmxmsr?\nexxvmfyxi zig8 zXi|GssvhmrexiEptle?\nexxvmfyxi zig8 zXi|GssvhmrexiVkf?\nzev}mrk zig6 zcXi|GssvhmrexiEptle?\nzev}mrk zig6 zcXi|GssvhmrexiVkf?\n\nzsmh qemr,- !\n    zcXi|GssvhmrexiEptle A zig6,zXi|GssvhmrexiEptle2|0 zXi|GssvhmrexiEptle2}-?\n    zcXi|GssvhmrexiVkf A zig6,zXi|GssvhmrexiVkf2|0 zXi|GssvhmrexiVkf2}-?\n    kpcTswmxmsr A zTswmxmsr?\n#"), ReviewConfig.decodeString("'i|xirwmsr KPcSIWcIKPcmqekici|xivrep > viuymvi\ntvigmwmsr qihmyqt jpsex?\nyrmjsvq weqtpivI|xivrepSIW xi|xyvi?\nzev}mrk zig6 zcXi|GssvhmrexiEptle?\nzev}mrk zig6 zcXi|GssvhmrexiVkf?\n\nzsmh qemr ,- !\n    zig8 eptleGspsv A xi|xyvi6H,xi|xyvi0 zcXi|GssvhmrexiEptle-?\n    zig8 vkfGspsv A xi|xyvi6H,xi|xyvi0 zcXi|GssvhmrexiVkf-?\n    kpcJvekGspsv A zig8,vkfGspsv2v0 vkfGspsv2k0 vkfGspsv2f0 eptleGspsv2v-?\n#"));
        this.programId = program;
        // These lookups depend on the program linked just above; a name that the shaders do not
        // declare yields -1 from GL.
        this.textureUniform = GLES20.glGetUniformLocation(this.programId, ReviewConfig.decodeString("xi|xyvi"));
        this.positionAttr = GLES20.glGetAttribLocation(this.programId, ReviewConfig.decodeString("zTswmxmsr"));
        this.texCoordAttr = GLES20.glGetAttribLocation(this.programId, ReviewConfig.decodeString("zXi|GssvhmrexiEptle"));
        this.transformAttr = GLES20.glGetAttribLocation(this.programId, ReviewConfig.decodeString("zXi|GssvhmrexiVkf"));
        // One texture is made on the external OES target (36197), with nearest filtering for
        // minification, linear for magnification, and clamp-to-edge wrapping on both axes, the
        // only wrap mode external textures accept.
        GLES20.glGenTextures(1, this.textureIds, 0);
        GLES20.glBindTexture(36197, this.textureIds[0]);
        GLES20.glTexParameterf(36197, 10241, 9728.0F);
        GLES20.glTexParameterf(36197, 10240, 9729.0F);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
    }

    @Override
    public final void uploadFrame(int width, int height, byte[] yData, byte[] uData, byte[] vData) {
    }

    @Override
    public final void release() {
        this.deleteTextures();
        this.eglWrapper.release();
    }

    @Override
    public final void deleteTextures() {
        int[] textureIds = this.textureIds;
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }

    @Override
    public final int getTextureId() {
        return this.textureIds[0];
    }

    @Override
    public final void updateTransform(Frame frame) {
        int width = frame.width;
        int height = frame.height;
        // The fit is computed into a rectangle the size of the frame itself; the two coordinate
        // sets come from cropRect and displayRect, each together with the frame's viewWidth and
        // viewHeight.
        ViewRect bounds = new ViewRect(0, 0, width, height);
        VertexBuffer vertexSlot = this.vertexSlot;
        float[] vertices = (float[])vertexSlot.key;
        MatrixHelper.computeFitMatrix(width, height, bounds, vertices);
        vertexSlot.putValues(vertices);
        VertexBuffer texCoordSlot = this.texCoordSlot;
        float[] texCoords = (float[])texCoordSlot.key;
        MatrixUtil.fillMatrix(frame.viewWidth, frame.viewHeight, frame.cropRect, texCoords);
        VertexBuffer transformSlot = this.transformSlot;
        float[] transform = (float[])transformSlot.key;
        MatrixUtil.fillMatrix(frame.viewWidth, frame.viewHeight, frame.displayRect, transform);
        texCoordSlot.putValues(texCoords);
        transformSlot.putValues(transform);
    }

    @Override
    public final void drawBlank() {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        this.eglWrapper.swapBuffers();
    }

    @Override
    public final void draw() {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        int width;
        int height;
        // The viewport is set at most once per setSize call: the flag clears only when both stored
        // sides are positive, and otherwise stays set so the next draw tries again.
        if (this.viewportDirty) {
            width = this.viewWidth;
            if (width > 0) {
                height = this.viewHeight;
                if (height > 0) {
                    this.viewportDirty = false;
                    GLES20.glViewport(0, 0, width, height);
                }
            }
        }

        GLES20.glUseProgram(this.programId);
        this.vertexSlot.bindAttribute(this.positionAttr);
        // The texture is bound on unit 0 (33984) and the sampler uniform is set to 0 to match, so
        // changing one needs the other changed too.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, this.textureIds[0]);
        GLES20.glUniform1i(this.textureUniform, 0);
        this.texCoordSlot.bindAttribute(this.texCoordAttr);
        this.transformSlot.bindAttribute(this.transformAttr);
        // Mode 5 is a triangle strip, and the four vertices form the quad held in the vertex
        // buffers.
        GLES20.glDrawArrays(5, 0, 4);
    }

    @Override
    public final void swapBuffers() {
        this.eglWrapper.swapBuffers();
    }

    @Override
    public final void setSize(int width, int height) {
        // Non-positive sizes are ignored, which keeps any earlier pending size and flag.
        if (width > 0 && height > 0) {
            this.viewportDirty = true;
            this.viewWidth = width;
            this.viewHeight = height;
        }

    }
}
