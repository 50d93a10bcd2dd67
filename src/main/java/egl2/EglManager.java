/*
 * Keeps one shared EglManager whose EglSession owns a worker thread. getInstance creates it under
 * lock and connects its session with no manager, while other sessions count themselves in
 * refCount.
 */
package egl2;

import app.strings.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import app.tagging.Tag;

public final class EglManager implements Tag {

    /**
     * Guards creation of instance and every change of refCount, including the decrement in
     * EglSession.ReleaseTask.
     */
    public static final Object lock = new Object();
    public static EglManager instance;
    public final AtomicInteger refCount = new AtomicInteger();

    public final EglSession session;

    public EglManager() {
        StringDecoder.decodeString("WlevihIkpGsrxi|xTvszmhiv");
        session = new EglSession(StringDecoder.decodeString("WlevihIkpGsrxi|xTvszmhiv") );
    }

    public static EglManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new EglManager();
                instance.session.connect(null);
            }
        }
        return instance;
    }
}
