/*
 * Returns UserRepository.getUserInfo2() afresh on every invoke call.
 */
package app.live.room.ui

import app.user.UserRepository

object ServiceFactory : Function0<Any?> {

    override fun invoke(): Any? {
        return UserRepository.getUserInfo2()
    }
}
