/*
 * Polls one room's message feed from a list of CDN URLs on a fixed-rate executor and replays the
 * fetched messages to the chat room pipeline in timed batches on its own handler thread. A poll
 * round first requests the current time slot, then retries on the next URLs with that same slot;
 * the slot's value is written into the URL template, and URLs rotate round-robin. A 200 response
 * sets how many 300 ms steps the batch is spread over, decodes and optionally decrypts the message
 * array, replaces the buffered batch and starts paging. A 404 can re-anchor the clock, and
 * configuration carried in a response is applied on the main thread, where it may restart polling
 * through setCdnInfo. The subclass receives per-host timings, failed rounds and active changes
 * through the three abstract callbacks.
 */
package com.netease.nimlib.chatroom.cdn;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.DB;

import ConfigRegistry.AutoHideRunnable;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.chatroom.ChatRoomMessages;
import com.netease.nimlib.chatroom.ChatRoomPacketFactory;
import com.netease.nimlib.chatroom.ChatRoomSessionCache;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.http.HttpClient;
import com.netease.nimlib.report.constant.EventScope;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.util.DateUtils2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IntSuffixAppender;
import unnamed.StringSuffixAppender;

public abstract class CdnPollTask {

    /**
     * Guards handler so that schedulePage cannot post to it while quit is clearing it.
     */
    private final Object lock;
    /**
     * Holds only the latest fetched batch; the list's own monitor guards the swap in
     * updateMessages and the reads in sendPage.
     */
    private final List<IMMessageImpl> messages;
    private String roomId;
    /**
     * Set so that elapsedSinceStart equals the timestamp given to setStartTime plus the real time
     * elapsed since then.
     */
    private long startTime;
    /**
     * Non-null only while polling; stopPolling nulls it, so onActiveChanged(false) fires once per
     * start.
     */
    private ScheduledExecutorService executor;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * The most recently posted paging runnable, kept so that a new batch or quit can cancel it.
     */
    private Runnable pendingTask;
    private ChatRoomCdnInfo cdnInfo;
    /**
     * The last slot requested, on the elapsedSinceStart clock in ms; a normal round skips any slot
     * that is not above it.
     */
    private long lastRequestTime;
    /**
     * Number of 300 ms steps that a fetched batch is spread over; updated on each 200 response
     * before paging starts.
     */
    private long pageSize;
    /**
     * Round-robin position in the URL array; wrapped modulo the array length before each use.
     */
    private int urlIndex;

    /**
     * cdnInfo must be non-null here because there is no earlier info to fall back on, and when it
     * is enabled it needs a positive timestamp. Applying it starts polling immediately.
     */
    public CdnPollTask(String roomId, ChatRoomCdnInfo cdnInfo) {
        this.lastRequestTime = 0;
        this.urlIndex = 0;
        this.lock = new Object();
        this.roomId = roomId;
        this.messages = new ArrayList<>(1024);
        StringBuilder builder = new StringBuilder();
        char[] nameChars = new char[10];
        // shift printable ASCII characters to decode the literal
        for (int i = 0; i < 10; i++) {
            int charAt = "GhrLerhpiv".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            nameChars[i] = (char) charAt;
        }
        // The thread name is the decoded prefix followed by the room id; the looper taken below
        // runs all paging.
        this.handlerThread = new HandlerThread(CharLoopHelper.appendAndBuild(nameChars, builder, roomId));
        this.handlerThread.start();
        Looper looper = this.handlerThread.getLooper();
        this.handler = new Handler(looper);
        this.setCdnInfo(cdnInfo);
    }

    /**
     * Callers get a deep copy; editing it changes nothing until it is passed back to setCdnInfo.
     */
    public ChatRoomCdnInfo getCdnInfo() {
        return this.cdnInfo.deepClone();
    }

