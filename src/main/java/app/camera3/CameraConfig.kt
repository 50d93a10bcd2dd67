/*
 * Value type for one camera entry: equality and hashing use id, name, size and facing together,
 * and toString labels each field through the shared append helpers.
 */
package app.camera3

import android.util.Size
import format.ClosingFormat
import strings.StringDecoder.decodeString
import unnamed.AppendHelpers
import unnamed.HashHelpers

class CameraConfig(val id: String, val name: String, val size: Size, val facing: Int) {
  /**
   * Compares facing, id, name, then size, and returns false on the first mismatch, so hashCode
   * must keep mixing all four fields.
   */
  override fun equals(obj: Any?): Boolean {
    if (this === obj) return true; if (obj !is CameraConfig) return false; val o = obj
    if (facing != o.facing) return false; if (id != o.id) return false
    if (name != o.name) return false; return size == o.size
  }
  override fun hashCode(): Int {
    val i = id.hashCode() * 31
    val combined = HashHelpers.combine(name, i, 31)
    return (size.hashCode() + combined) * 31 + facing
  }
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(decodeString("GeqiveMrjs,reqiA"))
    AppendHelpers.appendLabeled(builder, this.id, "0 geqiveMhA")
    AppendHelpers.appendLabeled(builder, this.name, "0 wm~iA")
    return ClosingFormat.appendClosed(builder.append(this.size).append(decodeString("0 jtwA")), this.facing, ')')
  }
}
