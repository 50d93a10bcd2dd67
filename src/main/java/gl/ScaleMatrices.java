/*
 * Builds a texture matrix and a combined projection-view matrix that fit a srcWidth by srcHeight
 * source into a dstWidth by dstHeight target. It compares the two aspect ratios: for CENTER_CROP
 * it widens the orthographic bounds along one axis, and for KEEP_ASPECT it scales texture
 * coordinates instead. Other scale types keep the identity matrices. The method returns
 * {texMatrix, modelMatrix}.
 */
package gl;

import android.opengl.Matrix;

import app.tagging.Tag;

import statemachine.ScaleType;

/** Computes OpenGL matrices needed for scaling an input texture into an output buffer */
public final class ScaleMatrices implements Tag {

  public static float[][] fitMatrices(ScaleType scaleType
                                   , int srcWidth, int srcHeight
                                   , int dstWidth, int dstHeight) {
    float[] texMatrix = new float[16];
    float[] mvpMatrix = new float[16];
    float[] modelMatrix = new float[16];
    float[] viewMatrix = new float[16];
    Matrix.setIdentityM(texMatrix, 0);
    Matrix.setIdentityM(mvpMatrix, 0);
    Matrix.setIdentityM(modelMatrix, 0);
    Matrix.setIdentityM(viewMatrix, 0);
    // Float division gives Infinity or NaN rather than an exception when a height is zero.
    float siAR = ((float) dstWidth) / dstHeight;
    float cIAR = ((float) srcWidth) / srcHeight;
    float viewRatioCorrection = 0;
    if (cIAR >= siAR) {
      switch (scaleType) {
        case CENTER_CROP:
          // For example, a 1920x1080 source (about 1.78) into a 1080x1080 target (1.0) gives l =
          // -1.78 and r = 1.78.
          float l = -cIAR / siAR;
          float r =  cIAR / siAR;
          float b = -1.0f;
          float t =  1.0f;
          float f =  3.0f;
          Matrix.orthoM(mvpMatrix, 0, l, r, b, t, 1, f);
          // Set only in this branch: with r = 1.78 this gives 0.39, later used as an x
          // translation.
          viewRatioCorrection = (r- 1) / 2;
          break;
        case KEEP_ASPECT:
          // For example, a source ratio of 1.78 into a 1.0 target gives yScale 0.5625 on the
          // texture's y axis.
          float yScale = siAR / cIAR;
          Matrix.scaleM(texMatrix, 0, 1.0f, yScale, 1.0f);
          break;
        default:
          break;
      }
    } else {
      switch (scaleType) {
        case CENTER_CROP:
          float l = -1.0f;
          float r =  1.0f;
          float b = -siAR / cIAR;
          float t =  siAR / cIAR;
          float f =  3.0f;
          Matrix.orthoM(mvpMatrix, 0, l, r, b, t, 1, f);
          break;
        case KEEP_ASPECT:
          // For example, a 1080x1920 source (0.5625) into a square target gives xScale 0.5625.
          float xScale = cIAR / siAR;
          Matrix.scaleM(texMatrix, 0, xScale, 1.0f, 1.0f);
          break;
        default:
          break;
      }
    }

    // Camera at z = 1 looking at the origin
    Matrix.setLookAtM(viewMatrix, 0,  0, 0, 1,  0f, 0f, 0f,  0f, 1f, 0.0f);

    // Multiply the projection and view matrices and store result in modelMatrix
    Matrix.multiplyMM(modelMatrix, 0, mvpMatrix, 0, viewMatrix, 0);
    // translateM multiplies on the right, so this shift applies in model space before the
    // projection-view product.
    Matrix.translateM(modelMatrix, 0, viewRatioCorrection, 0, 0);

    return new float[][] { texMatrix, modelMatrix };
  }
}
