/*
 * Draws one texture through a shader program. innerPrepare looks up one attribute and two uniform
 * locations and creates two GL buffers. It uploads the fixed texture positions once, and onPreDraw
 * and onPostDraw wrap each draw. Callers store the texture id and a 4x4 matrix through the update
 * methods; onPreDraw reads both on the next draw. The matrix is re-uploaded only when a dirty flag
 * is set. Subclasses supply the actual bind and unbind of the texture.
 */
package gl.texture;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.strings.ReviewConfig;

import gl.GlUtil;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public abstract class TextureDrawer
  extends EventChannelHolder
{
  private static final int BUFFER_HANDLE_AMOUNT = 2;
  /**
   * Built once from AppState.TEXTURE_POSITIONS. innerPrepare copies it into the first GL buffer.
   */
  private final FloatBuffer mTexturePositionBuffer = GlUtil.toFloatBuffer(AppState.TEXTURE_POSITIONS);
  /**
   * Holds a single texture id, so only index 0 of the indexed update methods has any effect.
   */
  private int[] mTextureIdArray = new int[1];
  private int mTexturePositionLocation = -1;
  private int mTextureMVPMatrixLocation = -1;
  private int mTextureLocation = -1;
  private int mTexturePositionBufferHandle = -1;
  private int mTextureMatrixBufferHandle = -1;
  /**
   * Starts true so the first onPreDraw uploads the identity matrix set by the constructor.
   */
  private boolean mHasTextureMatrixChanged = true;
  private final FloatBuffer mTextureMVPMatrixBuffer;
  
  public TextureDrawer()
  {
    // The matrix buffer starts as the 16-float identity, so drawing before any
    // updateTextureMVPMatrix call applies no transform.
    float[] identity = new float[16];
    Matrix.setIdentityM(identity, 0);
    this.mTextureMVPMatrixBuffer = GlUtil.toFloatBuffer(identity);
  }
  
  public abstract void bindTexture(int textureId);
  
  @Override
  public boolean innerPrepare(AnimationUtils2 program)
  {
    this.mTexturePositionLocation = GLES20.glGetAttribLocation(program.programHandle, ReviewConfig.decodeString("eXi|xyviTswmxmsr"));
    this.mTextureMVPMatrixLocation = GLES20.glGetUniformLocation(program.programHandle, ReviewConfig.decodeString("yXi|xyviQexvm|"));
    this.mTextureLocation = GLES20.glGetUniformLocation(program.programHandle, ReviewConfig.decodeString("yXi|xyvi"));
    int[] buffers = new int[2];
    GLES20.glGenBuffers(2, buffers, 0);
    this.mTexturePositionBufferHandle = buffers[0];
    this.mTextureMatrixBufferHandle = buffers[1];
    boolean valid;
    // glGet*Location returns -1 for a name not found in the program. Any missing location or
    // negative buffer handle makes preparation fail.
    if ((-1 < this.mTexturePositionLocation) && (-1 < this.mTextureMVPMatrixLocation) && (-1 < this.mTextureLocation) && (this.mTexturePositionBufferHandle >= 0) && (this.mTextureMatrixBufferHandle >= 0)) {
      valid = true;
    } else {
      valid = false;
    }
    // The error check runs before the early return, so a GL error is reported even when
    // preparation fails.
    GlUtil.checkGlError(ReviewConfig.decodeString("gviexiTvskveq irh"));
    if (!valid) {
      return false;
    }
    GLES20.glBindBuffer(34962, this.mTexturePositionBufferHandle);
    // The size is in bytes, 4 per float; for example 8 floats give 32 bytes. 35044 is
    // GL_STATIC_DRAW because these positions are written only here.
    GLES20.glBufferData(34962, this.mTexturePositionBuffer.capacity() * 4, this.mTexturePositionBuffer, 35044);
    GLES20.glBindBuffer(34962, 0);
    return true;
  }
  
  @Override
  public void onPostDraw()
  {
    // Draw-time teardown runs in the reverse order of onPreDraw: the attribute is disabled, then
    // unit 0 is selected again and the subclass unbinds.
    clearTextureIdArray(this.mTextureIdArray);
    GLES20.glDisableVertexAttribArray(this.mTexturePositionLocation);
    GLES20.glActiveTexture(33984);
    unbindTexture();
  }
  
  @Override
  public void onPreDraw()
  {
    GLES20.glEnableVertexAttribArray(this.mTexturePositionLocation);
    GlUtil.checkGlError(ReviewConfig.decodeString("kpIrefpiZivxi|ExxvmfEvve}"));
    
    GLES20.glBindBuffer(34962, this.mTexturePositionBufferHandle);
    // Two floats per vertex, with an 8-byte stride (2 x 4 bytes) from offset 0. The position
    // buffer must be bound while this call runs, because the pointer records the buffer bound at
    // that moment. Unbinding it afterwards does not detach it.
    GLES20.glVertexAttribPointer(this.mTexturePositionLocation, 2, 5126, false, 8, 0);
    GLES20.glBindBuffer(34962, 0);
    GlUtil.checkGlError(ReviewConfig.decodeString("kpZivxi|ExxvmfTsmrxiv"));
    
    GLES20.glBindBuffer(34962, this.mTextureMatrixBufferHandle);
    // The flag is cleared before the upload. The buffer is refilled with GL_DYNAMIC_DRAW (35040)
    // only after updateTextureMVPMatrix has run.
    if (this.mHasTextureMatrixChanged)
    {
      this.mHasTextureMatrixChanged = false;
      GLES20.glBufferData(34962, this.mTextureMVPMatrixBuffer.capacity() * 4, this.mTextureMVPMatrixBuffer, 35040);
    }
    // The uniform is set on every draw from the client-side buffer, whether or not the GL buffer
    // was refilled.
    GLES20.glUniformMatrix4fv(this.mTextureMVPMatrixLocation, 1, false, this.mTextureMVPMatrixBuffer);
    GLES20.glBindBuffer(34962, 0);
    
    GLES20.glActiveTexture(33984);
    GlUtil.checkGlError(ReviewConfig.decodeString("kpEgxmziXi|xyvi"));
    // The texture is bound on unit 0 (33984), and the sampler uniform below is set to 0 to match
    // that unit.
    bindTexture(this.mTextureIdArray[0]);
    
    GLES20.glUniform1i(this.mTextureLocation, 0);
    GlUtil.checkGlError(ReviewConfig.decodeString("kpYrmjsvq5m"));
  }
  
  @Override
  public void release()
  {
    super.release();
    // Room for the two buffer handles. Only handles above 0 are added, and each is zeroed so a
    // second release deletes nothing.
    IntBuffer buffer = IntBuffer.allocate(2);
    if (this.mTexturePositionBufferHandle > 0)
    {
      buffer.put(this.mTexturePositionBufferHandle);
      this.mTexturePositionBufferHandle = 0;
    }
    if (this.mTextureMatrixBufferHandle > 0)
    {
      buffer.put(this.mTextureMatrixBufferHandle);
      this.mTextureMatrixBufferHandle = 0;
    }
    int count = buffer.position();
    if (count > 0)
    {
      // put advanced the position, so it is read as the count first and then rewound so GL reads
      // from index 0. With handles 5 and 6, count is 2 and both are deleted.
      buffer.rewind();
      GLES20.glDeleteBuffers(count, buffer);
    }
  }
  
  @Override
  public void updateTextureId(int textureId, int index)
  {
    // Indices other than 0 are silently ignored.
    if (index == 0) {
      updateTextureId(textureId);
    }
  }
  
  @Override
  public void updateTextureMVPMatrix(float[] matrix, int index)
  {
    if (index == 0) {
      updateTextureMVPMatrix(matrix);
    }
  }
  
  public void updateTextureId(int textureId)
  {
    this.mTextureIdArray[0] = textureId;
  }
  
  public void updateTextureMVPMatrix(float[] matrix)
  {
    // Rewinding first makes put overwrite from slot 0. A matrix with more than 16 floats makes put
    // throw BufferOverflowException.
    this.mTextureMVPMatrixBuffer.rewind();
    this.mTextureMVPMatrixBuffer.put(matrix);
    // Rewinding again leaves the position at 0 so the GL calls read the whole matrix.
    this.mTextureMVPMatrixBuffer.rewind();
    this.mHasTextureMatrixChanged = true;
  }
  
  public abstract void unbindTexture();
}
