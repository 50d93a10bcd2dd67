/*
 * Sends a greeting for the chat open in a ChatViewModel and reports progress through the model's
 * events flow. A run emits GreetingEvent.Started, calls AccountApi.sendGreeting, then branches on
 * the ApiResponse: success emits GreetingEvent.Succeeded, sends the greeting message locally,
 * posts it on AppEventBus and sets the subscription flag; status 0 emits EventChannelHolder; other
 * failures emit Animation2. Throwables from the start event, the request or the response cast are
 * turned into a qp5.kg_2.aK value. Every emit and the request may suspend, so label picks the
 * resume step and the fields carry values across each pause, and a final check on the result may
 * emit an AnimationUtils2.
 */
package app.chat6;

import logging.Logger;
import app.api3.AccountApi;
import app.api5.MessagePair;
import eventbus.AppEventBus;
import app.guide.GreetingMessages;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.source.ChatSource;
import app.strings.ReviewConfig;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.SayHiData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.utils.Cs;

import kotlin.Unit;

public final class SayHiSender extends quN.g2 implements qFu.pw_2 {

    /**
     * Multi-purpose slot: first the Cs scope handed to create, then the chat id across labels 1 to
     * 3, then the response or error value before the label 4, 5 and 6 emits.
     */
    private Object savedArg;
    /**
     * modelRef, lastResult and value are written only before the Succeeded emit and read back in
     * case 3; they are nulled before the label 6 emit.
     */
    public ChatViewModel modelRef;
    public ApiResponse lastResult;
    public Object value;
    /**
     * Resume point from 0 to 6; each value names the emit or request that was pending when the run
     * paused.
     */
    public int label;
    public final ChatViewModel chatModel;

