/*
 * Shows or hides an anchor card's action button and status view based on the member's follow
 * relation, in one step that never suspends. Relations with ordinal 1 or 3 hide both views, and
 * every other ordinal shows both. FollowStatusJob runs it on the main dispatcher after the profile
 * has loaded.
 */
package app.live.ui5;

import android.widget.TextView;

import app.member.MemberInfo;
import app.ui3.ViewUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FollowButtonUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MemberInfo info;
    public final AnchorCardHolder holder;

    public FollowButtonUpdateJob(MemberInfo memberInfo, AnchorCardHolder anchorCardHolder,
                                 Continuation continuation) {
        super(2, continuation);
        this.info = memberInfo;
        this.holder = anchorCardHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowButtonUpdateJob(this.info, this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowButtonUpdateJob) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The enum ordinal depends on declaration order, so reordering the follow-relation enum
        // changes which relations hide the views.
        int ordinal = this.info.getFollowRelation().ordinal();
        AnchorCardHolder anchorCardHolder = this.holder;
        TextView textView = null;
        // For example, ordinal 0 or 2 takes this branch and shows both views.
        if (ordinal != 1 && ordinal != 3) {
            TextView textView2 = anchorCardHolder.actionButton;
            if (textView2 == null) {
                textView2 = null;
            }
            ViewUtils.show(textView2);
            TextView textView3 = anchorCardHolder.statusView;
            if (textView3 != null) {
                textView = textView3;
            }
            ViewUtils.show(textView);
        } else {
            // Ordinals 1 and 3 hide both views.
            TextView textView4 = anchorCardHolder.actionButton;
            if (textView4 == null) {
                textView4 = null;
            }
            ViewUtils.hide(textView4);
            TextView textView5 = anchorCardHolder.statusView;
            if (textView5 != null) {
                textView = textView5;
            }
            ViewUtils.hide(textView);
        }
        // The job returns Unit, and the caller does not use the result.
        return Unit.INSTANCE;
    }
}
