/*
 * Reacts to one FileInfo2 value by showing, updating or removing a call message in the chat panel,
 * then counting that message down. A null or disabled value, or one with a size of zero or less,
 * deletes every message with an Active CallAttachment and stops. Otherwise the first Active call
 * message gets its count and stored name, level and tag refreshed. If there is none, a new P2P
 * custom message carrying those values is built and sent to the panel. The countdown then lowers
 * the count by one per pass, refreshing the message and, at zero, invoking the completion callback
 * and deleting it.
 */
package app.chat7;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.time.DurationKt;
import logging.Logger;
import app.message.CallAttachment;
import app.message.CallStatus;
import app.message.PrefStore;
import params.ParamMap;
import app.storage2.CachedPref;
import strings.StringTable;
import app.sync5.FileInfo2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageFlowHandler extends quN.g2 implements qFu.pw_2 {
    /**
     * L$0, L$1 and L$2 carry the panel, attachment and message across each suspension; before the
     * first run, L$0 holds the incoming FileInfo2 instead.
     */
    public IMMessage L$2;
    /**
     * 0 on the first run and 1 when resuming after a one-second call; any other value throws.
     */
    public int label;
    public Object L$0;
    public CallAttachment L$1;
    public final kotlin.jvm.functions.Function0<MessageListPanelEx> $panelProvider;
    public final String $sessionId;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;

    public MessageFlowHandler(kotlin.jvm.functions.Function0<? extends MessageListPanelEx> function0, String str, kotlin.jvm.functions.Function0<kotlin.Unit> function02, kotlin.coroutines.Continuation<? super MessageFlowHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$panelProvider = (kotlin.jvm.functions.Function0<MessageListPanelEx>) function0;
        this.$sessionId = str;
        this.$onDone = function02;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        MessageFlowHandler messageFlowHandler = new MessageFlowHandler(this.$panelProvider, this.$sessionId, this.$onDone, (kotlin.coroutines.Continuation) continuation);
        // Stashes the emitted value so the label-0 branch can read it back as a FileInfo2.
        messageFlowHandler.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) messageFlowHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageFlowHandler) (Object) create((FileInfo2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.label;
        IMMessage iMMessage;
        CallAttachment callAttachment;
        MessageListPanelEx messageListPanelEx;
        if (i2 == 0) {
            qp5.mi.u(obj);
            FileInfo2 fileInfo2 = (FileInfo2) this.L$0;
            Logger.INSTANCE.debug(StringTable.decodeString("GlexJvekqirxPskmg"), StringTable.decodeString("sfwivziMrxmqeg}MqVi{evhWxexywGlerki ") + fileInfo2);
            // Looked up again for every value; a null panel still lets the countdown run, just
            // without any panel calls.
            messageListPanelEx = this.$panelProvider.invoke();
            PrefStore prefStore = null;
            ArrayList arrayList = null;
            long sizeBytes;
            // sizeBytes is assigned only when the first two checks pass, so it holds the value's
            // size on every path that leaves this if. Example: an enabled value with size 0 takes
            // the removal branch, while size 5 goes on.
            if (fileInfo2 == null || !fileInfo2.enabled || (sizeBytes = fileInfo2.sizeBytes) <= 0L) {
                // Disabled or empty: remove every active call message from the panel
                if (messageListPanelEx != null) {
                    List<IMMessage> list2 = messageListPanelEx.getMsgList();
                    if (list2 != null) {
                        List list3 = qs9.ue.apq((Iterable) list2);
                        if (list3 != null) {
                            arrayList = new ArrayList<>();
                            for (Object obj4 : (Iterable) list3) {
                                IMMessage iMMessage3 = (IMMessage) obj4;
                                MsgAttachment attachment2 = iMMessage3 != null ? iMMessage3.getAttachment() : null;
                                CallAttachment callAttachment3 = attachment2 instanceof CallAttachment ? (CallAttachment) attachment2 : null;
                                if ((callAttachment3 != null ? callAttachment3.getStatus() : null) == CallStatus.Active) {
                                    // Only messages whose attachment is a CallAttachment in Active
                                    // status are collected; null messages and other attachment
                                    // types are skipped.
                                    arrayList.add(obj4);
                                }
                            }
                        }
                    }
                }
                Logger.INSTANCE.debug(StringTable.decodeString("GlexJvekqirxPskmg"), StringTable.decodeString("hipixi qiwweki ") + arrayList);
                if (messageListPanelEx != null) {
                    messageListPanelEx.deleteItems(arrayList, false);
                }
                // A removal starts no countdown and never suspends.
                return kotlin.Unit.INSTANCE;
            }
            List<IMMessage> list;
            List list4;
            // The search stops at the first message with an Active CallAttachment. If the loop
            // runs out, obj3 is set to null, so iMMessage is null when no such message exists or
            // the panel or its list is missing.
            if (messageListPanelEx != null && (list = messageListPanelEx.getMsgList()) != null && (list4 = qs9.ue.apq((Iterable) list)) != null) {
                Iterator it = ((Iterable) list4).iterator();
                Object obj3;
                CallAttachment callAttachment2;
                do {
                    if (!it.hasNext()) {
                        obj3 = null;
                        break;
                    }
                    obj3 = it.next();
                    IMMessage iMMessage2 = (IMMessage) obj3;
                    MsgAttachment attachment = iMMessage2 != null ? iMMessage2.getAttachment() : null;
                    callAttachment2 = attachment instanceof CallAttachment ? (CallAttachment) attachment : null;
                } while ((callAttachment2 != null ? callAttachment2.getStatus() : null) != CallStatus.Active);
                iMMessage = (IMMessage) obj3;
            } else {
                iMMessage = null;
            }
            String label = fileInfo2.label;
            String url = fileInfo2.url;
            long lastModified = fileInfo2.lastModified;
            if (iMMessage != null) {
                // Update the existing active call message in place
                MsgAttachment attachment3 = iMMessage.getAttachment();
                callAttachment = attachment3 instanceof CallAttachment ? (CallAttachment) attachment3 : null;
                if (callAttachment != null) {
                    // The remaining count restarts at the new size even if an earlier countdown
                    // had lowered it.
                    callAttachment.setCount(sizeBytes);
                }
                PrefStore prefStore6 = callAttachment != null ? callAttachment.getPrefStore() : null;
                if (prefStore6 != null) {
                    kotlin.reflect.KProperty<Object> property = PrefStore.$$delegatedProperties[1];
                    // The narrowing cast keeps only the low 32 bits: a lastModified of 4294967297
                    // stores 1.
                    Integer level = (int) lastModified;
                    CachedPref levelPref = prefStore6.levelPref;
                    levelPref.value = level;
                    // Each preference updates its cached value and writes the same value to its
                    // store under its key.
                    levelPref.store.put(levelPref.key, level);
                }
                PrefStore prefStore5 = callAttachment != null ? callAttachment.getPrefStore() : null;
                if (prefStore5 != null) {
                    // Here a null url or label is stored as an empty string, while the new-message
                    // path leaves it out of the extras.
                    if (url == null) {
                        url = "";
                    }
                    kotlin.reflect.KProperty<Object> property = PrefStore.$$delegatedProperties[0];
                    CachedPref namePref = prefStore5.namePref;
                    namePref.value = url;
                    namePref.store.put(namePref.key, url);
                }
                if (callAttachment != null) {
                    prefStore = callAttachment.getPrefStore();
                }
                if (prefStore != null) {
                    if (label == null) {
                        label = "";
                    }
                    kotlin.reflect.KProperty<Object> property = PrefStore.$$delegatedProperties[2];
                    CachedPref tagPref = prefStore.tagPref;
                    tagPref.value = label;
                    tagPref.store.put(tagPref.key, label);
                }
                if (messageListPanelEx != null) {
                    // Redraws the existing message with its new count and stored values.
                    messageListPanelEx.onMsgUpdate(iMMessage);
                }
            } else {
                // No active call message yet: build and show a new one
                CallStatus callStatus = CallStatus.Active;
                callAttachment = new CallAttachment(callStatus, sizeBytes, null);
                ParamMap paramMap = new ParamMap();
                String key = StringTable.decodeString("vi{evh");
                // lastModified always goes into the extras; url and label are added only when
                // non-null.
                paramMap.put(new Long(lastModified), key);
                if (url != null) {
                    paramMap.put(url, StringTable.decodeString("hiwg"));
                }
                if (label != null) {
                    paramMap.put(label, StringTable.decodeString("mgsr"));
                }
                callAttachment.setExtras(paramMap);
                // Addressed to sessionId as a P2P session; its status is set to success before the
                // panel receives it.
                iMMessage = MessageBuilder.createCustomMessage(this.$sessionId, SessionTypeEnum.P2P, callAttachment);
                if (iMMessage != null) {
                    iMMessage.setStatus(MsgStatusEnum.success);
                }
                if (messageListPanelEx != null) {
                    messageListPanelEx.onMsgSend(iMMessage);
                }
            }
            // The first one-second call comes before the first decrement, so a size of 3 is shown
            // as 3 before the loop lowers it to 2.
            long oneSecond = DurationKt.toDuration(1, kotlin.time.DurationUnit.SECONDS);
            // Saved into fields because the locals are lost if this call suspends; the label-1
            // branch reads them back.
            this.L$0 = messageListPanelEx;
            this.L$1 = callAttachment;
            this.L$2 = iMMessage;
            this.label = 1;
            if (app.utils.It.fg(oneSecond, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else {
            if (i2 != 1) {
                // Rotates each printable character to rebuild the exception text
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String message = new String(cs);
                // Reached only for a label other than 0 or 1; this class sets it only to 1.
                throw new IllegalStateException(message);
            }
            iMMessage = this.L$2;
            callAttachment = this.L$1;
            messageListPanelEx = (MessageListPanelEx) this.L$0;
            qp5.mi.u(obj);
        }
        // Count down once per second, updating or removing the message
        long delay;
        do {
            // Without an attachment the count is taken as 0, so the message is removed on the
            // first pass.
            long count = callAttachment != null ? callAttachment.getCount() - 1L : 0L;
            if (callAttachment != null) {
                callAttachment.setCount(count);
            }
            // Worked trace for sizeBytes 3: the passes give 2 and 1, each refreshed in place, then
            // 0, which invokes onDone and deletes the message. The loop has no exit of its own, so
            // later passes reach this branch again with counts -1, -2 and so on.
            if (count <= 0L) {
                this.$onDone.invoke();
                if (messageListPanelEx != null) {
                    messageListPanelEx.deleteItem(iMMessage, false);
                }
            } else if (messageListPanelEx != null) {
                messageListPanelEx.onMsgUpdate(iMMessage);
            }
            delay = DurationKt.toDuration(1, kotlin.time.DurationUnit.SECONDS);
            // Refreshed before every suspension so a resume continues with the same panel,
            // attachment and message.
            this.L$0 = messageListPanelEx;
            this.L$1 = callAttachment;
            this.L$2 = iMMessage;
            this.label = 1;
        } while (app.utils.It.fg(delay, this) != coroutine_suspended);
        return coroutine_suspended;
    }
}
