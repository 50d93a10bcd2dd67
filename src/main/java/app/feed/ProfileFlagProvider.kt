/*
 * Exposes VipStatus.isInterviewee() as a no-argument Boolean function object.
 */
package app.feed

import app.offline.GarveFenHelper as VipStatus

object ProfileFlagProvider : Function0<Boolean> {

    override fun invoke(): Boolean {
        return VipStatus.isInterviewee()
    }
}
