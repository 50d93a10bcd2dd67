package util

import com.syradex.lite.vibe.app.data.model.user.UserInfo

/** The user that a task runs for. */
class TaskOwner(@JvmField var userInfo: UserInfo?)
