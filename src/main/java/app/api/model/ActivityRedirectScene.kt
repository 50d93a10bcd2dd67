/*
 * Lists the scenes an ActivityRedirectRequest can name, with their proto numbers; NONE (0) is the
 * proto3 default that the encoders omit.
 */
package app.api.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Where activity entries are asked for. */
public enum class ActivityRedirectScene(
  override val `value`: Int,
) : WireEnum {
  ACTIVITY_REDIRECT_SCENE_NONE(0),
  ACTIVITY_REDIRECT_SCENE_IM(1),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<ActivityRedirectScene> =
      ActivityRedirectSceneAdapter(ClassReference(ActivityRedirectScene::class.java), Syntax.PROTO_3, ACTIVITY_REDIRECT_SCENE_NONE) as ProtoAdapter<ActivityRedirectScene>

    /**
     * Does a linear search over entries; a number with no constant, such as 5, gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ActivityRedirectScene? = entries.firstOrNull { it.value == `value` }
  }
}
