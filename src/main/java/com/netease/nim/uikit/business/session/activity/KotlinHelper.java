/*
 * Provides a singleton with two helpers: one sets the enabled flag on a FollowCallController
 * looked up through RalraTia, and one starts an AudioPlayer on a given stream type.
 */
package com.netease.nim.uikit.business.session.activity;

import FormatUtil.MessageBuilder2;

import com.syradex.lib.ralratia.RalraTia;
import com.netease.nimlib.sdk.media.player.AudioPlayer;

import app.audit.FollowCallController;

public final class KotlinHelper {
    public static final KotlinHelper INSTANCE = new KotlinHelper();

    private KotlinHelper() {
    }

    public final void muteVoice(boolean enable) {
        RalraTia.Companion.getClass();
        Object resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController.class);
        // If RalraTia resolves no instance, the call fails with an IllegalStateException whose
        // message includes the class.
        if (resolveInstance == null) {
            String message = MessageBuilder2.buildClassMessage("Riih mqtp ", new StringBuilder(), FollowCallController.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        ((FollowCallController) resolveInstance).setEnabled(enable);
    }

    public final void playAudio(AudioPlayer player, int audioStreamType) {
        // A null player is silently ignored.
        if (player != null) {
            player.start(audioStreamType);
        }
    }
}
