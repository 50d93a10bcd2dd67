package app.floating

import app.live.cmd.LiveRoomInfoCmd

/** Posted to show the fruit party floating banner for the room in cmd. */
class FruitPartyFloatEvent(val cmd: LiveRoomInfoCmd)
