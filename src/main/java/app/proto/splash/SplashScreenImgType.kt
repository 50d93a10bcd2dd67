/*
 * Maps the wire numbers of a splash image's file type to constants. fromValue scans the constants
 * in declaration order and returns the first whose value matches, so fromValue(3) gives
 * SPLASH_SCREEN_IMG_TYPE_GIF, and a number outside 0 to 5, such as 6, gives null.
 */
package app.proto.splash

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** The kind of a splash ad's image file. */
public enum class SplashScreenImgType(
  override val `value`: Int,
) : WireEnum {
  SPLASH_SCREEN_IMG_TYPE_UNKNOWN(0),
  SPLASH_SCREEN_IMG_TYPE_JPEG(1),
  SPLASH_SCREEN_IMG_TYPE_PNG(2),
  SPLASH_SCREEN_IMG_TYPE_GIF(3),
  SPLASH_SCREEN_IMG_TYPE_SVGA(4),
  SPLASH_SCREEN_IMG_TYPE_MP4(5),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<SplashScreenImgType> =
      SplashScreenImgTypeAdapter(ClassReference(SplashScreenImgType::class.java), Syntax.PROTO_3, SPLASH_SCREEN_IMG_TYPE_UNKNOWN) as ProtoAdapter<SplashScreenImgType>

    @JvmStatic
    public fun fromValue(`value`: Int): SplashScreenImgType? = entries.firstOrNull { it.value == `value` }
  }
}
