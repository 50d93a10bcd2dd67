package app.callbacks4;

import app.tasks2.Metadata2;
import text.EventSender;

public final class ImmutableImageInfo extends CountTracker {
  public final Metadata2 tagBundle;
  public final long timestamp;
  public final int rotationDegrees;

  /**
   * Creates a new {@link ImmutableImageInfo}.
   *
   * @param tagBundle        tags associated with this image.
   * @param timestamp        frame timestamp.
   * @param rotationDegrees  rotation of the image in degrees.
   */
  public ImmutableImageInfo(Metadata2 tagBundle, long timestamp, int rotationDegrees) {
    // A null tagBundle is rejected because equals, hashCode and toString use it directly.
    if (tagBundle == null) {
      throw new NullPointerException("Null tagBundle");
    }
    this.tagBundle = tagBundle;
    this.timestamp = timestamp;
    this.rotationDegrees = rotationDegrees;
  }

  /**
   * Returns the rotation of the image in degrees.
   */
  @Override
  public int getRotationDegrees() {
    return rotationDegrees;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CountTracker) {
      ImmutableImageInfo other = (ImmutableImageInfo) o;
      return tagBundle.equals(other.tagBundle)
          && timestamp == other.timestamp
          && rotationDegrees == other.rotationDegrees;
    }
    return false;
  }

  /**
   * Returns the frame timestamp.
   */
  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the order tagBundle, timestamp, rotationDegrees, each xored and then
    // multiplied by 1000003.
    int hash = (tagBundle.hashCode() ^ 1000003) * 1000003;
    // The long timestamp is cut to an int by xoring its high 32 bits into the low 32, as
    // Long.hashCode does. For example, 0x1_00000002 gives 3.
    return (hash ^ (int) (timestamp >>> 32 ^ timestamp)) * 1000003 ^ rotationDegrees;
  }

  @Override
  public String toString() {
    return EventSender.appendAndBuild(new StringBuilder("ImmutableImageInfo{tagBundle=").append(tagBundle)
        .append(", timestamp=").append(timestamp).append(", rotationDegrees="), rotationDegrees, "}");
  }

  /**
   * Returns tags associated with this image.
   */
  @Override
  public Metadata2 getTagBundle() {
    return tagBundle;
  }
}
