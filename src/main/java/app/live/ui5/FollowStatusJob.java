/*
 * Loads the room anchor's profile and then refreshes the anchor card's follow controls, as a
 * suspendable coroutine body. It reads the anchor uid from the card's room params and parses it as
 * a long. A missing params object, a missing uid or a non-numeric uid ends the job silently. The
 * profile comes from the intimacy service through fetchProfile. A Success result switches to the
 * main dispatcher to run FollowButtonUpdateJob, and any other result leaves the card unchanged.
 * The label field tracks the two suspension points.
 */
package app.live.ui5;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import app.intimacy.IntimacyRepository;
import app.intimacy.ServiceLocator;
import app.member.MemberInfo;
import app.playback.Result2;
import app.playback.Success;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FollowStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the profile request, 1 after fetchProfile resumes, 2 after the main-thread update
     * resumes.
     */
    public int label;
    public final AnchorCardHolder owner;

    public FollowStatusJob(AnchorCardHolder anchorCardHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = anchorCardHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowStatusJob(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowStatusJob) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object fetchProfile;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        AnchorCardHolder anchorCardHolder = this.owner;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            BaseRoomParams baseRoomParams = anchorCardHolder.roomParams;
            // Without room params there is no anchor to look up.
            if (baseRoomParams == null) {
                return Unit.INSTANCE;
            }
            String anchorUid = baseRoomParams.getAnchorUid();
            if (anchorUid == null) {
                return Unit.INSTANCE;
            }
            // toLongOrNull returns null for text such as "abc" or a number beyond Long.MAX_VALUE,
            // and either case ends the job.
            Long parseLong = StringsKt.toLongOrNull(anchorUid);
            if (parseLong == null) {
                return Unit.INSTANCE;
            }
            IntimacyRepository service = ServiceLocator.getService();
            // The label is set before the call, so a resume after suspension continues at label 1
            // and does not fetch again.
            this.label = 1;
            fetchProfile = service.fetchProfile(parseLong.longValue(), this);
            if (fetchProfile == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Label 2 means the UI update has finished, so only a possible failure is rethrown.
            if (i == 2) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Any other label is invalid and throws IllegalStateException.
            char[] cArr = new char[47];
            for (int i2 = 0; i2 < 47; i2++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                // Printable characters are shifted back by four within the printable ASCII range.
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i2] = (char) charAt;
            }
            throw new IllegalStateException(new String(cArr));
        } else {
            ResultKt.throwOnFailure(obj);
            // The resumed value is the profile response.
            fetchProfile = obj;
        }
        Result2 result = (Result2) fetchProfile;
        // A failed response is dropped without logging, and the buttons keep their current
        // visibility.
        if (result instanceof Success) {
            MemberInfo memberInfo = (MemberInfo) ((Success) result).value;
            // View changes must happen on the main thread, so the update runs there through
            // withContext.
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            FollowButtonUpdateJob followButtonUpdateJob = new FollowButtonUpdateJob(memberInfo,
                    anchorCardHolder, null);
            // Set before withContext, so that resuming after the update goes to the label 2
            // branch.
            this.label = 2;
            if (BuildersKt.withContext(mainDispatcher, followButtonUpdateJob, this) ==
                    coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
