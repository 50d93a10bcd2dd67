/*
 * Inserts one calendar entry for an EventInfo through the Android calendar provider. It first
 * scans the provider's calendars to pick a target id and reports any query failure, then stops if
 * no calendar was found, if CalendarEventChecker already reports the event, or if the event falls
 * on today. Otherwise it writes an event that starts tomorrow at the event's time of day and lasts
 * one hour, attaches a reminder, and shows a toast for the result. Exceptions during insertion are
 * caught, logged and reported through EventReporter rather than thrown.
 */
package app.anim

import analytics.AnalyticsTracker
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.provider.CalendarContract
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.core3.AppApplication
import app.game.ListAppender
import app.game.isSameDay
import app.di.EventReporter
import app.strings.StringTable
import com.syradex.lite.vibe.app.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Expects event.time in seconds, because it is multiplied by 1000 before any date arithmetic.
 */
suspend fun insertCalendarEvent(event: EventInfo) {
    // The value -1 marks that no calendar has been chosen yet; it is checked after the scan to
    // abort.
    var calendarId = -1L
    var error: Exception? = null
    try {
        val uri = CalendarContract.Calendars.CONTENT_URI
        val projection = arrayOf(
            StringTable.decodeString("cmh"),
            StringTable.decodeString("mwTvmqev}"),
            StringTable.decodeString("reqi"),
            StringTable.decodeString("eggsyrxcx}ti")
        )
        // The query has no selection, so every calendar the provider exposes is visited; a null
        // cursor skips the loop and leaves calendarId at -1.
        val cursor: Cursor? = AppApplication.appContext.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(StringTable.decodeString("cmh")))
                val name = it.getString(it.getColumnIndexOrThrow(StringTable.decodeString("reqi")))
                val isVisible = it.getInt(it.getColumnIndexOrThrow(StringTable.decodeString("mwTvmqev}")))
                val accountType = it.getString(it.getColumnIndexOrThrow(StringTable.decodeString("eggsyrxcx}ti")))
                // The first visible calendar becomes the fallback choice; later visible rows do
                // not replace it unless they match the account check below.
                if (isVisible == 1 && calendarId == -1L) {
                    calendarId = id
                }
                Logger.d(
                    StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("gmhA") + calendarId + StringTable.decodeString(
                        "0reqiA"
                    ) + name + StringTable.decodeString("0mwTvmqev}A") + isVisible + StringTable.decodeString(
                        "0eggsyrxX}tiA"
                    ) + accountType
                )
                // A visible calendar whose account type is "com.google" wins over the fallback and
                // ends the scan at once.
                if (isVisible == 1 && accountType == "com.google") {
                    calendarId = id
                    break
                }
            }
        }
    } catch (e: Exception) {
        // The exception is kept rather than returned so that reporting happens once, outside the
        // try, and a calendar found before the failure can still be used.
        error = e
    }
    if (error != null) {
        Logger.error(
            StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("kixTvmqev}GepirhevMhA") + error
        )
        val tracker = AnalyticsTracker(StringTable.decodeString("egxmsrcivvsv"))
        tracker.withString(
            ListAppender.putParam("gepirhevcivvsv", tracker, StringTable.decodeString("wyfcegxmsr"), "qwk"),
            error.message
        )
        EventReporter.report(tracker, false, 3)
    }
    // Reached both when the scan failed before finding a row and when no row had isVisible equal
    // to 1.
    if (calendarId == -1L) {
        Logger.error(
            StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("rs jmrh ezempefpi gepirhev")
        )
        return
    }
    if (CalendarEventChecker.hasCalendarEvent(event)) {
        Logger.error(
            StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("i|mwx izirx")
        )
        return
    }
    try {
        // Converts seconds to milliseconds, for example 1700000000 becomes 1700000000000.
        val eventTime = event.time * 1000L
        val today = System.currentTimeMillis()
        // An event on the current day is skipped entirely, so nothing is inserted and no toast is
        // shown.
        if (isSameDay(today, eventTime)) {
            Logger.error(
                StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("gviexi ivvsv mw weqi he}")
            )
            return
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = eventTime
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        // Adds exactly 24 hours to the current time, which gives the date used for the start and
        // end of the entry.
        val tomorrowMillis = System.currentTimeMillis() + 24 * 60 * 60 * 1000L
        val tomorrowCal = Calendar.getInstance()
        tomorrowCal.timeInMillis = tomorrowMillis
        val tYear = tomorrowCal.get(Calendar.YEAR)
        val tMonth = tomorrowCal.get(Calendar.MONTH)
        val tDay = tomorrowCal.get(Calendar.DAY_OF_MONTH)
        val tHour = tomorrowCal.get(Calendar.HOUR_OF_DAY)
        val tMinute = tomorrowCal.get(Calendar.MINUTE)
        val tSecond = tomorrowCal.get(Calendar.SECOND)

        val resolver = AppApplication.appContext.contentResolver
        val sb = Calendar.getInstance()
        // Combines tomorrow's year, month and day with the event's hour, minute and second, so the
        // entry always starts tomorrow at the event's clock time.
        sb.set(tYear, tMonth, tDay, hour, minute, second)
        val startTimeMillis = sb.timeInMillis
        val eb = Calendar.getInstance()
        // With the event hour at 23, hour + 1 is 24, which a lenient Calendar rolls over to
        // midnight of the following day.
        eb.set(tYear, tMonth, tDay, hour + 1, minute, second)
        val endTimeMillis = eb.timeInMillis
        val targetEventTime = eventTime / 1000L
        val startTimeSeconds = startTimeMillis / 1000L
        // Integer division truncates, so an event 3 days and 2 hours after the start gives 266400
        // seconds and diffDays 3; an event before the start yields zero or a negative count.
        val diffSeconds = targetEventTime - startTimeSeconds
        val diffDays = diffSeconds / (24 * 60 * 60)
        Logger.d(
            StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("wxevxA") + startTimeMillis + StringTable.decodeString(
                "0irhA"
            ) + endTimeMillis + StringTable.decodeString("0mhA") + TimeZone.getDefault().id
        )
        Logger.d(
            StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("irhKetA") + diffDays
        )
        val values = ContentValues().apply {
            put(StringTable.decodeString("hxwxevx"), startTimeMillis)
            put(StringTable.decodeString("hxirh"), endTimeMillis)
            put(StringTable.decodeString("xmxpi"), event.name)
            put(StringTable.decodeString("hiwgvmtxmsr"), AppResources.getStringById(R.string.n5i))
            put(StringTable.decodeString("gepirhevcmh"), calendarId)
            put(StringTable.decodeString("izirxXmqi~sri"), TimeZone.getDefault().id)
            // This value joins a StringTable prefix with diffDays, so it changes with the gap
            // between tomorrow's start and the event.
            put(
                StringTable.decodeString("vvypi"),
                StringTable.decodeString("JVIUAHEMP]?GSYRXA") + diffDays
            )
        }
        // A null result means the provider rejected the row; the failure toast is shown and no
        // reminder is attempted.
        val insertUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values)
        if (insertUri == null) {
            Logger.error(
                StringTable.decodeString("|lw1GepirhevLiptiv"),
                StringTable.decodeString("Jempih xs mrwivx izirx%")
            )
            ToastUtils.showShortRes(R.string.n5h)
            return
        } else {
            // The new row id is read from the end of the returned URI and links the reminder to
            // this event.
            val eventId = ContentUris.parseId(insertUri)
            Logger.d(
                StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("Izirx gviexih {mxl MH> ") + eventId
            )
            // --- Set reminder ---
            val reminderMinutes = 30
            // The reminder uses a fixed offset of 30 minutes and the method value 1.
            val reminderValues = ContentValues().apply {
                put(StringTable.decodeString("qmryxiw"), reminderMinutes)
                put(StringTable.decodeString("izirxcmh"), eventId)
                put(StringTable.decodeString("qixlsh"), 1)
            }
            val reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            val reminderSuccess = reminderUri != null
            // The toast reflects only the reminder insert, since the event insert already
            // succeeded at this point.
            ToastUtils.showShortToast(AppResources.getStringById(if (reminderSuccess) R.string.sav else R.string.n5h))
            resolver.call(CalendarContract.Calendars.CONTENT_URI, StringTable.decodeString("w}rg"), null, null)
        }
    } catch (se: Exception) {
        // Any exception from date handling, the inserts or the provider call ends up here and is
        // reported like the query failure.
        Logger.d(
            StringTable.decodeString("|lw1GepirhevLiptiv"), StringTable.decodeString("gviexiHemp}IzirxA") + se
        )
        val tracker = AnalyticsTracker(StringTable.decodeString("egxmsrcivvsv"))
        tracker.withString(
            ListAppender.putParam("izirxcgviexi", tracker, StringTable.decodeString("wyfcegxmsr"), "qwk"),
            se.message.toString()
        )
        EventReporter.report(tracker, false, 3)
    }
}
