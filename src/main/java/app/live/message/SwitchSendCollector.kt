/*
 * Sends one encoded LiveGiftActions request through a RequestClient and emits the single
 * CachedMessage that comes back into a flow collector. collect first logs and registers the call
 * when the debug flag is set, then suspends while the request runs. The continuation is handed to
 * GiftActionResponseCallback, and a GiftActionCancelHandler holding the request job is attached
 * for cancellation.
 */
package app.live.message

import app.filter.AppFlags
import app.net3.PayloadFormat
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.StringTable
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SwitchSendCollector(
  private val request: LiveGiftActions,
  private val publisher: PublishClient,
  private val priority: Int,
  private val timeoutMs: Long?,
  private val options: CallOptions,
  private val traceId: String,
  private val cacheMode: CacheMode?,
) {

  suspend fun collect(collector: FlowCollector<CachedMessage>) {
    if (AppFlags.debugEnabled) {
      AppLogger.info(
        StringTable.ReviewConfig.decodeString("PmziGsvi"),
        StringTable.ReviewConfig.decodeString("YthexiKmjxEgxmsr viuyiwxih> ") + request,
      )
      NetLog.record(
        publisher.appId,
        StringTable.ReviewConfig.decodeString("PmziGsvi2YthexiKmjxEgxmsr"),
        LiveGiftActions.ADAPTER,
        GiftActionList.ADAPTER,
      )
    }
    // RequestClient is looked up through RalraTia on each call. If none is registered, error
    // throws IllegalStateException before any request is made, and nothing is emitted.
    suspendCancellableCoroutine<CachedMessage> { continuation ->
      val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
          ?: error(StringTable.ReviewConfig.decodeString("Riih mqtp ") + RequestClient::class.java +
              StringTable.ReviewConfig.decodeString(" mrxivjegi"))) as RequestClient
      // A null cacheMode falls back to publisher.defaultMode, and the payload is the bytes from
      // request.encode().
      val job = client.createRequest(
        publisher.endpoint,
        publisher.sessionToken,
        cacheMode ?: publisher.defaultMode,
        publisher.appId,
        shiftDecode("PmziGsvi2YthexiKmjxEgxmsr"),
        priority,
        request.encode(),
        PayloadFormat.PROTOBUF, timeoutMs,
        options,
        traceId,
        GiftActionResponseCallback(continuation),
      )
      // Registered after createRequest because the handler needs the returned job. If the
      // coroutine is cancelled, the suspension ends with CancellationException and emit is
      // skipped.
      continuation.invokeOnCancellation(GiftActionCancelHandler(job))
    }.apply { collector.emit(this) }
  }
}

// Reverses the character shift applied to obfuscated string literals.
private fun shiftDecode(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    // Codes 37 to 126 end up 4 lower, and codes 33 to 36 wrap round to 123 to 126.
    if (code <= 127 && code >= 33) {
      code -= 37
      var wrapped = code % 94
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
