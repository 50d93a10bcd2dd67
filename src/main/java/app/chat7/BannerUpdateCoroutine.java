/*
 * Converts each delivered list of club events into title-bar banners and pushes them to the
 * owner's title view. create builds a fresh instance that keeps the same owner and stores the
 * incoming list in items. invoke calls create and then runs invokeSuspend straight away.
 * invokeSuspend maps every ClubEvent to a BannerItem and hands the whole list to setBanner.
 * Nothing here suspends, so each call finishes in one pass and returns Unit.
 */
package app.chat7;

import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView;
import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView;

import java.util.ArrayList;
import java.util.List;

import club.ClubEvent;

public final class BannerUpdateCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Holds the value given to create; invokeSuspend reads it back as a List of ClubEvent, so any
     * other type fails at the cast.
     */
    public Object items;
    public final ChatTitleHost owner;

    public BannerUpdateCoroutine(ChatTitleHost owner, kotlin.coroutines.Continuation<? super BannerUpdateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BannerUpdateCoroutine coroutineVar = new BannerUpdateCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
        coroutineVar.items = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutineVar;
    }

    @Override
    public final Object invoke(Object list, Object obj) {
        return ((BannerUpdateCoroutine) (Object) create((List) list, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        Iterable events = (Iterable) (List) this.items;
        ArrayList<ChatTitleIntimacyView.BannerItem> banners = new ArrayList<>(qs9.nN.Ax(events));
        // Keeps event order: the banner at position n is built from the key, value and go fields
        // of the event at position n.
        for (ClubEvent eventVar : (Iterable<ClubEvent>) events) {
            banners.add(new ChatTitleIntimacyView.BannerItem(eventVar.key, eventVar.value, eventVar.go));
        }
        ChatTitleView titleView = this.owner.titleView;
        // When no title view is set, the banners built for this delivery are dropped, not kept for
        // later.
        if (titleView != null) {
            titleView.setBanner(banners);
        }
        return kotlin.Unit.INSTANCE;
    }
}
