/*
 * Collector block that receives each InstallTask from a status flow, passed in through create, and
 * mirrors it onto the fragment's intimacy view. A null value hides the view; otherwise the view is
 * shown and bound with the task's label, section range and a call state picked from the metadata
 * ordinal. It never suspends, so each invocation runs straight through.
 */
package app.call6;

import android.view.View;

import com.syradex.lite.vibe.app.internal.widget.intimacy.IntimacyRelationCallView;

import kotlin.NoWhenBranchMatchedException;

import app.sync5.InstallTask;

public final class RelationUpdateCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Set only in create, so the block must be started through invoke or create to see the emitted
     * value.
     */
    public Object relation;
    public final PrivateCallFragment owner;

    public RelationUpdateCoroutine(PrivateCallFragment owner, kotlin.coroutines.Continuation<? super RelationUpdateCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        RelationUpdateCoroutine collector = new RelationUpdateCoroutine(owner, (kotlin.coroutines.Continuation) completion);
        // Each emission gets its own instance carrying that value.
        collector.relation = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RelationUpdateCoroutine) (Object) create((InstallTask) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(result);

        InstallTask data = (InstallTask) relation;
        PrivateCallFragment fragment = owner;

        // Update intimacy view visibility
        View intimacyView = fragment.intimacyView;
        if (intimacyView != null) {
            // GONE also removes the view from layout, so neighbours reflow when there is no data.
            intimacyView.setVisibility(data != null ? View.VISIBLE : View.GONE);
        }

        // If we have data, update the view
        if (data != null) {
            IntimacyRelationCallView intimacyRelationCallView = fragment.intimacyView;
            if (intimacyRelationCallView != null) {
                // The section bounds are narrowed to int before binding.
                int sectionStart = (int) data.sectionStart;
                int sectionEnd = (int) data.sectionEnd;
                // The enum ordinal selects the state: 0 empty, 1 BeanGain, 2 PercentGain, both
                // using offset, e.g. ordinal 2 with offset 15 gives PercentGain(15).
                int callLevel = data.metadata.ordinal();

                IntimacyRelationCallView.CallState state;
                switch (callLevel) {
                    case 0:
                        state = IntimacyRelationCallView.CallState.EmptyState.INSTANCE;
                        break;
                    case 1:
                        state = new IntimacyRelationCallView.CallState.BeanGain((int) data.offset);
                        break;
                    case 2:
                        state = new IntimacyRelationCallView.CallState.PercentGain((int) data.offset);
                        break;
                    default:
                        // A fourth enum constant lands here, so adding one needs a matching
                        // branch.
                        throw new NoWhenBranchMatchedException();
                }

                // The label and section range are passed unchanged with the chosen state.
                intimacyRelationCallView.bindCallInfo(data.label, sectionStart, sectionEnd, state);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
