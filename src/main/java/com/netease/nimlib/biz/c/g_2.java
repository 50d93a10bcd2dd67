/*
 * Builds the table that maps packet classes to handler objects and fills it off the calling
 * thread. The overriding a() hands a Runnable to the executor from
 * com.netease.nimlib.biz.k.a().c(); that Runnable calls the static a(g_2), which runs the private
 * b(). b() passes each packet class, with a handler instance or null, to the inherited a(Class,
 * a_2), and inserts plugin-supplied pairs partway through. At its end, b() rebuilds a 40-character
 * buffer from a shifted literal and passes it to CharArrayAppender. The nested holder class keeps
 * one shared instance.
 */
package com.netease.nimlib.biz.c;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.sendack.h;
import com.netease.nimlib.biz.sendack.m;
import com.netease.nimlib.biz.sendack.n;
import com.netease.nimlib.biz.sendack.q;
import com.netease.nimlib.biz.sendack.r;
import com.netease.nimlib.biz.sendack.s;
import com.netease.nimlib.biz.e.event.f;
import com.netease.nimlib.biz.sync.g;
import com.netease.nimlib.biz.sync.i;
import com.netease.nimlib.biz.sync.k;
import com.netease.nimlib.biz.sync.l;
import com.netease.nimlib.biz.message.aa;
import com.netease.nimlib.biz.message.ab;
import com.netease.nimlib.biz.message.ac;
import com.netease.nimlib.biz.message.ad;
import com.netease.nimlib.biz.message.ae;
import com.netease.nimlib.biz.message.af;
import com.netease.nimlib.biz.message.ag;
import com.netease.nimlib.biz.message.j;
import com.netease.nimlib.biz.message.p;
import com.netease.nimlib.biz.message.t;
import com.netease.nimlib.biz.message.u;
import com.netease.nimlib.biz.message.w;
import com.netease.nimlib.biz.message.x;
import com.netease.nimlib.biz.message.z;
import com.netease.nimlib.biz.e.message.o;
import com.netease.nimlib.biz.e.message.v;
import com.netease.nimlib.biz.e.message.y;
import com.netease.nimlib.push.a.a.d;
import com.netease.nimlib.push.a.a.e;
import com.netease.nimlib.push.response.b;

import java.util.Map;

/**
 * Subclass of e_2 that supplies the concrete registrations; the storage and lookup of the pairs
 * belong to the inherited a(Class, a_2), which is not defined here.
 */
class g_2 extends e_2 {

    /**
     * No-argument constructor used by the nested holder; it does no registration itself, so an
     * instance is empty until a() has been called and its task has run.
     */
    public g_2() {
    }

    /**
     * Static bridge that the anonymous Runnable in a() uses to reach the private b() on the given
     * instance; passing null throws NullPointerException inside the executor task, not in the
     * caller.
     */
    public static void a(g_2 registry) {
        registry.b();
    }

    /**
     * Returns as soon as the task is handed to execute, so unless that executor runs tasks inline,
     * the registrations land after a() returns and callers must not assume the table is filled
     * yet.
     */
    @Override
    public void a() {
        // The Runnable captures g_2.this, so the same instance that received a() is the one b()
        // fills; an exception thrown by b() surfaces on the executor's thread, not in a().
        com.netease.nimlib.biz.k.a().c().execute(new Runnable() {
            @Override
            public void run() {
                // Runs b() on the executor thread rather than on the thread that called a().
                g_2.a(g_2.this);
            }
        });
    }