    /**
     * Null keeps the current info but still restarts polling. Disabled info leaves polling
     * stopped.
     */
    public void setCdnInfo(ChatRoomCdnInfo chatRoomCdnInfo) {
        ChatRoomCdnInfo previousInfo = this.cdnInfo;
        this.cdnInfo = chatRoomCdnInfo == null ? previousInfo : chatRoomCdnInfo;
        LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpiv"), StringDecoder.decodeString("ythexi ghr mrjs0 mrxivzepA") + this.cdnInfo.getPollingInterval());
        // Stopping first ensures at most one polling executor; it also reports inactive before
        // startPolling reports active again.
        this.stopPolling();
        if (!this.cdnInfo.isEnable()) {
        } else {
            // A positive timestamp re-anchors the clock; otherwise the previous timestamp is
            // copied over and startTime stays unchanged.
            if (chatRoomCdnInfo != null && chatRoomCdnInfo.getTimestamp() > 0L) {
                this.setStartTime(this.cdnInfo.getTimestamp());
            } else {
                this.cdnInfo.setTimestamp(previousInfo.getTimestamp());
            }

            int timeOut = this.cdnInfo.getTimeOut();
            if (timeOut <= 0) {
                // Default timeout is half the interval, rounded to whole seconds by integer
                // division: 5000 gives 6000/2000*1000 = 3000, 3000 gives 2000, and 1000 gives
                // 1000.
                timeOut = (int)((this.cdnInfo.getPollingInterval() + 1000L) / 2000L * 1000L);
            }

            this.cdnInfo.setTimeOut(timeOut);
            this.startPolling();
        }
    }

    /**
     * With timestamp 60000 at elapsedRealtime 1000, startTime becomes -59000, so elapsedSinceStart
     * reads 60000 now and grows in real time.
     */
    public void setStartTime(long timestamp) {
       this.startTime = SystemClock.elapsedRealtime() - timestamp;
    }

    private void startPolling() {
        this.executor = Executors.newScheduledThreadPool(1);
        // The first run is immediate (delay 0) and the next ones come every pollingInterval ms;
        // the interval must be positive, or the executor rejects it.
        this.executor.scheduleAtFixedRate(new AutoHideRunnable(this, 8), 0L, this.cdnInfo.getPollingInterval(), TimeUnit.MILLISECONDS);
        this.onActiveChanged(true);
    }

    /**
     * shutdown stops further runs, but a round that is already executing continues to its end.
     */
    public void stopPolling() {
        if (this.executor == null) {
        } else {
            ScheduledExecutorService executorService = this.executor;
            if (!executorService.isShutdown()) {
                try {
                    this.executor.shutdown();
                } catch (Throwable t) {
                }
            }

            this.executor = null;
            this.onActiveChanged(false);
        }
    }

    /**
     * Stops the looper, then, under lock, cancels the pending page and clears handler, so that
     * later schedulePage calls see null and post nothing.
     */
    public void quit() {
        if (this.handlerThread == null) {
        } else {
            this.handlerThread.quit();
            this.handlerThread = null;
            if (this.handler == null) {
            } else {
                Object object = this.lock;
                synchronized (object) {
                    this.handler.removeCallbacks(this.pendingTask);
                    this.handler = null;
                }

            }
        }
    }

    /**
     * Polling stops before the thread quits, so no new round is started against a handler thread
     * that is going away.
     */
    public void release() {
        this.stopPolling();
        this.quit();
    }

    /**
     * Static entry that starts one poll round from outside the instance.
     */
    public static void triggerFetch(CdnPollTask cdnPollTask) {
        cdnPollTask.fetchFromCdns();
    }

    /**
     * Example with two URLs and a 5000 ms interval at elapsed 12345: tryFetch requests slot 10000
     * from one URL. If that fails, the loop retries slot 10000 on the other URL. With a single URL
     * there is one retry on the same URL.
     */
    private void fetchFromCdns() {
        boolean fetched = this.tryFetch();
        String[] cdnUrls = this.cdnInfo.getCdnUrlArray();
        int urlCount = cdnUrls == null ? 0 : cdnUrls.length;
        // At most two retries, and none without URLs.
        int retryCount = Math.min(2, urlCount);
        for(int i = 0; !fetched && i < retryCount; ++i) {
            long slot = this.currentSlot();
            long lastRequest = this.lastRequestTime;
            // If the clock has moved into a later slot since the failed request, the retries are
            // abandoned and the round counts as failed.
            if (slot <= lastRequest) {
                fetched = this.fetchUrl(lastRequest);
            } else {
                fetched = false;
                break;
            }
        }

        if (!fetched) {
            this.onFetchFailed();
        }
    }

    /**
     * A null fetch time means that the current slot is computed and skipped if it was already
     * requested.
     */
    private boolean tryFetch() {
        return this.fetchUrl((Long)null);
    }

