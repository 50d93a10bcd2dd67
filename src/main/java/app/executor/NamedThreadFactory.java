/*
 * Builds new pool threads named with a fixed text prefix followed by a running number. The prefix
 * is rebuilt from the character literal on every call, and the number comes from an AtomicInteger
 * the caller passes in, so factories sharing one counter draw from one sequence.
 */
package app.executor;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadGroup group;
    public final AtomicInteger threadNumber;

    public NamedThreadFactory(ThreadGroup threadGroup, AtomicInteger atomicInteger) {
        this.group = threadGroup;
        this.threadNumber = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadGroup threadGroup = this.group;
        StringBuilder sb = new StringBuilder();
        char[] cArr = new char[26];
        // Decodes the thread name prefix by shifting each printable ASCII character within the 94-character range
        for (int i = 0; i < 26; i++) {
            int ch = "xvego sjjpmri1tssp1xlvieh1".charAt(i);
            // Characters outside 33..127, such as spaces, are copied through unchanged.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // Adds 94 to a negative helper result before the 33 offset is restored.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cArr[i] = (char) ch;
        }
        CharArrayAppender.appendTo(cArr, sb);
        // getAndIncrement keeps numbers distinct across concurrent callers; the first thread takes
        // the counter's starting value.
        sb.append(this.threadNumber.getAndIncrement());
        // A stack size of 0 leaves the choice to the VM default.
        return new Thread(threadGroup, runnable, sb.toString(), 0L);
    }
}
