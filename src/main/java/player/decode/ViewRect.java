/*
 * Immutable integer rectangle given by its origin and size, with value equality over all four
 * fields and a matching hash, so equal rectangles can serve as keys.
 */
package player.decode;

import app.strings.ReviewConfig;

import app.camera.UnitConverter;

import unnamed.StringHelper;

public final class ViewRect {
   public final int originX;
   public final int originY;
   public final int width;
   public final int height;

   public ViewRect(int originX, int originY, int width, int height) {
      this.originX = originX;
      this.originY = originY;
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      // Identical references are equal at once; otherwise the other object must be a ViewRect that
      // matches in all four fields.
      if (this != other) {
         if (other instanceof ViewRect) {
            ViewRect rect = (ViewRect)other;
            if (this.originX == rect.originX && this.originY == rect.originY && this.width == rect.width && this.height == rect.height) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Hash built with multiplier 31: for (1,2,3,4) the steps are 1*31+2=33, 33*31+3=1026 and
      // 1026*31+4=31810, and equal rectangles always hash alike.
      int result = this.originX;
      result = result * 31 + this.originY;
      result = result * 31 + this.width;
      return result * 31 + this.height;
   }

   @Override
   public final String toString() {
      // Appends originX, originY, width and height in that order, each after its own label.
      StringBuilder builder = new StringBuilder();
      builder.append(ReviewConfig.decodeString("TsmrxVigx,|A"));
      StringHelper.appendIndexed(builder, this.originX, "0 }A");
      StringHelper.appendIndexed(builder, this.originY, "0 {A");
      StringHelper.appendIndexed(builder, this.width, "0 lA");
      return UnitConverter.appendIntAndKey(builder, this.height, "-");
   }
}
