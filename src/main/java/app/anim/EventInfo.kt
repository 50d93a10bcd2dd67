/*
 * Holds an event's time, treated by the inserter as seconds, and its name, with a custom toString
 * built from both fields.
 */
package app.anim

import app.strings.StringTable
import androidx.appcompat.view.menu.al_2
import unnamed.LogHelper

data class EventInfo(
    val time: Long, val name: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decodeString("GepirhevIzirxHexe,i|tmviExA"))
        LogHelper.append(builder, time, "0 xmxpiA")
        return al_2.al(builder, name, ')')
    }
}
