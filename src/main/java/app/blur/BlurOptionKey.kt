/*
 * Holds the Glide option key, named after BitmapBlurDecoder, whose presence switches blur decoding
 * on.
 */
package app.blur

import app.blurconfig.BlurOption
import app.decoder.Logger3

object BlurOptionKey {

    val blurOption = Logger3.create<BlurOption>(BitmapBlurDecoder::class.qualifiedName)

}
