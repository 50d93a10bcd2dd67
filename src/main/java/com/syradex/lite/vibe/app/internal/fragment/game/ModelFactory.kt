/*
 * A singleton zero-argument function that creates a new UserInfoAdapter on each call.
 */
package com.syradex.lite.vibe.app.internal.fragment.game

import app.feed.UserInfoAdapter

object ModelFactory : (() -> UserInfoAdapter) {
    override fun invoke(): UserInfoAdapter {
        return UserInfoAdapter();
    }

}
