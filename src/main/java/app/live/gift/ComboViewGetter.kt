/*
 * Finds the combo button in the presenter's activity and, when it exists, sets its long-press
 * delay and repeat interval from app config, falling back to 500 and 300. Config is re-read on
 * every call, and a missing view yields null with nothing configured.
 */
package app.live.gift

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.widget.ComboView
import app.bootstrap2.AppConfig
import strings.StringTable

class ComboViewGetter(private val presenter: GiftPanelPresenter) : () -> ComboView? {
    override fun invoke(): ComboView? {
        return presenter.activity.findViewById<ComboView?>(R.id.foh)?.apply {
            setLongPressDelay(
                AppConfig.of(StringTable.decode("fewi"), StringTable.decode("pmzicgsqfscgsrjmk"))
                    .getLong(StringTable.decode("psrkctviwwchipe}"), 500L)
            )
            setLongPressInterval(
                AppConfig.of(StringTable.decode("fewi"), StringTable.decode("pmzicgsqfscgsrjmk"))
                    .getLong(StringTable.decode("psrkctviwwcmrxivzep"), 300L)
            )
        }
    }
}
