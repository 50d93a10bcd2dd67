/*
 * Backs the app's local database: it lists eleven table names, builds the open helper and its
 * lifecycle callback, and lazily creates the Dao objects that callers ask for. al() hands the
 * names to pw_2, while dx(config) wraps an anonymous bPU.uw.g callback in a bNr.bD.aK and lets
 * config.fg build the helper from it. The callback runs fixed statement lists through db.eI in u
 * and aK, stores the open handle in the inherited field u, and in cN checks each of the eleven
 * tables that db holds against a description built in code. The getters share this object as their
 * lock and each caches one instance in a volatile field.
 */
package com.syradex.lite.vibe.app.lib_commons.database;

import app.strings.ReviewConfig;

import bPU.fR_2;
import bPU.pw_2;
import bPU.tl_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.user2.AccountDao;
import dao.Animation2;
import app.user2.BlockInfoDao;
import dao.ConfigDao;
import app.user2.DeviceRoomDao;
import app.user2.FollowDao;
import app.user2.FollowDao2;
import app.user2.GiftDao;
import app.user2.GiftDaoImpl;
import app.user2.MessageDao;
import app.user2.MsgRewardDao;
import app.user2.MusicDao;
import app.user2.MusicDao2;
import app.user2.PayDao;
import app.user2.PayDao2;
import app.user2.RoomConfigDao;
import app.user2.StringKeyDao;
import app.user2.TicketDao;
import app.user2.TicketDao2;
import app.user2.UserDao;
import app.user2.UserInfoRepository;

/**
 * Every override here is final. Within this class, the shared state is the inherited fields u and
 * cN plus the ten volatile Dao fields below. Only the callback methods and the getters touch that
 * state.
 */
public final class DatingDataBase_Impl extends DatingDataBase {
    /**
     * Holds the MusicDao2 that chatDao() returns. It is volatile so that a thread reading it
     * outside the lock in the getter sees a fully constructed object and not a partly published
     * one.
     */
    public volatile MusicDao2 settingsDao;

    /**
     * Cache for the MessageDao that mediaDao() builds; it stays null until the first call.
     */
    public volatile MessageDao mediaDaoInstance;

    /**
     * Cache behind vipDao(), which hands this UserDao out as a UserInfoRepository.
     */
    public volatile UserDao matchDao;

    /**
     * Cache behind contactDao(); it is typed as TicketDao here and returned as TicketDao2.
     */
    public volatile TicketDao reportDao;

    /**
     * Cache behind messageDao(); it holds a FollowDao that is handed out as FollowDao2.
     */
    public volatile FollowDao messageDaoInstance;

    /**
     * Cache behind pageDao(); it holds the Animation2 instance that is returned as a BlockInfoDao.
     */
    public volatile Animation2 blockDao;

    /**
     * Cache behind userDao(), which returns this DeviceRoomDao as a RoomConfigDao.
     */
    public volatile DeviceRoomDao favoriteDao;

    /**
     * Cache behind configDao(); the AccountDao kept here is handed out as a ConfigDao.
     */
    public volatile AccountDao configDaoInstance;

    /**
     * Cache behind sessionDao(), which returns it as a GiftDao.
     */
    public volatile GiftDaoImpl photoDao;

    /**
     * Cache behind profileDao(), which returns it as a PayDao. Like the other nine fields it is
     * public, so the getter returns whatever non-null value it holds, even one assigned from
     * outside.
     */
    public volatile PayDao2 likeDao;

    /**
     * Builds the pw_2 descriptor from this database, two empty maps and the eleven table names in
     * a fixed order. cN checks the same names in the same order, so a table added here also needs
     * a matching statement in u and in aK and its own block in cN.
     */
    @Override
    public final pw_2 al() {
        // Left empty, as is tableViewsMap below, so pw_2 receives no entries in either map.
        final HashMap shadowTablesMap = new HashMap<>(0);
        final HashMap tableViewsMap = new HashMap<>(0);
        // Each of the eleven name literals is the same text that cN uses for the matching table
        // and that the matching statement in aK embeds, so a rename has to touch all three places.
        return new pw_2(this, shadowTablesMap, tableViewsMap, ReviewConfig.decodeString("ywivcmrjs"), ReviewConfig.decodeString("jspps{cywiv"), ReviewConfig.decodeString("fpsgocywiv"), ReviewConfig.decodeString("kmjxcmrjs"), ReviewConfig.decodeString("qwkcvi{evhcmrjs"), ReviewConfig.decodeString("qywmgcmrjs"), ReviewConfig.decodeString("eggsyrxcmrjs"), ReviewConfig.decodeString("hizmgicvssqcgsrjmk"), ReviewConfig.decodeString("rmqcqiwwekicmrjs"), ReviewConfig.decodeString("te}cmrjs"), ReviewConfig.decodeString("xmgoixcirxmx}"));
    }

