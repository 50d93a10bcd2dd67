/*
 * Runs URL requests with at most one in flight per key. `submitTask` queues a `QueuedTask` under
 * its key and hands a `RequestTask` to a high-priority executor only when that key has no
 * `RequestWaiter`. The task calls `startRequest`, which registers a waiter and then either
 * resolves the URL through a packet round trip (`sendRequest`, then `resumeRequest`) or completes
 * it at once. `completeRequest` stores the result in the waiter's holder, drops the waiter and
 * queue under `lock`, and wakes threads blocked on the waiter. `unregister` and `cancelAll` tear
 * keys down early; static helpers build and check the URL query strings.
 */
package com.netease.nimlib.net.request;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.request.misc.UrlRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.misc.UrlResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.concurrent.thread.PriorityTaskExecutor;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.plugin.interact.IChatRoomInteract;
import com.netease.nimlib.plugin.interact.InteractManager;
import com.netease.nimlib.report.model.EventScope;
import com.netease.nimlib.util.MiscUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RequestDispatcher
{
	/**
	 * Guards `taskQueues` and `waiters`; every read or write of either map in this class happens
	 * while holding this monitor.
	 */
	private final Object lock = new Object();

	/**
	 * Pending tasks per key; an entry lives from the first submit until `completeRequest`, removal
	 * of the last task, or `cancelAll`.
	 */
	private Map<String, List<QueuedTask>> taskQueues;
	/**
	 * The in-flight waiter per key; its presence is what stops `submitTask` from scheduling a
	 * second `RequestTask` for the same key.
	 */
	private Map<String, RequestWaiter> waiters;

	private PriorityTaskExecutor executor;

	/**
	 * Holder idiom: the JVM creates `instance` once, on first use of this class, and class
	 * initialization makes that creation thread-safe.
	 */
	public final static class SingletonHolder
	{
		private final static RequestDispatcher instance = new RequestDispatcher();

		public static RequestDispatcher getInstance()
		{
			return instance;
		}
	}

	private RequestDispatcher()
	{
		initialize();
	}

	/**
	 * Fills the maps, then builds the executor name by shifting each character in the range
	 * 33..127 through `DB.hW` and wrapping it into the 94-wide range that starts at 33; other
	 * characters pass through unchanged.
	 */
	private void initialize()
	{
		taskQueues = new HashMap<>();
		waiters = new HashMap<>();

		// decode the obfuscated executor name
		char[] chars = new char[19];
		for (int i = 0; i < 19; i++)
		{
			int c = "LxxtHs{rpsehQerekiv".charAt(i);
			if (c <= 127 && c >= 33)
			{
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
				{
					shifted += 94;
				}
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		executor = new PriorityTaskExecutor(new String(chars), PriorityTaskExecutor.highPriorityConfig, true);
	}

	/**
	 * Null or empty input is returned as is; a URL starting with neither decoded prefix gets the
	 * first prefix prepended, otherwise it is returned unchanged.
	 */
	public static String ensurePrefix(String url)
	{
		if (TextUtils.isEmpty(url))
		{
			return url;
		}
		else if (!url.startsWith(ReviewConfig.decodeString("lxxt>33")) && !url.startsWith(ReviewConfig.decodeString("lxxtw>33")))
		{
			return ReviewConfig.decodeString("lxxt>33") + url;
		}
		else
		{
			return url;
		}
	}

	/**
	 * Reads one query parameter, whose name comes from the same shift loop, and reports true only
	 * when it parses to 1; an exception while reading leaves the value null.
	 */
	public static boolean hasFlagQuery(String url)
	{
		Uri uri = Uri.parse(url);
		String queryParam = null;
		try
		{
			// decode the obfuscated query parameter name
			char[] chars = new char[7];
			for (int i = 0; i < 7; i++)
			{
				int c = "cmqcyvp".charAt(i);
				if (c <= 127 && c >= 33)
				{
					int shifted = DB.hW(c, 33, 4, 94);
					if (shifted < 0)
					{
						shifted += 94;
					}
					c = shifted + 33;
				}
				chars[i] = (char) c;
			}
			queryParam = uri.getQueryParameter(new String(chars));
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return MiscUtils.parseIntSafe(queryParam) == 1;
	}

	/**
	 * Callers must already hold `lock`. Releasing the holder and notifying the removed waiter lets
	 * any thread blocked on it wake instead of waiting for a result that will never come.
	 */
	private void removeTask(String key)
	{
		taskQueues.remove(key);

		h: 
		{
		}
		RequestWaiter waiter = waiters.get(key);
		if (waiter != null)
		{
			waiter.holder.release();
			waiters.remove(key);
			notifyWaiter(waiter);
		}
	}

	/**
	 * True only for a non-empty key with the chat-room plugin present and claiming it;
	 * `sendRequest` uses this to pick the transport.
	 */
	private boolean isIndependent(String key)
	{
		if (TextUtils.isEmpty(key))
		{
			return false;
		}
		IChatRoomInteract plugin = (IChatRoomInteract) InteractManager.getInstance().getInteract(IChatRoomInteract.class);
		if (plugin == null)
		{
			return false;
		}
		return plugin.independent(key);
	}

	/**
	 * Does nothing, not even cancel, when the key has no queue. Removing the last task tears the
	 * key down, including any in-flight waiter.
	 */
	public void unregister(QueuedTask task)
	{
		synchronized (lock)
		{
			String key = task.getKey();
			List<QueuedTask> tasks = taskQueues.get(key);
			if (tasks != null)
			{
				task.cancel();
				tasks.remove(task);
				if (tasks.size() == 0)
				{
					removeTask(key);
				}
			}
		}
	}

	public static RequestDispatcher getInstance()
	{
		return SingletonHolder.getInstance();
	}

	public void submit(QueuedTask task)
	{
		submitTask(task, false);
	}

	/**
	 * A task already in the list, by `contains`, is not added twice. The waiter is read under
	 * `lock` but executed outside it; `startRequest` rechecks under `lock`, so two racing submits
	 * still start only one request.
	 */
	public void submitTask(QueuedTask task, boolean delayEnabled)
	{
		String key = task.getKey();
		RequestWaiter waiter;
		synchronized (lock)
		{
			List<QueuedTask> tasks = taskQueues.get(key);
			if (tasks == null)
			{
				tasks = new LinkedList<>();
				taskQueues.put(key, tasks);
			}
			if (!tasks.contains(task))
			{
				tasks.add(task);
			}
			waiter = waiters.get(key);
		}
		// The key doubles as the task's URL, and the `DispatchCallback` is bound to this key and
		// token.
		RequestTask runnable = new RequestTask(key, task.getToken(), task.getTimeout(),
				task.getFlag(), task.getHeaders(), task.getMaxRetry(),
				task.getPriority(), new DispatchCallback(key, task.getToken()), task.getEventScope());
		runnable.setDelayEnabled(delayEnabled);

		// only start a request when none is already running for this key
		if (waiter == null)
		{
			executor.execute(runnable);
		}
	}

	/**
	 * Null or empty input, or a missing parameter, gives false. Otherwise the first parameter is a
	 * timestamp in seconds and the second a lifetime: timestamp 1000 with lifetime 60 is expired
	 * at 1061 (61 > 60) but not at 1060.
	 */
	public static boolean isExpired(String url)
	{
		if (TextUtils.isEmpty(url))
		{
			return false;
		}
		url = ensurePrefix(url);
		Uri uri = Uri.parse(url);

		String timeStr = null;
		String expStr = null;
		try
		{
			timeStr = uri.getQueryParameter(ReviewConfig.decodeString("gviexiXmqi"));
			expStr = uri.getQueryParameter(ReviewConfig.decodeString("wyvzmzepXmqi"));
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(timeStr) || TextUtils.isEmpty(expStr))
		{
			return false;
		}

		// Whole seconds, matching what `buildQuery` writes.
		long time = System.currentTimeMillis() / 1000;
		long expire = Long.valueOf(timeStr);

		return (time - expire) > Long.valueOf(expStr);
	}

	/**
	 * Iterates a snapshot array of keys because `removeTask` deletes from `taskQueues`, which
	 * would break a live keySet iterator.
	 */
	public void cancelAll()
	{
		synchronized (lock)
		{
			for (Object key : taskQueues.keySet().toArray())
			{
				List<QueuedTask> tasks = taskQueues.get(key);
				if (tasks != null)
				{
					for (QueuedTask task : tasks)
					{
						task.cancel();
					}
				}
				removeTask((String) key);
			}
		}
	}

	public RequestWaiter getWaiter(String key)
	{
		synchronized (lock)
		{
			return waiters.get(key);
		}
	}

	/**
	 * `key1` becomes the result URL and `key2` the original. The result is set before the waiter
	 * is removed and notified, so woken threads see it. A waiter that was already replaced is left
	 * in the map untouched.
	 */
	private void completeRequest(String key1, String key2, long timeout, RequestCallback callback, String token, boolean flag, Map<String, String> header, int retry, int priority,
								 RequestWaiter waiter, EventScope uid)
	{
		ResponseHolder.Result result = new ResponseHolder.Result.Builder(key1, token).originalUrl(key2).callback(callback).timeout(timeout).flag(flag).headers(header).maxRetry(retry).priority(priority).eventScope(uid).build();
		waiter.holder.setResult(result);

		// the queues are keyed by the original URL when one was replaced
		if (!TextUtils.isEmpty(key2))
		{
			key1 = key2;
		}
		synchronized (lock)
		{
			if (waiters.get(key1) == waiter)
			{
				waiters.remove(key1);
				taskQueues.remove(key1);
			}
		}
		notifyWaiter(waiter);
	}

	/**
	 * Returns the map's own list, which other methods change under `lock`.
	 */
	public List<QueuedTask> getTasks(String key)
	{
		synchronized (lock)
		{
			return taskQueues.get(key);
		}
	}

	/**
	 * `key2` is the queue key (the task URL). The method returns early if the queue was cleared
	 * before the task ran, or if a waiter already exists. Without the query flag it completes at
	 * once, with `key2` as the URL and no original.
	 */
	private void startRequest(String key1, String key2, String token, long timeout, boolean flag, Map<String, String> header, int retry, int priority,
							  RequestCallback callback, EventScope uuid)
	{
		RequestWaiter waiter;
		synchronized (lock)
		{
			if (!taskQueues.containsKey(key2) || waiters.containsKey(key2))
			{
				return;
			}
			waiter = new RequestWaiter(ResponseHolder.create());
			waiters.put(key2, waiter);
		}

		if (hasFlagQuery(key2))
		{
			sendRequest(key1, key2, timeout, callback, token, flag, header, retry, priority, waiter, uuid);
		}
		else
		{
			completeRequest(key2, null, timeout, callback, token, flag, header, retry, priority, waiter, uuid);
		}
	}

	/**
	 * `notifyAll` requires owning the waiter's monitor; without it the call throws
	 * `IllegalMonitorStateException`.
	 */
	private void notifyWaiter(RequestWaiter waiter)
	{
		synchronized (waiter)
		{
			waiter.notifyAll();
		}
	}

	/**
	 * Sends a `UrlRequest` for `key2`. An OK response with a non-empty URL completes with that URL
	 * and `key2` as the original; any other response completes with `key2` unchanged.
	 */
	private void sendRequest(String key1, String key2, long timeout, RequestCallback callback, String token, boolean flag, Map<String, String> header, int retry, int priority,
							 RequestWaiter waiter, EventScope uuid)
	{
		PacketCallback packetCallback = new PacketCallback(new UrlRequest(key2))
		{
			@Override
			public void onResponse(BaseResponse baseResponse)
			{
				if (baseResponse.isOk())
				{
					String sub = ((UrlResponse) baseResponse).getUrl();
					if (!TextUtils.isEmpty(sub))
					{
						resumeRequest(RequestDispatcher.this, sub, key2, timeout, callback, token, flag, header, retry, priority, waiter, uuid);
						return;
					}
				}
				resumeRequest(RequestDispatcher.this, key2, null, timeout, callback, token, flag, header, retry, priority, waiter, uuid);
			}
		};

		// `isIndependent` returns true only after a non-null plugin lookup, which is what the next
		// line depends on.
		if (isIndependent(key1))
		{
			IChatRoomInteract plugin = (IChatRoomInteract) InteractManager.getInstance().getInteract(IChatRoomInteract.class);
			plugin.addSendTask(packetCallback, key1);
		}
		else
		{
			TraceManager.getInstance().send(packetCallback);
		}
	}

	/**
	 * Carries a snapshot of one task's parameters onto an executor thread.
	 */
	public class RequestTask implements Runnable
	{
		private String key;
		private String url;
		private String token;
		private long timeout;
		private RequestCallback request;
		private final boolean flag;
		private final Map<String, String> headers;
		private final int maxRetry;
		private final int priority;
		private final EventScope reportSink;
		private boolean delayEnabled;

		public RequestTask(String url, String token, long timeout,
						   boolean flag, Map<String, String> headers,
						   int maxRetry, int priority, RequestCallback request, EventScope reportSink)
		{
			this.url = url;
			this.token = token;
			this.timeout = timeout;
			this.request = request;
			this.flag = flag;
			this.headers = headers;
			this.maxRetry = maxRetry;
			this.priority = priority;
			this.reportSink = reportSink;
		}

		/**
		 * Any `Throwable`, including one from the delay step, is logged so the executor thread
		 * survives.
		 */
		@Override
		public void run()
		{
			try
			{
				// optional random delay between the configured bounds
				if (delayEnabled && AbTestPrefs.isSecureMode())
				{
					final int queue = AbTestPrefs.getQueueLimit();
					final int retry = AbTestPrefs.getRetryLimit();
					// The delay is uniform in milliseconds from the queue limit to the retry
					// limit, inclusive: 100 and 300 give 100 + `nextInt(201)`, which is 100..300.
					// `nextInt` throws if the retry limit is below the queue limit.
					long delay = queue + new Random().nextInt(retry - queue + 1);
					SystemClock.sleep(delay);
				}
				forwardRequest(RequestDispatcher.this, key, url, token, timeout, flag, headers, maxRetry, priority, request, reportSink);
			}
			catch (Throwable throwable)
			{
				LogFacade.debugLog(ReviewConfig.decodeString("VIW"), ReviewConfig.decodeString("Hs{rpseh i|gitxmsr> ") + throwable);
			}
		}

		public void setDelayEnabled(boolean delayEnabled)
		{
			this.delayEnabled = delayEnabled;
		}
	}

	/**
	 * Returns null when `cmdType` is zero or negative. Otherwise it writes one leading separator
	 * chosen by `needCheck`, then the two parameters `isExpired` reads: the current time in
	 * seconds, and `cmdType` under the lifetime name.
	 */
	public static String buildQuery(long cmdType, boolean needCheck)
	{
		if (cmdType <= 0)
		{
			return null;
		}
		StringBuilder buffer = new StringBuilder();
		if (needCheck)
		{
			// decode the obfuscated separator
			char[] chars = new char[1];
			// Same shift as the loops above, computed inline: subtract 37, take the remainder
			// modulo 94 made non-negative, then add 33.
			int c = "C".charAt(0);
			if (c <= 127 && c >= 33)
			{
				c -= 37;
				int remainder = c % 94;
				c = (remainder < 0 ? remainder + 94 : remainder) + 33;
			}
			chars[0] = (char) c;
			CharArrayAppender.append(chars, buffer);
		}
		else
		{
			char[] chars = new char[1];
			int c = "*".charAt(0);
			if (c <= 127 && c >= 33)
			{
				c -= 37;
				int remainder = c % 94;
				c = (remainder < 0 ? remainder + 94 : remainder) + 33;
			}
			chars[0] = (char) c;
			CharArrayAppender.append(chars, buffer);
		}
		return buffer.append(ReviewConfig.decodeString("gviexiXmqi")).append(ReviewConfig.decodeString("A")).append(System.currentTimeMillis() / 1000).append(ReviewConfig.decodeString("*")).append(ReviewConfig.decodeString("wyvzmzepXmqi")).append(ReviewConfig.decodeString("A")).append(cmdType).toString();
	}

	/**
	 * Static bridge into `startRequest`; `url` becomes the queue key.
	 */
	public static void forwardRequest(RequestDispatcher dispatcher, String key, String url, String token, long timeout, boolean flag, Map headers, int maxRetry, int priority, RequestCallback request,
									  EventScope reportSink)
	{
		dispatcher.startRequest(key, url, token, timeout, flag, headers, maxRetry, priority, request, reportSink);
	}

	/**
	 * Static bridge into `completeRequest`: `sub` becomes the result URL and `key` the original
	 * URL and map key.
	 */
	public static void resumeRequest(RequestDispatcher dispatcher, String sub, String key, long timeout, RequestCallback request, String token, boolean flag, Map headers, int maxRetry,
									 int priority, RequestWaiter waiter, EventScope reportSink)
	{
		dispatcher.completeRequest(sub, key, timeout, request, token, flag, headers, maxRetry, priority, waiter, reportSink);
	}
}
