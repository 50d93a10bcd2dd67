package app.im.model

import com.netease.nimlib.sdk.msg.model.IMMessage

/** Posted on the event bus with a gift message of the calling scene (sent or received). */
class MessageWrapper(val message: IMMessage)
