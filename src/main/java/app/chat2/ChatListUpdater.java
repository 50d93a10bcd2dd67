package app.chat2;

import android.view.ViewStub;
import android.widget.Button;

import java.util.List;

import logging.Logger;
import app.offline.GarveFenHelper;
import app.strings.ReviewConfig;

import qFu.pw_2;

import kotlin.Unit;

/**
 * Applies each list emitted by the tab model's itemsFlow to ChatListFragment: it swaps the empty
 * placeholder and the list, then reloads the adapter.
 */
public final class ChatListUpdater extends quN.g2 implements pw_2 {
    public Object L$0;
    public final ChatListFragment this$0;

    public ChatListUpdater(ChatListFragment chatListFragment, kotlin.coroutines.Continuation<? super ChatListUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        ChatListUpdater chatListUpdater = new ChatListUpdater(this.this$0, (kotlin.coroutines.Continuation) continuation2);
        // L$0 carries the emitted list into invokeSuspend.
        chatListUpdater.L$0 = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) chatListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ChatListUpdater) (Object) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        List list = (List) this.L$0;
        int initMarker = ChatListFragment.initMarker;
        Logger.INSTANCE.debug(ReviewConfig.decodeString("GlexPmwxErglsvMxiqJvekqirx"), ReviewConfig.decodeString("x}ti ") + this.this$0.getScreenType() + ReviewConfig.decodeString(" gsppigx ri{ gsrxegx pmwx ") + list.size());
        if (list.isEmpty()) {
            // The stub is inflated only once; later empty lists reuse the stored placeholderView.
            if (this.this$0.placeholderView == null) {
                ViewStub viewStub = this.this$0.emptyStub;
                this.this$0.placeholderView = viewStub != null ? viewStub.inflate() : null;
                this.this$0.actionButton = this.this$0.placeholderView != null ? (Button) this.this$0.placeholderView.findViewById(com.syradex.lite.vibe.app.R.id.fmh) : null;
                // Interviewees never see the placeholder action button.
                if (GarveFenHelper.isInterviewee() && this.this$0.actionButton != null) {
                    this.this$0.actionButton.setVisibility(8);
                }
            }
            this.this$0.placeholderView.setVisibility(0);
            if (this.this$0.recyclerView != null) {
                this.this$0.recyclerView.setVisibility(8);
            }
        } else {
            if (this.this$0.placeholderView != null) {
                this.this$0.placeholderView.setVisibility(8);
            }
            if (this.this$0.recyclerView != null) {
                this.this$0.recyclerView.setVisibility(0);
            }
        }
        // recentItems is replaced wholesale, so the adapter shows exactly the emitted list;
        // notifyDataSetChanged redraws every row.
        this.this$0.recentItems.clear();
        this.this$0.recentItems.addAll(list);
        this.this$0.chatListAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
