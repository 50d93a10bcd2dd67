/*
 * Holds the ordered list of tabs together with a config-to-index map and a parallel list of
 * label/icon resource pairs. It also maps a tab position to its icon drawable.
 */
package app.anim

import app.activity.ActivityState
import app.activity.Config
import com.syradex.lite.vibe.app.R

class TabRegistry {

    // All tab data
    val tabs = mutableListOf<Config>()

    val tabIndexes = hashMapOf<Config, Int>()

    val tabLabels = hashMapOf<Config, Pair<Int, Int>>()
    val titles = mutableListOf<Pair<Int, Int>>()

    val icons = mutableListOf<Any>()

    // Adds a tab unless it is Invalid
    fun addTab(
        config: Config,
    ) {
        if (config != Config.Invalid) {
            tabs.add(config)
            // The label is looked up at this point, so setTabLabel must run before addTab for that
            // config, or the default pair is stored.
            titles.add(tabLabels.getOrElse(config) { Pair(R.string.stj, R.raw.m19) })
            // A repeated config appends to tabs again but reuses its map key. For example, adding
            // A, B, A gives tabs three entries and gives A the index 2.
            tabIndexes[config]=tabIndexes.size
        }
    }

    fun indexOf(config: Config): Int {
        return tabIndexes.getOrElse(config) { -1 }
    }

    fun setTabLabel(config: Config, labelRes: Int,iconRes: Int) {
        tabLabels[config]=Pair(labelRes, iconRes)
    }

    fun iconResFor(index: Int): Int {
        // Branches are checked in order, and an unregistered config has index -1, so a call with
        // -1 takes the first branch.
        return when (index) {
            indexOf(Config.ImageWallMain),
            indexOf(Config.Follow),
            -> defaultIconRes()

            indexOf(Config.LiveWall),
            indexOf(Config.LiveAndGameWall),
            -> defaultIconRes()

            indexOf(Config.GameWall),
            -> if (ActivityState.getUserConfig()?.tabConfig?.isShowNewGameLobby != true) {
                defaultIconRes()
            } else {
                R.drawable.dr3
            }

            else -> R.drawable.dr3
        }
    }

    companion object {
        // None of the listed values equals 62, so the drawable is always returned
        @JvmStatic
        fun defaultIconRes(): Int {
            val values = intArrayOf(17, 16, 4, 31, 40, 54, 43)
            for (value in values) {
                if (62 == value) {
                    return R.color.czj
                }
            }
            return R.drawable.dr3
        }
    }

}
