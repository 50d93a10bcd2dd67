package app.proto.splash

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Where a tap on a splash ad leads: nowhere, a main tab, a common or chat room, or a web page. */
public enum class RoomJumpType(
  override val `value`: Int,
) : WireEnum {
  SPLASH_SCREEN_JUMP_OBJECT_NONE(0),
  SPLASH_SCREEN_JUMP_OBJECT_MAIN_TAB(1),
  SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM(2),
  SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM(3),
  SPLASH_SCREEN_JUMP_OBJECT_H5(4),
  SPLASH_SCREEN_JUMP_OBJECT_H5_LOW_CODE(5),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<RoomJumpType> =
      SplashJumpObjectAdapter(ClassReference(RoomJumpType::class.java), Syntax.PROTO_3, SPLASH_SCREEN_JUMP_OBJECT_NONE) as ProtoAdapter<RoomJumpType>

    @JvmStatic
    public fun fromValue(`value`: Int): RoomJumpType? = entries.firstOrNull { it.value == `value` }
  }
}
