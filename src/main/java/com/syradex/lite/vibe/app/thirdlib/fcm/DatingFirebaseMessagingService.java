/*
 * A Firebase messaging service that writes each received push message and the id of the handling
 * thread to the info log. On a new registration token it logs an error-level entry and launches a
 * PushTokenTask with that token, on a coroutine scope built from DispatcherHolder.dispatcher.
 */
package com.syradex.lite.vibe.app.thirdlib.fcm;

import strings.StringDecoder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import logging.Logger;

import app.notify5.PushTokenManager;
import app.notify5.PushTokenTask;

import app.utils.CoroutineLauncher;
import utils.DispatcherHolder;
import utils.ScopeFactory;

public final class DatingFirebaseMessagingService extends FirebaseMessagingService
{

  @Override
  public final void onMessageReceived(RemoteMessage message)  {
    Logger logger = Logger.INSTANCE;
    String tag = StringDecoder.decodeString("hu1jgq");
    // The message is added through its toString, and the current thread's id follows it.
    StringBuilder text = (new StringBuilder()).append(StringDecoder.decodeString("srQiwwekiVigimzihA")).append(message).append(StringDecoder.decodeString("0tmhA"));
    Thread thread = Thread.currentThread();

    Logger.info(tag, text.append(thread.getId()).toString());
  }

  @Override
  public final void onNewToken(String s)  {
    Logger logger = Logger.INSTANCE;
    Logger.error(StringDecoder.decodeString("hu1jgq"), StringDecoder.decodeString("jgq srRi{Xsoir"));
    PushTokenManager.INSTANCE.getClass();
    CoroutineLauncher.launch(ScopeFactory.create(DispatcherHolder.dispatcher), null, null, new PushTokenTask(s, null), 3);
  }
}
