/*
 * Immutable value holding a crop rectangle, a rotation in degrees and a target rotation. It counts
 * as equal to any TransformationBase whose three accessors return equal values.
 */
package app.callbacks4;

import android.graphics.Rect;

import text.EventSender;

public final class CardLoader extends SurfaceRequest.TransformationBase {
  public final Rect cropRect;
  public final int rotationDegrees;
  public final int targetRotation;

  public CardLoader(Rect cropRect, int rotationDegrees, int targetRotation) {
    this.cropRect = cropRect;
    this.rotationDegrees = rotationDegrees;
    this.targetRotation = targetRotation;
  }

  @Override
  public int rotationDegrees() {
    return rotationDegrees;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through accessors lets an equal value from another TransformationBase subclass
    // match. cropRect must be non-null, since its equals is called here.
    if (o instanceof SurfaceRequest.TransformationBase) {
      SurfaceRequest.TransformationBase other = (SurfaceRequest.TransformationBase) o;
      return cropRect.equals(other.cropRect())
          && rotationDegrees == other.rotationDegrees()
          && targetRotation == other.targetRotation();
    }
    return false;
  }

  @Override
  public int targetRotation() {
    return targetRotation;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the order cropRect, rotationDegrees, targetRotation, each step XOR-ing
    // and multiplying by 1000003. A null cropRect throws NullPointerException here.
    return ((cropRect.hashCode() ^ 1000003) * 1000003 ^ rotationDegrees) * 1000003 ^ targetRotation;
  }

  @Override
  public String toString() {
    return EventSender.appendAndBuild(new StringBuilder("TransformationInfo{cropRect=").append(cropRect)
        .append(", rotationDegrees=").append(rotationDegrees).append(", targetRotation="), targetRotation, "}");
  }

  @Override
  public Rect cropRect() {
    return cropRect;
  }
}
