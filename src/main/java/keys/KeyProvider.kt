package keys

/** The keys of the app's entries in an IM message's remote extension map. */
enum class KeyProvider(val key: String) {
    KeyWay("way"),
    KeyTag("tag"),
    KeyEvent("event"),
    KeyMsgFrom("msgFrom"),
    KeyRefreshImReplyReward("refreshImReplyReward"),
    KeyChannelId("channelId"),
    KeyAgentId("agentId"),
    KeyCallChannelId("callChannelId"),
    KeyCashLevel("cashLevel"),
    KeyMsgGroup("msgGroup"),
    KeyLet("let"),
    KeyFreeIm("freeIm"),
    KeyTranslate("translate"),
    KeyMsgUuid("msgUuid"),
    KeyStylish("stylish"),
    KeySayHi("sayHi");

    fun key(): String = key
}
