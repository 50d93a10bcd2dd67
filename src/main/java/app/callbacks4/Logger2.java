/*
 * Immutable pair of a result code and a non-null Surface. It equals any ResultBase with the same
 * code and an equal surface.
 */
package app.callbacks4;

import android.view.Surface;

/** Holds a result code together with the surface it refers to. */
public final class Logger2 extends SurfaceRequest.ResultBase {
  public final int resultCode;
  public final Surface surface;

  public Logger2(int resultCode, Surface surface) {
    this.resultCode = resultCode;
    // A missing surface is rejected at construction, so equals, hashCode and toString never see a
    // null surface.
    if (surface == null) {
      throw new NullPointerException("Null surface");
    }
    this.surface = surface;
  }

  @Override
  public Surface surface() {
    return surface;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SurfaceRequest.ResultBase) {
      SurfaceRequest.ResultBase other = (SurfaceRequest.ResultBase) o;
      return resultCode == other.resultCode() && surface.equals(other.surface());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: with resultCode 0 the value is (0 ^ 1000003) * 1000003, then XOR-ed with the
    // surface's hash.
    return (resultCode ^ 1000003) * 1000003 ^ surface.hashCode();
  }

  @Override
  public String toString() {
    return "Result{resultCode=" + resultCode + ", surface=" + surface + "}";
  }

  @Override
  public int resultCode() {
    return resultCode;
  }
}
