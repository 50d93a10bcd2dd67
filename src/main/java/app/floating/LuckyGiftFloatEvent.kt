package app.floating

import app.live.cmd.LuckyGiftCmd

/** Posted to show the lucky gift floating banner described by cmd. */
class LuckyGiftFloatEvent(val cmd: LuckyGiftCmd)
