/*
 * A singleton zero-argument function that always returns the GameGroup origin.
 */
package com.syradex.lite.vibe.app.internal.fragment.game

object GameGroupFactory : (() -> GameWallFragment.From) {
    override fun invoke(): GameWallFragment.From {
        return GameWallFragment.From.GameGroup
    }

}