    /**
     * Registers a handler for each packet class; a null handler means the packet has none.
     * Several packet classes share one handler instance.
     */
    private void b() {
        // One local variable is reused for each group: every a(...) call receives the current
        // reference, so reassigning it later does not change handlers already passed in, and each
        // group of consecutive calls shares one instance.
        a_2 sharedHandler;

        // The first registrations pass a boolean false to the push handler constructors here and
        // in the next few lines, so these handlers are built with that flag off.
        a(b.class, new com.netease.nimlib.push.a.a.b(false));
        a(l.class, new com.netease.nimlib.biz.c.e.c_2());
        a(g.class, new com.netease.nimlib.biz.c.e.a());
        a(com.netease.nimlib.biz.e.j.b.class, new com.netease.nimlib.biz.c.i.a());
        a(com.netease.nimlib.push.a.c.g.class, new e(false));
        a(com.netease.nimlib.push.a.c.e.class, new d(false));
        a(j.class, new com.netease.nimlib.biz.c.j.e());
        a(w.class, new h());

        sharedHandler = new com.netease.nimlib.biz.c.b.a();
        a(com.netease.nimlib.biz.e.b.c_2.class, sharedHandler);
        a(com.netease.nimlib.biz.e.b.d.class, sharedHandler);
        a(com.netease.nimlib.biz.e.b.a.class, sharedHandler);
        a(f.class, sharedHandler);
        a(com.netease.nimlib.biz.e.b.b.class, sharedHandler);
        a(com.netease.nimlib.biz.e.b.e.class, sharedHandler);

        sharedHandler = new n();
        a(i.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.c_2.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.b.class, sharedHandler);
        a(t.class, sharedHandler);
        // A null registration inside a group leaves sharedHandler untouched, so the next group
        // starts only at the following reassignment, not here.
        a(com.netease.nimlib.biz.e.d.a.class, null);

        sharedHandler = new s();
        a(ae.class, sharedHandler);
        a(v.class, sharedHandler);
        a(ad.class, new r());
        a(com.netease.nimlib.biz.e.k.a.class, new com.netease.nimlib.biz.c.j.a());

        sharedHandler = new q();
        a(ac.class, sharedHandler);
        a(k.class, sharedHandler);
        // From here, groups mix shared and single-use handlers: a class followed by its own new
        // instance gets a handler no other class uses.
        a(com.netease.nimlib.biz.e.m.s.class, new com.netease.nimlib.biz.c.j.t());
        a(com.netease.nimlib.biz.e.m.a.class, null);
        a(com.netease.nimlib.biz.e.m.q.class, null);
        a(com.netease.nimlib.biz.e.m.r.class, null);

        sharedHandler = new com.netease.nimlib.biz.c.j.b();
        a(com.netease.nimlib.biz.e.k.d.class, sharedHandler);
        a(com.netease.nimlib.biz.e.g.c_2.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.j.g();
        a(x.class, sharedHandler);
        a(p.class, sharedHandler);
        a(z.class, sharedHandler);

        sharedHandler = new m();
        a(com.netease.nimlib.biz.e.k.v.class, sharedHandler);
        a(u.class, sharedHandler);
        a(aa.class, sharedHandler);
        a(com.netease.nimlib.biz.e.m.b.class, new com.netease.nimlib.biz.c.l.a());
        a(com.netease.nimlib.biz.e.m.x.class, new com.netease.nimlib.biz.c.l.m());
        a(com.netease.nimlib.biz.e.m.n.class, new com.netease.nimlib.biz.c.l.h());
        a(com.netease.nimlib.biz.e.m.m.class, new com.netease.nimlib.biz.c.l.g());
        a(com.netease.nimlib.biz.e.m.w.class, null);

        sharedHandler = new com.netease.nimlib.biz.c.l.d();
        a(com.netease.nimlib.biz.e.m.g.class, sharedHandler);
        a(com.netease.nimlib.biz.e.m.f.class, sharedHandler);
        a(com.netease.nimlib.biz.e.m.e.class, null);
        a(com.netease.nimlib.biz.e.m.d.class, new com.netease.nimlib.biz.c.l.c_2());
        a(o.class, new com.netease.nimlib.biz.c.l.i());
        a(com.netease.nimlib.biz.e.m.j.class, null);
        a(com.netease.nimlib.biz.e.m.i.class, new com.netease.nimlib.biz.c.l.e());

        sharedHandler = new com.netease.nimlib.biz.c.l.l();
        a(com.netease.nimlib.biz.e.m.u.class, sharedHandler);
        a(com.netease.nimlib.biz.e.m.t.class, sharedHandler);
        a(y.class, new com.netease.nimlib.biz.c.l.n());
        a(com.netease.nimlib.biz.e.m.p.class, new com.netease.nimlib.biz.c.l.j());
        a(com.netease.nimlib.biz.e.m.k.class, new com.netease.nimlib.biz.c.l.f());
        a(com.netease.nimlib.biz.e.m.c_2.class, new com.netease.nimlib.biz.c.l.b());
        a(com.netease.nimlib.biz.e.m.l.class, new com.netease.nimlib.biz.c.l.k());

        // The plain-named j.c_2 and e.k.c_2 forms are separate fully qualified classes, so
        // identically named simple types in different packages do not collide in the table.
        sharedHandler = new com.netease.nimlib.biz.c.j.c_2();
        a(com.netease.nimlib.biz.e.k.n.class, sharedHandler);
        a(com.netease.nimlib.biz.e.m.h.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.o.class, null);
        a(com.netease.nimlib.biz.e.e.g.class, new com.netease.nimlib.biz.c.d.b());
        a(com.netease.nimlib.biz.e.e.f.class, null);
        a(com.netease.nimlib.biz.e.e.q.class, new com.netease.nimlib.biz.c.d.i());
        a(com.netease.nimlib.biz.e.e.o.class, new com.netease.nimlib.biz.c.d.h());
        a(com.netease.nimlib.biz.e.e.l.class, new com.netease.nimlib.biz.c.d.e());
        a(com.netease.nimlib.biz.e.e.i.class, null);
        a(com.netease.nimlib.biz.e.e.k.class, new com.netease.nimlib.biz.c.d.d());

        sharedHandler = new com.netease.nimlib.biz.c.c.b();
        a(com.netease.nimlib.biz.e.c.b.class, sharedHandler);
        a(com.netease.nimlib.biz.e.c.c_2.class, sharedHandler);
        a(com.netease.nimlib.biz.e.c.d.class, sharedHandler);
        a(com.netease.nimlib.biz.e.c.e.class, sharedHandler);
        a(com.netease.nimlib.biz.e.c.a.class, new com.netease.nimlib.biz.c.c.a());

        sharedHandler = new com.netease.nimlib.biz.c.m.d();
        a(com.netease.nimlib.biz.e.n.l.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.b.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.k.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.j.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.m.c_2();
        a(com.netease.nimlib.biz.e.n.c_2.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.d.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.e.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.f.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.i.class, sharedHandler);
        a(com.netease.nimlib.biz.e.n.h.class, sharedHandler);
        a(com.netease.nimlib.biz.e.g.f.class, sharedHandler);
        a(com.netease.nimlib.biz.e.g.e.class, sharedHandler);
        // Classes from the push.a.c and e.f packages registered with null in the next lines follow
        // the same null convention as the earlier ones.
        a(com.netease.nimlib.biz.e.i.a.class, new com.netease.nimlib.biz.c.g.a());
        a(com.netease.nimlib.push.a.c.f.class, null);
        a(com.netease.nimlib.biz.e.f.a.class, null);
        a(com.netease.nimlib.biz.e.g.h.class, new com.netease.nimlib.biz.c.h.a());
        a(com.netease.nimlib.biz.e.e.m.class, new com.netease.nimlib.biz.c.d.f());
        a(com.netease.nimlib.biz.e.n.a.class, new com.netease.nimlib.biz.c.m.b());
        a(com.netease.nimlib.biz.e.e.n.class, new com.netease.nimlib.biz.c.d.g());
        a(com.netease.nimlib.biz.e.e.a.class, new com.netease.nimlib.biz.c.d.a());

        // Handlers contributed by plugins
        for (Map.Entry pluginEntry : com.netease.nimlib.plugin.c_2.a().c().entrySet()) {
            // The entry is a raw Map.Entry, so both casts are unchecked at compile time; a key
            // that is not a Class or a value that is not an a_2 throws ClassCastException here,
            // which stops b() and skips every registration below, including the decode at the end.
            a((Class) pluginEntry.getKey(), (a_2) pluginEntry.getValue());
        }

        // Registrations after the plugin loop run after any plugin pairs, so if a plugin key
        // equals one of these classes, this later call is made second with the built-in handler.
        a(com.netease.nimlib.l.c.a.class, null);
        a(com.netease.nimlib.biz.e.n.g.class, new com.netease.nimlib.biz.c.m.a());
        a(com.netease.nimlib.biz.e.e.h.class, new com.netease.nimlib.biz.c.d.c_2());

        // This group mixes classes from e.k with ag and af from the message package, all sent to
        // one j.o instance.
        sharedHandler = new com.netease.nimlib.biz.c.j.o();
        a(com.netease.nimlib.biz.e.k.l.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.m.class, sharedHandler);
        a(ag.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.i.class, sharedHandler);
        a(af.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.f.a();
        a(com.netease.nimlib.biz.e.h.a.class, sharedHandler);
        a(com.netease.nimlib.biz.e.h.b.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.j.d();
        a(com.netease.nimlib.biz.e.k.h.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.g.class, sharedHandler);
        a(com.netease.nimlib.biz.e.g.d.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.f.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.e.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.j.f();
        a(com.netease.nimlib.biz.e.k.y.class, sharedHandler);
        a(com.netease.nimlib.biz.e.k.k.class, sharedHandler);

        // The k-package groups that follow split the e.l packet classes among five handler
        // instances, e.g. f, p, e, o and j all share one k.c_2.
        sharedHandler = new com.netease.nimlib.biz.c.k.e();
        a(com.netease.nimlib.biz.e.l.k.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.i.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.k.c_2();
        a(com.netease.nimlib.biz.e.l.f.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.p.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.e.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.o.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.j.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.k.a();
        a(com.netease.nimlib.biz.e.l.a.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.l.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.s.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.h.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.k.b();
        a(com.netease.nimlib.biz.e.l.c_2.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.u.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.n.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.b.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.t.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.m.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.g.class, sharedHandler);

        sharedHandler = new com.netease.nimlib.biz.c.k.d();
        a(com.netease.nimlib.biz.e.l.d.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.r.class, sharedHandler);
        a(com.netease.nimlib.biz.e.l.q.class, sharedHandler);
        // The remaining calls each pair a class with its own handler or with null; the e.a series
        // alternates the two, with e.a.d alone given null.
        a(com.netease.nimlib.biz.e.g.j.class, new com.netease.nimlib.biz.c.e.b());
        a(com.netease.nimlib.biz.e.k.r.class, new com.netease.nimlib.biz.c.j.k());
        a(com.netease.nimlib.biz.e.k.s.class, new com.netease.nimlib.biz.c.j.l());
        a(ab.class, new com.netease.nimlib.biz.c.j.p());
        a(com.netease.nimlib.biz.e.e.b.class, null);
        a(com.netease.nimlib.biz.e.e.e.class, null);
        a(com.netease.nimlib.biz.e.e.d.class, null);
        a(com.netease.nimlib.biz.e.e.c_2.class, null);
        a(com.netease.nimlib.biz.e.a.a.class, new com.netease.nimlib.biz.c.a.a());
        a(com.netease.nimlib.biz.e.a.b.class, new com.netease.nimlib.biz.c.a.b());
        a(com.netease.nimlib.biz.e.a.e.class, new com.netease.nimlib.biz.c.a.d());
        a(com.netease.nimlib.biz.e.a.d.class, null);
        a(com.netease.nimlib.biz.e.a.c_2.class, new com.netease.nimlib.biz.c.a.c_2());
        a(com.netease.nimlib.biz.e.a.g.class, new com.netease.nimlib.biz.c.a.f());
        a(com.netease.nimlib.biz.e.a.f.class, new com.netease.nimlib.biz.c.a.e());
        a(com.netease.nimlib.biz.e.g.a.class, new com.netease.nimlib.biz.c.j.j());
        a(com.netease.nimlib.biz.e.k.q.class, new com.netease.nimlib.biz.c.j.i());

        // Shift every printable ASCII character of the encoded text back into the 33..126 range
        char[] decoded = new char[40];
        // The loop bound equals the literal's length of 40 characters; a shorter literal would
        // throw StringIndexOutOfBoundsException, and a longer one would be cut off at 40.
        for (int index = 0; index < 40; index++) {
            // charAt yields a char widened to int, so code holds the UTF-16 value of each position
            // and can be compared with the 33..127 bounds directly.
            int code = "ViwtsrwiJegxsv}YM vikmwxiv lerhpivw hsri".charAt(index);
            // Only characters whose code is from 33 through 127 are transformed; everything else,
            // such as the space characters (code 32), is copied to the buffer unchanged.
            if (code <= 127 && code >= 33) {
                // DB.hW receives the code together with 33, 4 and 94; its result is then forced
                // into 0..93 by the check below before being moved back up by 33.
                int shifted = DB.hW(code, 33, 4, 94);
                // A negative result is wrapped by one period of 94, e.g. -3 becomes 91, which the
                // next step turns into 124; a non-negative result is used as is.
                if (shifted < 0) {
                    shifted += 94;
                }
                // Adding 33 moves the 0..93 value back into the printable range 33..126.
                code = shifted + 33;
            }
            // Every one of the 40 slots is written, either with the transformed character or the
            // original one, so no slot keeps its default zero char.
            decoded[index] = (char) code;
        }
        // Reached only when every registration above returned normally, so the buffer is handed on
        // once per completed b() run.
        CharArrayAppender.append(decoded);
    }

    /**
     * Holder class: its static field is created when g_2.a is first initialised, which the JVM
     * performs once and thread-safely, so all readers of g_2.a.a see the same instance.
     */
    public static class a {
        /**
         * Creating the instance does not fill it; a() must still be called on it before any
         * handler is registered.
         */
        static g_2 a = new g_2();
    }
}
