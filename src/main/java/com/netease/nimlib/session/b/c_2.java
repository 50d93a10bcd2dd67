/*
 * Singleton that keeps per-session range records (d), caching them by session key, persisting them
 * through MsgDBHelper and using them to plan and assemble paged history queries. Received and sent
 * messages are queued per session and flushed in one delayed batch on a Handler. In that batch
 * each message either extends the cached record or starts a new one at the provider's last sync
 * time, and the result is merged into the database. A provider e, installed through a(e), supplies
 * sync state and stored records, from which per-session handlers b are built; sync batches from
 * packets or messages are routed to those handlers. Server history replies are merged into the
 * range store and combined with filtered local query results before the caller's request is
 * completed.
 */
package com.netease.nimlib.session.b;

import layout.ActionDialog;

import strings.StringDecoder;

import android.os.Handler;
import android.util.Pair;

import androidx.appcompat.view.menu.al_2;
import androidx.appcompat.widget.DB;

import functions.AppEntry;
import functions.Logger2;
import functions.Logger3;
import functions.GiftAction;
import functions.LiveUserData;

import account.AnchorStatus;

import com.facebook.login.eh;
import com.google.android.exoplayer2.analytics.FG;
import com.google.common.collect.aWf_2;
import com.netease.nimlib.biz.d.search.l;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.message.o;
import com.netease.nimlib.event.k;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.push.e_2;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.g;
import com.netease.nimlib.session.j;
import com.netease.nimlib.session.z;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dispatch3.BackgroundTask;
import dispatch.CallStateTransferReason;

import app.billing4.SkuDetailsCallback;

import mapping.SessionKeyMapper;

/**
 * Implements b.a, whose a(String, SessionTypeEnum) is overridden below; state-changing public
 * methods are synchronized on this instance, and the timer flush locks the singleton explicitly.
 */
public class c_2 implements b.a {

    /**
     * Single-method callback used by the last-message lookup, which passes either a matching local
     * message or null.
     */
    public interface a<T, S> {
        S onCallback(T obj);
    }

    /**
     * Eagerly created sole instance; the constructor is private, so a() is the only way to reach
     * it.
     */
    private static final c_2 a_3 = new c_2();
    /**
     * Cache of the current range record per session key built by j.a(type, id); written after
     * successful merges and read when deciding and bounding history queries.
     */
    private final Map<String, d> c = new HashMap<>();
    /**
     * Handlers keyed by session key, rebuilt from the provider's stored records each time a
     * provider is installed.
     */
    private final Map<String, b> d_3 = new HashMap<>();
    /**
     * Messages waiting for the delayed flush, one per session key, so a later message for the same
     * session replaces an earlier one.
     */
    private final Map<String, IMMessageImpl> g_5 = new HashMap<>();
    /**
     * Set by d() and not cleared anywhere in this class, including e(); while it is true every
     * merge precondition fails.
     */
    private volatile boolean e = false;
    /**
     * Session keys whose messages were cleared; merges for these keys are refused until e()
     * empties the set.
     */
    private final Set<String> f_3 = new HashSet<>();
    /**
     * Current provider; null until a(e) installs one and again after a reset, which turns most of
     * the work below into no-ops.
     */
    private e b;
    /**
     * Handler to which the delayed flush is posted.
     */
    private final Handler h = com.netease.nimlib.d.b.a.c().a();
    /**
     * True while a delayed flush is posted; f() clears it just before processing a batch, so the
     * next queued message schedules a new one.
     */
    private volatile boolean i = false;

    public static c_2 a() {
        return a_3;
    }

    private c_2() {}

    // Static entry points that delegate to the private members below.
    public static Boolean aK(d local, d entry, ArrayList result, IMMessage message) {
        return a(local, entry, result, message);
    }

    public static Pair al(String key) {
        return a(key);
    }

    public static Boolean cN(d base, List ids, d other) {
        return a(base, ids, other);
    }

    public static Boolean dx(Set uuids, ArrayList result, IMMessage message) {
        return a(uuids, result, message);
    }

    public static int eI(GetMessagesDynamicallyParam param, IMMessage left, IMMessage right) {
        return a(param, left, right);
    }

    public static String fR(IMMessageImpl message) {
        return e(message);
    }

    public static void fg(c_2 manager) {
        // f() always works on the singleton, regardless of which manager is passed here.
        manager.f();
    }

    public static String hW(com.netease.nimlib.push.packet.b.c_2 packet) {
        return a(packet);
    }

    public static Boolean i5(IMMessageImpl message) {
        return d(message);
    }

    public static Boolean jY(ArrayList result, IMMessage message) {
        return a(result, message);
    }

    public static Pair kg(String key) {
        return b(key);
    }

    public static String nc(IMMessageImpl message) {
        return f(message);
    }

    public static b u(c_2 manager, Pair pair) {
        return manager.a(pair);
    }

    /**
     * Returns the live cache map rather than a copy, so the anonymous response handler below reads
     * entries directly from it.
     */
    public static Map a(c_2 manager) {
        return manager.c;
    }

    /**
     * b() and c() only differ in what they log; both perform the full reset e().
     */
    public synchronized void b() {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> srGeppPskmr"));
        e();
    }

    public synchronized void c() {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> srGeppPsksyx"));
        e();
    }

