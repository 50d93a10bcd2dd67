/*
 * On success, builds an event name by shifting each character of a fixed string, then reports a
 * data event with value 0 and the view-model code.
 */
package live.pk

import app.flags2.Reporter

class ResetSignalHandler(private val owner: PkRoomFragment) :
    (Unit) -> Unit {

  override fun invoke(data: Unit) {
    // Shifts each printable ASCII character within the 33..126 range
    val chars = CharArray(5)
    for (i in 0 until 5) {
      var charCode = "ekemr"[i].code
      // Characters outside 33..127 are copied unchanged. The others are shifted down by 37 and
      // wrapped modulo 94 back into 33..126.
      if (charCode <= 127 && charCode >= 33) {
        charCode -= 37
        var shifted = charCode % 94
        // Kotlin's % keeps the sign of the dividend, so a negative remainder needs 94 added.
        if (shifted < 0) {
          shifted += 94
        }
        charCode = shifted + 33
      }
      chars[i] = charCode.toChar()
    }
    val eventName = String(chars)
    Reporter.reportDataEvent(eventName, 0, owner.viewModel!!.getCode())
  }

}
