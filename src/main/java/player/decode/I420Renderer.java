/*
 * Renders planar YUV frames whose three planes arrive as byte arrays. Each plane goes into its own
 * luminance texture, and a shader combines them using a 3x3 matrix and an offset vector.
 * uploadFrame only stores the arrays and picks the unpack alignment. draw does the GL upload,
 * draws a four-vertex strip, then drops the arrays, so each uploaded frame is drawn once and later
 * draws only clear. updateTransform fills the vertex buffers the same way as the external-texture
 * renderer, and showing the result is left to swapBuffers or drawBlank.
 */
package player.decode;

import app.strings.ReviewConfig;

import app.matrix.MatrixHelper;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import app.db.VertexBuffer;
import app.ui.MatrixUtil;
import app.utils.CommonUtils;

public final class I420Renderer implements Renderer {

    /**
     * Row alignment handed to GL_UNPACK_ALIGNMENT before the uploads; it starts at 4, and
     * uploadFrame lowers it for chroma rows that are not a multiple of 4 bytes.
     */
    public int unpackAlignment = 4;

    /**
     * Sent to the offset uniform on each draw; -0.5019608 equals -128/255 and sits in the second
     * and third components.
     */
    public final float[] offsetVector = new float[]{0.0F, -0.5019608F, -0.5019608F};
    /**
     * Uploaded with transpose false, so it is read column by column: (1,1,1), (0,-0.3441,1.772),
     * (1.402,-0.7141,0). A vector (a,b,c) therefore maps to (a+1.402c, a-0.3441b-0.7141c,
     * a+1.772b).
     */
    public final float[] colorMatrix = new float[]{1.0F, 1.0F, 1.0F, 0.0F, -0.3441F, 1.772F, 1.402F, -0.7141F, 0.0F};
    public int frameHeight;
    /**
     * The plane buffers wrap the caller's arrays without copying, so those arrays must keep their
     * contents until the next draw, which nulls these fields.
     */
    public ByteBuffer yBuffer;
    public ByteBuffer vBuffer;
    public int frameWidth;
    public ByteBuffer uBuffer;
    public final VertexBuffer vertexSlot = new VertexBuffer();
    public final VertexBuffer texCoordSlot = new VertexBuffer();
    public final VertexBuffer transformSlot = new VertexBuffer();
    /**
     * Texture names for the three planes, bound to units 0, 1 and 2 in draw.
     */
    public final int[] planeTextures = new int[3];

    public final AnimationValue eglWrapper = new AnimationValue();
    public final int programId;
    public final int positionAttr;
    public final int uvAttr;
    public final int texCoordAttr;
    public final int yUniform;
    public final int uUniform;
    public final int vUniform;
    public final int colorMatrixUniform;
    public final int offsetUniform;


