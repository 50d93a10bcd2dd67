package app.garvefen.sync;

import app.archive.Log2;

import com.syradex.lib.offline_resource.model.SSRConfigKt;
import com.syradex.lib.offline_resource.model.SSRProject;

import app.util5.FileUtils;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.offline2.OfflineHolder;
import app.offline2.GarveFenManager;

import app.share.util2.ShareUtils;

/**
 * Removes each listed SSR project's files from disk and then from the resource manager.
 */
public final class ProjectSyncTask implements SyncTask {
    public final List<String> projectIds;

    public ProjectSyncTask(List<String> list) {
        this.projectIds = list;
    }

    @Override
    public final Object execute(Continuation<? super Unit> continuation) {
        List<String> list = projectIds;
        Object result;
        try {
            Log2.instance.i("7bc289", "bbd527fd7f0" + list);
            // Ids with no matching project are logged and skipped. A throw stops the loop for the
            // remaining ids.
            for (String projectId : list) {
                GarveFenManager garveFenManager = OfflineHolder.resourceManager;
                SSRProject projectById = GarveFenManager.findSsrProjectById(projectId);
                if (projectById != null) {
                    String filesDirPath = ShareUtils.getFilesDirPath(SSRConfigKt.getFileName(projectById));
                    // Deleting first means a failed delete leaves the project still registered.
                    FileUtils.deletePath(filesDirPath);
                    Log2.instance.i("7bc289", "8f40a9b" + filesDirPath);
                    garveFenManager.removeSsrProject(projectById);
                    continue;
                }
                Log2.instance.w("7bc289", "fd5f1946b" + projectId);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable is wrapped and logged below, never rethrown.
            result = new Result.Failure(th);
        }
        // Exception held by the result, or null on success
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log2.instance.e("7bc289", "f3bab23b0e8" + error.getMessage(), error);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
