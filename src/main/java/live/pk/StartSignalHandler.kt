/*
 * On success, builds an event name with the same character shift as ResetSignalHandler and reports
 * it with value 1 and the view-model code.
 */
package live.pk

import app.flags2.Reporter

class StartSignalHandler(private val owner: PkRoomFragment) :
    (Unit) -> Unit {

  override fun invoke(data: Unit) {
    // Shifts each printable ASCII character within the 33..126 range
    val chars = CharArray(5)
    for (i in 0 until 5) {
      var charCode = "ekemr"[i].code
      // Codes 33..127 are shifted down by 37 and wrapped modulo 94 into 33..126; others are copied
      // unchanged.
      if (charCode <= 127 && charCode >= 33) {
        charCode -= 37
        var shifted = charCode % 94
        // A negative remainder from % is lifted into 0..93 by adding 94.
        if (shifted < 0) {
          shifted += 94
        }
        charCode = shifted + 33
      }
      chars[i] = charCode.toChar()
    }
    val eventName = String(chars)
    Reporter.reportDataEvent(eventName, 1, owner.viewModel!!.getCode())
  }

}
