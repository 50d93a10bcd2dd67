/*
 * Helpers shared by the transport channels. executeSafely submits a task and logs a rejection
 * instead of propagating it. connectionError picks the exception used as the cause when queued
 * writes are failed.
 */
package com.netease.nimlib.net.transport.util;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.transport.channel.Channel;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ChannelUtils {
    /**
     * Shared instances created once at class load; their stack traces point to that load, not to
     * the failure they are reported for.
     */
    static final ClosedChannelException closedException = new ClosedChannelException();
    static final NotYetConnectedException notConnectedException = new NotYetConnectedException();

    /**
     * Only RejectedExecutionException is caught; any other exception from execute propagates. The
     * log tag and message come from the same per-character loop used in the other files.
     */
    public static void executeSafely(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException rejection) {
            // decode the obfuscated log tag and message
            char[] tagChars = new char[6];
            for (int i = 0; i < 6; i++) {
                char ch = "wsgoix".charAt(i);
                char decoded;
                if (ch <= '\u007f' && ch >= '!') {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    decoded = (char) (shifted + 33);
                } else {
                    decoded = ch;
                }
                tagChars[i] = decoded;
            }
            String tag = new String(tagChars);
            char[] messageChars = new char[37];
            for (int i = 0; i < 37; i++) {
                int ch = "i|igyxi xewo mr xivqmrexih izirx pssk".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[i] = (char) ch;
            }
            LogFacade.errorLog(tag, new String(messageChars));
        }
    }

    /**
     * When the transport session is not connected, this returns notConnectedException if the
     * owning channel still reports connected, and closedException otherwise. When the transport is
     * connected it returns null.
     */
    public static Exception connectionError(Channel session) {
        if (!session.getSession().isConnected()) {
            return session.isConnected() ? notConnectedException : closedException;
        }
        return null;
    }
}