    /**
     * Rounds elapsed time down to the start of its slot: elapsed 12345 with interval 5000 gives
     * 10000.
     */
    private long currentSlot() {
        if (this.cdnInfo == null) {
            LogFacade.verboseLog(StringDecoder.decodeString("GhrLerhpiv"), StringDecoder.decodeString("mrjs mw rypp {lir gepgypexiRi|xYvpXmqi"));
            return 0L;
        } else {
            long elapsedSinceStart = this.elapsedSinceStart();
            long pollingInterval = this.cdnInfo.getPollingInterval();
            return elapsedSinceStart / pollingInterval * pollingInterval;
        }
    }

    private long elapsedSinceStart() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    /**
     * Returns whether the round needs no retry: true for an empty URL (slot already requested or
     * no URLs) and for any 200 response, even one whose body cannot be parsed; false for no result
     * or any other code.
     */
    private boolean fetchUrl(Long fetchTime) {
        String url = this.buildUrl(fetchTime);
        LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpiv"), StringDecoder.decodeString("typpQwk0 yvpA") + url + StringDecoder.decodeString("0 yvpXmqiA") + fetchTime);
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            HttpClient.HttpResult<String> result = this.requestUrl(url);
            if (result == null) {
                return false;
            } else if (result.code != 200) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decodeString("jempih xs typp qwk0 sfnA"));
                StringSuffixAppender.append(builder, result.body, "0 gshiA");
                IntSuffixAppender.append(builder, result.code, "0 iA");
                LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpiv"), builder.append(result.error).toString());
                // After a 404 re-anchors the clock, lastRequestTime takes the unrounded current
                // time, so normal rounds skip slots until one starts after it.
                if (this.handleNotFound(result)) {
                    this.lastRequestTime = this.elapsedSinceStart();
                }

