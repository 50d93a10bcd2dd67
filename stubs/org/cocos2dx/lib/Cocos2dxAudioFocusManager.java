// Stand-in for Cocos2d-x's Cocos2dxAudioFocusManager, which no registry serves: the game view that
// holds the audio focus (u) and the focus listener the host requests and abandons focus with (aK).
package org.cocos2dx.lib;

import android.media.AudioManager;

import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView;

public final class Cocos2dxAudioFocusManager {
    public static Cocos2dxGLSurfaceView u;

    public static final AudioManager.OnAudioFocusChangeListener aK = focusChange -> {
        // A native engine pauses or resumes its sound on the game view's thread; there is none here.
    };

    private Cocos2dxAudioFocusManager() {
    }
}