    /**
     * Builds and returns the open helper in two steps. First it creates the anonymous callback
     * that carries the statement lists and the schema check. It then pairs config.u and config.aK
     * with that callback in a bNr.bD.aK, which config.fg turns into a bNr.bD. dx runs none of the
     * callback methods itself; they run later, when something holding the callback calls them.
     */
    @Override
    public final bNr.bD dx(fR_2 config) {
        // The anonymous subclass is built with the argument 32 and, after its body, two literal
        // strings. The first of those two strings also appears inside the last statement that u
        // runs.
        final bPU.uw _openCallback = new bPU.uw(config, new bPU.uw.g(32) {
            // Runs thirteen statements in order through db.eI. The first eleven each embed one
            // table name from al(), in the same order. The last two embed none of those names, and
            // cN builds no check for them.
            @Override
            public final void u(bRp.aK db) {
                // Its column list corresponds to the 52 entries that cN checks for the same table,
                // so adding, removing or retyping a column means editing both places.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dywivcmrjsd ,dihygexmsrd XI\\X0 dtvsjiwwmsrd XI\\X0 dmrxiviwxwd XI\\X0 dmrxvsd XI\\X0 dqwkKvsytd XI\\X RSX RYPP0 dmrxvsZmhisd XI\\X0 dzsmgiMrxvsd XI\\X0 dzmhisMrxvsd XI\\X0 dezexevWsyvgid MRXIKIV RSX RYPP0 dzmtMhd XI\\X0 dtlsrid XI\\X0 dtyvtswid XI\\X0 dxsoird XI\\X0 d}\\Xsoird XI\\X0 deyhmsGeppTvmgid XI\\X0 dlewVipexmsrd MRXIKIV RSX RYPP0 dperkyekid XI\\X0 djspps{Wxexywd XI\\X0 dvexid XI\\X0 dmwViepd MRXIKIV RSX RYPP0 dreqihWxexywd MRXIKIV RSX RYPP0 dkviixmrkcwxexywd MRXIKIV RSX RYPP HIJEYPX 150 dmrxmqeg}d MRXIKIV RSX RYPP0 dsvmkmrZmhisGeppTvmgid XI\\X0 dmwXvehivd MRXIKIV RSX RYPP0 djviicmqcxmqiwd MRXIKIV RSX RYPP0 dlmkl[svxld MRXIKIV RSX RYPP0 dywivFywmriwwd XI\\X0 dymhd XI\\X RSX RYPP0 drmgoReqid XI\\X0 dfmvxlhe}d MRXIKIV RSX RYPP0 dekid MRXIKIV RSX RYPP0 dezexevYvpd XI\\X0 dwtigJspps{Wxexywd XI\\X0 dmwZmtd XI\\X0 dkirhivd XI\\X0 dgsyrxv}d XI\\X0 dwxexid XI\\X0 dwxexywd XI\\X0 dgmx}d XI\\X0 dyx}tid XI\\X0 derglsvX}tid XI\\X0 dw}wPerkyekid XI\\X0 dmwSrpmrid XI\\X0 dmwFyw}d XI\\X0 dzmtPizipd XI\\X0 dzmhisGeppTvmgid XI\\X0 dhmwtpe}ZmhisGeppTvmgid XI\\X0 dhmwtpe}JviiGeppGevhTvmgid XI\\X0 dmrgsqiPizipd XI\\X0 dgewlPizipd XI\\X0 dwtigmiPizipd XI\\X0 TVMQEV] OI],dymhd--"));
                // Corresponds to the three-entry map that cN checks second.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW djspps{cywivd ,dvipexmsrwlmtd XI\\X0 dveroXmqid MRXIKIV0 dymhd XI\\X RSX RYPP0 TVMQEV] OI],dymhd--"));
                // Corresponds to the two-entry map that cN checks third.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dfpsgocywivd ,dveroXmqid MRXIKIV0 dymhd XI\\X RSX RYPP0 TVMQEV] OI],dymhd--"));
                // Corresponds to the 24-entry map that cN checks fourth.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dkmjxcmrjsd ,dgsmrwd MRXIKIV RSX RYPP0 dhmwtpe}Gsmrwd MRXIKIV RSX RYPP0 dgxmqid XI\\X RSX RYPP0 dkmjxVerod XI\\X RSX RYPP0 dkmjxReqid XI\\X RSX RYPP0 dkmjxReqiwd XI\\X0 dmgsrYvpd XI\\X RSX RYPP0 dkmjxMhd XI\\X RSX RYPP0 dermqexmsrHyvexmsrWigd MRXIKIV RSX RYPP0 dermqexmsrJmpiX}tid XI\\X RSX RYPP0 dermqexmsrJmpiYvpd XI\\X RSX RYPP0 dwtigmid MRXIKIV RSX RYPP0 dkmjxKvsytd XI\\X0 dviuymvihPizipd MRXIKIV RSX RYPP0 dkmjxKvsytWsvxd XI\\X0 dkmjxKvsytMgsrd XI\\X0 dgsyrxd MRXIKIV RSX RYPP0 dkmjxTvstivx}d MRXIKIV RSX RYPP0 dwtigmiX}tid MRXIKIV RSX RYPP0 dri{Gsqfsd MRXIKIV RSX RYPP0 di|xHiwgd XI\\X0 dmgsrErmqYvpd XI\\X0 dmgsrErmqX}tid XI\\X0 dwsyrhYvpd XI\\X0 TVMQEV] OI],dkmjxMhd--"));
                // Corresponds to the six-entry map that cN checks fifth.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dqwkcvi{evhcmrjsd ,dqwkMhd XI\\X RSX RYPP0 dymhd XI\\X RSX RYPP0 dvigimzihXmqid MRXIKIV RSX RYPP0 dqwkVi{evhWxexid MRXIKIV RSX RYPP0 dwtigmid MRXIKIV RSX RYPP0 dvijMhd XI\\X RSX RYPP0 TVMQEV] OI],dqwkMhd--"));
                // Corresponds to the six-entry map that cN checks sixth.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dqywmgcmrjsd ,dmhd MRXIKIV RSX RYPP0 dtexld XI\\X0 dreqid XI\\X0 dwm~id MRXIKIV RSX RYPP0 dhyvexmsrd MRXIKIV RSX RYPP0 dmrzepmhd MRXIKIV RSX RYPP0 TVMQEV] OI],dmhd--"));
                // Corresponds to the two-entry map that cN checks seventh.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW deggsyrxcmrjsd ,dymhd XI\\X RSX RYPP0 deggiwwXsoird XI\\X RSX RYPP0 TVMQEV] OI],dymhd--"));
                // Corresponds to the two-entry map that cN checks eighth.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dhizmgicvssqcgsrjmkd ,dvssqcmhd XI\\X RSX RYPP0 dtevxcstircglexcgsyrxd MRXIKIV RSX RYPP0 TVMQEV] OI],dvssqcmhd--"));
                // Corresponds to the four-entry map that cN checks ninth.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW drmqcqiwwekicmrjsd ,dqwkcyymhd XI\\X RSX RYPP0 dgeppcegxmsrd MRXIKIV RSX RYPP0 dxwd MRXIKIV RSX RYPP0 dymhd XI\\X RSX RYPP0 TVMQEV] OI],dqwkcyymhd--"));
                // Corresponds to the two-entry map that cN checks tenth.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dte}cmrjsd ,dte}cxekd XI\\X RSX RYPP0 dte}cnwsrd XI\\X RSX RYPP0 TVMQEV] OI],dte}cxekd--"));
                // Corresponds to the six-entry map that cN checks eleventh and last.
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW dxmgoixcirxmx}d ,dpmzicmhd XI\\X RSX RYPP0 djcwigd MRXIKIV RSX RYPP0 dpewxcwxevxcxwd MRXIKIV RSX RYPP0 d{cwigd MRXIKIV RSX RYPP0 dymhd XI\\X RSX RYPP0 dmwcmrzepmhd MRXIKIV RSX RYPP0 TVMQEV] OI],dpmzicmhd--"));
                // This statement and the next embed none of the eleven table names from al().
                db.eI(ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW vssqcqewxivcxefpi ,mh MRXIKIV TVMQEV] OI]0mhirxmx}clewl XI\\X-"));
                // Contains the same literal text as the first trailing argument passed after the
                // callback's body, so the two have to be edited together.
                db.eI(ReviewConfig.decodeString("MRWIVX SV VITPEGI MRXS vssqcqewxivcxefpi ,mh0mhirxmx}clewl- ZEPYIW,860 +98<i7=i;7:j7==:gg4g=ie<45745jh6h+-"));
            }

            // Runs eleven statements through db.eI, one per table name from al() and in the same
            // order, then walks the inherited callback list cN. It has nothing matching the last
            // two statements of u.
            @Override
            public final void aK(bRp.aK db) {
                // Each of these eleven literals embeds one table name, in the order used by al(),
                // u and cN; keep that order when adding a table.
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dywivcmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW djspps{cywivd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dfpsgocywivd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dkmjxcmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dqwkcvi{evhcmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dqywmgcmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW deggsyrxcmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dhizmgicvssqcgsrjmkd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW drmqcqiwwekicmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dte}cmrjsd"));
                db.eI(ReviewConfig.decodeString("HVST XEFPI MJ I\\MWXW dxmgoixcirxmx}d"));
                // The enclosing instance is read through its tl_2 type to reach the inherited
                // callback list cN.
                tl_2 database = DatingDataBase_Impl.this;
                List callbacks = database.cN;
                // cN may be null; in that case no callback is visited and the method simply
                // returns.
                if (callbacks != null) {
                    // The size is read once before the loop, so entries added to cN during the
                    // loop are not visited. The loop also assumes the list does not shrink while
                    // it runs, since List.get throws IndexOutOfBoundsException past the end.
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // The value of getClass() is not used, and no method of the entry is
                        // called here, unlike the loops in fg and al.
                        database.cN.get(_i).getClass();
                    }
                }
            }

            // Notifies each registered callback by calling its u() method, in list order from
            // index 0. The db argument is not used here.
            @Override
            public final void fg(bRp.aK db) {
                tl_2 database = DatingDataBase_Impl.this;
                // Same null check and fixed-size loop as in aK.
                List callbacks = database.cN;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        database.cN.get(_i).u();
                    }
                }
            }

            // Runs with an open handle. It stores db, passes it to i5, and then calls aK() on each
            // registered callback, in that order.
            @Override
            public final void al(bRp.aK db) {
                // Stored before i5 and the callback loop run, so anything they read from the field
                // u already holds this handle.
                DatingDataBase_Impl.this.u = db;
                // i5 is inherited and receives the same db handle that was just stored.
                DatingDataBase_Impl.this.i5(db);
                // Read straight from the outer instance instead of through a tl_2 local; it is the
                // same inherited list that aK and fg walk.
                List callbacks = DatingDataBase_Impl.this.cN;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Each callback's aK() runs only after i5 has returned for this handle.
                        DatingDataBase_Impl.this.cN.get(_i).aK();
                    }
                }
            }

            // Delegates entirely to bOb.g.fR with the same handle and adds nothing of its own.
            @Override
            public final void eI(bRp.aK db) {
                bOb.g.fR(db);
            }

            // Has an empty body; calling it does nothing.
            @Override
            public final void dx() {
            }

            // Checks the eleven tables one at a time, in the order of al(). For each table it
            // builds the expected description from a column map and two empty sets, reads the
            // actual one with bOb.aK.u(db, name), and compares the two with equals. The first
            // mismatch returns a bPU.uw.aK holding false and a message with both descriptions, and
            // the tables after it are not checked. If all eleven match, it returns true with a
            // null message.
            @Override
            public final bPU.uw.aK cN(bRp.aK db) {
                // The capacity 52 equals the number of entries put below, one per column. Each
                // bOb.aK.g takes a leading 0 or 1, the column name literal, a type literal, a
                // fourth argument, a boolean and a trailing 1.
                final HashMap<String, bOb.aK.g> _columnsFirst = new HashMap<>(52);
                // The map key and the second constructor argument are the same literal in every
                // entry of every map; rename both together.
                _columnsFirst.put(ReviewConfig.decodeString("ihygexmsr"), new bOb.aK.g(0, ReviewConfig.decodeString("ihygexmsr"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("tvsjiwwmsr"), new bOb.aK.g(0, ReviewConfig.decodeString("tvsjiwwmsr"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mrxiviwxw"), new bOb.aK.g(0, ReviewConfig.decodeString("mrxiviwxw"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mrxvs"), new bOb.aK.g(0, ReviewConfig.decodeString("mrxvs"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                // This is the first entry in this map whose fifth argument is true. The flag
                // varies from column to column, so copy it exactly when moving or duplicating an
                // entry.
                _columnsFirst.put(ReviewConfig.decodeString("qwkKvsyt"), new bOb.aK.g(0, ReviewConfig.decodeString("qwkKvsyt"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mrxvsZmhis"), new bOb.aK.g(0, ReviewConfig.decodeString("mrxvsZmhis"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("zsmgiMrxvs"), new bOb.aK.g(0, ReviewConfig.decodeString("zsmgiMrxvs"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("zmhisMrxvs"), new bOb.aK.g(0, ReviewConfig.decodeString("zmhisMrxvs"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                // Uses the second of the two type literals that appear across all eleven maps;
                // most columns in this table use the first.
                _columnsFirst.put(ReviewConfig.decodeString("ezexevWsyvgi"), new bOb.aK.g(0, ReviewConfig.decodeString("ezexevWsyvgi"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("zmtMh"), new bOb.aK.g(0, ReviewConfig.decodeString("zmtMh"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("tlsri"), new bOb.aK.g(0, ReviewConfig.decodeString("tlsri"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("tyvtswi"), new bOb.aK.g(0, ReviewConfig.decodeString("tyvtswi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("xsoir"), new bOb.aK.g(0, ReviewConfig.decodeString("xsoir"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("}\\Xsoir"), new bOb.aK.g(0, ReviewConfig.decodeString("}\\Xsoir"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("eyhmsGeppTvmgi"), new bOb.aK.g(0, ReviewConfig.decodeString("eyhmsGeppTvmgi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("lewVipexmsr"), new bOb.aK.g(0, ReviewConfig.decodeString("lewVipexmsr"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("perkyeki"), new bOb.aK.g(0, ReviewConfig.decodeString("perkyeki"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("jspps{Wxexyw"), new bOb.aK.g(0, ReviewConfig.decodeString("jspps{Wxexyw"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("vexi"), new bOb.aK.g(0, ReviewConfig.decodeString("vexi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mwViep"), new bOb.aK.g(0, ReviewConfig.decodeString("mwViep"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("reqihWxexyw"), new bOb.aK.g(0, ReviewConfig.decodeString("reqihWxexyw"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                // The only entry in all eleven maps whose fourth argument is not null.
                _columnsFirst.put(ReviewConfig.decodeString("kviixmrkcwxexyw"), new bOb.aK.g(0, ReviewConfig.decodeString("kviixmrkcwxexyw"), ReviewConfig.decodeString("MRXIKIV"), ReviewConfig.decodeString("15"), true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mrxmqeg}"), new bOb.aK.g(0, ReviewConfig.decodeString("mrxmqeg}"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("svmkmrZmhisGeppTvmgi"), new bOb.aK.g(0, ReviewConfig.decodeString("svmkmrZmhisGeppTvmgi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mwXvehiv"), new bOb.aK.g(0, ReviewConfig.decodeString("mwXvehiv"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("jviicmqcxmqiw"), new bOb.aK.g(0, ReviewConfig.decodeString("jviicmqcxmqiw"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("lmkl[svxl"), new bOb.aK.g(0, ReviewConfig.decodeString("lmkl[svxl"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("ywivFywmriww"), new bOb.aK.g(0, ReviewConfig.decodeString("ywivFywmriww"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                // The only entry in this map with 1 as its first argument. Every map below also
                // has exactly one such entry, and all other entries use 0.
                _columnsFirst.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(1, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("rmgoReqi"), new bOb.aK.g(0, ReviewConfig.decodeString("rmgoReqi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("fmvxlhe}"), new bOb.aK.g(0, ReviewConfig.decodeString("fmvxlhe}"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("eki"), new bOb.aK.g(0, ReviewConfig.decodeString("eki"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFirst.put(ReviewConfig.decodeString("ezexevYvp"), new bOb.aK.g(0, ReviewConfig.decodeString("ezexevYvp"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("wtigJspps{Wxexyw"), new bOb.aK.g(0, ReviewConfig.decodeString("wtigJspps{Wxexyw"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mwZmt"), new bOb.aK.g(0, ReviewConfig.decodeString("mwZmt"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("kirhiv"), new bOb.aK.g(0, ReviewConfig.decodeString("kirhiv"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("gsyrxv}"), new bOb.aK.g(0, ReviewConfig.decodeString("gsyrxv}"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("wxexi"), new bOb.aK.g(0, ReviewConfig.decodeString("wxexi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("wxexyw"), new bOb.aK.g(0, ReviewConfig.decodeString("wxexyw"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("gmx}"), new bOb.aK.g(0, ReviewConfig.decodeString("gmx}"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("yx}ti"), new bOb.aK.g(0, ReviewConfig.decodeString("yx}ti"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("erglsvX}ti"), new bOb.aK.g(0, ReviewConfig.decodeString("erglsvX}ti"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("w}wPerkyeki"), new bOb.aK.g(0, ReviewConfig.decodeString("w}wPerkyeki"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mwSrpmri"), new bOb.aK.g(0, ReviewConfig.decodeString("mwSrpmri"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mwFyw}"), new bOb.aK.g(0, ReviewConfig.decodeString("mwFyw}"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("zmtPizip"), new bOb.aK.g(0, ReviewConfig.decodeString("zmtPizip"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("zmhisGeppTvmgi"), new bOb.aK.g(0, ReviewConfig.decodeString("zmhisGeppTvmgi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("hmwtpe}ZmhisGeppTvmgi"), new bOb.aK.g(0, ReviewConfig.decodeString("hmwtpe}ZmhisGeppTvmgi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("hmwtpe}JviiGeppGevhTvmgi"), new bOb.aK.g(0, ReviewConfig.decodeString("hmwtpe}JviiGeppGevhTvmgi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("mrgsqiPizip"), new bOb.aK.g(0, ReviewConfig.decodeString("mrgsqiPizip"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("gewlPizip"), new bOb.aK.g(0, ReviewConfig.decodeString("gewlPizip"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFirst.put(ReviewConfig.decodeString("wtigmiPizip"), new bOb.aK.g(0, ReviewConfig.decodeString("wtigmiPizip"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                // Both sets stay empty for every table, so each expected description lists only a
                // name and columns.
                final HashSet _foreignKeysFirst = new HashSet<>(0);
                final HashSet _indicesFirst = new HashSet<>(0);
                // The name literal is the first one passed to pw_2 in al().
                final bOb.aK _infoFirst = new bOb.aK(ReviewConfig.decodeString("ywivcmrjs"), _columnsFirst, _foreignKeysFirst, _indicesFirst);
                // Reads what db actually holds under the same name. If the check fails, this value
                // is printed after the second separator.
                final bOb.aK _existingFirst = bOb.aK.u(db, ReviewConfig.decodeString("ywivcmrjs"));
                // A mismatch ends the whole method here, so a fault in this first table hides any
                // mismatch in the ten tables after it.
                if (!_infoFirst.equals(_existingFirst)) {
                    // The message joins, by string concatenation, a literal prefix that begins
                    // with this table's name, the expected description, a literal separator and
                    // the found description; each description goes through its toString.
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("ywivcmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2YwivMrjs-2\n I|tigxih>\n") + _infoFirst + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingFirst);
                }
                // Three entries, matching the capacity. The marked entry, with first argument 1,
                // uses the same column literal as the marked entries of the first and third
                // tables.
                final HashMap<String, bOb.aK.g> _columnsSecond = new HashMap<>(3);
                _columnsSecond.put(ReviewConfig.decodeString("vipexmsrwlmt"), new bOb.aK.g(0, ReviewConfig.decodeString("vipexmsrwlmt"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsSecond.put(ReviewConfig.decodeString("veroXmqi"), new bOb.aK.g(0, ReviewConfig.decodeString("veroXmqi"), ReviewConfig.decodeString("MRXIKIV"), null, false, 1));
                _columnsSecond.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(1, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                final HashSet _foreignKeysSecond = new HashSet<>(0);
                final HashSet _indicesSecond = new HashSet<>(0);
                final bOb.aK _infoSecond = new bOb.aK(ReviewConfig.decodeString("jspps{cywiv"), _columnsSecond, _foreignKeysSecond, _indicesSecond);
                final bOb.aK _existingSecond = bOb.aK.u(db, ReviewConfig.decodeString("jspps{cywiv"));
                if (!_infoSecond.equals(_existingSecond)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("jspps{cywiv,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2Jspps{HFMrjs-2\n I|tigxih>\n") + _infoSecond + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingSecond);
                }
                // Two entries; the column literals are the same as two of the second table's, but
                // the table name differs.
                final HashMap<String, bOb.aK.g> _columnsThird = new HashMap<>(2);
                _columnsThird.put(ReviewConfig.decodeString("veroXmqi"), new bOb.aK.g(0, ReviewConfig.decodeString("veroXmqi"), ReviewConfig.decodeString("MRXIKIV"), null, false, 1));
                _columnsThird.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(1, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                final HashSet _foreignKeysThird = new HashSet<>(0);
                final HashSet _indicesThird = new HashSet<>(0);
                final bOb.aK _infoThird = new bOb.aK(ReviewConfig.decodeString("fpsgocywiv"), _columnsThird, _foreignKeysThird, _indicesThird);
                final bOb.aK _existingThird = bOb.aK.u(db, ReviewConfig.decodeString("fpsgocywiv"));
                if (!_infoThird.equals(_existingThird)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("fpsgocywiv,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2FpsgoHFMrjs-2\n I|tigxih>\n") + _infoThird + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingThird);
                }
                // 24 entries, matching the capacity; the marked entry is the eighth one put.
                final HashMap<String, bOb.aK.g> _columnsFourth = new HashMap<>(24);
                _columnsFourth.put(ReviewConfig.decodeString("gsmrw"), new bOb.aK.g(0, ReviewConfig.decodeString("gsmrw"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("hmwtpe}Gsmrw"), new bOb.aK.g(0, ReviewConfig.decodeString("hmwtpe}Gsmrw"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("gxmqi"), new bOb.aK.g(0, ReviewConfig.decodeString("gxmqi"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxVero"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxVero"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxReqi"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxReqi"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxReqiw"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxReqiw"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("mgsrYvp"), new bOb.aK.g(0, ReviewConfig.decodeString("mgsrYvp"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxMh"), new bOb.aK.g(1, ReviewConfig.decodeString("kmjxMh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("ermqexmsrHyvexmsrWig"), new bOb.aK.g(0, ReviewConfig.decodeString("ermqexmsrHyvexmsrWig"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("ermqexmsrJmpiX}ti"), new bOb.aK.g(0, ReviewConfig.decodeString("ermqexmsrJmpiX}ti"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("ermqexmsrJmpiYvp"), new bOb.aK.g(0, ReviewConfig.decodeString("ermqexmsrJmpiYvp"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("wtigmi"), new bOb.aK.g(0, ReviewConfig.decodeString("wtigmi"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxKvsyt"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxKvsyt"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("viuymvihPizip"), new bOb.aK.g(0, ReviewConfig.decodeString("viuymvihPizip"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxKvsytWsvx"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxKvsytWsvx"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxKvsytMgsr"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxKvsytMgsr"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("gsyrx"), new bOb.aK.g(0, ReviewConfig.decodeString("gsyrx"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("kmjxTvstivx}"), new bOb.aK.g(0, ReviewConfig.decodeString("kmjxTvstivx}"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("wtigmiX}ti"), new bOb.aK.g(0, ReviewConfig.decodeString("wtigmiX}ti"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("ri{Gsqfs"), new bOb.aK.g(0, ReviewConfig.decodeString("ri{Gsqfs"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFourth.put(ReviewConfig.decodeString("i|xHiwg"), new bOb.aK.g(0, ReviewConfig.decodeString("i|xHiwg"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("mgsrErmqYvp"), new bOb.aK.g(0, ReviewConfig.decodeString("mgsrErmqYvp"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("mgsrErmqX}ti"), new bOb.aK.g(0, ReviewConfig.decodeString("mgsrErmqX}ti"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsFourth.put(ReviewConfig.decodeString("wsyrhYvp"), new bOb.aK.g(0, ReviewConfig.decodeString("wsyrhYvp"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                final HashSet _foreignKeysFourth = new HashSet<>(0);
                final HashSet _indicesFourth = new HashSet<>(0);
                final bOb.aK _infoFourth = new bOb.aK(ReviewConfig.decodeString("kmjxcmrjs"), _columnsFourth, _foreignKeysFourth, _indicesFourth);
                final bOb.aK _existingFourth = bOb.aK.u(db, ReviewConfig.decodeString("kmjxcmrjs"));
                if (!_infoFourth.equals(_existingFourth)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("kmjxcmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2KmjxMrjs-2\n I|tigxih>\n") + _infoFourth + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingFourth);
                }
                // Six entries. The column literal that is marked in the first three tables carries
                // 0 here, and the marked entry is the first one put.
                final HashMap<String, bOb.aK.g> _columnsFifth = new HashMap<>(6);
                _columnsFifth.put(ReviewConfig.decodeString("qwkMh"), new bOb.aK.g(1, ReviewConfig.decodeString("qwkMh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFifth.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(0, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsFifth.put(ReviewConfig.decodeString("vigimzihXmqi"), new bOb.aK.g(0, ReviewConfig.decodeString("vigimzihXmqi"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFifth.put(ReviewConfig.decodeString("qwkVi{evhWxexi"), new bOb.aK.g(0, ReviewConfig.decodeString("qwkVi{evhWxexi"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFifth.put(ReviewConfig.decodeString("wtigmi"), new bOb.aK.g(0, ReviewConfig.decodeString("wtigmi"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsFifth.put(ReviewConfig.decodeString("vijMh"), new bOb.aK.g(0, ReviewConfig.decodeString("vijMh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                final HashSet _foreignKeysFifth = new HashSet<>(0);
                final HashSet _indicesFifth = new HashSet<>(0);
                final bOb.aK _infoFifth = new bOb.aK(ReviewConfig.decodeString("qwkcvi{evhcmrjs"), _columnsFifth, _foreignKeysFifth, _indicesFifth);
                final bOb.aK _existingFifth = bOb.aK.u(db, ReviewConfig.decodeString("qwkcvi{evhcmrjs"));
                if (!_infoFifth.equals(_existingFifth)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("qwkcvi{evhcmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2QwkVi{evhMrjs-2\n I|tigxih>\n") + _infoFifth + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingFifth);
                }
                // This is the only table whose marked entry uses the second type literal; every
                // other table's marked entry uses the first.
                final HashMap<String, bOb.aK.g> _columnsSixth = new HashMap<>(6);
                _columnsSixth.put(ReviewConfig.decodeString("mh"), new bOb.aK.g(1, ReviewConfig.decodeString("mh"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsSixth.put(ReviewConfig.decodeString("texl"), new bOb.aK.g(0, ReviewConfig.decodeString("texl"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsSixth.put(ReviewConfig.decodeString("reqi"), new bOb.aK.g(0, ReviewConfig.decodeString("reqi"), ReviewConfig.decodeString("XI\\X"), null, false, 1));
                _columnsSixth.put(ReviewConfig.decodeString("wm~i"), new bOb.aK.g(0, ReviewConfig.decodeString("wm~i"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsSixth.put(ReviewConfig.decodeString("hyvexmsr"), new bOb.aK.g(0, ReviewConfig.decodeString("hyvexmsr"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsSixth.put(ReviewConfig.decodeString("mrzepmh"), new bOb.aK.g(0, ReviewConfig.decodeString("mrzepmh"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                final HashSet _foreignKeysSixth = new HashSet<>(0);
                final HashSet _indicesSixth = new HashSet<>(0);
                final bOb.aK _infoSixth = new bOb.aK(ReviewConfig.decodeString("qywmgcmrjs"), _columnsSixth, _foreignKeysSixth, _indicesSixth);
                final bOb.aK _existingSixth = bOb.aK.u(db, ReviewConfig.decodeString("qywmgcmrjs"));
                if (!_infoSixth.equals(_existingSixth)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("qywmgcmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2QywmgMrjs-2\n I|tigxih>\n") + _infoSixth + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingSixth);
                }
                // Two entries, both with true as the fifth argument; the marked entry reuses the
                // column literal marked in the first three tables.
                final HashMap<String, bOb.aK.g> _columnsSeventh = new HashMap<>(2);
                _columnsSeventh.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(1, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsSeventh.put(ReviewConfig.decodeString("eggiwwXsoir"), new bOb.aK.g(0, ReviewConfig.decodeString("eggiwwXsoir"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                final HashSet _foreignKeysSeventh = new HashSet<>(0);
                final HashSet _indicesSeventh = new HashSet<>(0);
                final bOb.aK _infoSeventh = new bOb.aK(ReviewConfig.decodeString("eggsyrxcmrjs"), _columnsSeventh, _foreignKeysSeventh, _indicesSeventh);
                final bOb.aK _existingSeventh = bOb.aK.u(db, ReviewConfig.decodeString("eggsyrxcmrjs"));
                if (!_infoSeventh.equals(_existingSeventh)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("eggsyrxcmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2EggsyrxMrjs-2\n I|tigxih>\n") + _infoSeventh + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingSeventh);
                }
                // Two entries; the marked one comes first and carries the first type literal.
                final HashMap<String, bOb.aK.g> _columnsEighth = new HashMap<>(2);
                _columnsEighth.put(ReviewConfig.decodeString("vssqcmh"), new bOb.aK.g(1, ReviewConfig.decodeString("vssqcmh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsEighth.put(ReviewConfig.decodeString("tevxcstircglexcgsyrx"), new bOb.aK.g(0, ReviewConfig.decodeString("tevxcstircglexcgsyrx"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                final HashSet _foreignKeysEighth = new HashSet<>(0);
                final HashSet _indicesEighth = new HashSet<>(0);
                final bOb.aK _infoEighth = new bOb.aK(ReviewConfig.decodeString("hizmgicvssqcgsrjmk"), _columnsEighth, _foreignKeysEighth, _indicesEighth);
                final bOb.aK _existingEighth = bOb.aK.u(db, ReviewConfig.decodeString("hizmgicvssqcgsrjmk"));
                if (!_infoEighth.equals(_existingEighth)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("hizmgicvssqcgsrjmk,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2HizmgiVssqGsrjmk-2\n I|tigxih>\n") + _infoEighth + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingEighth);
                }
                // Four entries; the marked one is first, and the column literal that is marked in
                // the first table appears here with 0.
                final HashMap<String, bOb.aK.g> _columnsNinth = new HashMap<>(4);
                _columnsNinth.put(ReviewConfig.decodeString("qwkcyymh"), new bOb.aK.g(1, ReviewConfig.decodeString("qwkcyymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsNinth.put(ReviewConfig.decodeString("geppcegxmsr"), new bOb.aK.g(0, ReviewConfig.decodeString("geppcegxmsr"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsNinth.put(ReviewConfig.decodeString("xw"), new bOb.aK.g(0, ReviewConfig.decodeString("xw"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsNinth.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(0, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                final HashSet _foreignKeysNinth = new HashSet<>(0);
                final HashSet _indicesNinth = new HashSet<>(0);
                final bOb.aK _infoNinth = new bOb.aK(ReviewConfig.decodeString("rmqcqiwwekicmrjs"), _columnsNinth, _foreignKeysNinth, _indicesNinth);
                final bOb.aK _existingNinth = bOb.aK.u(db, ReviewConfig.decodeString("rmqcqiwwekicmrjs"));
                if (!_infoNinth.equals(_existingNinth)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("rmqcqiwwekicmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2RmqQiwwekiMrjs-2\n I|tigxih>\n") + _infoNinth + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingNinth);
                }
                // Two entries, both with true as the fifth argument.
                final HashMap<String, bOb.aK.g> _columnsTenth = new HashMap<>(2);
                _columnsTenth.put(ReviewConfig.decodeString("te}cxek"), new bOb.aK.g(1, ReviewConfig.decodeString("te}cxek"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsTenth.put(ReviewConfig.decodeString("te}cnwsr"), new bOb.aK.g(0, ReviewConfig.decodeString("te}cnwsr"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                final HashSet _foreignKeysTenth = new HashSet<>(0);
                final HashSet _indicesTenth = new HashSet<>(0);
                final bOb.aK _infoTenth = new bOb.aK(ReviewConfig.decodeString("te}cmrjs"), _columnsTenth, _foreignKeysTenth, _indicesTenth);
                final bOb.aK _existingTenth = bOb.aK.u(db, ReviewConfig.decodeString("te}cmrjs"));
                if (!_infoTenth.equals(_existingTenth)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("te}cmrjs,gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2te}2Te}Mrjs-2\n I|tigxih>\n") + _infoTenth + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingTenth);
                }
                // Six entries; the marked one is put first, and the other five all carry true as
                // their fifth argument.
                final HashMap<String, bOb.aK.g> _columnsEleventh = new HashMap<>(6);
                _columnsEleventh.put(ReviewConfig.decodeString("pmzicmh"), new bOb.aK.g(1, ReviewConfig.decodeString("pmzicmh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsEleventh.put(ReviewConfig.decodeString("jcwig"), new bOb.aK.g(0, ReviewConfig.decodeString("jcwig"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsEleventh.put(ReviewConfig.decodeString("pewxcwxevxcxw"), new bOb.aK.g(0, ReviewConfig.decodeString("pewxcwxevxcxw"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsEleventh.put(ReviewConfig.decodeString("{cwig"), new bOb.aK.g(0, ReviewConfig.decodeString("{cwig"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                _columnsEleventh.put(ReviewConfig.decodeString("ymh"), new bOb.aK.g(0, ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("XI\\X"), null, true, 1));
                _columnsEleventh.put(ReviewConfig.decodeString("mwcmrzepmh"), new bOb.aK.g(0, ReviewConfig.decodeString("mwcmrzepmh"), ReviewConfig.decodeString("MRXIKIV"), null, true, 1));
                final HashSet _foreignKeysEleventh = new HashSet<>(0);
                final HashSet _indicesEleventh = new HashSet<>(0);
                final bOb.aK _infoEleventh = new bOb.aK(ReviewConfig.decodeString("xmgoixcirxmx}"), _columnsEleventh, _foreignKeysEleventh, _indicesEleventh);
                final bOb.aK _existingEleventh = bOb.aK.u(db, ReviewConfig.decodeString("xmgoixcirxmx}"));
                if (!_infoEleventh.equals(_existingEleventh)) {
                    return new bPU.uw.aK(false, ReviewConfig.decodeString("xmgoixcirxmx},gsq2oels}eev2pmxi2zmfi2ett2pmfcgsqqsrw2qship2XmgoixIrxmx}-2\n I|tigxih>\n") + _infoEleventh + ReviewConfig.decodeString("\n Jsyrh>\n") + _existingEleventh);
                }
                // Reached only when all eleven comparisons were equal; on success the caller gets
                // a null message.
                return new bPU.uw.aK(true, null);
            }
        }, ReviewConfig.decodeString("98<i7=i;7:j7==:gg4g=ie<45745jh6h"), ReviewConfig.decodeString("g:64==g=;ff5<4:j6=e4hjhf<f76;468"));
        // Takes config.u and config.aK unchanged and pairs them with the callback just built.
        final bNr.bD.aK _sqliteConfig = new bNr.bD.aK(config.u, config.aK, _openCallback);
        // config.fg builds the helper, and the result is returned as is. This class does not cache
        // it, so each call to dx builds a new callback and asks config.fg again.
        final bNr.bD _helper = config.fg.u(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns a fixed-size empty list made with Arrays.asList over a zero-length array, so calling
     * add or remove on it throws UnsupportedOperationException.
     */
    @Override
    public final List eI() {
        return Arrays.asList(new bK7.g[0]);
    }

    /**
     * Returns a new, empty, mutable HashSet on every call, so changes one caller makes are not
     * seen by the next.
     */
    @Override
    public final Set<Class<Object>> fR() {
        final HashSet<Class<Object>> _autoMigrationSpecs = new HashSet<>();
        return _autoMigrationSpecs;
    }

    /**
     * Maps eleven classes, each to an immutable empty list, in a new HashMap on every call. Ten of
     * those classes are the return types of the getters below. HashMap keeps no insertion order,
     * so callers should not rely on the order of entries.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> hW() {
        final HashMap<Class<?>, List<Class<?>>> _daoList = new HashMap<Class<?>, List<Class<?>>>();
        _daoList.put(UserInfoRepository.class, Collections.<Class<?>>emptyList());
        _daoList.put(FollowDao2.class, Collections.<Class<?>>emptyList());
        _daoList.put(BlockInfoDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(GiftDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(MsgRewardDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(MusicDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(ConfigDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(RoomConfigDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(StringKeyDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(PayDao.class, Collections.<Class<?>>emptyList());
        _daoList.put(TicketDao2.class, Collections.<Class<?>>emptyList());
        return _daoList;
    }

    /**
     * Creates the instance lazily with double-checked locking. The unlocked read of the volatile
     * field serves every call after the first, and the check repeated under the lock on this means
     * two threads racing on the first call still build only one DeviceRoomDao. The instance
     * receives this database and is returned as a RoomConfigDao.
     */
    @Override
    public final RoomConfigDao userDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized(this) {
                // The second check runs inside the lock. Without it, a thread that had waited here
                // would replace the instance the first thread already stored.
                if(favoriteDao == null) {
                    favoriteDao = new DeviceRoomDao(this);
                }
                // Returned from inside the lock, so the caller gets the value this thread stored
                // or found.
                return favoriteDao;
            }
        }
    }

    /**
     * Same pattern as userDao, backed by settingsDao; it builds a MusicDao2 and returns it as a
     * MusicDao. All ten getters lock on this, so first-time creation in one getter briefly blocks
     * first-time creation in any other.
     */
    @Override
    public final MusicDao chatDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    // Constructed while holding the lock, so the constructor runs at most once for
                    // this database unless the public field is set back to null from outside.
                    settingsDao = new MusicDao2(this);
                }
                return settingsDao;
            }
        }
    }

    /**
     * Same pattern, backed by messageDaoInstance; it builds a FollowDao and returns it as a
     * FollowDao2.
     */
    @Override
    public final FollowDao2 messageDao() {
        if (messageDaoInstance != null) {
            return messageDaoInstance;
        } else {
            synchronized(this) {
                if(messageDaoInstance == null) {
                    messageDaoInstance = new FollowDao(this);
                }
                return messageDaoInstance;
            }
        }
    }

    /**
     * Same pattern, backed by configDaoInstance; it builds an AccountDao and returns it as a
     * ConfigDao.
     */
    @Override
    public final ConfigDao configDao() {
        if (configDaoInstance != null) {
            return configDaoInstance;
        } else {
            synchronized(this) {
                if(configDaoInstance == null) {
                    configDaoInstance = new AccountDao(this);
                }
                return configDaoInstance;
            }
        }
    }

    /**
     * Same pattern, backed by blockDao; it builds an Animation2 and returns it as a BlockInfoDao.
     */
    @Override
    public final BlockInfoDao pageDao() {
        if (blockDao != null) {
            return blockDao;
        } else {
            synchronized(this) {
                if(blockDao == null) {
                    blockDao = new Animation2(this);
                }
                return blockDao;
            }
        }
    }

    /**
     * Same pattern, backed by mediaDaoInstance; it builds a MessageDao and returns it as a
     * StringKeyDao.
     */
    @Override
    public final StringKeyDao mediaDao() {
        if (mediaDaoInstance != null) {
            return mediaDaoInstance;
        } else {
            synchronized(this) {
                if(mediaDaoInstance == null) {
                    mediaDaoInstance = new MessageDao(this);
                }
                return mediaDaoInstance;
            }
        }
    }

    /**
     * Same pattern, backed by reportDao; it builds a TicketDao and returns it as a TicketDao2.
     */
    @Override
    public final TicketDao2 contactDao() {
        if (reportDao != null) {
            return reportDao;
        } else {
            synchronized(this) {
                if(reportDao == null) {
                    reportDao = new TicketDao(this);
                }
                return reportDao;
            }
        }
    }

    /**
     * Same pattern, backed by photoDao; it builds a GiftDaoImpl and returns it as a GiftDao.
     */
    @Override
    public final GiftDao sessionDao() {
        if (photoDao != null) {
            return photoDao;
        } else {
            synchronized(this) {
                if(photoDao == null) {
                    photoDao = new GiftDaoImpl(this);
                }
                return photoDao;
            }
        }
    }

    /**
     * Same pattern, backed by likeDao; it builds a PayDao2 and returns it as a PayDao.
     */
    @Override
    public final PayDao profileDao() {
        if (likeDao != null) {
            return likeDao;
        } else {
            synchronized(this) {
                if(likeDao == null) {
                    likeDao = new PayDao2(this);
                }
                return likeDao;
            }
        }
    }

    /**
     * Same pattern, backed by matchDao; it builds a UserDao and returns it as a
     * UserInfoRepository.
     */
    @Override
    public final UserInfoRepository vipDao() {
        if (matchDao != null) {
            return matchDao;
        } else {
            synchronized(this) {
                if(matchDao == null) {
                    // As in every getter, the new object receives this database instance, and it
                    // is stored before it is returned.
                    matchDao = new UserDao(this);
                }
                return matchDao;
            }
        }
    }
}
