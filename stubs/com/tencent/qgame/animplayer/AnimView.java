// Stand-in for the VAP animation player's view (com.tencent.qgame.animplayer, not served): it keeps
// what AnimEffectView sets and, having no video decoder, answers each startPlay with onFailed, so
// the caller takes its error path. Only the members AnimEffectView uses.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

public class AnimView extends FrameLayout {
    /** The error type reported when a file cannot be played here. */
    public static final int ERROR_TYPE_NO_DECODER = 10001;

    /** The player behind the view: its flags, and the decoder and audio while one plays. */
    public final Player u = new Player();

    private qe4.g animListener;
    private qe4.aK fetchResource;
    private qcB.bD scaleType = qcB.bD.FIT_CENTER;
    private int loop = 1;
    private int videoMode;
    private boolean mute;

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(qe4.g listener) {
        this.animListener = listener;
    }

    public void setFetchResource(qe4.aK fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setScaleType(qcB.bD scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** No decoder here: the listener is told the file cannot be played. */
    public void startPlay(File file) {
        qe4.g listener = animListener;
        if (listener != null) {
            listener.onFailed(ERROR_TYPE_NO_DECODER, "no video decoder for " + (file == null ? null : file.getName()));
        }
    }

    /** The player: the flag AnimEffectView sets (cN), and while a file plays its decoder (aK) and audio (fg). */
    public static final class Player {
        public boolean cN;
        public Decoder aK;
        public Audio fg;
    }

    /** A running video decoder; kJ asks it to stop. */
    public static final class Decoder {
        public boolean kJ;
    }

    /** A running audio player; cN asks it to stop. */
    public static final class Audio {
        public boolean cN;
    }
}
