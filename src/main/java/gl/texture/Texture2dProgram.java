/*
 * Supplies the texture hooks that TextureDrawer calls around each draw. bindTexture and
 * unbindTexture attach or detach a texture on the GL_TEXTURE_2D target (3553) and then run a GL
 * error check. The two shader getters build their text from stored literals with the same
 * per-character loop.
 */
package gl.texture;

import android.opengl.GLES20;

import androidx.appcompat.widget.DB;

import gl.GlUtil;

public class Texture2dProgram
  extends TextureDrawer
{
  /**
   * GLSL that samples uTexture at the texture coordinate interpolated from the vertex stage.
   */
  private static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D uTexture;\nvoid main() {\n    gl_FragColor = texture2D(uTexture, vTextureCoord);\n}\n";
  /**
   * Positions each vertex with uMVPMatrix and passes on the xy of aTexturePosition after it is
   * transformed by uTextureMatrix.
   */
  private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uTextureMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTexturePosition;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTextureMatrix * aTexturePosition).xy;\n}\n";
  
  @Override
  public void bindTexture(int textureId)
  {
    GLES20.glBindTexture(3553, textureId);
    // Decode the stored label character by character before the error check.
    char[] chars = new char[13];
    for (int i = 0; i < 13; i++) {
      int c = "kpFmrhXi|xyvi".charAt(i);
      // Only codes from 33 to 127 go through DB.hW. Spaces, newlines and any other characters are
      // copied unchanged.
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        // A negative result is raised by 94 once before the base of 33 is added back.
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    GlUtil.checkGlError(new String(chars));
  }
  
  @Override
  public String getFragmentShader()
  {
    // The array length must equal the literal's length (152). A shorter literal would make charAt
    // throw StringIndexOutOfBoundsException.
    char[] chars = new char[152];
    for (int i = 0; i < 152; i++) {
      int c = "tvigmwmsr qihmyqt jpsex?\nzev}mrk zig6 zXi|xyviGssvh?\nyrmjsvq weqtpiv6H yXi|xyvi?\nzsmh qemr,- !\n    kpcJvekGspsv A xi|xyvi6H,yXi|xyvi0 zXi|xyviGssvh-?\n#\n"
          .charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    return new String(chars);
  }
  
  @Override
  public String getVertexShader()
  {
    // Same loop as getFragmentShader, sized to the 259-character literal.
    char[] chars = new char[259];
    for (int i = 0; i < 259; i++) {
      int c = "yrmjsvq qex8 yQZTQexvm|?\nyrmjsvq qex8 yXi|xyviQexvm|?\nexxvmfyxi zig8 eTswmxmsr?\nexxvmfyxi zig8 eXi|xyviTswmxmsr?\nzev}mrk zig6 zXi|xyviGssvh?\nzsmh qemr,- !\n    kpcTswmxmsr A yQZTQexvm| . eTswmxmsr?\n    zXi|xyviGssvh A ,yXi|xyviQexvm| . eXi|xyviTswmxmsr-2|}?\n#\n"
          .charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    return new String(chars);
  }
  
  @Override
  public void unbindTexture()
  {
    // Binding 0 detaches whatever texture is on the 2D target. onPostDraw selects texture unit 0
    // before calling this.
    GLES20.glBindTexture(3553, 0);
    char[] chars = new char[13];
    for (int i = 0; i < 13; i++) {
      int c = "kpFmrhXi|xyvi".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    GlUtil.checkGlError(new String(chars));
  }
}
