/*
 * Writes and reads gift records in a Room database. The constructor builds the insert adapter kept
 * in __insertAdapterOfGiftInfo, further insert adapters, and the shared statement kept in
 * __giftStatement; each adapter's statement text is rebuilt at run time from an encoded literal by
 * the same character loop. insertGifts writes a list through the kept adapter inside one
 * transaction, queryGifts hands a pooled query to GiftQueryCallable, and executeGiftStatement runs
 * the shared statement as an update or delete. Each of the three passes its work and the caller's
 * continuation to AppHelper and returns what that call returns.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.query.QueryPool;

import android.os.CancellationSignal;

import app.fields.AppHelper;
import app.room.query.JsonStringWriter;

import com.syradex.lite.vibe.app.lib_commons.model.Converters;
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class GiftDaoImpl implements GiftDao {
    /**
     * Database that every adapter, statement and transaction here runs against; it is also handed
     * to AppHelper together with each task.
     */
    public final RoomDatabase __db;

    /**
     * The adapter that insertGifts uses; rows go through the bind method defined for it in the
     * constructor, 24 parameters per GiftInfo.
     */
    public final EntityInsertAdapter __insertAdapterOfGiftInfo;

    /**
     * Shared statement run by executeGiftStatement; it is acquired before and released after each
     * run, so one compiled statement can be reused across calls.
     */
    public final GiftSharedStatement __giftStatement;

    /**
     * Turns the gift names map into one string for parameter 6; a null from it is bound as SQL
     * NULL.
     */
    public final Converters __converters = new Converters();

    public GiftDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The kind argument 9 >> 3 evaluates to 1, so this adapter is built with kind 1, while the
        // adapter built further down with (int)(long)(0) and the GiftIdAdapter get 0.
        this.__insertAdapterOfGiftInfo = new EntityInsertAdapter(__db, ((int)(long)(9 >> 3))) {
            @Override
            public final String createQuery() {
                // shifts each printable character back to get the statement text
                final char[] _chars = new char[405];
                // The count 405 must equal the literal's length: a larger count makes charAt throw
                // StringIndexOutOfBoundsException, and a smaller one cuts the statement text
                // short.
                for (int _i = 0; _i < 405; _i++) {
                    int _c = "MRWIVX SV VITPEGI MRXS dkmjxcmrjsd ,dgsmrwd0dhmwtpe}Gsmrwd0dgxmqid0dkmjxVerod0dkmjxReqid0dkmjxReqiwd0dmgsrYvpd0dkmjxMhd0dermqexmsrHyvexmsrWigd0dermqexmsrJmpiX}tid0dermqexmsrJmpiYvpd0dwtigmid0dkmjxKvsytd0dviuymvihPizipd0dkmjxKvsytWsvxd0dkmjxKvsytMgsrd0dgsyrxd0dkmjxTvstivx}d0dwtigmiX}tid0dri{Gsqfsd0di|xHiwgd0dmgsrErmqYvpd0dmgsrErmqX}tid0dwsyrhYvpd- ZEPYIW ,C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C-"
                            .charAt(_i);
                    // Only characters from 33 to 127 are remapped; spaces and any other characters
                    // are copied unchanged, so the gaps in the literal stay where they are.
                    if (_c <= 127 && _c >= 33) {
                        int _shifted = androidx.appcompat.widget.DB.hW(_c, 33, 4, 94);
                        // A negative result from the mapping call is raised by 94 once, and the
                        // value is then moved back up by 33 before it is stored.
                        if (_shifted < 0) {
                            _shifted += 94;
                        }
                        _c = _shifted + 33;
                    }
                    _chars[_i] = (char) _c;
                }
                return new String(_chars);
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                final GiftInfo entity = (GiftInfo) o;
                statement.bindLong(1, entity.getCoins());
                statement.bindLong(2, entity.getDisplayCoins());
                // Nullable text values all follow one pattern: null binds SQL NULL, anything else
                // binds the string, because bindString does not accept null.
                if (entity.getCtime() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getCtime());
                }
                if (entity.getGalvoVio() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, entity.getGalvoVio());
                }
                if (entity.getGiftName() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, entity.getGiftName());
                }
                // The converter runs once per row, and its result is held in _tmp so that the null
                // check and the bind use the same value.
                final String _tmp = __converters.mapToString(entity.getGiftNames());
                if (_tmp == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, _tmp);
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, entity.getIconUrl());
                }
                if (entity.getGiftId() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, entity.getGiftId());
                }
                // The animation duration, the specie value, the required level, the count, the
                // gift property and the specie type are bound with bindLong as they are, with no
                // null branch.
                statement.bindLong(9, entity.getAnimationDurationSec());
                if (entity.getAnimationFileType() == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, entity.getAnimationFileType());
                }
                if (entity.getAnimationFileUrl() == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, entity.getAnimationFileUrl());
                }
                statement.bindLong(12, entity.getSpecie());
                if (entity.getGiftGroup() == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindString(13, entity.getGiftGroup());
                }
                statement.bindLong(14, entity.getRequiredLevel());
                if (entity.getGiftGroupSort() == null) {
                    statement.bindNull(15);
                }
                else {
                    statement.bindString(15, entity.getGiftGroupSort());
                }
                if (entity.getGiftGroupIcon() == null) {
                    statement.bindNull(16);
                }
                else {
                    statement.bindString(16, entity.getGiftGroupIcon());
                }
                statement.bindLong(17, entity.getCount());
                statement.bindLong(18, entity.getGiftProperty());
                statement.bindLong(19, entity.getSpecieType());
                // SQLite has no boolean type, so newCombo is stored as the integer 1 for true and
                // 0 for false.
                final int _tmp_1 = entity.getNewCombo()? 1 : 0;
                statement.bindLong(20, _tmp_1);
                if (entity.getExtDesc() == null) {
                    statement.bindNull(21);
                }
                else {
                    statement.bindString(21, entity.getExtDesc());
                }
                if (entity.getIconAnimUrl() == null) {
                    statement.bindNull(22);
                }
                else {
                    statement.bindString(22, entity.getIconAnimUrl());
                }
                if (entity.getIconAnimType() == null) {
                    statement.bindNull(23);
                }
                else {
                    statement.bindString(23, entity.getIconAnimType());
                }
                if (entity.getSoundUrl() == null) {
                    statement.bindNull(24);
                }
                else {
                    statement.bindString(24, entity.getSoundUrl());
                }
            }
        };
        // A second adapter, also of kind 1, whose bind fills the same 24 parameters in the same
        // order as the kept one; its text comes from a 404-character literal.
        new EntityInsertAdapter(__db, ((int)(long)(9 >> 3))) {
            @Override
            public final String createQuery() {
                // shifts each printable character back to get the statement text
                final char[] _chars = new char[404];
                // Loop count 404 matches this literal's length; it must be changed together with
                // the literal.
                for (int _i = 0; _i < 404; _i++) {
                    int _c = "MRWIVX SV MKRSVI MRXS dkmjxcmrjsd ,dgsmrwd0dhmwtpe}Gsmrwd0dgxmqid0dkmjxVerod0dkmjxReqid0dkmjxReqiwd0dmgsrYvpd0dkmjxMhd0dermqexmsrHyvexmsrWigd0dermqexmsrJmpiX}tid0dermqexmsrJmpiYvpd0dwtigmid0dkmjxKvsytd0dviuymvihPizipd0dkmjxKvsytWsvxd0dkmjxKvsytMgsrd0dgsyrxd0dkmjxTvstivx}d0dwtigmiX}tid0dri{Gsqfsd0di|xHiwgd0dmgsrErmqYvpd0dmgsrErmqX}tid0dwsyrhYvpd- ZEPYIW ,C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C-"
                            .charAt(_i);
                    if (_c <= 127 && _c >= 33) {
                        int _shifted = androidx.appcompat.widget.DB.hW(_c, 33, 4, 94);
                        if (_shifted < 0) {
                            _shifted += 94;
                        }
                        _c = _shifted + 33;
                    }
                    _chars[_i] = (char) _c;
                }
                return new String(_chars);
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                final GiftInfo entity = (GiftInfo) o;
                statement.bindLong(1, entity.getCoins());
                statement.bindLong(2, entity.getDisplayCoins());
                if (entity.getCtime() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getCtime());
                }
                if (entity.getGalvoVio() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, entity.getGalvoVio());
                }
                if (entity.getGiftName() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, entity.getGiftName());
                }
                final String _tmp = __converters.mapToString(entity.getGiftNames());
                if (_tmp == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, _tmp);
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, entity.getIconUrl());
                }
                if (entity.getGiftId() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, entity.getGiftId());
                }
                statement.bindLong(9, entity.getAnimationDurationSec());
                if (entity.getAnimationFileType() == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, entity.getAnimationFileType());
                }
                if (entity.getAnimationFileUrl() == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, entity.getAnimationFileUrl());
                }
                statement.bindLong(12, entity.getSpecie());
                if (entity.getGiftGroup() == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindString(13, entity.getGiftGroup());
                }
                statement.bindLong(14, entity.getRequiredLevel());
                if (entity.getGiftGroupSort() == null) {
                    statement.bindNull(15);
                }
                else {
                    statement.bindString(15, entity.getGiftGroupSort());
                }
                if (entity.getGiftGroupIcon() == null) {
                    statement.bindNull(16);
                }
                else {
                    statement.bindString(16, entity.getGiftGroupIcon());
                }
                statement.bindLong(17, entity.getCount());
                statement.bindLong(18, entity.getGiftProperty());
                statement.bindLong(19, entity.getSpecieType());
                final int _tmp_1 = entity.getNewCombo()? 1 : 0;
                statement.bindLong(20, _tmp_1);
                if (entity.getExtDesc() == null) {
                    statement.bindNull(21);
                }
                else {
                    statement.bindString(21, entity.getExtDesc());
                }
                if (entity.getIconAnimUrl() == null) {
                    statement.bindNull(22);
                }
                else {
                    statement.bindString(22, entity.getIconAnimUrl());
                }
                if (entity.getIconAnimType() == null) {
                    statement.bindNull(23);
                }
                else {
                    statement.bindString(23, entity.getIconAnimType());
                }
                if (entity.getSoundUrl() == null) {
                    statement.bindNull(24);
                }
                else {
                    statement.bindString(24, entity.getSoundUrl());
                }
            }
        };
        // Adapter that binds only the gift id, built with kind 0.
        new GiftIdAdapter(__db, 0);
        // Adapter of kind 0 whose statement text comes from a 458-character literal.
        new EntityInsertAdapter(__db, ((int)(long)(0))) {
            @Override
            public final String createQuery() {
                // shifts each printable character back to get the statement text
                final char[] _chars = new char[458];
                // Loop count 458 matches this literal's length; changing one without the other
                // breaks the text.
                for (int _i = 0; _i < 458; _i++) {
                    int _c = "YTHEXI SV EFSVX dkmjxcmrjsd WIX dgsmrwd A C0dhmwtpe}Gsmrwd A C0dgxmqid A C0dkmjxVerod A C0dkmjxReqid A C0dkmjxReqiwd A C0dmgsrYvpd A C0dkmjxMhd A C0dermqexmsrHyvexmsrWigd A C0dermqexmsrJmpiX}tid A C0dermqexmsrJmpiYvpd A C0dwtigmid A C0dkmjxKvsytd A C0dviuymvihPizipd A C0dkmjxKvsytWsvxd A C0dkmjxKvsytMgsrd A C0dgsyrxd A C0dkmjxTvstivx}d A C0dwtigmiX}tid A C0dri{Gsqfsd A C0di|xHiwgd A C0dmgsrErmqYvpd A C0dmgsrErmqX}tid A C0dwsyrhYvpd A C [LIVI dkmjxMhd A C"
                            .charAt(_i);
                    if (_c <= 127 && _c >= 33) {
                        int _shifted = androidx.appcompat.widget.DB.hW(_c, 33, 4, 94);
                        if (_shifted < 0) {
                            _shifted += 94;
                        }
                        _c = _shifted + 33;
                    }
                    _chars[_i] = (char) _c;
                }
                return new String(_chars);
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                // Fills parameters 1 to 24 exactly as the other two adapters do, then binds the
                // gift id a second time as parameter 25, so the statement text must contain at
                // least 25 placeholders.
                final GiftInfo entity = (GiftInfo) o;
                statement.bindLong(1, entity.getCoins());
                statement.bindLong(2, entity.getDisplayCoins());
                if (entity.getCtime() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getCtime());
                }
                if (entity.getGalvoVio() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, entity.getGalvoVio());
                }
                if (entity.getGiftName() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, entity.getGiftName());
                }
                final String _tmp = __converters.mapToString(entity.getGiftNames());
                if (_tmp == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, _tmp);
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, entity.getIconUrl());
                }
                if (entity.getGiftId() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, entity.getGiftId());
                }
                statement.bindLong(9, entity.getAnimationDurationSec());
                if (entity.getAnimationFileType() == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, entity.getAnimationFileType());
                }
                if (entity.getAnimationFileUrl() == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, entity.getAnimationFileUrl());
                }
                statement.bindLong(12, entity.getSpecie());
                if (entity.getGiftGroup() == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindString(13, entity.getGiftGroup());
                }
                statement.bindLong(14, entity.getRequiredLevel());
                if (entity.getGiftGroupSort() == null) {
                    statement.bindNull(15);
                }
                else {
                    statement.bindString(15, entity.getGiftGroupSort());
                }
                if (entity.getGiftGroupIcon() == null) {
                    statement.bindNull(16);
                }
                else {
                    statement.bindString(16, entity.getGiftGroupIcon());
                }
                statement.bindLong(17, entity.getCount());
                statement.bindLong(18, entity.getGiftProperty());
                statement.bindLong(19, entity.getSpecieType());
                final int _tmp_1 = entity.getNewCombo()? 1 : 0;
                statement.bindLong(20, _tmp_1);
                if (entity.getExtDesc() == null) {
                    statement.bindNull(21);
                }
                else {
                    statement.bindString(21, entity.getExtDesc());
                }
                if (entity.getIconAnimUrl() == null) {
                    statement.bindNull(22);
                }
                else {
                    statement.bindString(22, entity.getIconAnimUrl());
                }
                if (entity.getIconAnimType() == null) {
                    statement.bindNull(23);
                }
                else {
                    statement.bindString(23, entity.getIconAnimType());
                }
                if (entity.getSoundUrl() == null) {
                    statement.bindNull(24);
                }
                else {
                    statement.bindString(24, entity.getSoundUrl());
                }
                // The second binding of the gift id follows the same null rule as parameter 8: a
                // missing id binds SQL NULL here too.
                if (entity.getGiftId() == null) {
                    statement.bindNull(25);
                }
                else {
                    statement.bindString(25, entity.getGiftId());
                }
            }
        };
        // Built last, after all adapters, and kept for executeGiftStatement.
        this.__giftStatement = new GiftSharedStatement(__db);
    }

    /**
     * Writes the whole list in one transaction with insertAll, so either every row is written or,
     * when any insert throws, the transaction ends without the success mark and none are kept.
     */
    @Override
    public final Object insertGifts(final List<GiftInfo> gifts,
            kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The callable captures this dao and the gifts list; nothing is written until AppHelper
        // invokes call.
        Callable task = new Callable() { GiftDaoImpl dao = GiftDaoImpl.this;
            @Override
            public Object call() throws Exception {
                dao.__db.beginTransaction();
                try {
                    dao.__insertAdapterOfGiftInfo.insertAll(gifts);
                    // Reached only after insertAll returns for every element; an exception skips
                    // this mark, and endTransaction then discards the writes.
                    dao.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    dao.__db.endTransaction();
                }
            }
        };
        // The value returned here is whatever runInTransactionSuspend returns for the
        // continuation, not the unit value from call.
        return AppHelper.runInTransactionSuspend(__db, task, $completion);
    }

    @Override
    public final Object queryGifts(QueryContinuation $completion) {
        // The same encoded literal is passed as both string arguments, and 0 is passed as the
        // third argument.
        final RoomSQLiteQuery _statement = QueryPool.acquire("wipigx . jvsq kmjxcmrjs", "wipigx . jvsq kmjxcmrjs", 0);
        // A new signal is created on every call and passed to AppHelper alongside the callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final GiftQueryCallable _callable = new GiftQueryCallable(this, _statement);
        return AppHelper.runInTransaction(__db, _cancellationSignal, _callable, $completion);
    }

    @Override
    public final Object executeGiftStatement(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        Callable task = new Callable() { GiftDaoImpl dao = GiftDaoImpl.this;
            @Override
            public Object call() throws Exception {
                final SharedSQLiteStatement _stmt_1 = dao.__giftStatement;
                // The statement is acquired before the transaction begins, so acquiring it is not
                // covered by the try block.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = _stmt_1.acquire();
                dao.__db.beginTransaction();
                try {
                    // The affected row count returned by executeUpdateDelete is not used; success
                    // is signalled only by reaching the next line.
                    _stmt.executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    dao.__db.endTransaction();
                    // Release comes after endTransaction in the finally block, so the statement is
                    // handed back even when executeUpdateDelete throws.
                    _stmt_1.release(_stmt);
                }
            }
        };
        return AppHelper.runInTransactionSuspend(__db, task, $completion);
    }
}