                return false;
            } else {
                String body = result.body;
                JSONObject jsonObject = null;

                JSONArray jsonArray;
                try {
                    jsonObject = new JSONObject(body);
                    // A positive integer from the response is taken as seconds: 6 gives 6000 / 300
                    // = 20 steps. Without it, the previous value is kept, or, on the first
                    // response, 1.2 times the interval is used: 5000 gives 6000 / 300 = 20.
                    long optInt = (long)jsonObject.optInt(StringDecoder.decodeString("g")) * 1000L;
                    long newPageSize;
                    if (optInt > 0L) {
                        newPageSize = optInt / 300L;
                    } else if (this.pageSize > 0L) {
                        newPageSize = this.pageSize;
                    } else {
                        int scaledInterval = (int)((double)this.cdnInfo.getPollingInterval() * 1.2);
                        newPageSize = (long)(scaledInterval / 300);
                    }

                    this.pageSize = newPageSize;
                    // Any parse or decode failure yields a null array; pageSize may already have
                    // been updated by then.
                    jsonArray = this.decodeData(jsonObject);
                } catch (Throwable throwable) {
                    jsonArray = null;
                }

                // A 200 response counts as fetched even when nothing can be decoded, so it is not
                // retried on another URL.
                if (jsonArray == null) {
                    return true;
                } else {
                    this.updateMessages(this.toMessages(jsonArray));
                    // The poll config is applied only when the response carries the interval key;
                    // its value is in seconds and is converted to ms here.
                    if (jsonObject != null && jsonObject.has(StringDecoder.decodeString("tmw"))) {
                        int pollTimeout = jsonObject.optInt(StringDecoder.decodeString("txq"));
                        long pollInterval = (long)jsonObject.optLong(StringDecoder.decodeString("tmw")) * 1000L;
                        this.postConfig(pollTimeout, pollInterval);
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Example with URLs [A, B] and urlIndex 1: B is used and the index becomes 2, which wraps to 0
     * on the next call. Returns an empty string when there are no URLs.
     */
    private String buildUrl(Long fetchTime) {
        String[] cdnArray = this.cdnInfo.getCdnUrlArray();
        if (cdnArray != null && cdnArray.length != 0) {
            this.urlIndex %= cdnArray.length;
            long currentSlot = fetchTime == null ? this.currentSlot() : fetchTime.longValue();
            // Only normal rounds skip repeated slots; retries pass an explicit time and always
            // build a URL.
            if (fetchTime == null && currentSlot <= this.lastRequestTime) {
                return "";
            } else {
                // Records the slot before the request, so a failed request is still treated as
                // tried for that slot.
                this.lastRequestTime = currentSlot;
                int currentIndex = this.urlIndex++;
                String currentUrl = cdnArray[currentIndex];
                char[] placeholderChars = new char[5];
                // shift printable ASCII characters to decode the literal
                for (int i = 0; i < 5; i++) {
                    int charAt = "'xmqi".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    placeholderChars[i] = (char) charAt;
                }
                // Every occurrence of the decoded token in the URL template becomes the slot value
                // in ms.
                String resolvedUrl = currentUrl.replace(new String(placeholderChars), String.valueOf(this.lastRequestTime));
                return resolvedUrl;
            }
        } else {
            LogFacade.verboseLog(StringDecoder.decodeString("GhrLerhpiv"), StringDecoder.decodeString("mrjs mw rypp {lir gepgypexiRi|xYvpXmqi"));
            return StringDecoder.decodeString("");
        }
    }

    /**
     * Reads a boolean flag: when it is false, the data field holds JSON array text; when it is
     * true, the data field is Base64 ciphertext, decrypted with the Base64 key from cdnInfo. A
     * missing data field throws JSONException.
     */
    private JSONArray decodeData(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.optBoolean(StringDecoder.decodeString("i"))) {
            String content = jsonObject.getString(StringDecoder.decodeString("hexe"));
            return new JSONArray(content);
        } else {
            String content = jsonObject.getString(StringDecoder.decodeString("hexe"));
            byte[] decodedContent = Base64.decode(content, Base64.DEFAULT);
            byte[] keyBytes = Base64.decode(this.cdnInfo.getDecryptKey(), Base64.DEFAULT);
            byte[] decryptedBytes = ChatRoomPacketFactory.decryptBytes(decodedContent, keyBytes);
            String decryptedContent = new String(decryptedBytes);
            return new JSONArray(decryptedContent);
        }
    }

    public abstract void onFetchFailed();

    public abstract void onActiveChanged(boolean isActive);

    /**
     * Times the GET using the cdnInfo timeout and reports the host, success (code 200 only) and
     * duration in ms to onUrlResult. A malformed URL or an empty host skips the report but still
     * returns the result.
     */
    private HttpClient.HttpResult<String> requestUrl(String url) {
        long startTime = SystemClock.elapsedRealtime();
        HttpClient.HttpResult<String> httpResult = HttpClient.requestGetWithTimeout(url, null, this.cdnInfo.getTimeOut(), EventScope.CDN_REQUEST);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long duration = elapsedRealtime - startTime;
        boolean success = false;
        char[] emptyChars = new char[0];
        for (int i = 0; i < 0; i++) {
            int charAt = "".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            emptyChars[i] = (char) charAt;
        }
        new String(emptyChars);

        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException exception) {
            return httpResult;
        }
        if (TextUtils.isEmpty(host)) {
            return httpResult;
        }
        this.onUrlResult(host, httpResult.code == 200 ? true : success, (int)duration);
        return httpResult;
    }

    /**
     * Receives a subList view of the buffer from sendPage under the buffer lock; the message
     * handler gets a copy, while the session request is notified with the view itself.
     */
    private void dispatchMessages(List<IMMessageImpl> messages) {
        if (messages != null && !messages.isEmpty()) {
            List<IMMessageImpl> messagesCopy = new ArrayList<IMMessageImpl>(messages);
            ChatRoomMessages.handleReceivedMessages(messagesCopy);
            ChatRoomSessionCache.getInstance().getOrCreateRequest(this.roomId).notifyReceived(messages);
        }
    }

    /**
     * An empty or null list leaves the current batch and its paging untouched.
     */
    private void updateMessages(List<IMMessageImpl> messages) {
        if (messages != null && !messages.isEmpty()) {
            // Cancels the unfinished paging of the previous batch before the buffer is replaced.
            this.handler.removeCallbacks(this.pendingTask);
            Object lock = this.messages;
            synchronized(lock) {
                this.messages.clear();
                this.messages.addAll(messages);
            }

            long messagesSize = (long)this.messages.size();
            // This is the batch size per step, the message count divided by pageSize and rounded
            // up: 100 messages with pageSize 20 give 5, so 20 batches 300 ms apart span about 6 s.
            long stepCount = (messagesSize - 1L) / this.pageSize + 1L;
            int pageCount = (int)stepCount;
            LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpiv"), StringDecoder.decodeString("hsWlevhGeppfego0 wxitA") + pageCount);
            this.schedulePage(0, pageCount, 0L);
        }
    }

    /**
     * pendingTask always holds the newest runnable so it can be cancelled. The null check repeated
     * under lock keeps posting from racing quit, and after quit the pages are dropped.
     */
    private void schedulePage(int startIndex, int pageCount, long delay) {
        this.pendingTask = () -> this.sendPage(startIndex, pageCount);
        if (this.handler != null) {
            Object lock = this.lock;
            synchronized(lock) {
                if (this.handler != null) {
                    this.handler.postDelayed(this.pendingTask, delay);
                }

            }
        }
    }

    /**
     * Dispatches messages from startIndex up to startIndex plus pageCount and then schedules the
     * next batch 300 ms later. With 12 messages and a batch of 5, the batches are 0-5, 5-10 and
     * 10-12; the call at 12 returns and ends the chain.
     */
    private void sendPage(int startIndex, int pageCount) {
        int endIndex;
        synchronized(this.messages) {
            if (startIndex >= this.messages.size() || startIndex < 0) {
                return;
            }

            endIndex = Math.min(this.messages.size(), startIndex + pageCount);
            this.dispatchMessages(this.messages.subList(startIndex, endIndex));
        }

        this.schedulePage(endIndex, pageCount, 300L);
    }

    public abstract void onUrlResult(String host, boolean isSuccess, int duration);

    /**
     * Acts only on 404. It first looks for a positive timestamp in a JSON body; a malformed body
     * or a missing value falls through to a date parsed from the response header. Either value
     * re-anchors the clock and returns true.
     */
    private boolean handleNotFound(HttpClient.HttpResult<String> httpResult) {
        if (httpResult == null) {
            return false;
        } else if (httpResult.code != 404) {
            return false;
        } else {
            String content = httpResult.body;
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    char[] keyChars = new char[9];
                    // shift printable ASCII characters to decode the literal
                    for (int i = 0; i < 9; i++) {
                        int charAt = "xmqiwxeqt".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        keyChars[i] = (char) charAt;
                    }
                    long timestamp = jsonObject.optLong(new String(keyChars));
                    if (timestamp > 0L) {
                        this.setStartTime(timestamp);
                        return true;
                    }
                } catch (JSONException e) {
                }
            }

            long timestamp = DateUtils2.parseDateMillis(httpResult.header, 0L);
            if (timestamp <= 0L) {
                return false;
            } else {
                this.setStartTime(timestamp);
                return true;
            }
        }
    }

    /**
     * Runs on the main thread. A positive timeout is written straight into the current info. A
     * different positive interval goes through setCdnInfo on a clone, which restarts polling at
     * the new rate, and when the clone's timestamp is positive it also re-anchors the clock to
     * that timestamp.
     */
    private void applyConfig(int timeout, long interval) {
        if (timeout > 0) {
            this.cdnInfo.setTimeOut(timeout);
        }

        if (interval > 0L && interval != this.cdnInfo.getPollingInterval()) {
            ChatRoomCdnInfo newCdnInfo = this.cdnInfo.deepClone();
            newCdnInfo.setPollingInterval(interval);
            this.setCdnInfo(newCdnInfo);
        }
    }

    /**
     * Defers applyConfig to the main looper, so it runs apart from the polling thread that is
     * finishing the current round.
     */
    private void postConfig(int timeout, long interval) {
        LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpiv"), String.format(StringDecoder.decodeString("gligoErhYthexiTsppmrkTvsgiww0 ri{Txq> )w0 ri{Tmw> )w"), timeout, interval));
        Handler mainHandler = HandlerThreadManager.newMainHandler(SdkContext.getContext());
        mainHandler.post(() -> {
            this.applyConfig(timeout, interval);
        });
    }

    /**
     * Null entries, unparseable messages and entries that throw JSONException are skipped, and the
     * rest are still returned. A null or empty array gives an empty list, which updateMessages
     * ignores.
     */
    private List<IMMessageImpl> toMessages(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() != 0) {
            int length = jsonArray.length();
            List<IMMessageImpl> messageList = new ArrayList<>(length);
            for(int i = 0; i < length; ++i) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject == null) {
                        LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpiv"), StringDecoder.decodeString("iqtx} qwk jvsq nwsr evve}0 vssqMhA") + this.roomId);
                    } else {
                        IMMessageImpl imMessage = ChatRoomMessages.parseMessage(jsonObject, true);
                        if (imMessage == null) {
                        } else {
                            // Each parsed message's uuid is marked received for the room before
                            // the batch is paged out.
                            ChatRoomSessionCache.getInstance().getOrCreateRequest(this.roomId).markReceived(imMessage.getUuid());
                            messageList.add(imMessage);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return messageList;
        } else {
            return new ArrayList<>(0);
        }
    }
}
