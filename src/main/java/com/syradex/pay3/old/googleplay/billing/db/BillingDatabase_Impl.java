/*
 * Concrete Room database for BillingDatabase: createOpenHelper builds the create, drop, open,
 * migrate and validate hooks, wraps them in FetchTask, and passes that object with the config's
 * version and name to the config's factory. SQL text and table names are held encoded and turned
 * into text at run time, either by ReviewConfig.decodeString or by an inline character shift.
 * Opening stores the database and initializes the invalidation tracker that
 * createInvalidationTracker builds, which observes a single table. The Dao is created lazily,
 * once, and then shared.
 */
package com.syradex.pay3.old.googleplay.billing.db;

import ConfigRegistry.AppDatabase;
import ConfigRegistry.FetchTask;
import ConfigRegistry.InputFragment;
import ConfigRegistry.Logger2;

import app.room.open.OpenHelper;
import app.room.util.AppUtils;
import app.room.util.TableInfo;
import app.sqlite.FrameworkSqliteDatabase;
import app.storage3.Dao;
import app.storage3.DatabaseDao;
import app.strings.ReviewConfig;

import app.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingDatabase_Impl extends BillingDatabase {
    /**
     * Assigned only under the lock in getDao; volatile so that a thread seeing it non-null on the
     * unlocked read also sees a fully built DatabaseDao.
     */
    public volatile DatabaseDao dao;

    @Override
    public OpenHelper createOpenHelper(Logger2 config) {
        // The hooks below are wrapped in FetchTask together with the two decoded strings after the
        // closing brace, and that object becomes part of the helper config at the end of the
        // method.
        final FetchTask db = new FetchTask(config, new FetchTask.Callback(1) {
            @Override
            public void createAllTables(FrameworkSqliteDatabase db) {
                // The statements run in this order, and each is decoded by
                // ReviewConfig.decodeString just before it is executed.
                db.execSQL(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dfmppmrkcsvhivd ,dtyvglewiXsoird XI\\X RSX RYPP0 dtvshygxMhd XI\\X RSX RYPP0 dymhd XI\\X0 dsvhivMhd XI\\X0 TVMQEV] OI],dtyvglewiXsoird--"));
                db.execSQL(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW vssqcqewxivcxefpi ,mh MRXIKIV TVMQEV] OI]0mhirxmx}clewl XI\\X-"));
                db.execSQL(ReviewConfig.decodeString("MRWIVX SV VITPEGI MRXS vssqcqewxivcxefpi ,mh0mhirxmx}clewl- ZEPYIW,860 +54<<46eifh9hj4ge44h7j56<jh<=ejgg+-"));
            }

            @Override
            public void dropAllTables(FrameworkSqliteDatabase db) {
                // This statement is decoded by the loop below rather than through
                // ReviewConfig.decodeString.
                char[] dropStatement = "HVST XEFPI MJ I\\MWXW dfmppmrkcsvhivd".toCharArray();
                // Shift printable characters back by 37 within the printable ASCII range
                for (int i = 0; i < dropStatement.length; i++) {
                    if (dropStatement[i] <= 127 && dropStatement[i] >= 33) {
                        // (c - 37 + 94) % 94 + 33 equals (c + 57) % 94 + 33. For example, code 40
                        // gives 97 % 94 + 33 = 36, so most characters move down by four, while
                        // codes 33 to 36 wrap to 123 to 126. Characters outside 33..127, such as
                        // spaces, stay unchanged.
                        dropStatement[i] = (char) ((dropStatement[i] - 37 + 94) % 94 + 33);
                    }
                }
                db.execSQL(new String(dropStatement));
                List<AppDatabase.Callback> currentCallbacks = BillingDatabase_Impl.this.callbacks;
                if (currentCallbacks != null) {
                    for (int i = 0, maxCallbacks = currentCallbacks.size(); i < maxCallbacks; i++) {
                        BillingDatabase_Impl.this.callbacks.get(i);
                    }
                }
            }

            @Override
            public void onCreate(FrameworkSqliteDatabase db) {
                // The size is read once before the loop, and each element is then fetched through
                // the field rather than the local copy; a null list skips notification.
                List<AppDatabase.Callback> currentCallbacks = BillingDatabase_Impl.this.callbacks;
                if (currentCallbacks != null) {
                    for (int i = 0, maxCallbacks = currentCallbacks.size(); i < maxCallbacks; i++) {
                        BillingDatabase_Impl.this.callbacks.get(i).onCreate();
                    }
                }
            }

            @Override
            public void onOpen(FrameworkSqliteDatabase db) {
                // The field is stored first, so the tracker setup and the onOpen callbacks that
                // follow run only after it holds this connection.
                BillingDatabase_Impl.this.database = db;
                BillingDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<AppDatabase.Callback> currentCallbacks = BillingDatabase_Impl.this.callbacks;
                if (currentCallbacks != null) {
                    for (int i = 0, maxCallbacks = currentCallbacks.size(); i < maxCallbacks; i++) {
                        BillingDatabase_Impl.this.callbacks.get(i).onOpen();
                    }
                }
            }

            @Override
            public void onPreMigrate() {
            }

            @Override
            public void onPostMigrate(FrameworkSqliteDatabase db) {
                AppUtils.dropFtsSyncTriggers(db);
            }

            @Override
            public FetchTask.ValidationResult onValidateSchema(FrameworkSqliteDatabase db) {
                // The expected schema is four columns keyed by decoded name, all with the same
                // decoded type, compared against what TableInfo.read reports for the live table.
                final HashMap<String, TableInfo.Column> columnsData = new HashMap<String, TableInfo.Column>(4);
                columnsData.put(ReviewConfig.decodeString("tyvglewiXsoir"), new TableInfo.Column(1, ReviewConfig.decodeString("tyvglewiXsoir"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                columnsData.put(ReviewConfig.decodeString("tvshygxMh"), new TableInfo.Column(0, ReviewConfig.decodeString("tvshygxMh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                columnsData.put(ReviewConfig.decodeString("ymh"), new TableInfo.Column(0, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                columnsData.put(ReviewConfig.decodeString("svhivMh"), new TableInfo.Column(0, ReviewConfig.decodeString("svhivMh"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                final HashSet<TableInfo.ForeignKey> foreignKeysData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> indicesData = new HashSet<TableInfo.Index>(0);
                final TableInfo data = new TableInfo(ReviewConfig.decodeString("fmppmrkcsvhiv"), columnsData, foreignKeysData, indicesData);
                final TableInfo existingData = TableInfo.read(db, ReviewConfig.decodeString("fmppmrkcsvhiv"));
                // When the expected info does not equal the info read, the result is invalid and
                // its message embeds both descriptions; otherwise it is valid with a null message.
                if (!data.equals(existingData)) {
                    return new FetchTask.ValidationResult(false, ReviewConfig.decodeString("fmppmrkcsvhiv,gsq2oels}eev2te}72sph2ksskpitpe}2fmppmrk2hf2FmppmrkSvhiv-2\n I|tigxih>\n") + data + ReviewConfig.decodeString("\n Jsyrh>\n") + existingData);
                }
                return new FetchTask.ValidationResult(true, null);
            }
        }, ReviewConfig.decodeString("54<<46eifh9hj4ge44h7j56<jh<=ejgg"), ReviewConfig.decodeString("=<9465h4efj947<:58:fh;5fhi4f4gj;"));
        // Version and name come from the incoming config, and that config's factory builds the
        // helper that will call the hooks above.
        final OpenHelper.Config _sqliteConfig = new OpenHelper.Config(config.version, config.name, db);
        return config.factory.create(_sqliteConfig);
    }

    @Override
    public InputFragment createInvalidationTracker() {
        // No shadow tables or views are tracked; the only observed table is the name decoded by
        // the same shift used in dropAllTables.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        Object companion = InputFragment.Companion;
        char[] tableNameChars = "fmppmrkcsvhiv".toCharArray();
        // Shift printable characters back by 37 within the printable ASCII range
        for (int i = 0; i < tableNameChars.length; i++) {
            if (tableNameChars[i] <= 127 && tableNameChars[i] >= 33) {
                tableNameChars[i] = (char) ((tableNameChars[i] - 37 + 94) % 94 + 33);
            }
        }
        return new InputFragment(this, shadowTablesMap, viewTables, new String[]{new String(tableNameChars)});
    }

    @Override
    public List<Migration> getAutoMigrations() {
        // No automatic migrations are declared, matching the empty spec set below.
        return Arrays.asList();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on each call.
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The Dao class is mapped to an empty list, so it requires no type converters.
        _typeConvertersMap.put(Dao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Dao getDao() {
        // Double-checked locking: after the first call, the unlocked read serves every caller;
        // under the lock the null check repeats, so racing first callers still create only one
        // DatabaseDao.
        if (dao != null) {
            return dao;
        } else {
            synchronized (this) {
                if (dao == null) {
                    dao = new DatabaseDao(this);
                }
                return dao;
            }
        }
    }
}
