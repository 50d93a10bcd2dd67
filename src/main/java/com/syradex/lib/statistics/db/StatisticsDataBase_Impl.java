/*
 * Implements the statistics database on top of a SQLite open helper. createInvalidationTracker
 * watches a single table whose name is decoded at runtime. createOpenHelper wires up a callback
 * that creates, drops and validates that schema, and forwards create and open events to the
 * registered callbacks. It also stores the opened database in the inherited field. dao() lazily
 * builds one shared RecordDaoImpl under double-checked locking; any number of threads may call it.
 */
package com.syradex.lib.statistics.db;

import strings.StringDecoder;

import app.room.util.AppUtils;
import roomutil.TableInfo;
import app.sqlite.FrameworkSqliteDatabase;
import sqlitehelper.SupportSQLiteOpenHelper;

import ConfigRegistry.FetchTask;
import ConfigRegistry.InputFragment;
import ConfigRegistry.Logger2;

import dao.RecordDao;
import dao.RecordDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class StatisticsDataBase_Impl extends StatisticsDataBase {
    public static final int version = 0;

    /**
     * Marked volatile so the unlocked read at the top of dao() sees either null or a fully
     * constructed instance.
     */
    public volatile RecordDaoImpl recordDao;

    @Override // ConfigRegistry.AppDatabase
    public final InputFragment createInvalidationTracker() {
        // A one-element table-name array: the tracker built below watches only this single decoded
        // table.
        String[] ss = new String[1];
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        Object obj = InputFragment.Companion;
        char[] charArray = "PsgepGegli".toCharArray();
        char[] cArr = new char[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            int charAt = "PsgepGegli".charAt(i);
            // Shift printable ASCII down by four, wrapping within the 94 printable characters
            if (charAt <= 127 && charAt >= '!') {
                // Subtracting 37 (33 + 4) rebases the character into 0..93 and applies the shift
                // in one step.
                charAt -= '%';
                int shifted = charAt % 94;
                // Java's % keeps the sign of the dividend, so negatives need the extra 94; for
                // example '!' (33) gives -4, wraps to 90, and comes out as 123 '{'.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        ss[0] = new String(cArr);
        return new InputFragment(this, hashMap, hashMap2, ss);
    }

    @Override // ConfigRegistry.AppDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(Logger2 logger2) {
        // The helper is given the config, the lifecycle callback below, and two identity strings;
        // the first of these also appears inside the third statement in createAllTables.
        FetchTask fetchTask = new FetchTask(logger2, new FetchTask.Callback(2) {

            @Override // ConfigRegistry.FetchTask.Callback
            public final void dropAllTables(FrameworkSqliteDatabase k) {
                char[] charArray = "HVST XEFPI MJ I\\MWXW dPsgepGeglid".toCharArray();
                char[] cArr = new char[charArray.length];
                for (int i = 0; i < charArray.length; i++) {
                    int charAt = "HVST XEFPI MJ I\\MWXW dPsgepGeglid".charAt(i);
                    if (charAt <= 127 && charAt >= '!') {
                        charAt -= '%';
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                // Runs the decoded drop statement before any callback in the list is visited.
                k.execSQL(new String(cArr));
                int currentVersion = StatisticsDataBase_Impl.version;
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                List<?> list = statisticsDataBase_Impl.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        statisticsDataBase_Impl.callbacks.get(i).getClass();
                    }
                }
            }

            @Override // ConfigRegistry.FetchTask.Callback
            public final void onPostMigrate(FrameworkSqliteDatabase k) {
                // Post-migration work is handed entirely to AppUtils; onPreMigrate has nothing to
                // do.
                AppUtils.dropFtsSyncTriggers(k);
            }

            @Override // ConfigRegistry.FetchTask.Callback
            public final void onPreMigrate() {
            }

            @Override // ConfigRegistry.FetchTask.Callback
            public final void onCreate(FrameworkSqliteDatabase k) {
                int currentVersion = StatisticsDataBase_Impl.version;
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                List<?> list = statisticsDataBase_Impl.callbacks;
                // The callbacks list may be null when none were registered, so it is checked
                // before the loop.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        statisticsDataBase_Impl.callbacks.get(i).onCreate();
                    }
                }
            }

            @Override // ConfigRegistry.FetchTask.Callback
            public final void createAllTables(FrameworkSqliteDatabase k) {
                // The three statements run in order on first creation; the last one embeds the
                // same encoded text passed as the first identity string, and its insert-or-replace
                // form makes a rerun harmless.
                k.execSQL(StringDecoder.decode("GVIEXI XEFPI MJ RSX I\\MWXW dPsgepGeglid ,dxmqicmrhi|d MRXIKIV RSX RYPP0 dhexecnwsrd XI\\X0 dtvmsvmx}d MRXIKIV RSX RYPP0 TVMQEV] OI],dxmqicmrhi|d--"));
                k.execSQL(StringDecoder.decode("GVIEXI XEFPI MJ RSX I\\MWXW vssqcqewxivcxefpi ,mh MRXIKIV TVMQEV] OI]0mhirxmx}clewl XI\\X-"));
                k.execSQL(StringDecoder.decode("MRWIVX SV VITPEGI MRXS vssqcqewxivcxefpi ,mh0mhirxmx}clewl- ZEPYIW,860 +=8<98g9fj;efifj<e84fe;<9jf7ih==e+-"));
            }

            @Override // ConfigRegistry.FetchTask.Callback
            public final void onOpen(FrameworkSqliteDatabase frameworkSqliteDatabase) {
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                int i = StatisticsDataBase_Impl.version;
                // The database reference is stored before the invalidation tracker is initialised
                // and before any onOpen callback runs, so both can use it.
                statisticsDataBase_Impl.database = frameworkSqliteDatabase;
                StatisticsDataBase_Impl.this.internalInitInvalidationTracker(frameworkSqliteDatabase);
                List<?> list = StatisticsDataBase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        StatisticsDataBase_Impl.this.callbacks.get(i2).onOpen();
                    }
                }
            }

            @Override // ConfigRegistry.FetchTask.Callback
            public final FetchTask.ValidationResult onValidateSchema(FrameworkSqliteDatabase k) {
                // Builds the expected shape of the table: three columns, of which only the first
                // one put has a nonzero first argument, with no foreign keys and no indices.
                HashMap hashMap = new HashMap(3);
                hashMap.put(StringDecoder.decode("xmqicmrhi|"), new TableInfo.Column(1, StringDecoder.decode("xmqicmrhi|"), StringDecoder.decode("MRXIKIV"), null, true, 1));
                hashMap.put(StringDecoder.decode("hexecnwsr"), new TableInfo.Column(0, StringDecoder.decode("hexecnwsr"), StringDecoder.decode("XI\\X"), null, false, 1));
                hashMap.put(StringDecoder.decode("tvmsvmx}"), new TableInfo.Column(0, StringDecoder.decode("tvmsvmx}"), StringDecoder.decode("MRXIKIV"), null, true, 1));
                TableInfo k2 = new TableInfo(StringDecoder.decode("PsgepGegli"), hashMap, new HashSet(0), new HashSet(0));
                TableInfo k3 = TableInfo.read(k, StringDecoder.decode("PsgepGegli"));
                // Compares that expected description with the one read from the live database; on
                // a mismatch, the failure message holds both the expected and the found
                // descriptions.
                if (k2.equals(k3)) {
                    return new FetchTask.ValidationResult(true, null);
                }
                return new FetchTask.ValidationResult(false, StringDecoder.decode("PsgepGegli,gsq2oels}eev2pmf2wxexmwxmgw2hf2PsgepGegli-2\n I|tigxih>\n") + k2 + StringDecoder.decode("\n Jsyrh>\n") + k3);
            }
        }, StringDecoder.decode("=8<98g9fj;efifj<e84fe;<9jf7ih==e"), StringDecoder.decode("e9i57i55g7697g466<5e7jh4i:948ifi"));
        // The configuration takes its context and name from the passed-in logger2, and its factory
        // creates the actual helper.
        SupportSQLiteOpenHelper.Configuration k = new SupportSQLiteOpenHelper.Configuration(logger2.context, logger2.name, fetchTask);
        return logger2.factory.create(k);
    }

    @Override // ConfigRegistry.AppDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // RecordDao is mapped to an empty list, so it declares no required type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(RecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.syradex.lib.statistics.db.StatisticsDataBase
    public final RecordDao dao() {
        RecordDaoImpl recordDaoImpl;
        // Fast path with no lock once the DAO exists.
        if (this.recordDao != null) {
            return this.recordDao;
        }
        synchronized (this) {
            // Re-checked under the lock, so two threads racing past the first check still create
            // only one instance.
            if (this.recordDao == null) {
                this.recordDao = new RecordDaoImpl(this);
            }
            recordDaoImpl = this.recordDao;
        }
        return recordDaoImpl;
    }
}
