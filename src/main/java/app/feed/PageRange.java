/*
 * An immutable record of one page: a start index, an end index and whether it is the final page.
 */
package app.feed;

public final class PageRange {
   public final int startIndex;
   public final int endIndex;
   public final boolean isLast;

   public PageRange(int startIndex, int endIndex, boolean isLast) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.isLast = isLast;
   }
}
