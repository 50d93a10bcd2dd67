/*
 * Operations a call implementation offers to start, control and end a call, show a notification,
 * release itself and expose its CallScene.
 */
package app.call7;

import android.content.Context;

import app.bootstrap2.CallScene;

public interface VideoCallListener {
   void hangUp();

   void setMuted(boolean muted);

   void setSpeakerOn(boolean on);

   void setVideoEnabled(boolean enabled);

   void showNotification(int i, Context context);

   CallScene getCallback();

   void release();

   void startCall();
}
