package app.chat.ui;

import app.activity.DialogFactory.ToastUtils;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.utils.Cs;

import qp5.nN;

public final class SendImageMessageCoroutine extends quN.g2 implements qFu.pw_2 {
    public final File file;
    public final MediaPicker owner;

    public SendImageMessageCoroutine(File file, MediaPicker mediaPicker, qxy.al_2<? super SendImageMessageCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.file = file;
        this.owner = mediaPicker;
    }

    @Override
    public final qxy.al_2<nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<nN>) (qxy.al_2) new SendImageMessageCoroutine(this.file, this.owner, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendImageMessageCoroutine) (Object) create((Cs) obj, (qxy.al_2) continuation)).invokeSuspend(nN.u);
    }

    /**
     * This coroutine never suspends and always finishes in one step.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutine_suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        File file = this.file;
        // A null file sends nothing and only shows a long toast.
        if (file != null) {
            MediaPicker mediaPicker = this.owner;
            Container container = mediaPicker.container;
            IMMessage createImageMessage = MessageBuilder.createImageMessage(container.account, container.sessionType, file, file.getName());
            Map<String, Object> remoteExtension = createImageMessage.getRemoteExtension();
            // A message with no remote extension gets a new map, so onResult always has a map to
            // fill.
            if (remoteExtension == null) {
                remoteExtension = new HashMap<>();
            }
            // onResult must fill the map before it is set on the message, or its entries will not
            // go out with it.
            mediaPicker.onResult.invoke(remoteExtension);
            createImageMessage.setRemoteExtension(remoteExtension);
            container.proxy.sendMessage(createImageMessage, false);
        } else {
            qp5.kz lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showLongRes(R.string.s04);
        }
        return nN.u;
    }
}
