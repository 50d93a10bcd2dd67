package com.google.android.exoplayer2.audio;

import com.netease.nimlib.log.logger.AbstractLogger;

/**
 * A task that the shrinker placed in this package: the kind picks what it runs. Kind 1 applies an
 * enabled state to a logger on the logger's own executor (AbstractLogger.init queues it).
 */
public final class al_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final boolean value;

    public al_2(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                AbstractLogger.setEnabledNow((AbstractLogger) target, value);
                break;
            default:
                break;
        }
    }
}