    public I420Renderer(SurfaceTexture  Texture) {
        this.eglWrapper.setSurfaceTexture(Texture);
        int program = CommonUtils.linkProgram(ReviewConfig.decodeString("exxvmfyxi zig8 zcTswmxmsr?\nexxvmfyxi zig6 zXi|GssvhmrexiEptle?\nexxvmfyxi zig6 zXi|GssvhmrexiVkf?\nzev}mrk zig6 zcXi|GssvhmrexiEptle?\nzev}mrk zig6 zcXi|GssvhmrexiVkf?\n\nzsmh qemr,- !\n    zcXi|GssvhmrexiEptle A zXi|GssvhmrexiEptle?\n    zcXi|GssvhmrexiVkf A zXi|GssvhmrexiVkf?\n    kpcTswmxmsr A zcTswmxmsr?\n#"), ReviewConfig.decodeString("tvigmwmsr qihmyqt jpsex?\nyrmjsvq weqtpiv6H weqtpivc}?\nyrmjsvq weqtpiv6H weqtpivcy?\nyrmjsvq weqtpiv6H weqtpivcz?\nzev}mrk zig6 zcXi|GssvhmrexiEptle?\nzev}mrk zig6 zcXi|GssvhmrexiVkf?\nyrmjsvq qex7 gsrzivxQexvm|?\nyrmjsvq zig7 sjjwix?\n\nzsmh qemr,- !\n   lmklt zig7 }yzGspsvEptle?\n   lmklt zig7 }yzGspsvVKF?\n   lmklt zig7 vkfGspsvEptle?\n   lmklt zig7 vkfGspsvVKF?\n   }yzGspsvEptle2| A xi|xyvi6H,weqtpivc}0zcXi|GssvhmrexiEptle-2v?\n   }yzGspsvVKF2| A xi|xyvi6H,weqtpivc}0zcXi|GssvhmrexiVkf-2v?\n   }yzGspsvEptle2} A xi|xyvi6H,weqtpivcy0zcXi|GssvhmrexiEptle-2v?\n   }yzGspsvEptle2~ A xi|xyvi6H,weqtpivcz0zcXi|GssvhmrexiEptle-2v?\n   }yzGspsvVKF2} A xi|xyvi6H,weqtpivcy0zcXi|GssvhmrexiVkf-2v?\n   }yzGspsvVKF2~ A xi|xyvi6H,weqtpivcz0zcXi|GssvhmrexiVkf-2v?\n   }yzGspsvEptle /A sjjwix?\n   }yzGspsvVKF /A sjjwix?\n   vkfGspsvEptle A gsrzivxQexvm| . }yzGspsvEptle? \n   vkfGspsvVKF A gsrzivxQexvm| . }yzGspsvVKF? \n   kpcJvekGspsvAzig8,vkfGspsvVKF0 vkfGspsvEptle2v-?\n#"));
        this.programId = program;
        this.positionAttr = GLES20.glGetAttribLocation(this.programId, ReviewConfig.decodeString("zcTswmxmsr"));
        this.uvAttr = GLES20.glGetAttribLocation(this.programId, ReviewConfig.decodeString("zXi|GssvhmrexiVkf"));
        this.texCoordAttr = GLES20.glGetAttribLocation(this.programId, ReviewConfig.decodeString("zXi|GssvhmrexiEptle"));
        this.yUniform = GLES20.glGetUniformLocation(this.programId, ReviewConfig.decodeString("weqtpivc}"));
        this.uUniform = GLES20.glGetUniformLocation(this.programId, ReviewConfig.decodeString("weqtpivcy"));
        this.vUniform = GLES20.glGetUniformLocation(this.programId, ReviewConfig.decodeString("weqtpivcz"));
        this.colorMatrixUniform = GLES20.glGetUniformLocation(this.programId, ReviewConfig.decodeString("gsrzivxQexvm|"));
        this.offsetUniform = GLES20.glGetUniformLocation(this.programId, ReviewConfig.decodeString("sjjwix"));
        // Each plane texture is plain 2D (3553), with repeat wrapping and linear filtering for
        // both minification and magnification.
        GLES20.glGenTextures(3, this.planeTextures, 0);
        int index = 0;

        for(int count = 3; index < count; ++index) {
            GLES20.glBindTexture(3553, this.planeTextures[index]);
            GLES20.glTexParameteri(3553, 10242, 10497);
            GLES20.glTexParameteri(3553, 10243, 10497);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
        }

    }

    @Override
    public final void uploadFrame(int width, int height, byte[] yData, byte[] uData, byte[] vData) {
        this.frameWidth = width;
        this.frameHeight = height;
        // ByteBuffer.wrap shares the arrays rather than copying them, and nothing reaches GL in
        // this method.
        this.yBuffer = ByteBuffer.wrap(yData);
        this.uBuffer = ByteBuffer.wrap(uData);
        this.vBuffer = ByteBuffer.wrap(vData);
        int halfWidth = this.frameWidth;
        int alignment = 2;
        // Integer division, so an odd width such as 641 gives 320. Worked cases: width 1276 gives
        // 638, which is even, so alignment 2; width 1274 gives 637, which is odd, so 1; width 1280
        // gives 640, and the field is left unchanged.
        halfWidth /= 2;
        // Chroma rows are half the frame width; lower the unpack alignment when they are not 4-byte aligned.
        if (halfWidth % 4 != 0) {
            if (halfWidth % 2 != 0) {
                alignment = 1;
            }

            this.unpackAlignment = alignment;
        }

    }