    public SayHiSender(ChatViewModel viewModel, kotlin.coroutines.Continuation<? super SayHiSender> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.chatModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object arg, kotlin.coroutines.Continuation<?> continuation2) {
        SayHiSender sayHiSender = new SayHiSender(this.chatModel, (kotlin.coroutines.Continuation) continuation2);
        // The scope argument goes into savedArg so case 0 can read it; case 0 then overwrites the
        // slot with the chat id.
        sayHiSender.savedArg = arg;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) sayHiSender;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        return ((SayHiSender) (Object) create((Cs) arg, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int index = this.label;
        ChatViewModel viewModel = this.chatModel;
        Object result2;
        IMMessage message;
        // each label resumes the state machine at the step stored in this.label
        finished: {
            otherError: {
                ApiResponse response;
                String chatId;
                handleSuccess: {
                    checkResponse: {
                        Throwable throwable;
                        failed: {
                            readResponse: {
                                // Cases 1 to 6 restore what the matching step saved in fields,
                                // then jump to the labelled block that follows that step; case 0
                                // performs the first step itself.
                                switch (index) {
                                    case 0: {
                                        qp5.mi.u(obj);
                                        Cs coroutineScope = (Cs) this.savedArg;
                                        chatId = viewModel.getChatId();
                                        // Without a chat id nothing is emitted and no request is
                                        // made.
                                        if (chatId == null) {
                                            return Unit.INSTANCE;
                                        }
                                        try {
                                            MutableSharedFlow<Object> events = viewModel.events;
                                            GreetingEvent.Started started = GreetingEvent.Started.INSTANCE;
                                            // The chat id is stored before emitting because locals
                                            // are lost if emit suspends, and case 1 reads it back
                                            // from savedArg.
                                            this.savedArg = chatId;
                                            this.label = 1;
                                            if (events.emit(started, this) == result) {
                                                return result;
                                            }
                                            // A non-suspending emit breaks out of the switch and
                                            // continues straight to the request below the switch.
                                            break;
                                        } catch (Throwable caught) {
                                            throwable = caught;
                                            break failed;
                                        }
                                    }
                                    // Resumed after the Started emit; it reaches the request in
                                    // the same way as the non-suspending path.
                                    case 1:
                                        chatId = (String) this.savedArg;
                                        try {
                                            qp5.mi.u(obj);
                                            break;
                                        } catch (Throwable caught) {
                                            throwable = caught;
                                            break failed;
                                        }
                                    // Resumed after sendGreeting; obj now holds its response, and
                                    // breaking readResponse leads to the cast that follows.
                                    case 2:
                                        chatId = (String) this.savedArg;
                                        try {
                                            qp5.mi.u(obj);
                                            break readResponse;
                                        } catch (Throwable caught) {
                                            throwable = caught;
                                            break failed;
                                        }
                                    // Resumed after the Succeeded emit; restores the four values
                                    // saved before it and continues with sending the message after
                                    // handleSuccess.
                                    case 3:
                                        response = this.lastResult;
                                        viewModel = this.modelRef;
                                        result2 = this.value;
                                        chatId = (String) this.savedArg;
                                        qp5.mi.u(obj);
                                        break handleSuccess;
                                    // Resumed after the EventChannelHolder emit; it logs the same
                                    // message as the non-suspending path before the final check.
                                    case 4:
                                        result2 = this.savedArg;
                                        qp5.mi.u(obj);
                                        Logger.LoggerInstance.debug(ReviewConfig.decode("GlexWgviirZmi{Qship"), ReviewConfig.decode("leh epvieh} we} lm"));
                                        break finished;
                                    // Resumed after the Animation2 emit; it continues to the
                                    // other-error log.
                                    case 5:
                                        result2 = this.savedArg;
                                        qp5.mi.u(obj);
                                        break otherError;
                                    // Resumed after the AnimationUtils2 emit, the last step of a
                                    // run.
                                    case 6:
                                        qp5.mi.u(obj);
                                        Logger.LoggerInstance.debug(ReviewConfig.decode("GlexWgviirZmi{Qship"), ReviewConfig.decode("we} lm rix{svo ivvsv"));
                                        return Unit.INSTANCE;
                                    default: {
                                        // recovers the text by shifting each printable character back
                                        char[] cArr = new char[47];
                                        for (int i4 = 0; i4 < 47; i4++) {
                                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i4);
                                            if (c <= 127 && c >= 33) {
                                                c -= 37;
                                                int c2 = c % 94;
                                                if (c2 < 0) {
                                                    c2 += 94;
                                                }
                                                c = c2 + 33;
                                            }
                                            cArr[i4] = (char) c;
                                        }
                                        throw new IllegalStateException(new String(cArr));
                                    }
                                }
                                try {
                                    AccountApi api = GsonFactory.getInstance(AccountApi.class, true, true);
                                    String source = ChatSource.FromHome.getKey();
                                    UserInfo userInfo = UserRepository.getUserInfo2();
                                    // Worked values: no user info gives 0 ^ 1 = 1, a user with
                                    // neverPurchase true gives 1 ^ 1 = 0, and one with
                                    // neverPurchase false gives 0 ^ 1 = 1; so 0 is sent only for a
                                    // known user who has never purchased.
                                    int purchased = (userInfo != null && userInfo.neverPurchase() ? 1 : 0) ^ 1;
                                    // Saved for case 2, since the request can suspend.
                                    this.savedArg = chatId;
                                    this.label = 2;
                                    obj = api.sendGreeting(source, chatId, purchased, this);
                                    if (obj == result) {
                                        return result;
                                    }
                                } catch (Throwable caught) {
                                    throwable = caught;
                                    break failed;
                                }
                            }
                            // On the direct path obj is the value returned by sendGreeting; after
                            // case 2 it is the resume value.
                            try {
                                result2 = (ApiResponse) obj;
                                break checkResponse;
                            } catch (Throwable caught) {
                                throwable = caught;
                            }
                        }
                        // A throwable collected in the failed block becomes a qp5.kg_2.aK built
                        // from it, and the next check sends that value straight to the finished
                        // block.
                        result2 = new qp5.kg_2.aK(throwable);
                    }
                    if (result2 instanceof qp5.kg_2.aK) {
                        break finished;
                    }
                    response = (ApiResponse) result2;
                    // A non-success response is split by status: 0 goes to EventChannelHolder, any
                    // other status goes to Animation2.
                    if (!response.isSuccess()) {
                        if (response.getStatus() == 0) {
                            // The emits from here on sit outside any try, so an exception from
                            // them leaves invokeSuspend rather than becoming an error value.
                            MutableSharedFlow<Object> events3 = viewModel.events;
                            EventChannelHolder eventChannelHolder = EventChannelHolder.INSTANCE;
                            // The response is kept in savedArg so that case 4 can restore result2
                            // for the final check.
                            this.savedArg = result2;
                            this.label = 4;
                            if (events3.emit(eventChannelHolder, this) == result) {
                                return result;
                            }
                            Logger.LoggerInstance.debug(ReviewConfig.decode("GlexWgviirZmi{Qship"), ReviewConfig.decode("leh epvieh} we} lm"));
                            break finished;
                        }
                        MutableSharedFlow<Object> events4 = viewModel.events;
                        Animation2 animation2 = Animation2.INSTANCE;
                        this.savedArg = result2;
                        this.label = 5;
                        if (events4.emit(animation2, this) == result) {
                            return result;
                        }
                        break otherError;
                    }
                    MutableSharedFlow<Object> events2 = viewModel.events;
                    GreetingEvent.Succeeded succeeded = GreetingEvent.Succeeded.INSTANCE;
                    // Everything needed after the Succeeded emit is stored in fields, because case
                    // 3 rebuilds chatId, result2, viewModel and response from them.
                    this.savedArg = chatId;
                    this.value = result2;
                    this.modelRef = viewModel;
                    this.lastResult = response;
                    this.label = 3;
                    if (events2.emit(succeeded, this) == result) {
                        return result;
                    }
                }
                // getData is read as SayHiData; a null payload or null content leads to an empty
                // string being sent as the greeting text.
                SayHiData sayHiData = (SayHiData) response.getData();
                String obj3 = sayHiData != null ? sayHiData.getContent() : null;
                if (obj3 == null) {
                    obj3 = "";
                }
                message = GreetingMessages.sendGreetingMessage(chatId, obj3, ChatSource.FromSayHi);
                // A null message from sendGreetingMessage skips the event bus post, but the
                // subscription flag is still set.
                if (message != null) {
                    AppEventBus.post(new MessagePair(message, null));
                }
                viewModel.setSubscription(true);
                Logger.LoggerInstance.debug(ReviewConfig.decode("GlexWgviirZmi{Qship"), ReviewConfig.decode("we} lm wyggiww"));
                break finished;
            }
            // Reached only from a non-success response whose status is not 0, after the Animation2
            // emit.
            Logger.LoggerInstance.debug(ReviewConfig.decode("GlexWgviirZmi{Qship"), ReviewConfig.decode("we} lm sxliv ivvsv"));
        }
        // Every branch meets here with result2 holding the response or the aK value; the run goes
        // on to emit AnimationUtils2 only when qp5.kg_2.u returns non-null for it.
        if (qp5.kg_2.u(result2) == null) {
            return Unit.INSTANCE;
        }
        MutableSharedFlow<Object> events5 = viewModel.events;
        AnimationUtils2 animationUtils2 = new AnimationUtils2();
        this.savedArg = result2;
        // The success-path fields are cleared before the last suspension point.
        this.value = null;
        this.modelRef = null;
        this.lastResult = null;
        this.label = 6;
        if (events5.emit(animationUtils2, this) == result) {
            return result;
        }
        Logger.LoggerInstance.debug(ReviewConfig.decode("GlexWgviirZmi{Qship"), ReviewConfig.decode("we} lm rix{svo ivvsv"));
        return Unit.INSTANCE;
    }
}
