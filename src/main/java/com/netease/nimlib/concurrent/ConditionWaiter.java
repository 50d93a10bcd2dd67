/*
 * Blocks a caller under this object's monitor until the subclass's checkCondition reports true or
 * a time budget runs out, and lets another thread wake it. waitFor and signal share the waiting
 * flag: waitFor sets it before each monitor wait and clears it on every exit path, and signal does
 * nothing while it is false. A signal sent before any thread waits is therefore dropped, and the
 * waiter relies on its own checks of checkCondition.
 */
package com.netease.nimlib.concurrent;

import strings.StringEncrypt;

import com.netease.nimlib.concurrent.sync.exception.WaitTimeoutException;
import com.netease.nimlib.log.Logger;

/**
 * 线程等待实现类
 */
public abstract class ConditionWaiter {

    /**
     * True only while a thread is inside waitFor's wait loop; signal reads it to skip locking when
     * nobody waits.
     */
    private boolean waiting;

    /**
     * 线程等待
     *
     * @param timeout 等待超时时间
     * @return 如果已经满足条件则直接返回true
     * @throws InterruptedException 中断异常
     */
    public boolean waitFor(long timeout) throws InterruptedException, WaitTimeoutException {
        // Taken before the lock, so time spent acquiring the monitor also counts against the
        // budget.
        long waitStart = System.currentTimeMillis();
        synchronized (this) {
            if (checkCondition()) {
                return true;
            }
            // A zero or negative timeout means no waiting: the condition gets a second check, that
            // result is returned, and no exception is thrown.
            if (timeout <= 0) {
                return checkCondition();
            }
            while (true) {
                try {
                    Logger.log(StringEncrypt.decrypt("{emxmrk222"));
                    waiting = true;
                    // Releases the monitor so signal can enter; it returns on notifyAll, on
                    // timeout or spuriously, which is why the condition is checked again
                    // afterwards.
                    wait(timeout);
                    Logger.log(StringEncrypt.decrypt("{emx hsri%"));
                } catch (InterruptedException e) {
                    waiting = false;
                    // 就地解码日志文本
                    char[] chars = new char[28];
                    // Codes 33 to 127 are shifted down by 37 and wrapped modulo 94 back into
                    // 33..126; other characters, such as spaces, are copied unchanged. For example
                    // 34 gives -3, which the negative branch lifts to 91 and then 124.
                    for (int i = 0; i < 28; i++) {
                        int ch = "{emx hsri ew mrxivvytxih% iA".charAt(i);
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
                    Logger.log(new String(chars) + e.getMessage());
                    throw e;
                }
                if (checkCondition()) {
                    waiting = false;
                    return true;
                }
                // Elapsed time is measured from waitStart, not from the last wake: with timeout
                // 1000, a wake 300 ms in leaves 700 for the next wait.
                timeout -= (System.currentTimeMillis() - waitStart);
                if (timeout <= 0) {
                    break;
                }
            }
            waiting = false;
            Logger.log(StringEncrypt.decrypt("{emx hsri ew xmqisyx%"));
            throw new WaitTimeoutException(StringEncrypt.decrypt("{emx xmqi syx"));
        }
    }

    /**
     * 触发信号，让等待线程唤醒
     */
    public void signal() {
        // With no waiter registered there is nobody to notify, so the lock is not taken.
        if (!waiting) {
            return;
        }
        Logger.log(StringEncrypt.decrypt("srIzirx sr xlviehA") + Thread.currentThread().getId());
        synchronized (this) {
            // notifyAll is issued only when the condition already holds, so woken waiters see a
            // true check.
            if (checkCondition()) {
                Logger.log(StringEncrypt.decrypt("rsxmj} epp222"));
                notifyAll();
            }
        }
    }

    /**
     * 检查条件是否满足
     * 除了通过signal调用条件唤醒外，定时轮训的waitFor方法里也会间隔调用该方法
     *
     * @return 是否满足条件
     */
    public abstract boolean checkCondition();

}
