package listeners

import android.view.View
import android.widget.TextView

/** The first option of GarveFenHelper's share dialog: hands the WhatsApp channel to [onOption]. */
class PrimaryOptionClickListener(
    private val view: TextView,
    private val onOption: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        onOption("whatsapp")
    }
}