    public synchronized void d() {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> srXsGpievEppQiwwekiw,-"));
        // Only the range cache and the database rows go; handlers, the pending queue and the
        // cleared-key set remain, while e blocks any later merge.
        c.clear();
        e = true;
        MsgDBHelper.removeAllSessionReliableInfo();
    }

    private synchronized void e() {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> viwix"));
        // Drops the provider and all four collections; the flags e and i are left as they are.
        b = null;
        c.clear();
        d_3.clear();
        f_3.clear();
        g_5.clear();
    }

    private void f() {
        // The whole flush sits inside a Throwable catch so a failure while merging or touching the
        // database is logged instead of escaping the Handler's thread.
        try {
            c_2 manager = c_2.a();
            // Locks the singleton, the same monitor the synchronized enqueuing methods use, so
            // nothing can be queued between copying and clearing.
            synchronized (manager) {
                if (manager.g_5.isEmpty()) {
                    com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("sr xmqiv {mxlsyx ri{ qiwweki"));
                    return;
                }
                // Snapshot, clear, and reset i before processing, so messages queued after this
                // batch get a fresh timer.
                Map<String, IMMessageImpl> pendingCopy = new HashMap<>(manager.g_5);
                manager.g_5.clear();
                manager.i = false;
                manager.a(pendingCopy);
            }
        } catch (Throwable e) {
            com.netease.nimlib.log.c.b.a.f(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("vigsvhSrpmriQiwwekiHsri sr i|gitxmsr2 ") + e);
        }
    }

    private synchronized void a(Map<String, IMMessageImpl> messages) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> lerhpiRi{QiwwekiJvsqWivziv,qiwweki> )w-"), com.netease.nimlib.p.f.a(messages.values(), StringDecoder.decodeString("0 "), new GiftAction())));
        // The provider is read once so the whole batch uses the same one; with no provider or an
        // empty batch nothing is merged.
        e provider = this.b;
        if (!messages.isEmpty() && provider != null) {
            for (IMMessageImpl message : messages.values()) {
                if (message != null) {
                    String sessionId = message.getSessionId();
                    SessionTypeEnum sessionType = message.getSessionType();
                    // A message without session id or type ends the whole batch with return, so
                    // the remaining messages of this snapshot, already removed from the queue, are
                    // not processed.
                    if (CommonUtils.isEmpty((CharSequence) sessionId) || sessionType == null) {
                        return;
                    }
                    String sessionKey = j.a(sessionType, sessionId);
                    d info = this.c.get(sessionKey);
                    // lastSync is read for every message but used only when no cached record
                    // exists for the session.
                    long lastSync = provider.b();
                    // With a cached record the message becomes its new end point; with none, a
                    // record starts at the provider's last sync time (server id 0, no uuid) and
                    // ends at the message. Example: lastSync 1000 and message time 1500 give a
                    // record from 1000 to 1500. Only a successful merge updates the cache.
                    if (info != null) {
                        info.b(message.getTime(), message.getServerId(), message.getUuid());
                        if (c(info)) {
                            a(sessionId, sessionType, info);
                        }
                    } else if (lastSync > 0) {
                        d synced = new d(sessionId, sessionType);
                        synced.a(lastSync, 0L, null);
                        synced.b(message.getTime(), message.getServerId(), message.getUuid());
                        if (c(synced)) {
                            a(sessionId, sessionType, synced);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a short description of a message list for log lines: null and empty lists return
     * fixed strings, otherwise a format string receives the first message and the element returned
     * by al_2.fg(messages, 1). Every literal is transformed per character: codes 33 to 127 go
     * through DB.hW(ch, 33, 4, 94), a negative result is raised by 94, and 33 is added back; other
     * characters, such as spaces, pass through unchanged.
     */
    public String a(List<IMMessageImpl> messages) {
        if (messages == null) {
            char[] chars = new char[4];
            for (int index = 0; index < 4; index++) {
                int ch = "rypp".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            return new String(chars);
        }
        if (messages.isEmpty()) {
            char[] chars2 = new char[2];
            for (int index2 = 0; index2 < 2; index2++) {
                int ch2 = "_a".charAt(index2);
                if (ch2 <= 127 && ch2 >= 33) {
                    int shifted2 = DB.hW(ch2, 33, 4, 94);
                    if (shifted2 < 0) {
                        shifted2 += 94;
                    }
                    ch2 = shifted2 + 33;
                }
                chars2[index2] = (char) ch2;
            }
            return new String(chars2);
        }
        String head = IMMessageImpl.toStringSimple(messages.get(0));
        String tail = IMMessageImpl.toStringSimple((IMMessageImpl) al_2.fg(messages, 1));
        char[] chars3 = new char[13];
        for (int index3 = 0; index3 < 13; index3++) {
            int ch3 = "jvsq )w xs )w".charAt(index3);
            if (ch3 <= 127 && ch3 >= 33) {
                int shifted3 = DB.hW(ch3, 33, 4, 94);
                if (shifted3 < 0) {
                    shifted3 += 94;
                }
                ch3 = shifted3 + 33;
            }
            chars3[index3] = (char) ch3;
        }
        return String.format(new String(chars3), head, tail);
    }

    /**
     * Forwards a sync timestamp to the provider; without a provider the call is only logged.
     */
    public synchronized void a(long time) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srW}rgHsri,xmqiwxeqt> )w-"), time));
        e provider = this.b;
        if (provider != null) {
            provider.a(time);
        }
    }

    /**
     * Shares the queuing path c(IMMessageImpl) with b(IMMessageImpl).
     */
    public synchronized void a(IMMessageImpl message) {
        com.netease.nimlib.log.c.b.a.c(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srVigimzihQiwweki,qiwweki> )w-"), IMMessageImpl.toStringSimple(message)));
        c(message);
    }

    /**
     * Not synchronized itself; both callers hold the instance lock. Null messages are ignored.
     * Example: messages for sessions A, A and B within five seconds leave two entries, the second
     * A and B, and post a single flush.
     */
    private void c(IMMessageImpl message) {
        com.netease.nimlib.log.c.b.a.c(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> vigsvhSrpmriQiwwekiHsri,qiwweki> )w-"), IMMessageImpl.toStringSimple(message)));
        if (message == null) {
            return;
        }
        String key = e(message);
        this.g_5.put(key, message);
        // Only the first message after a flush posts the timer; later ones just join the map.
        if (this.i) {
            return;
        }
        this.i = true;
        // Flush the collected messages in one batch after a delay.
        this.h.postDelayed(new BackgroundTask(this, 10), 5000L);
    }

    /**
     * The session key used throughout this class; a null message gives a null key.
     */
    private static String e(IMMessageImpl message) {
        if (message == null) {
            return null;
        }
        return j.a(message.getSessionType(), message.getSessionId());
    }

    /**
     * Packets are reduced to session pairs, then the matching handlers are notified according to
     * type through the received path c(List, a).
     */
    public synchronized void a(List<com.netease.nimlib.push.packet.b.c_2> packets, com.netease.nimlib.session.b.a type) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> srVigimzihW}rgQiwweki"));
        c(d(packets), type);
    }

    private List<Pair<SessionTypeEnum, String>> d(List<com.netease.nimlib.push.packet.b.c_2> packets) {
        com.netease.nimlib.log.c.b.a.b(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> kixWiwwmsrPmwxJvsqQiwwekiTvstivxmiw"));
        // Null or empty input yields an empty list; otherwise f.a groups the packets into a map
        // and only its key set is mapped to pairs, so each distinct key contributes once.
        if (com.netease.nimlib.p.f.c(packets)) {
            return new ArrayList<>(0);
        }
        return com.netease.nimlib.p.f.b(com.netease.nimlib.p.f.a(packets, true, new AppEntry(6)).keySet(), true, new Logger3(5));
    }

    /**
     * Same shape as the packet path, but starts from message objects and notifies handlers through
     * the saved path d(List, a).
     */
    public synchronized void b(List<IMMessageImpl> messages, com.netease.nimlib.session.b.a type) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srWezihW}rgQiwweki,qiwwekiw> wm~iA)w0 wsyvgi> )w-"), Integer.valueOf(com.netease.nimlib.p.f.e(messages)), type));
        d(b(messages), type);
    }

    private List<Pair<SessionTypeEnum, String>> b(List<IMMessageImpl> messages) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> kixWiwwmsrPmwxJvsqQiwwekiw"));
        if (com.netease.nimlib.p.f.c(messages)) {
            return new ArrayList<>(0);
        }
        return com.netease.nimlib.p.f.b(com.netease.nimlib.p.f.a(messages, true, new SessionKeyMapper(5)).keySet(), true, new AnchorStatus());
    }

    /**
     * Type b calls handler.c() and type c calls handler.a(); any other type value leaves the
     * handler untouched, and null handlers are skipped.
     */
    private void c(List<Pair<SessionTypeEnum, String>> sources, com.netease.nimlib.session.b.a type) {
        com.netease.nimlib.log.c.b.a.b(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> qevoVigimzihW}rgQiwweki,wiwwmsrw> )w0 wsyvgi> )w-"), com.netease.nimlib.p.f.f(sources), type));
        List<b> handlers = c(sources);
        if (com.netease.nimlib.p.f.c(handlers)) {
            return;
        }
        Iterator<b> it = handlers.iterator();
        while (it.hasNext()) {
            b handler = it.next();
            if (handler != null) {
                switch (type) {
                    case b:
                        handler.c();
                        break;
                    case c:
                        handler.a();
                        break;
                }
            }
        }
    }

    /**
     * Type b calls handler.d() and type c calls handler.b(), the same two methods a(e) calls for
     * stored records not yet flagged by p() or q().
     */
    private void d(List<Pair<SessionTypeEnum, String>> sources, com.netease.nimlib.session.b.a type) {
        com.netease.nimlib.log.c.b.a.b(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> qevoWezihW}rgQiwweki,wiwwmsrw> )w0 wsyvgi> )w-"), com.netease.nimlib.p.f.f(sources), type));
        List<b> handlers = c(sources);
        if (com.netease.nimlib.p.f.c(handlers)) {
            return;
        }
        Iterator<b> it = handlers.iterator();
        while (it.hasNext()) {
            b handler = it.next();
            if (handler != null) {
                switch (type) {
                    case b:
                        handler.d();
                        break;
                    case c:
                        handler.b();
                        break;
                }
            }
        }
    }

    /**
     * Resolves session pairs to handlers through a mapper built with this instance; empty input
     * returns an empty list.
     */
    private List<b> c(List<Pair<SessionTypeEnum, String>> sources) {
        com.netease.nimlib.log.c.b.a.b(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> kixWezihW}rgQiwwekiWmxyexmsrw> ") + com.netease.nimlib.p.f.f(sources));
        if (com.netease.nimlib.p.f.c(sources)) {
            return new ArrayList<>(0);
        }
        return com.netease.nimlib.p.f.b(sources, true, new CallStateTransferReason(this, 11));
    }

    /**
     * Same queuing path as a(IMMessageImpl).
     */
    public synchronized void b(IMMessageImpl message) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srWirhQiwwekiHsri,qiwweki> )w-"), IMMessageImpl.toStringSimple(message)));
        c(message);
    }

    /**
     * The provider is stored and the old handlers dropped before any early return, so a null
     * provider leaves no handlers; the range cache is not cleared here.
     */
    public synchronized void a(e provider) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srW}rgVipmefpiMrjs )w"), provider));
        this.b = provider;
        this.d_3.clear();
        e provider2 = this.b;
        if (provider2 == null) {
            com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("kix rypp w}rgVipmefpiMrjs sr w}rg vipmefpi mrjs"));
            return;
        }
        z mode = provider2.a();
        // Falls back to z.a() when the provider reports no mode, and hands that mode's b() to
        // e_2.a.
        e_2.a((mode != null ? mode : z.a()).b());
        Map<String, f> stored = this.b.c();
        if (stored == null) {
            com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("kix rypp w}rgWiwwmsrVipmefpiMrjsw sr w}rg vipmefpi mrjs"));
            return;
        }
        // Each non-null record gets a fresh handler keyed by its session; a record whose p() is
        // false gets handler.d() at once, and one whose q() is false gets handler.b(). Null
        // records are logged and skipped.
        for (f record : stored.values()) {
            if (record == null) {
                com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("kix rypp W}rgWiwwmsrVipmefpiMrjs sr w}rg vipmefpi mrjs"));
            } else {
                String key = j.a(record.c(), record.b());
                b handler = new b(record.b(), record.c(), this);
                this.d_3.put(key, handler);
                if (!record.p()) {
                    handler.d();
                }
                if (!record.q()) {
                    handler.b();
                }
            }
        }
    }

    /**
     * Merge precondition: fails while d() has disabled merging, for a null record, for a record
     * failing its a() or b() check, or when its key c() is in the cleared set.
     */
    private boolean b(d session) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> gerQivkiVipmefpiMrjs,mrjs> )w-"), session));
        if (this.e || session == null || !session.a() || !session.b()) {
            return false;
        }
        String key = session.c();
        return !this.f_3.contains(key);
    }

    /**
     * After the precondition, the ids gathered from overlapping stored records are deleted, then
     * this record is saved and takes the returned row id; a non-positive result returns false. The
     * record is cached only when the latest stored record for its session has the same id, but any
     * successful save returns true.
     */
    private synchronized boolean c(d session) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> qivkiWiwwmsrVipmefpiMrjs,mrjs> )w-"), session));
        if (!b(session)) {
            return false;
        }
        List<d> overlapped = MsgDBHelper.queryMayOverLappedInfos(session);
        if (com.netease.nimlib.p.f.d(overlapped)) {
            ArrayList<Long> ids = new ArrayList<>();
            // The FG visitor receives this record and the id list; whatever ids it gathers are
            // deleted in one call.
            com.netease.nimlib.p.f.f(overlapped, new FG(4, session, ids));
            MsgDBHelper.removeSessionReliableInfo(ids);
        }
        long result = MsgDBHelper.saveSessionReliableInfo(session);
        if (result <= 0) {
            return false;
        }
        session.a(Long.valueOf(result));
        d stored = MsgDBHelper.queryLastSessionReliableInfo(session.e(), session.f());
        if (!Objects.equals(stored.d(), session.d())) {
            return true;
        }
        a(session.e(), session.f(), session);
        return true;
    }

    /**
     * Adds other's id to ids when base.b(other) holds; TRUE is returned in every case, and a null
     * record or a record without id adds nothing.
     */
    private static Boolean a(d base, List<Long> ids, d other) {
        if (other == null) {
            return Boolean.TRUE;
        }
        Long id = other.d();
        if (id == null) {
            return Boolean.TRUE;
        }
        if (base.b(other)) {
            ids.add(id);
        }
        return Boolean.TRUE;
    }

    /**
     * Handles the b.a callback for one session: the provider's stored record for it is merged and
     * cached. It stops with a log line when there is no provider, no record, or the record fails
     * a(), where o() only chooses which line is logged; a record failing b() stops without
     * logging.
     */
    @Override
    public synchronized void a(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srEppW}rgQiwwekiWezih,wiwwmsrMh> )w0 wiwwmsrX}ti> )w-"), sessionId, sessionType));
        e provider = this.b;
        if (provider == null) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("epp w}rg qiwweki wezih {mxlsyx vipmefpi mrjsvqexmsr"));
            return;
        }
        f record = provider.a(sessionId, sessionType);
        if (record == null) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("epp w}rg qiwweki wezih {mxlsyx vipmefpi mrjsvqexmsr sj ,)w0 )w-"), sessionId, sessionType));
            return;
        }
        d session = record.a();
        if (!session.a()) {
            if (record.o()) {
                com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("epp w}rg qiwweki wezih {mxl srp} ri|x sj ,)w0 )w-"), sessionId, sessionType));
                return;
            } else {
                com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("epp w}rg qiwweki wezih {mxlsyx wxevx mrjsvqexmsr sj ,)w0 )w-"), sessionId, sessionType));
                return;
            }
        }
        if (!session.b()) {
            return;
        }
        if (c(session)) {
            a(sessionId, sessionType, session);
        }
    }

    /**
     * Overwrites the cache entry for the session's key; callers hold the instance lock.
     */
    private void a(String sessionId, SessionTypeEnum sessionType, d session) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> tyxGyvvirxWiwwmsrVipmefpiMrjs,wiwwmsrMh> )w0 wiwwmsrX}ti> )w0 mrjs> )w-"), sessionId, sessionType, session));
        String key = j.a(sessionType, sessionId);
        this.c.put(key, session);
    }

    /**
     * Returns the cached record or null; the database is not consulted.
     */
    public synchronized d d(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.b(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixGyvvirxWiwwmsrVipmefpiMrjs,wiwwmsrMh> )w0 wiwwmsrX}ti> )w-"), sessionId, sessionType));
        String key = j.a(sessionType, sessionId);
        return this.c.get(key);
    }

    /**
     * Forgets the session: its cache entry goes, its key joins the cleared set so later merges for
     * it fail, and its database rows are removed.
     */
    public synchronized void c(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srXsGpievQiwwekiw,wiwwmsrMh> )w0 wiwwmsrX}ti> )w-"), sessionId, sessionType));
        String key = j.a(sessionType, sessionId);
        this.c.remove(key);
        this.f_3.add(key);
        MsgDBHelper.removeSessionReliableInfo(sessionId, sessionType);
    }

    /**
     * Same effect as c(String, SessionTypeEnum) above.
     */
    public synchronized void b(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srXsGpievQiwwekiw,wiwwmsrMh> )w0 wiwwmsrX}ti> )w-"), sessionId, sessionType));
        String key = j.a(sessionType, sessionId);
        this.c.remove(key);
        this.f_3.add(key);
        MsgDBHelper.removeSessionReliableInfo(sessionId, sessionType);
    }

    /**
     * Local query that ignores cached ranges. BACKWARD maps to QUERY_NEW and anything else to
     * QUERY_OLD; the last argument to queryMessageListEx is true only for QUERY_NEW. A null param
     * gives an empty list.
     */
    public synchronized ArrayList<IMMessage> c(GetMessagesDynamicallyParam param) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixQiwwekiwJvsqHexefewi,teveq> )w-"), param));
        if (param == null) {
            return new ArrayList<>();
        }
        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        GetMessageDirectionEnum direction = param.getDirection();
        QueryDirectionEnum queryDirection = direction == GetMessageDirectionEnum.BACKWARD ? QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
        // For an anchor without a local id going older, the anchor's own time is lowered by one;
        // the object returned by getAnchor() is modified.
        if (queryDirection == QueryDirectionEnum.QUERY_OLD) {
            if (anchor.getMessageId() <= 0) {
                anchor.setTime(anchor.getTime() - 1);
            }
        }
        // Example: BACKWARD with toTime 1000 and an anchor without local id gives time 999; a
        // negative toTime is first clamped to 0. Other directions use fromTime unchanged.
        long time = param.getDirection() == GetMessageDirectionEnum.BACKWARD ? Math.max(0L, param.getToTime()) : param.getFromTime();
        if (param.getDirection() == GetMessageDirectionEnum.BACKWARD && anchor.getMessageId() <= 0) {
            time = Math.max(0L, time - 1);
        }
        ArrayList<IMMessage> result = MsgDBHelper.queryMessageListEx(null, anchor, time, queryDirection, param.getLimit(), queryDirection == QueryDirectionEnum.QUERY_NEW);
        return result;
    }

    /**
     * Decides whether the server must be asked: false for null or invalid params, true when no
     * range is cached for the session. With a cached range, BACKWARD answers false, and other
     * directions answer false only when toTime is non-zero and no greater than the cached i().
     * Example: FORWARD, toTime 500, cached i() 800 gives false; toTime 0 gives true.
     */
    public synchronized boolean a(GetMessagesDynamicallyParam param) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> riihGligoLewPewxQiwweki,teveq> )w-"), param));
        if (param == null) {
            return false;
        }
        if (!param.isValid()) {
            return false;
        }
        String sessionId = param.getSessionId();
        SessionTypeEnum sessionType = param.getSessionType();
        GetMessageDirectionEnum direction = param.getDirection();
        String key = j.a(sessionType, sessionId);
        d info = this.c.get(key);
        if (info == null) {
            return true;
        }
        return (direction == GetMessageDirectionEnum.BACKWARD || (param.getToTime() != 0 && param.getToTime() <= info.i())) ? false : true;
    }

    /**
     * Builds a range from the anchor, first with time, server id and uuid, then with time alone if
     * that gives null, and returns its parent record from the database; param and its anchor must
     * be non-null.
     */
    public synchronized d b(GetMessagesDynamicallyParam param) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixTevirxMrjsSjErglsv,)w-"), param));
        IMMessageImpl message = (IMMessageImpl) param.getAnchor();
        d range = d.a(message.getSessionId(), message.getSessionType(), message.getTime(), message.getServerId(), message.getUuid());
        if (range == null) {
            range = d.a(message.getSessionId(), message.getSessionType(), message.getTime());
            if (range == null) {
                return null;
            }
        }
        d parent = a(range);
        return parent;
    }

    /**
     * Local query bounded by range. BACKWARD uses the smaller of toTime and range.l(), and if that
     * is zero or less, the larger; other directions use the larger of fromTime and range.i().
     * Example: BACKWARD, toTime 0, range.l() 900 gives min 0, so time becomes 900.
     */
    public synchronized ArrayList<IMMessage> a(GetMessagesDynamicallyParam param, d range) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixVipmefpiQiwwekiwJvsqHexefewi,teveq> )w0 tevirxSjErglsv> )w-"), param, range));
        if (param == null || range == null) {
            return new ArrayList<>();
        }
        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        GetMessageDirectionEnum direction = param.getDirection();
        QueryDirectionEnum queryDirection = direction == GetMessageDirectionEnum.BACKWARD ? QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
        long time = param.getDirection() == GetMessageDirectionEnum.BACKWARD ? Math.min(param.getToTime(), range.l()) : Math.max(param.getFromTime(), range.i());
        if (param.getDirection() == GetMessageDirectionEnum.BACKWARD) {
            if (time <= 0) {
                time = Math.max(param.getToTime(), range.l());
            }
        }
        // An anchor without a local id is shifted by one: on the anchor time, not below 0, for
        // QUERY_OLD, and on the bound time for QUERY_NEW.
        if (queryDirection == QueryDirectionEnum.QUERY_OLD) {
            if (anchor.getMessageId() <= 0) {
                anchor.setTime(Math.max(0L, anchor.getTime() - 1));
            }
        } else if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
            if (anchor.getMessageId() <= 0) {
                time = Math.max(0L, time - 1);
            }
        }
        ArrayList<IMMessage> dbMessages = MsgDBHelper.queryMessageListEx(null, anchor, time, queryDirection, param.getLimit(), queryDirection == QueryDirectionEnum.QUERY_NEW);
        return dbMessages;
    }

    /**
     * Asks the server for the latest message of one session and reports through callback either
     * the local message with the same uuid, server id and time, or null for empty results,
     * mismatches or any other response. The reply arrives later in the request callback, after
     * this method has returned and released the lock.
     */
    public synchronized void a(String sessionId, SessionTypeEnum sessionType, a<IMMessage, Void> callback) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixPewxQiwweki,wiwwmsrMh> )w0 wiwwmsrX}ti> )w0 geppfego> )w-"), sessionId, sessionType, callback));
        l request = new l(com.netease.nimlib.p.f.a(new Pair(sessionType, sessionId)));
        com.netease.nimlib.biz.k.a().a(new com.netease.nimlib.biz.g.b(request) {
            @Override
            public void a(a_2 response) {
                if (response instanceof o && response.n()) {
                    // Only the first packet is used; fields 3, 4 and 5 are read as the server id,
                    // uuid and time compared against the local copy.
                    List<com.netease.nimlib.push.packet.b.c_2> packets = ((o) response).a();
                    if (com.netease.nimlib.p.f.c(packets)) {
                        if (callback != null) {
                            callback.onCallback(null);
                            return;
                        }
                        return;
                    }
                    com.netease.nimlib.push.packet.b.c_2 packet = packets.get(0);
                    long server = packet.e(3);
                    String uuid = packet.c(4);
                    long time = packet.e(5);
                    IMMessage local = MsgDBHelper.queryMessageByUuid(uuid);
                    boolean sameAsLocal = local != null && local.getServerId() == server && local.getTime() == time;
                    if (sameAsLocal) {
                        String key = j.a(sessionType, sessionId);
                        d existing = (d) c_2.a(c_2.this).get(key);
                        if (existing == null) {
                            d created = new d(sessionId, sessionType);
                            created.a(time, server, uuid);
                        }
                    }
                    if (callback != null) {
                        callback.onCallback(sameAsLocal ? local : null);
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onCallback(null);
                }
            }
        });
    }

    /**
     * Sends a history request built from the param's window, anchor server id, limit and a
     * BACKWARD flag; on reply, its messages, or null when the reply is not an o, go to the handler
     * below with the original query and the caller's request.
     */
    public synchronized void a(GetMessagesDynamicallyParam param, k request) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> srWlsyphKixQiwwekiwJvsqWivziv,teveq> )w-"), param));
        com.netease.nimlib.biz.d.j.k historyRequest = new com.netease.nimlib.biz.d.j.k(param.getSessionId(), param.getSessionType(), param.getFromTime(), param.getToTime(), param.getAnchorServerId(), param.getLimit(), GetMessageDirectionEnum.BACKWARD.equals(param.getDirection()), true, null, true, new ActionDialog(), false);
        com.netease.nimlib.biz.k.a().a(new com.netease.nimlib.biz.g.b(historyRequest) {
            @Override
            public void a(a_2 result) {
                o historyResponse = null;
                if (result instanceof o) {
                    historyResponse = (o) result;
                }
                c_2.this.a(historyRequest, param, historyResponse != null ? historyResponse.e() : null, request);
            }
        });
    }

    /**
     * Stops when the query is null, when query.j() is null, or when query.f() lists any message
     * types. Otherwise it merges the range derived from param and the returned messages. Then, if
     * both request and param exist, it builds the answer from local messages run through the
     * visitors, sorts it with aWf_2, and completes the request with a c_2 built from true and the
     * result list.
     */
    public synchronized void a(com.netease.nimlib.biz.d.j.k query, GetMessagesDynamicallyParam param, List<IMMessageImpl> messages, k request) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("jyrgxmsr> srWezihQiwwekiwJvsqWivziv"));
        if (query == null) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("gergip lerhpi qiwwekiw jvsq wivziv0 viuyiwx mw rypp"));
            return;
        }
        if (query.j() == null) {
            com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("gergip lerhpi qiwwekiw jvsq wivziv0 viuyiwx lew rs exxeglqirx,xverwegxmsr-"));
            return;
        }
        MsgTypeEnum[] updateTypes = query.f();
        if (updateTypes != null && updateTypes.length > 0) {
            com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("gergip lerhpi qiwwekiw jvsq wivziv0 wlsyph fi rsx gsrxmrysywp}"));
            return;
        }
        // The derived range is merged even when request or param is null.
        d synced = a(param, messages);
        if (synced != null) {
            c(synced);
        }
        if (request == null || param == null) {
            return;
        }
        // uuids come from the server messages via Logger2; result is sized to the local list.
        Set uuids = com.netease.nimlib.p.f.c(messages, true, new Logger2(7));
        ArrayList<IMMessage> localMessages = c(param);
        ArrayList<IMMessage> result = new ArrayList<>(com.netease.nimlib.p.f.e(localMessages));
        // Each later pass runs only while localMessages is still non-empty after the previous one;
        // the range visitor runs only if a parent range or a cached range exists.
        if (!com.netease.nimlib.p.f.c(localMessages)) {
            com.netease.nimlib.p.f.a((Collection) localMessages, (com.netease.nimlib.p.f.a) new eh(uuids, result));
            if (!com.netease.nimlib.p.f.c(localMessages)) {
                d parent = b(param);
                d entry = d(param.getSessionId(), param.getSessionType());
                if (parent != null || entry != null) {
                    com.netease.nimlib.p.f.a((Collection) localMessages, (com.netease.nimlib.p.f.a) new SkuDetailsCallback(parent, entry, result));
                }
                if (!com.netease.nimlib.p.f.c(localMessages)) {
                    com.netease.nimlib.p.f.a((Collection) localMessages, (com.netease.nimlib.p.f.a) new LiveUserData(result, 7));
                }
            }
        }
        com.netease.nimlib.p.f.b(result, new aWf_2(param, 1));
        request.b(new com.netease.nimlib.session.c_2(true, result)).b();
    }

    /**
     * Adds a local message whose uuid was returned by the server to result and returns TRUE; other
     * uuids return FALSE, and null returns TRUE.
     */
    private static Boolean a(Set<String> uuids, ArrayList<IMMessage> result, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        String uuid = message.getUuid();
        if (!uuids.contains(uuid)) {
            return Boolean.FALSE;
        }
        result.add(message);
        return Boolean.TRUE;
    }

    /**
     * Keeps a local message when local's a() check accepts the message's own range, or when that
     * range's i() is greater than entry.i(). Example: entry.i() 1000 and a message range with i()
     * 1200 is kept even without local. A message with no buildable range returns TRUE without
     * being added.
     */
    private static Boolean a(d local, d entry, ArrayList<IMMessage> result, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        d current = d.a(message.getSessionId(), message.getSessionType(), message.getTime(), message.getServerId(), message.getUuid());
        if (current == null) {
            return Boolean.TRUE;
        }
        boolean keep = local != null && local.a(current);
        if (entry != null && current.i() > entry.i()) {
            keep = true;
        }
        if (keep) {
            result.add(message);
        }
        return Boolean.valueOf(keep);
    }

    /**
     * Adds messages that have no server id (0) and returns TRUE; messages with a server id return
     * FALSE; null returns TRUE.
     */
    private static Boolean a(ArrayList<IMMessage> result, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        if (message.getServerId() != 0) {
            return Boolean.FALSE;
        }
        result.add(message);
        return Boolean.TRUE;
    }

    /**
     * Orders by message time, ascending for BACKWARD and descending otherwise. Example: times 100
     * and 200 put 100 first for BACKWARD and 200 first for FORWARD.
     */
    private static int a(GetMessagesDynamicallyParam param, IMMessage left, IMMessage right) {
        int order = Long.compare(left.getTime(), right.getTime());
        return param.getDirection() == GetMessageDirectionEnum.BACKWARD ? order : -order;
    }

    /**
     * Derives the range to store from a history page. The session comes from a valid param,
     * otherwise from the message chosen by f.e with aK(6); null when neither is available.
     */
    private d a(GetMessagesDynamicallyParam param, List<IMMessageImpl> messages) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixVipmefpiMrjsJvsqWivzivQiwwekiw,teveq> )w0 qiwwekiw> )w-"), param, a(messages)));
        if (param == null || !param.isValid()) {
            if (com.netease.nimlib.p.f.c(messages)) {
                return null;
            }
        }
        String sessionId = null;
        SessionTypeEnum sessionType = null;
        if (param != null && param.isValid()) {
            sessionId = param.getSessionId();
            sessionType = param.getSessionType();
        } else if (com.netease.nimlib.p.f.d(messages)) {
            IMMessage anchor = com.netease.nimlib.p.f.e(messages, new com.google.android.exoplayer2.aK(6));
            if (anchor == null) {
                return null;
            }
            sessionId = anchor.getSessionId();
            sessionType = anchor.getSessionType();
        } else {
            return null;
        }
        d result = new d(sessionId, sessionType);
        d messageRange = d.a(messages, true);
        d paramRange = d.a(param);
        // A missing param range, or an anchor given by server id or client id, makes the range
        // come from the messages alone.
        if (paramRange == null || param.getAnchorServerId() > 0 || CommonUtils.isNotEmpty((CharSequence) param.getAnchorClientId())) {
            return messageRange;
        }
        // With no usable message range, the param window is used only when both fromTime and
        // toTime are positive.
        if (com.netease.nimlib.p.f.c(messages) || messageRange == null) {
            if (param.getFromTime() <= 0 || param.getToTime() <= 0) {
                return null;
            }
            return paramRange;
        }
        GetMessageDirectionEnum direction = param.getDirection();
        // The param range is only partly used when it fails a() or b(), the limit is not positive,
        // or the page holds at least limit messages. Then BACKWARD with fromTime > 0 starts at the
        // smaller of the two i() values and ends at the message end, e.g. param i() 100 and
        // message i() 300 start at 100. FORWARD with toTime > 0 starts at the message start and
        // ends at the larger l(). Other cases use the message range.
        if (!paramRange.a() || !paramRange.b() || param.getLimit() <= 0 || com.netease.nimlib.p.f.e(messages) >= param.getLimit()) {
            if (direction == GetMessageDirectionEnum.BACKWARD && param.getFromTime() > 0) {
                if (paramRange.i() < messageRange.i()) {
                    result.a(paramRange.i(), paramRange.g(), paramRange.h());
                } else {
                    result.a(messageRange.i(), messageRange.g(), messageRange.h());
                }
                result.b(messageRange.l(), messageRange.j(), messageRange.k());
                return result;
            }
            if (direction == GetMessageDirectionEnum.FORWARD && param.getToTime() > 0) {
                result.a(messageRange.i(), messageRange.g(), messageRange.h());
                if (paramRange.l() > messageRange.l()) {
                    result.b(paramRange.l(), paramRange.j(), paramRange.k());
                    return result;
                }
                result.b(messageRange.l(), messageRange.j(), messageRange.k());
                return result;
            }
            return messageRange;
        }
        // A page shorter than a positive limit, with a param range passing both checks, extends
        // the param range by the message range through b(messageRange).
        paramRange.b(messageRange);
        return paramRange;
    }

    /**
     * Finds the parent record of range in the database. When several are found, all are folded
     * into the first with b(), that record is merged back through c(), which can delete
     * overlapping rows, and the query is repeated. A remaining count above one is logged with the
     * original count; the first record is returned.
     */
    private d a(d range) {
        com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jyrgxmsr> kixTevirxMrjs,mrjs> )w-"), range));
        List<d> parents = MsgDBHelper.queryParentInfos(range);
        if (com.netease.nimlib.p.f.c(parents)) {
            return null;
        }
        int parentCount = com.netease.nimlib.p.f.e(parents);
        d result = parents.get(0);
        if (parentCount > 1) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("kix qsvi xler sri,)w- tevirx mrjsw {mxl )w"), Integer.valueOf(parentCount), range));
            for (d parent : parents) {
                result.b(parent);
            }
            c(result);
            parents = MsgDBHelper.queryParentInfos(range);
        }
        if (com.netease.nimlib.p.f.c(parents)) {
            return null;
        }
        if (com.netease.nimlib.p.f.e(parents) > 1) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("jm|ih tevirxMrjsw+ wm~i,)w- mw wxmpp yri|tigxih"), Integer.valueOf(parentCount)));
        }
        return parents.get(0);
    }

    /**
     * Session key for a packet: type from field 0 and id from g.b(packet); a null packet gives
     * null.
     */
    private static String a(com.netease.nimlib.push.packet.b.c_2 packet) {
        if (packet == null) {
            return null;
        }
        SessionTypeEnum sessionType = SessionTypeEnum.typeOfValue(packet.d(0));
        String sessionId = g.b(packet);
        return j.a(sessionType, sessionId);
    }

    /**
     * Looks up the handler for a (type, id) pair; an invalid pair or an unknown session is logged
     * and yields null.
     */
    private b a(Pair<SessionTypeEnum, String> pair) {
        if (pair == null || pair.first == null || CommonUtils.isEmpty((CharSequence) pair.second)) {
            com.netease.nimlib.log.c.b.a.d(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), StringDecoder.decodeString("kix rypp ipiqirx {lir kixxmrk wezih w}rg qiwweki wmxyexmsrw"));
            return null;
        }
        SessionTypeEnum sessionType = pair.first;
        String sessionId = pair.second;
        String key = j.a(sessionType, sessionId);
        b handler = this.d_3.get(key);
        if (handler == null) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decodeString("WiwwmsrVipmefpiLiptiv"), String.format(StringDecoder.decodeString("wiwwmsr,)w- hsiw rsx i|mwx {lir kixxmrk wezih w}rg qiwweki wmxyexmsrw"), key));
            return null;
        }
        return handler;
    }

    /**
     * Parses a non-empty key with j.d, else null; b(String) below is identical.
     */
    private static Pair a(String key) {
        if (CommonUtils.isEmpty((CharSequence) key)) {
            return null;
        }
        return j.d(key);
    }

    private static Boolean d(IMMessageImpl message) {
        return message != null;
    }

    private static String f(IMMessageImpl message) {
        return message == null ? null : message.getUuid();
    }

    private static Pair b(String key) {
        if (CommonUtils.isEmpty((CharSequence) key)) {
            return null;
        }
        return j.d(key);
    }

}
