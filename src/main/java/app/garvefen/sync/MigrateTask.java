package app.garvefen.sync;

import app.archive.Log2;
import app.archive.ResourceMigrator;

import com.syradex.lib.offline_resource.model.Project;
import com.syradex.lib.offline_resource.model.ResourceConfigKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.MediaExtractorFactory;

/**
 * Migrates every type-6 main-package project to packageId.
 */
public final class MigrateTask implements SyncTask {
    public final String packageId;
    public final List<Project> projects;

    public MigrateTask(List<Project> list, String str) {
        this.projects = list;
        this.packageId = str;
    }

    @Override
    public final Object execute(Continuation<? super Unit> continuation) {
        try {
            List<Project> list = this.projects;
            // A null project list does nothing.
            if (list != null) {
                for (Project project : list) {
                    if (project.getType() == 6 && ResourceConfigKt.isMainPackage(project)) {
                        ResourceMigrator.migrate(project, this.packageId);
                    }
                }
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            // Decode the obfuscated message prefix
            char[] cArr = new char[37];
            for (int i = 0; i < 37; i++) {
                int cCharAt = "QmkvexiIrkmriTegoekiXewo0 vyr0 ivvsv>".charAt(i);
                if (cCharAt <= 127 && cCharAt >= 33) {
                    cCharAt -= 37;
                    int shifted = cCharAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    cCharAt = shifted + 33;
                }
                cArr[i] = (char) cCharAt;
            }
            String message = MediaExtractorFactory.appendException(cArr, builder, e);
            Log2.instance.e("0261237", message, e);
        }
        return Unit.INSTANCE;
    }
}
