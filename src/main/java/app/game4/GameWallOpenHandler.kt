/*
 * Starts GameWallActivity from the owning fragment's activity; a non-View argument fails the cast
 * before anything launches.
 */
package app.game4

import android.content.Intent
import android.view.View
import com.syradex.lite.vibe.app.internal.activity.GameWallActivity

class GameWallOpenHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        val context = owner.requireActivity()
        context.startActivity(Intent(context, GameWallActivity::class.java))
    }
}
