/*
 * Opens the category detail screen for a tapped group, passing its id and name; the unchecked cast
 * throws when given null or any other type.
 */
package app.game4

import com.syradex.lite.vibe.app.internal.activity.GameCategoryDetailActivity
import game.proto.GroupInfo

class GameCategoryClickHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val group = p1 as GroupInfo
        GameCategoryDetailActivity.Launcher.start(owner.requireActivity(), group.group_id, group.group_name)
    }
}
