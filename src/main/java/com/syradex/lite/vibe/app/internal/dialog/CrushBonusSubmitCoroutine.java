/*
 * Two-state suspend lambda that submits a rebate request for a CrushBonusDialog. In state 0 it
 * reads the dialog's Params, passes a decoded note to ReportSender.sendCompletionNote and maps the
 * params' scene value to a RebateScene. It then suspends in RemoteService.fetchRecord, and state 1
 * resumes with the result. On Success it stores a true flag in DefaultConfig, posts a TextResource
 * event and dismisses the dialog; any fetched result then goes to CallStateTransferReason.handle.
 */
package com.syradex.lite.vibe.app.internal.dialog;

import callstate.CallStateTransferReason;
import app.config6.DefaultConfig;
import eventbus.AppEventBus;
import app.model6.TextResource;
import rebate.RebateScene;
import app.publish.RebateSettings;
import app.publish.RebateStatus;
import app.details.ProfileHolder;
import app.details.RemoteService;
import app.report2.ReportSender;
import app.bonus2.RebateRepository;
import app.playback.Result2;
import app.playback.Success;
import app.device.KeyValueStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.enums.EnumEntriesList;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class CrushBonusSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CrushBonusDialog dialog;
    /**
     * Resume point: 0 before the fetch and 1 after it; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    public int label;

    public CrushBonusSubmitCoroutine(CrushBonusDialog dialog, Continuation<? super CrushBonusSubmitCoroutine> continuation) {

        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    /**
     * Builds a fresh instance bound to the same dialog, so each launch starts at label 0; obj is
     * ignored.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        return (Continuation<Unit>) (Continuation) new CrushBonusSubmitCoroutine(dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the new instance with Unit as its initial resume value.
        return ((CrushBonusSubmitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        CrushBonusDialog bonusDialog = dialog;
        if (i == 0) {
            // Rethrows if the coroutine was started with a failure value.
            ResultKt.throwOnFailure(obj);
            KProperty<Object>[] properties = CrushBonusDialog.delegates;
            CrushBonusDialog.Params params = (CrushBonusDialog.Params) bonusDialog.paramsDelegate.getValue(bonusDialog, properties[0]);
            // Without params the coroutine ends at once, with no note, fetch or dismiss.
            if (params == null) {
                return Unit.INSTANCE;
            }
            // the note is stored with its characters shifted
            char[] noteChars = new char[5];
            // Same decoding as elsewhere: characters from 33 to 127 shift by -4 modulo 94 from 33,
            // and others are copied unchanged.
            for (int index = 0; index < 5; index++) {
                int c = "gpmgo".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                noteChars[index] = (char) c;
            }
            ReportSender.sendCompletionNote(new String(noteChars));
            RemoteService service = (RemoteService) ProfileHolder.profile.getValue();
            List<String> tags = params.getInterestingTags();
            // find the scene whose value matches the params
            Iterator iterator = EntriesMappings.entries.iterator();
            Object entry;
            // Linear search over every RebateScene constant; the first whose getValue() is not !=
            // getSceneValue() wins, and an exhausted iterator leaves entry null.
            do {
                if (!iterator.hasNext()) {
                    entry = null;
                    break;
                }
                entry = iterator.next();
            } while (((RebateScene) entry).getValue() != params.getSceneValue());
            RebateScene valueOf = (RebateScene) entry;
            // An unknown scene value ends the coroutine before the fetch, so handle is never
            // reached.
            if (valueOf == null) {
                return Unit.INSTANCE;
            }
            // label is set before the call, so a suspended fetch resumes in the else branch.
            this.label = 1;
            // fetchRecord receives this instance as its continuation and returns either the result
            // directly or COROUTINE_SUSPENDED.
            obj = service.fetchRecord(new RebateSettings(tags, valueOf, true, 8), this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            // Any label other than 0 or 1 is an invalid resume, and a decoded message is thrown.
            if (i != 1) {
                char[] messageChars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    messageChars[index] = (char) c;
                }
                throw new IllegalStateException(new String(messageChars));
            }
            // After resuming from the fetch, a failure value is rethrown instead of being treated
            // as a result.
            ResultKt.throwOnFailure(obj);
        }
        // The direct path and the resumed path meet here with the fetch result.
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            RebateStatus status = (RebateStatus) ((Success) result).value;
            RebateRepository.INSTANCE.getClass();
            KeyValueStore keyValueStore = DefaultConfig.INSTANCE;
            keyValueStore.getClass();
            char[] keyChars = new char[31];
            for (int index = 0; index < 31; index++) {
                int c = "oi}crsxcwls{chsyfpicxmqichmepsk".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                keyChars[index] = (char) c;
            }
            // put receives Boolean.TRUE as its first argument and the decoded key as its second.
            keyValueStore.put(Boolean.TRUE, new String(keyChars));
            AppEventBus.post(new TextResource());
            // The dialog is dismissed only on Success; other results leave it open.
            bonusDialog.dismiss();
        }
        // Runs for every fetch result, Success or not.
        CallStateTransferReason.handle(result);
        return Unit.INSTANCE;
    }

    /**
     * Holds all RebateScene constants in an EnumEntriesList, filled by the class initializer on
     * first access to entries.
     */
    public static final class EntriesMappings {
        public static final EnumEntriesList entries;

        static {
            RebateScene[] scenes = RebateScene.values();
            entries = new EnumEntriesList<>(scenes);
        }
    }
}
