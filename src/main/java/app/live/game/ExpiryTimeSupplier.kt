package app.live.game

import app.store.Chunker
import app.strings.ReviewConfig

object ExpiryTimeSupplier : () -> Any? {
  override fun invoke(): Any? {
    // The timestamp is a fixed constant and never depends on the current clock.
    return Chunker.create(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrgxmsrcgsrjmk"))
      .put(ReviewConfig.decodeString("keqicverockymhicrsxcwls{cxmqi"), 1_759_248_000_000L)
  }
}
