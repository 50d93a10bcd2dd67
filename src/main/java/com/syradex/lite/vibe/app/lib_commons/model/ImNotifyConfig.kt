/*
 * Wraps one integer setting read from the JSON key more_exposure. toString builds its label by
 * transforming a 28-character string one character at a time before adding the value. equals and
 * hashCode depend on that integer alone.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import FormatUtil.MessageBuilder2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class ImNotifyConfig(
  @SerializedName("more_exposure")
  val moreExposure: Int = 0
) {
  override fun toString(): String {
    val builder = StringBuilder()
    // Shifts each printable ASCII character of the encoded label back into place
    val chars = CharArray(28)
    for (index in 0 until 28) {
      var code = "MqRsxmj}Gsrjmk,qsviI|tswyviA"[index].code
      // Characters outside 33..127 skip the transform and are copied unchanged.
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        // A negative result is moved into 0..93 by adding 94. Adding 33 back then places the
        // character in the range 33..126.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[index] = code.toChar()
    }
    CharArrayAppender.appendChars(chars, builder)
    return MessageBuilder2.appendIntChar(builder, moreExposure, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImNotifyConfig) return false
    val otherTmp = other
    if (moreExposure != otherTmp.moreExposure) {
      return false
    }
    return true
  }

  /**
   * The hash is the integer itself, so equal values always hash equally.
   */
  override fun hashCode(): Int = moreExposure

}
