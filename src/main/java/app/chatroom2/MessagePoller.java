/*
 * Drains ChatRoomManager2.pendingMessages as a coroutine state machine, handing each polled
 * message to ChatRoomManager2.activeRoomTracker through ChatRoomListener.LogTag.onEventDefault.
 * Locals that must survive a suspension are saved into fields together with a label before each
 * It.aK call, and are restored from those fields when invokeSuspend is entered again. The loop
 * ends once pollCount exceeds 3 while the queue is empty, so a few consecutive empty checks stop
 * it. Gift messages and bursts of ordinary messages take separate resume paths.
 */
package app.chatroom2;

import app.strings.ReviewConfig;

import logging.Logger;

import app.message.GiftMsgAttachment;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.concurrent.ConcurrentLinkedQueue;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.It;

import qp5.mi;
import kotlin.Unit;

public final class MessagePoller extends quN.g2 implements pw_2 {

    /**
     * Start of the current burst window, in System.currentTimeMillis units; it is reset to now
     * whenever a burst check finds more than 100 ms elapsed.
     */
    public long startTime;

    /**
     * Counts consecutive empty-queue checks; any delivered message sets it back to 0, and the loop
     * returns once it is above 3 with the queue still empty.
     */
    public int pollCount;
    /**
     * Non-gift messages handled since startTime; reaching 5 triggers the burst check.
     */
    public int fastCount;
    /**
     * Elapsed milliseconds saved for the label 2 path, so the resumed call can log the same value
     * the direct path logs.
     */
    public long lastDelay;
    /**
     * Resume point: 0 is a fresh start, 1 follows a gift message, 2 follows a fast burst, 3
     * follows an empty-queue check.
     */
    public int label;

    // Always fails; instances come from the two-argument constructor.
    public MessagePoller() {
        super(0);
        throw null;
    }

