/*
 * Restores PhotoWallFragment's hot/live sub-tags from a JSON string kept in preferences, or falls
 * back to the default tabs. invokeSuspend reads the stored string. When the string is non-empty
 * and the fragment has no sub-tags yet, it is parsed into HotAndLiveSubTag objects and TagSaveJob
 * runs on the main dispatcher. Otherwise InitTabsJob runs on the main dispatcher directly. Parse
 * errors and TagSaveJob failures are caught and logged once at the end, not rethrown.
 */
package app.home4;

import app.device.JsonUtil;
import logging.Logger;
import app.fragment.PrefsStore;
import logging.ErrorLog;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HotTagLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create, which invoke supplies as the CoroutineScope the job runs
     * in.
     */
    private Object L$0;
    /**
     * Resume state: 0 initial, 1 waiting on TagSaveJob, 2 waiting on InitTabsJob.
     */
    public int label;
    public final PhotoWallFragment owner;

    /**
     * Applies a parsed tag list to the fragment. The outer job runs it on the main dispatcher, so
     * its fragment calls happen on the main thread.
     */
    public static final class TagSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        public final List<HotAndLiveSubTag> tags;
        public final PhotoWallFragment owner;

        public TagSaveJob(List<HotAndLiveSubTag> tags, PhotoWallFragment owner, Continuation<? super TagSaveJob> completion) {
            super(2, (Continuation) completion);
            this.tags = tags;
            this.owner = owner;
        }

        @NotNull
        @Override
        public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TagSaveJob(this.tags, this.owner, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((TagSaveJob) (Continuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Nullable
        @Override
        public final Object invokeSuspend(@NotNull Object result) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int tag = this.label;
            if (tag != 0) {
                if (tag != 1) {
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[index] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                List tagsList = this.tags;
                PhotoWallFragment photoWallFragment = this.owner;
                // Example: a stored "[]" parses to an empty list. That list takes the else branch,
                // so the default tabs are built instead of clearing the sub-tags.
                if (!tagsList.isEmpty()) {
                    photoWallFragment.updateSubTags(tagsList);
                } else {
                    // Label 1 is set before suspending, so the resumed call only checks the result
                    // and returns Unit.
                    this.label = 1;
                    Object tabsResult = BuildersKt.withContext(Dispatchers.getMain(), new InitTabsJob(photoWallFragment, null), this);
                    // Only a COROUTINE_SUSPENDED result suspends; any other value counts as
                    // completion.
                    if ((tabsResult != coroutine_suspended ? Unit.INSTANCE : tabsResult) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    public HotTagLoadJob(PhotoWallFragment owner, Continuation<? super HotTagLoadJob> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        HotTagLoadJob job = new HotTagLoadJob(this.owner, (Continuation) continuation);
        job.L$0 = value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HotTagLoadJob) (Continuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Collects an error from parsing, from starting TagSaveJob, or from resuming in state 1,
        // so one log call at the end covers all three.
        Throwable failure = null;
        if (i != 0) {
            if (i != 1) {
                // State 2 resumes after InitTabsJob. A failure here is rethrown, not logged.
                if (i == 2) {
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                // Any label other than 0, 1 or 2 throws IllegalStateException with a message built
                // from the literal.
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            // In state 1, a TagSaveJob failure arrives as the result. It is caught here so it is
            // logged the same way as a parse error.
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable error) {
                failure = error;
            }
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            String string = PrefsStore.getString(StringTable.decodeString("lsxcwyfcxekcpmwx"));
            // A missing preference is replaced with a decoded fallback, so the length check below
            // has a string to test.
            if (string == null) {
                string = StringTable.decodeString("");
            }
            Logger.info(StringTable.decodeString("MqekiGlsswiJvekqirx"), StringTable.decodeString("kixGegliWyfXefPmwx> ") + string);
            // Parsing is skipped when nothing is stored or the fragment already has sub-tags.
            // Example: a stored non-empty string with 3 existing subTags goes to label 2 and
            // InitTabsJob.
            if (string.length() <= 0 || !this.owner.subTags.isEmpty()) {
                this.label = 2;
                Object tabsResult = BuildersKt.withContext(Dispatchers.getMain(), new InitTabsJob(this.owner, null), this);
                if ((tabsResult != coroutine_suspended ? Unit.INSTANCE : tabsResult) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return Unit.INSTANCE;
            }
            try {
                ArrayList fromJsonList = JsonUtil.fromJsonList(HotAndLiveSubTag.class, string);
                // The parsed result is copied into a new ArrayList before being handed to
                // TagSaveJob.
                TagSaveJob saveJob = new TagSaveJob(new ArrayList(fromJsonList), this.owner, null);
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), saveJob, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Throwable error) {
                failure = error;
            }
        }
        // Reached only when state 0 or state 1 caught an error. Success paths leave failure null.
        if (failure != null) {
            ErrorLog.logError("kixGegliWyfXefPmwx ", new StringBuilder(), failure, StringTable.decodeString("MqekiGlsswiJvekqirx"));
        }
        return Unit.INSTANCE;
    }
}
