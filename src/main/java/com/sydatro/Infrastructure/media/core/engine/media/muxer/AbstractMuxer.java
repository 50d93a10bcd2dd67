/*
 * Keeps the muxer lifecycle state that subclasses read and change. The state starts as NONE and is
 * replaced only through notifyStateChange, with no check on which transition is made, so each
 * subclass enforces its own order of states. toString reports the current state for error
 * messages.
 */
package com.sydatro.Infrastructure.media.core.engine.media.muxer;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

public abstract class AbstractMuxer implements Muxer, Tag {
  private State mMuxerState;

  public AbstractMuxer() { mMuxerState = State.NONE; }

    @Override
    public String toString() {
        // Builds a fixed 31-character prefix one character at a time. Characters outside '!'..127
        // are copied unchanged; the others go through DB.hW, get 94 added when negative, then 33
        // added. The current state and a closing brace follow the prefix.
        StringBuilder sber = new StringBuilder();
        char[] cA = new char[31];
        for (int i = 0; i < 31; i++) {
            char c = "EfwxvegxQihmeQy|iv!qQy|ivWxexiA".charAt(i);
            char c2;
            if (c > 127 || c < '!') {
                c2 = c;
            } else {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c2 = (char) (shifted + 33);
            }
            cA[i] = c2;
        }
        CharArrayAppender.appendChars(cA, sber);
        return sber.append(mMuxerState).append('}').toString();
    }

  public State getState() {
    return mMuxerState;
  }

  public boolean isState(Muxer.State state) { return mMuxerState == state; }

  public boolean notState(Muxer.State state) { return mMuxerState != state; }

  /**
   * Sets the state unconditionally, so calling code must only pass transitions it allows.
   */
  public void notifyStateChange(Muxer.State state) {
    mMuxerState = state;
  }
}
