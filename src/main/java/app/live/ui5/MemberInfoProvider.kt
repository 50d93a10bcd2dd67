/*
 * Supplies the wrapped user's memberInfo, read again on each invocation.
 */
package app.live.ui5

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class MemberInfoProvider(val info: UserInfo) : Function0<Any?> {
    override fun invoke(): Any? {
        return info.memberInfo
    }
}
