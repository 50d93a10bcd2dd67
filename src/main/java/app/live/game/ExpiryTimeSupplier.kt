package app.live.game

import com.syradex.lib.cloudconfig.core.ConfigManager
import app.strings.ReviewConfig

object ExpiryTimeSupplier : () -> Any? {
  override fun invoke(): Any? {
    // The cloud config's value, or the fixed timestamp when it has none; never the current clock.
    return ConfigManager.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrgxmsrcgsrjmk"))
      .getLong(ReviewConfig.decodeString("keqicverockymhicrsxcwls{cxmqi"), 1_759_248_000_000L)
  }
}