    @Override
    public final void release() {
        this.deleteTextures();
        this.eglWrapper.release();
    }

    @Override
    public final void deleteTextures() {
        int[] planeTextures = this.planeTextures;
        GLES20.glDeleteTextures(planeTextures.length, planeTextures, 0);
    }

    @Override
    public final int getTextureId() {
        // Only the first plane's texture name is returned.
        return this.planeTextures[0];
    }

    @Override
    public final void updateTransform(Frame frame) {
        int width = frame.width;
        int height = frame.height;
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
        // Everything except the clear is skipped until uploadFrame has supplied a positive size
        // and all three planes; once drawn, the planes are nulled, so repeated draws without a new
        // upload only clear.
        if (this.frameWidth > 0 && this.frameHeight > 0 && this.yBuffer != null && this.uBuffer != null && this.vBuffer != null) {
            GLES20.glUseProgram(this.programId);
            this.vertexSlot.bindAttribute(this.positionAttr);
            this.texCoordSlot.bindAttribute(this.texCoordAttr);
            this.transformSlot.bindAttribute(this.uvAttr);
            // The alignment must be set before the glTexImage2D calls it governs.
            GLES20.glPixelStorei(3317, this.unpackAlignment);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, this.planeTextures[0]);
            // Y is uploaded at full size as one-byte luminance (6409, 5121) on unit 0, and U and V
            // follow at half width and half height on units 1 and 2; for example, 640x480 gives
            // two 320x240 planes.
            GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth, this.frameHeight, 0, 6409, 5121, this.yBuffer);
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, this.planeTextures[1]);
            GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth / 2, this.frameHeight / 2, 0, 6409, 5121, this.uBuffer);
            GLES20.glActiveTexture(33986);
            GLES20.glBindTexture(3553, this.planeTextures[2]);
            GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth / 2, this.frameHeight / 2, 0, 6409, 5121, this.vBuffer);
            // The sampler uniforms take unit numbers that match the glActiveTexture calls above.
            GLES20.glUniform1i(this.yUniform, 0);
            GLES20.glUniform1i(this.uUniform, 1);
            GLES20.glUniform1i(this.vUniform, 2);
            GLES20.glUniform3fv(this.offsetUniform, 1, FloatBuffer.wrap(this.offsetVector));
            GLES20.glUniformMatrix3fv(this.colorMatrixUniform, 1, false, this.colorMatrix, 0);
            GLES20.glDrawArrays(5, 0, 4);
            // Each buffer is cleared and the fields are then nulled, so the caller's arrays are no
            // longer held until the next uploadFrame.
            ByteBuffer plane = this.yBuffer;
            if (plane != null) {
                ((Buffer) plane).clear();
            }

            plane = this.uBuffer;
            if (plane != null) {
                ((Buffer) plane).clear();
            }

            plane = this.vBuffer;
            if (plane != null) {
                ((Buffer) plane).clear();
            }

            this.yBuffer = this.uBuffer = this.vBuffer = null;
            // The three attribute arrays are disabled once the strip has been drawn.
            GLES20.glDisableVertexAttribArray(this.positionAttr);
            GLES20.glDisableVertexAttribArray(this.uvAttr);
            GLES20.glDisableVertexAttribArray(this.texCoordAttr);
        }

    }

    @Override
    public final void swapBuffers() {
        this.eglWrapper.swapBuffers();
    }

    @Override
    public final void setSize(int width, int height) {
    }
}
