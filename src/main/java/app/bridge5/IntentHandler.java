/*
 * Contract for a suspending handler of an Intent delivered to a host activity, with a flag.
 */
package app.bridge5;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;

public interface IntentHandler {
    Object handle(AppCompatActivity host, Intent intent, boolean flag, Continuation completion);
}
