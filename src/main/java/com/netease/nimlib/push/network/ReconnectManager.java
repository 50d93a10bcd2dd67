/*
 * Decides when and how to retry a lost or stalled connection, keeping at most one retry timer
 * alive at a time. start and stop flip an idle/active gate and own a network monitor whose events
 * feed handleNetworkChange, while onStatusChanged, onConnectionChanged and checkAndReconnect start
 * or restart the timers. startReconnect picks one of three schedules: polling with a delay read
 * from a content provider, a fixed-interval backoff, or a 2-second tick thinned by isBackoffDue.
 * All schedules share attemptCount, the connected flag and lastCheckTime, and the timer fields are
 * only created or cleared inside synchronized(this) blocks.
 */
package com.netease.nimlib.push.network;

import strings.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import androidx.appcompat.view.menu.al_2;
import androidx.appcompat.widget.DB;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.ipc.session.IpcMessage;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.dns.cache.UploadPolicyManager;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.network.event.NetworkEvent;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.sdk.StatusCode;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ReconnectManager {
    private final int idleState = 0;
    private final int activeState = 1;
    /**
     * Backoff delays in milliseconds, indexed by attemptCount modulo 5, so counts 0 to 4 map to
     * 1000 to 5000 ms and count 5 wraps back to 1000.
     */
    private final int[] backoffIntervals = new int[]{1000, 2000, 3000, 4000, 5000};
    /**
     * Number of retry ticks so far. It drives both isBackoffDue and the backoffIntervals index,
     * and is zeroed when the connected flag flips, by reportAttemptCount, and when startReconnect
     * sees the connected flag or the SDK asks for a reset.
     */
    private AtomicInteger attemptCount = new AtomicInteger();
    /**
     * Mirrors the last isConnected value from onConnectionChanged; it selects the backoff schedule
     * and the base used by isBackoffDue.
     */
    private AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Holds the last Wi-Fi result from handleNetworkChange, which compares it with the new one to
     * spot a change.
     */
    private boolean networkAvailable = false;
    /**
     * Lifecycle gate holding idleState or activeState; start and stop flip it with compareAndSet,
     * so repeated calls do nothing.
     */
    private AtomicInteger state = new AtomicInteger(0);
    private NetworkStateMonitor networkMonitor;
    /**
     * Time of the last check, read by isStalled and handleNetworkChange and stamped by
     * checkNetworkReady and logAndResetTime; it is set at construction so a fresh instance does
     * not look stalled.
     */
    private long lastCheckTime = SystemClock.elapsedRealtime();
    private ReconnectListener listener;
    //  退避策略定时器
    private Timer backoffTimer;
    //  轮询定时器
    private Timer pollTimer;
    // 重连定时器
    private Timer reconnectTimer;

    public ReconnectManager(ReconnectListener listener) {
        this.listener = listener;
    }

    // 逐字符还原日志文本
    private static String decode(String text) {
        // Characters with codes 33 to 127 go through DB.hW with these arguments, a negative result
        // is wrapped by adding 94, and the value is moved back up by 33. Other characters, such as
        // spaces, are copied unchanged.
        char[] chars = new char[text.length()];
        for (int i = 0; i < chars.length; i++) {
            int ch = text.charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    // 逐字符还原日志文本（偏移 37，模 94）
    private static String decodeShifted(String text) {
        // Each character from 33 to 127 is moved down by 37 within the 94-code range starting at
        // 33, and others are kept. Java's % keeps the sign: code 34 gives -3 % 94 = -3, which is
        // wrapped to 91 and ends as 124.
        char[] chars = new char[text.length()];
        for (int i = 0; i < chars.length; i++) {
            int ch = text.charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    /**
     * True when any of the three schedules has a live timer. startReconnect relies on this to run
     * a single schedule, and handleNetworkChange uses it to detect a pending retry.
     */
    private boolean isTimerRunning() {
        if (reconnectTimer != null) {
            return true;
        } else if (backoffTimer != null) {
            return true;
        } else if (pollTimer != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * False when the monitor is absent, which is the case before start and after stop, as well as
     * when it reports no network.
     */
    private boolean isNetworkMonitorActive() {
        return networkMonitor != null && networkMonitor.isNetworkAvailable();
    }

    private void startReconnect() {
        // While stopped nothing is scheduled, so calls that arrive after stop, including those
        // from checkAndReconnect, create no timer.
        if (state.get() == idleState) {
            return;
        }

        synchronized (this) {
            // A second trigger never stacks timers. Callers that want a fresh schedule call
            // cancelTimers first, as checkAndReconnect does.
            if (isTimerRunning()) {
                return;
            }

            if (isConnected() || SdkContext.shouldResetReconnectCount()) {
                attemptCount.set(0);
            }

            Context context = SdkContext.getContext();
            boolean inHulkWhiteList = false;
            int latestRetryDelay = 0;

            if (context != null) {
                // Only a value of exactly -1 from the provider selects the random-delay branches.
                // A missing row, a failed query or a zero all differ from -1 and choose polling.
                latestRetryDelay = queryRetryDelay(context);
                if (latestRetryDelay != -1) {
                    inHulkWhiteList = true;
                }
            }

            if (inHulkWhiteList) {
                // A zero or negative delay falls back to 10000 ms between polls.
                if (latestRetryDelay <= 0) {
                    latestRetryDelay = 10000;
                }
                // The field must be set before schedulePoll runs, because that method schedules on
                // this.pollTimer and each run compares itself against it.
                pollTimer = new Timer();
                schedulePoll(pollTimer, latestRetryDelay);
            } else {
                // 随机初始化延迟，在[100，600)之间
                int delay = new Random(System.currentTimeMillis() + UUID.randomUUID().hashCode()).nextInt(500) + 100;
                // nextInt(500) gives 0 to 499, so the first run waits 100 to 599 ms. The
                // fixed-interval backoff is used only while the connected flag is set and the A/B
                // switch is on; otherwise a periodic 2-second task is used.
                if (isConnected() && AbTestPrefs.isAbTestEnabled()) {
                    backoffTimer = new Timer();
                    scheduleBackoff(backoffTimer, delay);
                } else {
                    // Runs every 2000 ms after the random delay. If checkAndReconnect restarts, it
                    // has already cancelled this timer, so the run ends there.
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            LogFacade.infoLog(StringDecoder.decodeString("wxevx vigsrrigx wxvexik} mr fegokvsyrh 0 vigsrrigxGsyrxivA") + attemptCount.get() + StringDecoder.decodeString("0 mwEttSrJsvikvsyrhA") + isConnected());
                            if (AbTestPrefs.isAbTestEnabled() && isConnected() && checkAndReconnect()) {
                                return;
                            }

                            // Tests the count this tick would reach, and a tick that is not due
                            // still increments, so skipped ticks advance the schedule. For
                            // example, while disconnected with backoff enabled, counts 1, 2, 4, 8,
                            // 16, 32, 64 and 96 are due, and the tick reaching count 3 only
                            // increments.
                            if (!isBackoffDue(attemptCount.get() + 1)) {
                                attemptCount.incrementAndGet();
                                return;
                            }

                            // When suspended, a due tick leaves the count as it is, so the same
                            // count is tested again 2 seconds later.
                            if (!SdkContext.isReconnectSuspended()) {
                                attemptCount.incrementAndGet();
                                checkNetworkReady();
                            }
                        }
                    };
                    Timer tempTimer = new Timer();
                    tempTimer.schedule(timerTask, delay, 2000);
                    reconnectTimer = tempTimer;
                    LogFacade.infoLog(StringDecoder.decodeString("wxevx vigsrrigx wxvexik} 0 hipe}A") + delay + StringDecoder.decodeString("0 tivmshA") + "2000");
                }
            }
        }
    }

    /**
     * Uses the same lock as startReconnect. Clearing a field makes pending WeakTimerTask runs for
     * that timer stale. Timer allows cancel from inside its own task: the running task finishes
     * and no later task runs.
     */
    private void cancelTimers() {
        synchronized (this) {
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer = null;
                LogFacade.infoLog(decode("wxst vigsrrigx fegokvsyrhVigsrrigxXmqiv"));
            }

            if (backoffTimer != null) {
                backoffTimer.cancel();
                backoffTimer = null;
                LogFacade.infoLog(decode("wxst vigsrrigx jsvikvsyrhVigsrrigxXmqiv"));
            }

            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
                LogFacade.infoLog(decode("wxst vigsrrigx stxmsrVigsrrigxXmqiv"));
            }
        }
    }

    private void handleNetworkChange() {
        // True when more than 900 ms have passed since lastCheckTime.
        boolean networkChangeFrequently = SystemClock.elapsedRealtime() - lastCheckTime > 900L;
        boolean previousNetworkAvailable = networkAvailable;
        // The stored flag is the Wi-Fi state, not general connectivity.
        networkAvailable = NetworkHelper.isWifi(SdkContext.getContext());
        LbsManager.getInstance().onNetworkChanged();
        // Refreshes the upload policy when on Wi-Fi or when the Wi-Fi state changed in either
        // direction.
        if (networkAvailable || previousNetworkAvailable != networkAvailable) {
            LogFacade.infoLog(StringDecoder.decodeString("rix{svo ezempefpi0 wxexi mw {mjm A ") + networkAvailable + StringDecoder.decodeString("0 sph wxexi mw {mjm A ") + previousNetworkAvailable);
            UploadPolicyManager.getInstance().refreshIfExpired();
        }

        // Only when a timer is running, the connected flag is clear and the last check was within
        // 900 ms is lastCheckTime kept and the pending timer left to act; every other case goes
        // through logAndResetTime.
        if (!isTimerRunning() || !isDisconnected() || networkChangeFrequently) {
            LogFacade.infoLog(decodeShifted("rix{svo ezempefpi0 hs vigsrrigx hmvigxp}222"));
            logAndResetTime();
            return;
        }

        LogFacade.infoLog(decodeShifted("fegokvsyrh qshi0 {emx jsv vigsrrigx xmqiv"));
    }

    private void resetLbs() {
        LbsManager.getInstance().reset();
    }

    /**
     * Returns false without stamping lastCheckTime when there is no usable network. Otherwise it
     * logs according to the listener's online state and stamps the time, which also pushes back
     * the deadlines in isStalled.
     */
    private boolean checkNetworkReady() {
        if (!isNetworkMonitorActive()) {
            LogFacade.infoLog(decodeShifted("gergip vigsrrigx xewo0 ew rix{svo mw rsx gsrrigxih"));
            return false;
        }
        LogFacade.infoLog(StringDecoder.decodeString("gligo wlsyph vigsrrigx"));

        if (listener.isOnline()) {
            LogFacade.infoLog(StringDecoder.decodeString("vigsrrigx xewo vyr0 hs vigsrrigx222"));
        } else {
            LogFacade.infoLog(StringDecoder.decodeString("wlsyph rsx vigsrrigx"));
        }

        lastCheckTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Same stamping as checkNetworkReady but with no network check; it logs only when the listener
     * is online.
     */
    private void logAndResetTime() {
        if (listener.isOnline()) {
            LogFacade.infoLog(decode("vigsrrigx xewo vyr0 hs vigsrrigx222"));
        }

        lastCheckTime = SystemClock.elapsedRealtime();
    }

    /**
     * 连接或登录状态持续过久时返回 true
     */
    private boolean isStalled() {
        // Time since the last check. For example, CONNECTING with 31000 ms elapsed counts as
        // stalled, LOGINING needs more than 60000 ms, and any other status is never stalled.
        long latestVisitTime = SystemClock.elapsedRealtime() - lastCheckTime;
        StatusCode code = CoreSwitch.getStatus();
        boolean stalled = (code == StatusCode.CONNECTING && latestVisitTime > 30000L) || (code == StatusCode.LOGINING && latestVisitTime > 60000L);
        if (stalled) {
            LogFacade.infoLog(StringDecoder.decodeString("gligo gyvvirx WHO Wxexi wlsyph vipskmr0 WHOWxexiA") + code + StringDecoder.decodeString("0hipxeXmqiA") + latestVisitTime);
        }

        // Logs the state on every call, whether stalled or not.
        LogFacade.warnLog(StringDecoder.decodeString("gsvi"), String.valueOf(StringDecoder.decodeString("gligoPmroWxexiWlsyphViPskmr> ")) + StringDecoder.decodeString("WHOWxexiA") + code + StringDecoder.decodeString("0vigsrrigxXmqivA") + reconnectTimer + StringDecoder.decodeString("0vigsrrigxGsyrxA") + attemptCount.get() + StringDecoder.decodeString("0hipxeXmqiA") + latestVisitTime + StringDecoder.decodeString("0wxexywA") + code + StringDecoder.decodeString("0wlsyphVipskmrA") + stalled);
        return stalled;
    }

    private boolean isConnected() {
        return connected.get();
    }

    private boolean isDisconnected() {
        return !isConnected();
    }

    /**
     * 使用递增的时间间隔周期性重连
     */
    private void scheduleBackoff(Timer backoffTimer, int latestDelay) {
        // Each run is one-shot and schedules its successor on the same timer, so the chain ends
        // once that timer is cancelled or the field stops referring to it.
        backoffTimer.schedule(new WeakTimerTask(backoffTimer) {
            @Override
            public void run() {
                // Stale check: a run that belongs to a cancelled or replaced timer ends here.
                if (timerRef.get() != ReconnectManager.this.backoffTimer) {
                    return;
                }

                // When checkAndReconnect restarts, it has cancelled this timer, so no successor is
                // scheduled.
                if (isDisconnected() && checkAndReconnect()) {
                    return;
                }

                // The next delay uses the count before this run's increment. For example, count 7
                // gives index 2, so the next run is 3000 ms away.
                int latestDelay = backoffIntervals[attemptCount.get() % backoffIntervals.length];
                scheduleBackoff(timerRef.get(), latestDelay);

                // A suspended run keeps the chain alive but neither counts nor checks.
                if (!SdkContext.isReconnectSuspended()) {
                    attemptCount.incrementAndGet();
                    checkNetworkReady();
                } else {
                    StringBuilder builder = new StringBuilder();
                    al_2.dx("womt vigsrrigx wxvexik} mr jsvikvsyrh ew mwYthexmrkMqPfwTywl0 hipe}A", builder, latestDelay, "0 vigsrrigxGsyrxivA");
                    LogFacade.infoLog(builder.append(attemptCount).append(StringDecoder.decodeString("0 mwEttSrJsvikvsyrhA")).append(isConnected()).toString());
                }

                StringBuilder builder = new StringBuilder();
                al_2.dx("wxevx vigsrrigx wxvexik} mr jsvikvsyrh 0 hipe}A", builder, latestDelay, "0 vigsrrigxGsyrxivA");
                LogFacade.infoLog(builder.append(attemptCount).append(StringDecoder.decodeString("0 mwEttSrJsvikvsyrhA")).append(isConnected()).toString());
            }
        }, latestDelay);
    }

    /**
     * When the status requires logging in again or isStalled holds, all timers are cancelled and
     * startReconnect picks a new schedule. Returns whether that happened; while stopped the
     * restart creates nothing.
     */
    public boolean checkAndReconnect() {
        // 如果连接异常、或者需要重新登录，则开始重连
        if (CoreSwitch.getStatus().shouldReLogin() || isStalled()) {
            cancelTimers();
            startReconnect();
            return true;
        }
        return false;
    }

    /**
     * Always true with the backoff option off. Base is 16 when connected and 32 otherwise. Below
     * twice the base only powers of two pass, and from there every multiple of base passes. With
     * base 16 the due counts are 1, 2, 4, 8, 16, 32, 48, 64; counter 24 fails, and 0 or less
     * always fails.
     */
    private boolean isBackoffDue(int counter) {
        if (!SdkContext.getOptions().enableBackOffReconnectStrategy) {
            // 关闭退避策略
            return true;
        }

        int base = isConnected() ? 16 : 32;
        if (counter <= 0) {
            return false;
        } else if (counter < base * 2) {
            // For a positive n, n & (n - 1) is zero only when n is a power of two.
            return (counter & (counter - 1)) == 0;
        } else {
            return counter % base == 0;
        }
    }

    private void schedulePoll(Timer pollTimer, int latestDelay) {
        // Each run re-reads the delay from the provider (zero or less becomes 10000 ms) and
        // reschedules before checking, so the chain continues whatever checkNetworkReady returns.
        // The count is never changed here.
        WeakTimerTask timerTask = new WeakTimerTask(pollTimer) {
            @Override
            public void run() {
                if (timerRef.get() != ReconnectManager.this.pollTimer) {
                    return;
                }

                int latestDelay = queryRetryDelay(SdkContext.getContext());
                if (latestDelay <= 0) {
                    latestDelay = 10000;
                }
                schedulePoll(timerRef.get(), latestDelay);

                if (!SdkContext.isReconnectSuspended()) {
                    checkNetworkReady();
                } else {
                    LogFacade.infoLog(decode("wxevx vigsrrigx wxvexik} jvsq WHOStxmsrw ew mwYthexmrkMqPfwTywl0 hipe}A") + latestDelay);
                }

                LogFacade.infoLog(decode("wxevx vigsrrigx wxvexik} jvsq WHOStxmsrw 0 hipe}A") + latestDelay);
            }
        };
        this.pollTimer.schedule(timerTask, latestDelay);
    }

    /**
     * Acts only on the active-to-idle transition. The monitor is stopped and dropped before the
     * timers are cancelled, so a later start builds a new monitor.
     */
    public void stop() {
        LogFacade.infoLog(String.format(decode("wlyxhs{r rix{svo oiitiv0 gyvvirx wxexi mw )w"), state));

        if (!state.compareAndSet(activeState, idleState)) {
            return;
        }

        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
        cancelTimers();
    }

    public void reportAttemptCount() {
        // Zeroes the count atomically and logs the value it had.
        int n = attemptCount.getAndSet(0);
        LogFacade.infoLog(String.format(decode("viwixRix{svoOiitivGsyrxiv )w 1B 4"), n));
    }

    public void start(final Context context) {
        // Only the idle-to-active transition proceeds, and the monitor created here lives until
        // stop.
        if (!state.compareAndSet(idleState, activeState)) {
            return;
        }

        if (networkMonitor == null) {
            networkMonitor = new NetworkStateMonitor(context, new NetworkStateMonitor.NetworkEventListener() {
                @Override
                public void onNetworkEvent(NetworkEvent event) {
                    // AVAILABLE and CHANGED both re-read the Wi-Fi state through
                    // handleNetworkChange. CHANGED and UNAVAILABLE both call listener.onReset, and
                    // UNAVAILABLE also resets the LBS manager.
                    switch (event) {
                        case AVAILABLE:
                            handleNetworkChange();
                            break;
                        case CHANGED:
                            LogFacade.infoLog(decode("rix{svo glerki xs ") + NetworkHelper.getCurrentNetworkTypeName(SdkContext.getContext()));
                            listener.onReset();
                            handleNetworkChange();
                            break;
                        case UNAVAILABLE:
                            listener.onReset();
                            resetLbs();
                    }
                }
            });
            networkMonitor.start();
        }
    }

    /**
     * 根据登录状态启动或取消重连
     */
    public void onStatusChanged(StatusCode code) {
        // Ignored unless active. LOGINED ends every schedule, and a status needing re-login starts
        // one, which does nothing if a schedule already runs; other statuses change nothing.
        if (state.get() != activeState) {
            return;
        }

        if (code == StatusCode.LOGINED) {
            cancelTimers();
        } else if (code.shouldReLogin()) {
            startReconnect();
        }
    }

    /**
     * 重试间隔轮询策略开关
     */
    public int queryRetryDelay(Context context) {
        // Returns 0 for a null context, and also when the query fails or yields no cursor or no
        // row; otherwise it returns the first column of the first row. startReconnect treats only
        // -1 as the value that skips polling.
        if (context == null) {
            return 0;
        }

        int delayTime = 0;
        try {
            // The authority is the app's package name plus a fixed suffix.
            String author = context.getPackageName() + StringDecoder.decodeString("2mtg2tvszmhiv2tvijivirgi");
            Uri uri = Uri.parse(String.format(StringDecoder.decodeString("gsrxirx>33)w3mrxikiv3)w3)w"), author, StringDecoder.decodeString("TEVEQW"), StringDecoder.decodeString("OI]cVIGSRRIGXcWXVEXIK]")));
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    delayTime = cursor.getInt(0);
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            // Any failure, including a missing provider, prints a stack trace and returns whatever
            // was read so far, normally 0.
            e.printStackTrace();
        }

        return delayTime;
    }

    public void onConnectionChanged(IpcMessage message) {
        if (message == null) {
            return;
        }

        // getAndSet returns the previous value, so changed holds the old flag and connected holds
        // the new one; they differ only on a real transition.
        boolean changed = connected.getAndSet(message.isConnected());
        boolean needReconnect = false;
        boolean connected = this.connected.get();
        // On a flip the count restarts at zero and one restart check is made, which the connected
        // branch below then skips.
        if (changed != connected) {
            // 连接状态变化，重置退避策略
            LogFacade.infoLog(decode("ett mwEttSrJsvikvsyrh glerkih"));
            attemptCount.set(0);
            checkAndReconnect();
            needReconnect = true;
        }

        if (message.isConnected()) {
            LogFacade.infoLog(decode("ett sr jsvikvsyrh"));
            // Connected with no flip: the count is zeroed only when no schedule is running, so a
            // live schedule keeps its progress.
            if (!needReconnect) {
                if (!isTimerRunning()) {
                    attemptCount.set(0);
                }
                checkAndReconnect();
            }
        } else {
            LogFacade.infoLog(decode("ett mr fegokvsyrh"));
        }
    }

    /**
     * WeakReference TimerTask
     */
    public static abstract class WeakTimerTask extends TimerTask {
        /**
         * Weak link to the timer the task was scheduled on; runs compare it with the current field
         * to tell whether their timer was cancelled or replaced.
         */
        protected final WeakReference<Timer> timerRef;

        public WeakTimerTask(Timer timer) {
            this.timerRef = new WeakReference<Timer>(timer);
        }
    }

    /**
     * In the shown code isOnline only chooses which lines are logged, and onReset is called when
     * the network changes or is lost.
     */
    public interface ReconnectListener {
        boolean isOnline();

        void onReset();
    }
}
