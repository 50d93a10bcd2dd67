package app.chat2;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import java.util.List;

import logging.Logger;
import app.strings.ReviewConfig;

import qFu.pw_2;

import kotlin.Unit;

/**
 * Applies each emitted list to AppEntry by toggling the placeholder and actionButton; unlike
 * ChatListUpdater, it does not change any list view's visibility.
 */
public final class ChatViewListUpdater extends quN.g2 implements pw_2 {
    public Object L$0;
    public final AppEntry this$0;

    public ChatViewListUpdater(AppEntry chatFragment, kotlin.coroutines.Continuation<? super ChatViewListUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        ChatViewListUpdater chatViewListUpdater = new ChatViewListUpdater(this.this$0, (kotlin.coroutines.Continuation) continuation2);
        // L$0 carries the emitted list into invokeSuspend.
        chatViewListUpdater.L$0 = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) chatViewListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ChatViewListUpdater) (Object) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        List list = (List) this.L$0;
        Logger.INSTANCE.debug(ReviewConfig.decodeString("GlexPmwxJvekqirx"), ReviewConfig.decodeString("gsppigx ri{ gsrxegx pmwx ") + list.size());
        if (list.isEmpty()) {
            // The stub is inflated only once, so the placeholder button's click listener is wired
            // once, to AppEntry itself.
            if (this.this$0.placeholderView == null) {
                ViewStub viewStub = this.this$0.emptyStub;
                this.this$0.placeholderView = viewStub != null ? viewStub.inflate() : null;
                Button button = this.this$0.placeholderView != null ? (Button) this.this$0.placeholderView.findViewById(com.syradex.lite.vibe.app.R.id.fmh) : null;
                if (button != null) {
                    button.setOnClickListener(this.this$0);
                }
            }
            this.this$0.placeholderView.setVisibility(0);
            // actionButton is visible only while the list has items.
            View view = this.this$0.actionButton;
            if (view != null) {
                view.setVisibility(8);
            }
        } else {
            View view2 = this.this$0.placeholderView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            View view3 = this.this$0.actionButton;
            if (view3 != null) {
                view3.setVisibility(0);
            }
        }
        // recentItems is replaced wholesale so that the adapter shows exactly the emitted list.
        this.this$0.recentItems.clear();
        this.this$0.recentItems.addAll(list);
        AppEntry chatFragment = this.this$0;
        // Refresh now if resumed, otherwise remember to refresh later
        if (chatFragment.isResumed) {
            // Cleared because this redraw already covers the latest data.
            chatFragment.pendingUpdate = false;
            chatFragment.adapter.notifyDataSetChanged();
        } else {
            chatFragment.pendingUpdate = true;
        }
        return Unit.INSTANCE;
    }
}
