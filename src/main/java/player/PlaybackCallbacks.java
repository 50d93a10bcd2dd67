/*
 * Reacts to play-state changes from a BaseVideoView by logging a message and running an optional
 * Kotlin callback tied to that state. The constructor builds the log tag in label from a fixed
 * character string. Each state case builds its message from its own fixed string with the same
 * per-character loop, then logs it together with label through GlideOptionsFactory.sendChars.
 * States -1, 0, 3, 4, 5, 6 and 7 each invoke their own callback field when it is non-null. States
 * 1 and 2 only log, and any other state does nothing at all.
 */
package player;

import androidx.appcompat.widget.DB;

import logging.Logger;

import kotlin.Unit;

import unnamed.GlideOptionsFactory;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlaybackCallbacks implements BaseVideoView.OnStateChangeListener {
    /**
     * The tag shared by every state message, built once in the constructor.
     */
    public final String label;
    /**
     * Optional hook run when state 5 arrives; when it is null, that state only logs.
     */
    public kotlin.jvm.functions.Function0<Unit> onDestroyCallback;

    public PlaybackCallbacks() {
        // The loop bound of 26 must equal this string's length: a shorter string makes charAt
        // throw, and a longer one loses its extra characters.
        String str = "SrZmhisWxexiGlerkiPmwxiriv";
        char[] carr = new char[26];
        for (int i = 0; i < 26; ++i) {
            int ch = str.charAt(i);
            // shift printable ASCII characters within the 33..126 range
            if (ch <= 127 && ch >= 33) {
                // Each code in the 33 to 127 band goes through DB.hW with 33, 4 and 94; a negative
                // result has 94 added before 33 is added back. Codes outside the band, such as a
                // space, are copied unchanged.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            carr[i] = (char) ch;
        }
        this.label = new String(carr);
    }

    @Override
    public final void onPlayStateChanged(int i) {
        String str;
        Logger logger;
        char[] carr;
        kotlin.jvm.functions.Function0<Unit> function0;
        switch (i) {
            // State -1 runs onErrorCallback after logging.
            case -1: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[11];
                for (int j = 0; j < 11; ++j) {
                    int ch = "WXEXIcIVVSV".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onErrorCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }

            // State 1 only logs; no callback is attached to it.
            case 1: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[15];
                for (int j = 0; j < 15; ++j) {
                    int ch = "WXEXIcTVITEVMRK".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                break;
            }

            // State 0 runs onPrepareCallback. The trailing space in its source string is outside
            // 33 to 127 and passes through unchanged.
            case 0: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[11];
                for (int j = 0; j < 11; ++j) {
                    int ch = "WXEXIcMHPI ".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onPrepareCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }

            // State 3 runs onBufferCallback after logging.
            case 3: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[13];
                for (int j = 0; j < 13; ++j) {
                    int ch = "WXEXIcTPE]MRK".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onBufferCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }

            // State 2 only logs; no callback is attached to it.
            case 2: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[14];
                for (int j = 0; j < 14; ++j) {
                    int ch = "WXEXIcTVITEVIH".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                break;
            }

            // State 7 runs onReleaseCallback after logging.
            case 7: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[14];
                for (int j = 0; j < 14; ++j) {
                    int ch = "WXEXIcFYJJIVIH".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onReleaseCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }

            // State 6 runs onResumeCallback after logging.
            case 6: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[15];
                for (int j = 0; j < 15; ++j) {
                    int ch = "WXEXIcFYJJIVMRK".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onResumeCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }

            // State 4 runs onPauseCallback after logging.
            case 4: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[12];
                for (int j = 0; j < 12; ++j) {
                    int ch = "WXEXIcTEYWIH".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }
                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onPauseCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }

            // State 5 runs onDestroyCallback. A state value with no case here leaves the switch
            // without logging anything.
            case 5: {
                logger = Logger.LoggerInstance;
                str = this.label;
                carr = new char[24];
                for (int j = 0; j < 24; ++j) {
                    int ch = "WXEXIcTPE]FEGOcGSQTPIXIH".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    carr[j] = (char) ch;
                }

                GlideOptionsFactory.sendChars(carr, logger, str);
                function0 = this.onDestroyCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            }
        }
    }

    /**
     * Player-level state changes are ignored here; only play-state changes are logged or trigger
     * callbacks.
     */
    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    /**
     * Public hooks set by the owner. Each field is read when its state arrives, so a reassignment
     * takes effect on the next matching change.
     */
    public kotlin.jvm.functions.Function0<Unit> onPrepareCallback;
    public kotlin.jvm.functions.Function0<Unit> onReleaseCallback;
    public kotlin.jvm.functions.Function0<Unit> onResumeCallback;
    public kotlin.jvm.functions.Function0<Unit> onPauseCallback;
    public kotlin.jvm.functions.Function0<Unit> onErrorCallback;
    public kotlin.jvm.functions.Function0<Unit> onBufferCallback;
}
