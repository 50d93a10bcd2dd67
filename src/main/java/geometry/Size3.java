/*
 * Holds an integer width, height and depth, each zero unless set, and renders them as a JSON
 * object string. If building that JSON throws, the stack trace is printed and an empty string is
 * returned.
 */
package geometry;

import static app.strings.ReviewConfig.decodeString;

import app.tagging.Tag;

import org.json.JSONException;
import org.json.JSONObject;

/** A 3-dimensional size */
public final class Size3 implements Tag {
  public int width = 0;
  public int height = 0;
  public int depth = 0;

  public Size3() {
  }

  @Override
  public final String toString() {
    try {
      return new JSONObject()
          .put(decodeString("{mhxl"), width)
          .put(decodeString("limklx"), height)
          .put(decodeString("jveqicvexi"), depth)
          .toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Reached only when one of the put calls throws JSONException.
    return "";
  }

  public Size3(int width, int height, int depth) {
    this.width = width;
    this.height = height;
    this.depth = depth;
  }
}
