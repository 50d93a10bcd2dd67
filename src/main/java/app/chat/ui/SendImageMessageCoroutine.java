/*
 * Coroutine body that sends one image file as a chat message through MediaPicker's container, or
 * shows a long toast when there is no file. It has no suspension point, so it finishes in a single
 * pass and always returns Unit.
 */
package app.chat.ui;

import app.activity.ToastUtils;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.utils.Cs;

import kotlin.Unit;

public final class SendImageMessageCoroutine extends quN.g2 implements qFu.pw_2 {
    public final File file;
    public final MediaPicker owner;

    public SendImageMessageCoroutine(File file, MediaPicker mediaPicker, kotlin.coroutines.Continuation<? super SendImageMessageCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.file = file;
        this.owner = mediaPicker;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SendImageMessageCoroutine(this.file, this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a Cs; each call builds a fresh instance and runs it at once
        // with Unit.
        return ((SendImageMessageCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        File file = this.file;
        if (file != null) {
            MediaPicker mediaPicker = this.owner;
            Container container = mediaPicker.container;
            // The recipient account and session type come from the owner's container, and the file
            // name is used as the display name.
            IMMessage createImageMessage = MessageBuilder.createImageMessage(container.account, container.sessionType, file, file.getName());
            Map<String, Object> remoteExtension = createImageMessage.getRemoteExtension();
            // A missing extension becomes an empty map, so onResult always gets a map to fill.
            if (remoteExtension == null) {
                remoteExtension = new HashMap<>();
            }
            mediaPicker.onResult.invoke(remoteExtension);
            // The map is set after onResult runs, so the message carries whatever the callback
            // added to it.
            createImageMessage.setRemoteExtension(remoteExtension);
            container.proxy.sendMessage(createImageMessage, false);
        } else {
            kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showLongRes(R.string.s04);
        }
        return Unit.INSTANCE;
    }
}
