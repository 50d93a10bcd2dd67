package listeners

import android.view.View
import android.widget.TextView

/** The second option of GarveFenHelper's share dialog: hands the Telegram channel to [onOption]. */
class SecondaryOptionClickListener(
    private val view: TextView,
    private val onOption: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        onOption("telegram")
    }
}
