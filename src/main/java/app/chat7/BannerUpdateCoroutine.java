package app.chat7;

import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView;
import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView;

import java.util.ArrayList;
import java.util.List;

import club.ClubEvent;

/**
 * Receives each list of ClubEvent and pushes it to the title view as banner items.
 */
public final class BannerUpdateCoroutine extends quN.g2 implements qFu.pw_2 {
    public Object items;
    public final ChatTitleHost owner;

    public BannerUpdateCoroutine(ChatTitleHost owner, qxy.al_2<? super BannerUpdateCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.owner = owner;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        BannerUpdateCoroutine coroutineVar = new BannerUpdateCoroutine(this.owner, (qxy.al_2) continuation);
        // The emitted list is kept in this field because invokeSuspend reads it from here, not
        // from its argument.
        coroutineVar.items = obj;
        return (qxy.al_2<qp5.nN>) (qxy.al_2) coroutineVar;
    }

    @Override
    public final Object invoke(Object list, Object obj) {
        return ((BannerUpdateCoroutine) (Object) create((List) list, (qxy.al_2) obj)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        Iterable events = (Iterable) (List) this.items;
        // Sized to the event count; one BannerItem per event, keeping key, value and go in list
        // order.
        ArrayList<ChatTitleIntimacyView.BannerItem> banners = new ArrayList<>(qs9.nN.Ax(events));
        for (ClubEvent eventVar : (Iterable<ClubEvent>) events) {
            banners.add(new ChatTitleIntimacyView.BannerItem(eventVar.key, eventVar.value, eventVar.go));
        }
        ChatTitleView titleView = this.owner.titleView;
        // When the title view is gone, this list is dropped, not kept for later.
        if (titleView != null) {
            titleView.setBanner(banners);
        }
        return qp5.nN.u;
    }
}
