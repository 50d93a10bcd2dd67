/*
 * Coroutine that decides which rebate scene, if any, to show and which tags go with it, returning
 * a Pair of RebateScene and a list. It reads a flag, a count, two times and a second count from
 * Config. It then fetches the user action configs through RebateRepository, which is its only
 * suspension point. After that it tests three rules in order, homepage, then recharge popup, then
 * app stay, and returns the first match. When the app-stay time has not yet passed, it replaces
 * the shared countdown job so that a Marker is posted once that time has gone by.
 */
package app.bonus2;

import app.account.BuilderUtil;
import app.collections.CollectionUtil;
import app.config6.Config;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import logging.Logger;
import app.muser.AnimationValue;
import app.muser.UserActionConfig;
import app.muser.UserActionConfigList;
import app.muser.UserActionScene;
import app.publish.RebateScene;
import app.coroutine2.AppScope;
import app.strings.StringTable;
import app.utils.Coroutines;
import app.utils.Functions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class RebateSceneChecker extends SuspendLambda implements Functions.Function2<Object, Object, Object> {
    /**
     * 0 means first entry; 1 means resuming after fetchRebate. Any other value throws.
     */
    public int label;
    /**
     * These four fields hold the locals time, firstLongVal, firstIntVal and secondLongVal across
     * the fetch, and are restored from them on resume.
     */
    public long lastLaunchTime;
    public long lastActiveTime;
    public int homeVisitCount;
    public long timestamp;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RebateSceneChecker(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RebateSceneChecker) (Object) create((Coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int firstIntVal;
        long firstLongVal;
        long time;
        long secondLongVal;
        Object rebate;
        // On resume, the saved locals are reloaded and the fetch result is taken from $result
        // instead of calling fetchRebate again.
        if (label != 0) {
            if (label != 1) {
                // Undo the character shift over the printable ASCII range
                char[] table = new char[47];
                // Builds the error text with the same wrap-around shift loop used in the other
                // coroutines of this package.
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
                    table[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(table));
            }
            secondLongVal = this.lastActiveTime;
            firstIntVal = this.homeVisitCount;
            firstLongVal = this.lastLaunchTime;
            time = this.timestamp;
            ResultKt.throwOnFailure($result);
            rebate = $result;
        } else {
            ResultKt.throwOnFailure($result);
            // Read once so that every interval check below uses the same moment, which is also
            // saved across the suspension.
            time = System.currentTimeMillis();

            Config config = Config.INSTANCE;
            boolean flag = config.isFlagEnabled();
            int secondIntVal = config.loadIntSecond();
            firstLongVal = config.loadLongFirst();
            firstIntVal = config.loadIntFirst();
            secondLongVal = config.loadLongSecond();

            Logger logger = Logger.INSTANCE;
            String tag = StringTable.ReviewConfig.decodeString("HsyfpiXmqiPsgepWxsveki");
            StringBuilder builder = new StringBuilder();
            BuilderUtil.appendLabeled("gyvvirxXmqiQmppmw ", builder, time, "0 rsxWls{Hmepsk ");
            logger.debug(tag,
                    builder.append(flag).append(StringTable.ReviewConfig.decodeString("0 wls{Gsyrx ")).append(secondIntVal)
                    .append(StringTable.ReviewConfig.decodeString("0 pewxWls{HmepskXmqiQmppmw0")).append(firstLongVal)
                    .append(StringTable.ReviewConfig.decodeString(" viglevkiGsyrx ")).append(firstIntVal)
                    .append(StringTable.ReviewConfig.decodeString("0 pewxMrQemrXmqiQmppmw ")).append(secondLongVal).toString());

            // A set flag ends the check before any fetch, with no scene and no tags.
            if (flag) {
                return new Pair(RebateScene.RebateScneNone, CollectionUtil.EmptyList.INSTANCE);
            }
            // A secondIntVal of 3 or more also ends the check with no scene; for example, 2 goes
            // on to the fetch and 3 stops here.
            if (secondIntVal >= 3) {
                return new Pair(RebateScene.RebateScneNone, CollectionUtil.EmptyList.INSTANCE);
            }
            RebateRepository repository = RebateRepository.INSTANCE;
            // The locals are copied into fields before the call, because a suspending fetch
            // returns and the Java frame holding them is lost.
            this.timestamp = time;
            this.lastLaunchTime = firstLongVal;
            this.homeVisitCount = firstIntVal;
            this.lastActiveTime = secondLongVal;
            this.label = 1;
            rebate = RebateRepository.fetchRebate(repository, this);
            if (rebate == coroutine_suspended) {
                return coroutine_suspended;
            }
        }

        // A null or empty config list means there are no rules to test, so no scene.
        UserActionConfigList configList = (UserActionConfigList) rebate;
        if (configList == null) {
            return new Pair(RebateScene.RebateScneNone, CollectionUtil.EmptyList.INSTANCE);
        }
        if (configList.getConfigs().isEmpty()) {
            return new Pair(RebateScene.RebateScneNone, CollectionUtil.EmptyList.INSTANCE);
        }
        // The tag map maps tags to counts; loggingTags collects the tags whose count has reached
        // the homepage rule's limit.
        Map localMap = RebateRepository.loadTagMap(RebateRepository.INSTANCE);
        ArrayList loggingTags = new ArrayList<>();

        Iterator homepageIterator = ((Iterable) configList.getConfigs()).iterator();
        Object homepageFound;
        UserActionConfig homepageCandidate;
        // Finds the first config with the CALL_REBATE scene and the homepage-times animation
        // value; homepageFound is null if none matches.
        do {
            if (!homepageIterator.hasNext()) {
                homepageFound = null;
                break;
            }
            homepageFound = homepageIterator.next();
            homepageCandidate = (UserActionConfig) homepageFound;
        } while (homepageCandidate.getScene() != UserActionScene.USER_ACTION_SCENE_CALL_REBATE
                || homepageCandidate.getAnimationValue() != AnimationValue.USER_ACTION_VIEW_INTEREST_TAG_HOMEPAGE_TIMES);
        UserActionConfig item0 = (UserActionConfig) homepageFound;
        if (item0 != null) {
            // Example: a limit of 3 with counts {a=3, b=1} collects only a. Without a matching
            // rule, loggingTags stays empty.
            long maxNum = item0.getLimit();
            for (Map.Entry entry : (Set<Map.Entry>) localMap.entrySet()) {
                if (((Number) entry.getValue()).intValue() >= maxNum) {
                    loggingTags.add(entry.getKey());
                }
            }
        }
        // 180000 ms is 3 minutes. Example: firstLongVal 1000 and time 200000 give 199000, which is
        // at least 180000, so the homepage scene is returned with the collected tags.
        if (firstLongVal > 0L && time - firstLongVal >= 180000L) {
            return new Pair(RebateScene.RebateSceneHomePage, loggingTags);
        }
        // A positive firstLongVal with secondLongVal later than it also gives the homepage scene.
        if (firstLongVal > 0L && secondLongVal > firstLongVal) {
            return new Pair(RebateScene.RebateSceneHomePage, loggingTags);
        }
        // With firstLongVal 0 or less, any tag at its limit gives the homepage scene; with no
        // tags, the checks fall through to the recharge rule.
        if (!loggingTags.isEmpty() && firstLongVal <= 0L) {
            return new Pair(RebateScene.RebateSceneHomePage, loggingTags);
        }

        // Same search as above, this time for the recharge-pop-times rule.
        Iterator rechargeIterator = ((Iterable) configList.getConfigs()).iterator();
        Object rechargeFound;
        UserActionConfig rechargeCandidate;
        do {
            if (!rechargeIterator.hasNext()) {
                rechargeFound = null;
                break;
            }
            rechargeFound = rechargeIterator.next();
            rechargeCandidate = (UserActionConfig) rechargeFound;
        } while (rechargeCandidate.getScene() != UserActionScene.USER_ACTION_SCENE_CALL_REBATE
                || rechargeCandidate.getAnimationValue() != AnimationValue.USER_ACTION_RECHARGE_POP_TIMES);
        UserActionConfig item1 = (UserActionConfig) rechargeFound;
        // Example: limit 2, firstIntVal 2 and firstLongVal 0 give the recharge-popup scene with an
        // empty list; firstIntVal 1 falls through.
        if (item1 != null && firstIntVal >= item1.getLimit() && firstLongVal <= 0L) {
            return new Pair(RebateScene.RebateSceneRechargePopup, CollectionUtil.EmptyList.INSTANCE);
        }

        Iterator stayIterator = ((Iterable) configList.getConfigs()).iterator();
        Object stayFound;
        UserActionConfig stayCandidate;
        do {
            if (!stayIterator.hasNext()) {
                stayFound = null;
                break;
            }
            stayFound = stayIterator.next();
            stayCandidate = (UserActionConfig) stayFound;
        } while (stayCandidate.getScene() != UserActionScene.USER_ACTION_SCENE_CALL_REBATE
                || stayCandidate.getAnimationValue() != AnimationValue.USER_ACTION_APP_STAY_MINUTES);
        UserActionConfig item2 = (UserActionConfig) stayFound;
        if (item2 != null) {
            // The rule's limit is in minutes, converted to ms. Example: limit 5 is 300000; with
            // secondLongVal 100000 and time 350000, interval is 350000 - 100000 - 300000 = -50000.
            long interval = time - secondLongVal - item2.getLimit() * 60 * 1000;
            if (firstLongVal <= 0L) {
                // A zero or positive interval means the stay time has passed, so the app-stay
                // scene is returned.
                if (interval >= 0L) {
                    return new Pair(RebateScene.RebateSceneAppSty, CollectionUtil.EmptyList.INSTANCE);
                }
                // In the example, remaining is 50000 ms, and CountdownHintJob then waits 50005 ms
                // before posting its Marker.
                long remaining = -interval;
                // Restart the pending countdown with the remaining time
                Coroutines.Job countdownJob = RebateRepository.countdownJob;
                // Cancelling the stored job before replacing it keeps at most one countdown
                // pending; the new one runs in AppScope, independent of this coroutine.
                if (countdownJob != null) {
                    countdownJob.cancel(null);
                }
                RebateRepository.countdownJob = Coroutines.CoroutineLauncher.launch(AppScope.scope, null, null, new CountdownHintJob(remaining, null), 3);
            }
        }
        // Reached when no rule matched, including the case where a countdown was just started: no
        // scene and no tags.
        return new Pair(RebateScene.RebateScneNone, CollectionUtil.EmptyList.INSTANCE);
    }

    /**
     * Arity 2 matches the Function2 contract: a scope and a continuation.
     */
    public RebateSceneChecker(int arity, Continuation completion) {
        super(arity, completion);
    }
}
