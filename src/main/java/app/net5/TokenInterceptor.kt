/*
 * Inspects responses to pick up a new token and to react to one 403 status code, sharing state
 * through the companion's atomics. Responses with no body, an encoded body or an unlisted path
 * pass straight through. Listed paths with a success status have their token stored through
 * Session. Session keeps the token in memory and in two persistent stores, and getToken lazily
 * reloads it from them.
 */
package app.net5

import analytics.AnalyticsTracker
import androidx.appcompat.view.menu.al_2
import logging.Logger
import app.audit.FollowCallController
import app.di.FlagHelpers
import app.state2.StateStore
import app.text.EventSender
import app.user.UserRepository
import codec.StringCodec
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syradex.lib.ralratia.RalraTia
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody
import app.fragment.PrefsStore
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class TokenInterceptor : Interceptor {
    /**
     * Resolved once per interceptor; its base path is built into the list of paths whose responses
     * are examined.
     */
    val accountService = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
         // Responses that cannot carry a body, such as HEAD replies or 204, return before any
         // reading.
         if (!response.promisesBody()) {
            return response
        }
        if(LoggingInterceptor.isEncoded(response.headers)){
            return response
        }
        val url = request.url.toUrl().path
        val body = response.body

        if (body == null) {
            return response
        }

        var bodyLength = body.contentLength()

        // This check runs before the path filter, so a 403 on any path can trigger it.
        // compareAndSet lets only the first such response set the tag; later ones see refreshing
        // still true until saveToken resets it.
        if (response.code == 403) {
            val object1 = parseJsonBody(body)
           object1.takeIf {
                it.has(StringCodec.decode("wxexyw"))&&it.get(StringCodec.decode("wxexyw")).asInt==110001
            }?.run {
                if (refreshing.compareAndSet(false, true)) {

                   RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java).setTag(StringCodec.decode("xsoircmrzepmh"))
                }
            }
            return response
        }

        val skipUrls = arrayOf(
            StringCodec.decode("3etm3") + accountService.getBasePath() + StringCodec.decode("1eggsyrxw3eggsyrx3pskmr"),
            StringCodec.decode("3etm3") + accountService.getBasePath() + StringCodec.decode("1eggsyrxw3eggsyrx3xlmvhcpskmr"),
            StringCodec.decode("3etm3") + accountService.getBasePath() + StringCodec.decode("1eggsyrxw3eggsyrx3kyiwxcpskmr"),
            StringCodec.decode("3ett3") + accountService.getBasePath() + StringCodec.decode("cleggsyrxw3eggsyrx3pskmr"),
            StringCodec.decode("3ett3") + accountService.getBasePath() + StringCodec.decode("cleggsyrxw3eggsyrx3xlmvhcpskmr"),
            StringCodec.decode("3ett3") + accountService.getBasePath() + StringCodec.decode("cleggsyrxw3eggsyrx3kyiwxcpskmr")
        )

        var urlContains = false
        // The match is exact against the request path, so a query string never affects it.
        for (skipUrl in skipUrls) {
            if (skipUrl == url) {
                urlContains = true
                break
            }
        }
        // 跳过处理
        if (!urlContains && !al_2.cN(String(shiftDecode("3pskmr3jewxcpskmr")), url, false)) {
            return response
        }
        //是否要进行更新逻辑

        if (bodyLength != 0L) {
            try {
                // parseJsonBody reads a cloned buffer, so the body stays readable by whoever
                // receives the response.
                val object1 = parseJsonBody(body)
                object1.takeIf { it.has(StringCodec.decode("wxexyw")) && it.has(StringCodec.decode("hexe")) }?.let {
                    val statusValue = it.get(StringCodec.decode("wxexyw")).asInt
                    // Only statuses 200 and 1 are treated as success; any other value returns the
                    // response untouched.
                    if(statusValue==200||statusValue==1){
                        val jsonObject = it[StringCodec.decode("hexe")].asJsonObject
                        if (jsonObject.has(StringCodec.decode("eggiwwcxsoir"))) {
                            val tokenNew = jsonObject[StringCodec.decode("eggiwwcxsoir")].asString
                            when (tokenNew) {
                                null -> {
                                    return response
                                }

                                "" -> {
                                    return response
                                }
                            }

                            Session.saveToken(StringCodec.decode("pskmrcxsoir"),tokenNew)
                        }
                        return response
                    }
                }


            } catch (e: Exception) {
               // Any parse or type failure, such as a data field that is not an object, leaves the
               // response as it was.
               return response
            }
        }
        return response
    }

  object Session{
    /**
     * Resetting refreshing lets a later 403 set the tag again. An empty tokenNew skips storage but
     * the event is still logged.
     */
    fun saveToken(event:String,tokenNew: String){
        refreshing.set(false)
        Logger.info(StringCodec.decode("|lw1XsoirZivmj}Mrxivgitxsv"), StringCodec.decode("weziXsoir "))
        if (tokenNew.length > 0) {
            token.set(tokenNew)
            PrefsStore.put(tokenNew, StringCodec.decode("oi}ceggiwwcxsoir"))
            UserRepository.store.store().put(String(shiftDecode("oi}ceggiwwcxsoir")), tokenNew)
        }
        logEvent(event, String(CharArray(0)), token.get())
    }

      /**
       * Checks memory first, then PrefsStore, then UserRepository's store, and publishes the first
       * non-empty value into token. If all are empty, the result is the empty string.
       */
      fun getToken(): String{
            val currentToken = token.get()
            if (currentToken.length > 0) {
                return currentToken
            }
            val savedToken = PrefsStore.getString(StringCodec.decode("oi}ceggiwwcxsoir")) ?: StringCodec.decode("")
            if (savedToken.isNotEmpty()) {
                // Spins until the swap succeeds or another thread has replaced emptyToken.
                // compareAndSet compares by reference, so this depends on token still holding that
                // exact instance.
                while (!token.compareAndSet(emptyToken, savedToken) && token.get() === emptyToken) {

                }
            } else {
                val savedToken2 =
                    UserRepository.store.store().getString(StringCodec.decode("oi}ceggiwwcxsoir"), StringCodec.decode(""))
                if (savedToken2.isNotEmpty()) {
                    while (!token.compareAndSet(emptyToken, savedToken2) && token.get() === emptyToken) {
                    }
                } else if (UserRepository.shouldShowPrompt()) {
                    logEvent(StringCodec.decode("kixXsoir"), StringCodec.decode("wtciqtx}"), savedToken2)
                }
            }
            Logger.info(StringCodec.decode("|lw1XsoirZivmj}Mrxivgitxsv"), StringCodec.decode("kixXsoir "))
            return token.get()
          }

    fun reportError(message: String?) {
        // Setting refreshing blocks the 403 handler from tagging again until saveToken runs.
        refreshing.set(true)
        logEvent(StringCodec.decode("psksyx"), message ?: StringCodec.decode(""), token.get())
        PrefsStore.put(StringCodec.decode(""), StringCodec.decode("oi}ceggiwwcxsoir"))
        Logger.info(StringCodec.decode("|lw1XsoirZivmj}Mrxivgitxsv"), StringCodec.decode("gpievXsoir"))
    }

   /**
    * Only the token's length is recorded, never its value.
    */
   fun logEvent(eventName: String, state: String, tokenValue: String) {
        val trackerBuilder = AnalyticsTracker(StringCodec.decode("egxmsrcxsoirczivmj}"))

        EventSender.WindowInsetsHandler.putTwoMappings("wyfcegxmsr", trackerBuilder, eventName, "gsrxirx", state)

        trackerBuilder.putParam(StringCodec.decode("xsoir"), tokenValue.length.toString())

        FlagHelpers.DefaultFlags.applyFlag(trackerBuilder, false, 3)
    }
      }
    companion object {

        val refreshing = AtomicBoolean(false)
        val emptyToken=String(CharArray(0))
        val token: AtomicReference<String> = AtomicReference(emptyToken)


          fun parseJsonBody(body: ResponseBody): JsonObject {
              val source = body.source()
              // Buffers the whole body so the clone below holds the complete text.
              source.request(Long.MAX_VALUE)
              val buffer = source.buffer
              val charsetName = String(shiftDecode("YXJ1<"))
              val defaultCharset = Charset.forName(charsetName)
              var charset = defaultCharset
              body.contentType()?.let { contentType ->
                  charset = contentType.charset(defaultCharset)!!
              }
              return JsonParser.parseString(buffer.clone().readString(charset)).asJsonObject
          }
      }

    }

// Shifts each printable ASCII character back by four places, wrapping within the 94 printable codes
private fun shiftDecode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}