    public MessagePoller(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Ignores obj and returns a new instance at label 0, so each run starts with fresh
        // counters.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MessagePoller(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to Cs, so callers must pass that type as the first argument.
        return ((MessagePoller) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever an It.aK call does, otherwise Unit once the loop ends.
     * Labels 1 and 2 both fall through to the same empty-queue check used at the bottom of the
     * loop, so a resumed run behaves like the direct path.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int pollCount;
        int fastCount;
        long startTime;
        resumed: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            startTime = this.startTime;
                            pollCount = this.pollCount;
                            fastCount = this.fastCount;
                            mi.u(obj);
                            break resumed;
                        }
                        // A label outside 0 to 3 cannot be resumed and fails with
                        // IllegalStateException.
                        char[] charArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                        for (int index = 0; index < charArray.length; index++) {
                            int code = charArray[index];
                            if (code <= 127 && code >= 33) {
                                code -= 37;
                                int wrapped = code % 94;
                                if (wrapped < 0) {
                                    wrapped += 94;
                                }
                                code = wrapped + 33;
                            }
                            charArray[index] = (char) code;
                        }
                        throw new IllegalStateException(new String(charArray));
                    }
                    // Label 2 repeats the burst log with the saved lastDelay, matching what the
                    // direct path logs when its call returns without suspending.
                    long lastDelay = this.lastDelay;
                    startTime = this.startTime;
                    pollCount = this.pollCount;
                    fastCount = this.fastCount;
                    mi.u(obj);
                    String tag = ReviewConfig.decodeString("|lw1GlexVssqQerekiv");
                    StringBuilder builder = new StringBuilder();
                    androidx.appcompat.view.menu.al_2.dx("hipe} gsyrxA", builder, fastCount, "0xwA");
                    Logger.INSTANCE.debug(tag, builder.append(lastDelay).toString());
                } else {
                    startTime = this.startTime;
                    pollCount = this.pollCount;
                    fastCount = this.fastCount;
                    mi.u(obj);
                }
                if (ChatRoomManager2.pendingMessages.isEmpty()) {
                    pollCount++;
                    this.fastCount = fastCount;
                    this.pollCount = pollCount;
                    this.startTime = startTime;
                    this.label = 3;
                    if (It.aK(100L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            } else {
                mi.u(obj);
                // Fresh run: the burst window starts now, with both counters at zero.
                startTime = System.currentTimeMillis();
                pollCount = 0;
                fastCount = 0;
            }
        }
        while (true) {
            // Example: with an idle queue, pollCount becomes 1, 2, 3 and then 4 across four empty
            // checks, and the fifth pass through this test returns.
            if (pollCount > 3 && ChatRoomManager2.pendingMessages.isEmpty()) {
                return Unit.INSTANCE;
            }
            String tag = ReviewConfig.decodeString("|lw1GlexVssqQerekiv");
            StringBuilder builder = new StringBuilder();
            androidx.appcompat.view.menu.al_2.dx("vyr xewo gligoXmqiwA", builder, pollCount, "0wm~iA");
            ConcurrentLinkedQueue<ChatRoomMessage> pendingMessages = ChatRoomManager2.pendingMessages;
            Logger.INSTANCE.debug(tag, builder.append(pendingMessages.size()).toString());
            if (!pendingMessages.isEmpty()) {
                // poll returns null if the queue was emptied after the isEmpty check. The null
                // still reaches the listener, and the attachment test below treats it as a
                // non-gift message.
                ChatRoomMessage chatRoomMessage = pendingMessages.poll();
                ChatRoomListener chatRoomListener = ChatRoomManager2.activeRoomTracker;
                if (chatRoomListener != null) {
                    // Mask 51 sets bits 1, 2, 16 and 32, so the listener gets onEvent(-1, null,
                    // message, 0, null, null).
                    ChatRoomListener.LogTag.onEventDefault(chatRoomListener, 0, null, chatRoomMessage, 0, null, null, 51);
                }
                Logger.INSTANCE.debug(ReviewConfig.decodeString("|lw1GlexVssqQerekiv"), ReviewConfig.decodeString("viwyqi qwk"));
                // Gift messages reset pollCount and resume at label 1 with 500L passed to It.aK;
                // they do not count toward fastCount.
                if ((chatRoomMessage != null ? chatRoomMessage.getAttachment() : null) instanceof GiftMsgAttachment) {
                    this.fastCount = fastCount;
                    this.pollCount = 0;
                    this.startTime = startTime;
                    this.label = 1;
                    if (It.aK(500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    pollCount = 0;
                } else {
                    // Example: five ordinary messages at 10, 30, 50, 70 and 90 ms after startTime
                    // make fastCount 5 with elapsed at 90, which takes the label 2 path; if the
                    // fifth came at 150 ms, the window would restart instead.
                    long elapsed = System.currentTimeMillis() - startTime;
                    fastCount++;
                    if (fastCount >= 5) {
                        // fastCount is not reset here, so every further message also takes this
                        // path while elapsed stays at or under 100.
                        if (elapsed <= 100L) {
                            this.fastCount = fastCount;
                            this.pollCount = 0;
                            this.startTime = startTime;
                            this.lastDelay = elapsed;
                            this.label = 2;
                            if (It.aK(100L, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            pollCount = 0;
                        } else {
                            startTime = System.currentTimeMillis();
                            pollCount = 0;
                            fastCount = 0;
                        }
                    } else {
                        pollCount = 0;
                    }
                    // Logged after either burst outcome, so fastCount shows 0 when the window has
                    // just restarted.
                    String delayTag = ReviewConfig.decodeString("|lw1GlexVssqQerekiv");
                    StringBuilder delayBuilder = new StringBuilder();
                    androidx.appcompat.view.menu.al_2.dx("hipe} gsyrxA", delayBuilder, fastCount, "0xwA");
                    Logger.INSTANCE.debug(delayTag, delayBuilder.append(elapsed).toString());
                }
            }
            // Only an empty queue increments pollCount and resumes at label 3; a non-empty queue
            // loops straight to the next message without calling It.aK.
            if (ChatRoomManager2.pendingMessages.isEmpty()) {
                pollCount++;
                this.fastCount = fastCount;
                this.pollCount = pollCount;
                this.startTime = startTime;
                this.label = 3;
                if (It.aK(100L, this) == coroutineSingletons) {
                    // break leaves the loop only to return COROUTINE_SUSPENDED; the run continues
                    // at label 3 when resumed.
                    break;
                }
            }
        }
        return coroutineSingletons;
    }
}
