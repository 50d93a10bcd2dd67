/*
 * Suspend lambda that looks up one project in the shared resource manager's web-keyed project map,
 * then either launches a migrate task or records why it could not. The key is a decoded prefix
 * plus the captured id. On a hit, a one-element list goes into a MigrateTask started by
 * ProjectSyncLauncher. On a miss, a warning is logged and five pairs are saved through ShareUtil.
 * Any exception is logged and saved the same way, with a different fourth value and message.
 */
package app.offline2;

import app.archive.Log2;

import app.garvefen.sync.MigrateTask;

import app.garvefen.sync.ProjectSyncLauncher;

import app.strings.ReviewConfig;

import com.syradex.lib.offline_resource.model.Project;

import java.util.ArrayList;

import kotlin.Pair;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ProjectLookupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String projectId;

    public ProjectLookupJob(String str, Continuation continuation2) {
        super(2, continuation2);
        this.projectId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ProjectLookupJob(this.projectId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectLookupJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The prefix literal matches the one in PrefixedRemoveAction's loop but goes through
        // ReviewConfig.decodeString here, and the id is appended with no separator.
        String str = ReviewConfig.decodeString("{c") + this.projectId;
        try {
            OfflineHolder offlineHolder = OfflineHolder.instance;
            // If the holder instance were null, getClass would throw NullPointerException inside
            // the try, and the catch below would report it.
            offlineHolder.getClass();
            // A missing key and a null stored value both lead to the else branch; the cast assumes
            // that every value in the map is a Project.
            Project project = (Project) OfflineHolder.resourceManager.getProjectsByWeb().get(str);
            if (project != null) {
                ArrayList newArrayListFromArray = ShareUtil.INSTANCE.newArrayListFromArray(new Project[]{project});
                // decode the task argument character by character
                char[] cArr = new char[1];
                // The one-character task argument comes from the same loop as in ProjectSync: a
                // character in 33..127 is offset from 37 modulo 94, lifted by 94 if negative, then
                // raised by 33.
                for (int i3 = 0; i3 < 1; i3++) {
                    int charAt = "9".charAt(i3);
                    if (charAt <= 127 && charAt >= 33) {
                        int i4 = (charAt - 37) % 94;
                        if (i4 < 0) {
                            i4 += 94;
                        }
                        charAt = i4 + 33;
                    }
                    cArr[i3] = (char) charAt;
                }
                ProjectSyncLauncher.launch(new MigrateTask(newArrayListFromArray, new String(cArr)));
            } else {
                // The miss message is the decoded text followed by the full key, and it is reused
                // as the fifth saved value.
                String str2 = ReviewConfig.decodeString("mx mw rs xlmw tvsnigx>") + str;
                Log2.w("3f966", str2);
                ShareUtil shareUtil = ShareUtil.INSTANCE;
                String decodeString = ReviewConfig.decodeString("jpcviwsyvgicqivki");
                // The miss and exception reports save the same first three pairs and differ only
                // in the fourth value and the message.
                Pair[] pairArr = new Pair[5];
                pairArr[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), str);
                pairArr[1] = new Pair<>(ReviewConfig.decodeString("x}ti"), ReviewConfig.decodeString("9"));
                pairArr[2] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
                pairArr[3] = new Pair<>(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("5446"));
                pairArr[4] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), str2);
                shareUtil.saveParams(decodeString, pairArr);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // getMessage may return null, and string concatenation then appends the text null, so
            // the log and the saved message are never built from a null reference.
            String str3 = ReviewConfig.decodeString("gligo[ifKeqiIrkmri0 ivvsv>") + message;
            Log2.e("3f966", str3, e);
            ShareUtil shareUtil = ShareUtil.INSTANCE;
            String decodeString3 = ReviewConfig.decodeString("jpcviwsyvgicqivki");
            Pair[] pairArr2 = new Pair[5];
            pairArr2[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), str);
            pairArr2[1] = new Pair<>(ReviewConfig.decodeString("x}ti"), ReviewConfig.decodeString("9"));
            pairArr2[2] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
            pairArr2[3] = new Pair<>(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("544:"));
            pairArr2[4] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), str3);
            shareUtil.saveParams(decodeString3, pairArr2);
        }
        // Unit is returned on every path, so callers learn the outcome only from the launched task
        // or the saved parameters.
        return Unit.INSTANCE;
    }
}
