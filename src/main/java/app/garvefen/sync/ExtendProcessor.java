package app.garvefen.sync;

import app.archive.Log2;
import app.archive.ResourceMigrator;

import codec.StringCodec;

import com.syradex.lib.offline_resource.model.Extend;
import com.syradex.lib.offline_resource.model.Project;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.collections.ListJoiner;

import app.offline2.OfflineHolder;

import strings.StringUtils;

import app.share.util.ShareUtil;

/**
 * Applies a project's Extend data. A main package (isSubPackage 0) migrates each listed sub entry.
 * A sub-package (1) migrates itself through its parent's project.
 */
public final class ExtendProcessor implements SyncTask {
    public final Project project;

    public ExtendProcessor(Project project) {
        this.project = project;
    }

    @Override
    public final Object execute(Continuation<? super Unit> continuation) {
        Project project = this.project;
        try {
            Extend extend = project.getExtend();
            // No Extend means there is nothing to migrate.
            if (extend == null) {
                return Unit.INSTANCE;
            }
            Log2 log2 = Log2.instance;
            log2.i("a63dc3c8", "707caa3" + extend.isSubPackage());
            if (extend.isSubPackage() == 0) {
                List<String> subList = extend.getSubList();
                if (subList != null) {
                    for (String str2 : subList) {
                        // Each entry must have a second part after splitting; that part is passed
                        // to migrateIfNeeded.
                        List listBeB = StringUtils.split(str2, new String[]{StringCodec.decodeString("'")}, 0, 6);
                        String str3 = (String) ListJoiner.getOrNull(1, listBeB);
                        // A malformed entry is reported and the method returns. Later entries and
                        // the type-6 migrate below are skipped.
                        if (str3 != null) {
                            ResourceMigrator.migrateIfNeeded(project, str3, str2, StringCodec.decodeString("4"));
                            continue;
                        }
                        Log2.instance.w("a63dc3c8", "71bcfd260b0" + listBeB + "f5c98d19");
                        ShareUtil.saveParams(StringCodec.decodeString("jpcviwsyvgicqivki"), new Pair[]{new Pair<>(StringCodec.decodeString("xekcmh"), str2), new Pair<>(StringCodec.decodeString("x}ti"), StringCodec.decodeString("4")), new Pair<>(StringCodec.decodeString("viwypx"), StringCodec.decodeString("4")), new Pair<>(StringCodec.decodeString("ivvsvcgshi"), StringCodec.decodeString("5444"))});
                        return Unit.INSTANCE;
                    }
                }
                // Type-6 main packages are also migrated with a fixed one-character id, after
                // their sub entries.
                if (project.getType() == 6) {
                    char[] cArr = new char[1];
                    int cCharAt = "7".charAt(0);
                    if (cCharAt <= 127 && cCharAt >= 33) {
                        cCharAt -= 37;
                        int shifted = cCharAt % 94;
                        cCharAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    cArr[0] = (char) cCharAt;
                    ResourceMigrator.migrate(project, new String(cArr));
                }
            } else if (extend.isSubPackage() == 1) {
                String customId = extend.getCustomId();
                if (customId == null) {
                    return Unit.INSTANCE;
                }
                // The first part of the custom id is the key into the projects-by-web map. The
                // second part is the sub id.
                List listBeB2 = StringUtils.split(customId, new String[]{StringCodec.decodeString("'")}, 0, 6);
                String str4 = (String) ListJoiner.getOrNull(0, listBeB2);
                if (str4 == null) {
                    log2.w("a63dc3c8", "0fbd7b4" + listBeB2 + "021f9f28f1");
                    ShareUtil.saveParams(StringCodec.decodeString("jpcviwsyvgicqivki"), new Pair[]{new Pair<>(StringCodec.decodeString("xekcmh"), customId), new Pair<>(StringCodec.decodeString("x}ti"), StringCodec.decodeString("5")), new Pair<>(StringCodec.decodeString("viwypx"), StringCodec.decodeString("4")), new Pair<>(StringCodec.decodeString("ivvsvcgshi"), StringCodec.decodeString("5445"))});
                    return Unit.INSTANCE;
                }
                // A missing parent is reported and ends processing.
                Project project2 = (Project) OfflineHolder.resourceManager.getProjectsByWeb().get(str4);
                if (project2 == null) {
                    log2.w("a63dc3c8", "eec496d5ff6" + str4 + "9fc71ccaf");
                    ShareUtil.saveParams(StringCodec.decodeString("jpcviwsyvgicqivki"), new Pair[]{new Pair<>(StringCodec.decodeString("xekcmh"), customId), new Pair<>(StringCodec.decodeString("x}ti"), StringCodec.decodeString("5")), new Pair<>(StringCodec.decodeString("viwypx"), StringCodec.decodeString("4")), new Pair<>(StringCodec.decodeString("ivvsvcgshi"), StringCodec.decodeString("5446"))});
                    return Unit.INSTANCE;
                }
                Extend extend2 = project2.getExtend();
                if (extend2 != null) {
                    List<String> subList2 = extend2.getSubList();
                    // Migration happens only when the parent's sub-list contains this exact custom
                    // id; otherwise nothing happens and nothing is reported.
                    if (subList2 != null && subList2.contains(customId)) {
                        String str5 = (String) ListJoiner.getOrNull(1, listBeB2);
                        if (str5 == null) {
                            log2.w("a63dc3c8", "0fbd7b4" + listBeB2 + "f5c98d19");
                            ShareUtil.saveParams(StringCodec.decodeString("jpcviwsyvgicqivki"), new Pair[]{new Pair<>(StringCodec.decodeString("xekcmh"), customId), new Pair<>(StringCodec.decodeString("x}ti"), StringCodec.decodeString("5")), new Pair<>(StringCodec.decodeString("viwypx"), StringCodec.decodeString("4")), new Pair<>(StringCodec.decodeString("ivvsvcgshi"), StringCodec.decodeString("5444"))});
                            return Unit.INSTANCE;
                        }
                        ResourceMigrator.migrateIfNeeded(project2, str5, customId, StringCodec.decodeString("5"));
                    }
                }
            }
        } catch (Exception e) {
            String e2 = StringCodec.decodeString("QivkiTegoekiXewo0 vyr0 ivvsv>") + e.getMessage();
            Log2.instance.e("a63dc3c8", e2, e);
            String eventName = StringCodec.decodeString("jpcviwsyvgicqivki");
            String idKey = StringCodec.decodeString("xekcmh");
            Extend extend = project.getExtend();
            // Without an Extend, the reported id is the string "null".
            String idValue = String.valueOf(extend != null ? extend.getCustomId() : null);
            // Unlike the other reports, this one adds the error message as an extra entry.
            ShareUtil.saveParams(eventName, new Pair[]{new Pair<>(idKey, idValue), new Pair<>(StringCodec.decodeString("x}ti"), StringCodec.decodeString("6")), new Pair<>(StringCodec.decodeString("viwypx"), StringCodec.decodeString("4")), new Pair<>(StringCodec.decodeString("ivvsvcgshi"), StringCodec.decodeString("544:")), new Pair<>(StringCodec.decodeString("ivvsvcqiwweki"), e2)});
        }
        return Unit.INSTANCE;
    }
}
