/*
 * Turns the result of a bound RoomSQLiteQuery into a list of GiftInfo objects. It opens a cursor
 * on the dao's db, looks up every column index once by a decoded name, then walks the rows and
 * copies each column into a new GiftInfo through its setter. The gift names column is the only
 * value not copied directly: it goes through the dao's converters. The cursor is closed and the
 * query released in a finally block, so each instance serves one call.
 */
package app.user2;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.fields.TextFormatter;
import app.room.util.AppUtils;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GiftQueryCallable implements Callable {
    public final GiftDaoImpl dao;
    public final RoomSQLiteQuery query;

    public GiftQueryCallable(GiftDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The query is kept in a local variable so that the same object is both run and released.
        RoomSQLiteQuery statement = this.query;
        Cursor cursor = AppUtils.queryWritable(this.dao.db, statement);

        try {
            // Every index is resolved before the loop, so each row is read by column position with
            // no name lookups per row. The order of these lookups does not matter; only each
            // name-to-setter pairing does.
            int coinsIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("gsmrw"));
            int displayCoinsIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("hmwtpe}Gsmrw"));
            int ctimeIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("gxmqi"));
            int galvoVioIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxVero"));
            int giftNameIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxReqi"));
            int giftNamesIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxReqiw"));
            int iconUrlIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("mgsrYvp"));
            int giftIdIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxMh"));
            int animationDurationSecIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("ermqexmsrHyvexmsrWig"));
            int animationFileTypeIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("ermqexmsrJmpiX}ti"));
            int animationFileUrlIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("ermqexmsrJmpiYvp"));
            int specieIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("wtigmi"));
            int giftGroupIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxKvsyt"));
            int requiredLevelIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("viuymvihPizip"));
            int giftGroupSortIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxKvsytWsvx"));
            int giftGroupIconIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxKvsytMgsr"));
            int countIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("gsyrx"));
            int giftPropertyIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("kmjxTvstivx}"));
            int specieTypeIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("wtigmiX}ti"));
            int newComboIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("ri{Gsqfs"));
            int extDescIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("i|xHiwg"));
            int iconAnimUrlIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("mgsrErmqYvp"));
            int iconAnimTypeIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("mgsrErmqX}ti"));
            int soundUrlIndex = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("wsyrhYvp"));
            // The list is sized to the cursor's row count. An empty result gives an empty list,
            // not null, which differs from the single-row room config query.
            ArrayList result = new ArrayList(cursor.getCount());

            // A newly opened cursor sits before the first row, so the first moveToNext lands on
            // row 0 and the loop visits each row once.
            while (cursor.moveToNext()) {
                GiftInfo gift = new GiftInfo();
                gift.setCoins(cursor.getInt(coinsIndex));
                gift.setDisplayCoins(cursor.getInt(displayCoinsIndex));
                // Text columns are null-checked and set to null when the stored value is NULL; the
                // getInt columns have no such check.
                gift.setCtime(cursor.isNull(ctimeIndex) ? null : cursor.getString(ctimeIndex));
                gift.setGalvoVio(cursor.isNull(galvoVioIndex) ? null : cursor.getString(galvoVioIndex));
                gift.setGiftName(cursor.isNull(giftNameIndex) ? null : cursor.getString(giftNameIndex));
                // The raw text, which may be null, is passed to converters.stringToMap, and the
                // setter receives the map it returns.
                String giftNamesStr = cursor.isNull(giftNamesIndex) ? null : cursor.getString(giftNamesIndex);
                gift.setGiftNames(this.dao.converters.stringToMap(giftNamesStr));
                gift.setIconUrl(cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex));
                gift.setGiftId(cursor.isNull(giftIdIndex) ? null : cursor.getString(giftIdIndex));
                gift.setAnimationDurationSec(cursor.getInt(animationDurationSecIndex));
                gift.setAnimationFileType(cursor.isNull(animationFileTypeIndex) ? null : cursor.getString(animationFileTypeIndex));
                gift.setAnimationFileUrl(cursor.isNull(animationFileUrlIndex) ? null : cursor.getString(animationFileUrlIndex));
                gift.setSpecie(cursor.getInt(specieIndex));
                gift.setGiftGroup(cursor.isNull(giftGroupIndex) ? null : cursor.getString(giftGroupIndex));
                gift.setRequiredLevel(cursor.getInt(requiredLevelIndex));
                gift.setGiftGroupSort(cursor.isNull(giftGroupSortIndex) ? null : cursor.getString(giftGroupSortIndex));
                gift.setGiftGroupIcon(cursor.isNull(giftGroupIconIndex) ? null : cursor.getString(giftGroupIconIndex));
                gift.setCount(cursor.getInt(countIndex));
                gift.setGiftProperty(cursor.getInt(giftPropertyIndex));
                gift.setSpecieType(cursor.getInt(specieTypeIndex));
                // Stored as an integer. Any non-zero value becomes true, so 2 maps to true and 0
                // to false.
                gift.setNewCombo(cursor.getInt(newComboIndex) != 0);
                gift.setExtDesc(cursor.isNull(extDescIndex) ? null : cursor.getString(extDescIndex));
                gift.setIconAnimUrl(cursor.isNull(iconAnimUrlIndex) ? null : cursor.getString(iconAnimUrlIndex));
                gift.setIconAnimType(cursor.isNull(iconAnimTypeIndex) ? null : cursor.getString(iconAnimTypeIndex));
                gift.setSoundUrl(cursor.isNull(soundUrlIndex) ? null : cursor.getString(soundUrlIndex));
                result.add(gift);
            }

            return result;
        } finally {
            // The cursor is closed before the statement is released, on the normal return and when
            // any column lookup or read throws.
            cursor.close();
            statement.release();
        }
    }
}
