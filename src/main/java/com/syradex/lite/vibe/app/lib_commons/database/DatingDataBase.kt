/*
 * Provides one shared instance of an abstract data store class and the chain of versioned upgrade
 * steps registered on its builder. getInstance builds that instance at most once under a lock,
 * passing the application object, the class and a name from decodeShifted to ue.u, then hands
 * thirty-one step objects to builder.u in two calls before keeping the result of builder.aK() in a
 * volatile field. Each step overrides u and passes decoded text to eI; most wrap their calls in
 * try/catch and log failures, so a failed step ends early instead of stopping the upgrade. The
 * step from 24 to 25 first runs backfillRows, which reads rows from a query and may issue several
 * more calls built from them.
 */
package com.syradex.lite.vibe.app.lib_commons.database

import app.core3.AppApplication
import bK7.g
import bPU.tl_2
import bPU.ue
import bRp.aK
import app.user2.BlockInfoDao
import dao.ConfigDao
import app.user2.FollowDao2
import app.user2.GiftDao
import app.user2.MusicDao
import app.user2.PayDao
import app.user2.RoomConfigDao
import app.user2.StringKeyDao
import app.user2.TicketDao2
import app.user2.UserInfoRepository
import logging.Logger
import app.strings.ReviewConfig

/**
 * Only declarations and the companion live here; no bodies are given for the ten accessors, so
 * getInstance is the only shown way to obtain an instance, typed as this class.
 */
abstract class DatingDataBase : tl_2() {

    /**
     * Accessor names do not match their return types here (userDao returns a RoomConfigDao,
     * chatDao a MusicDao, and so on down to profileDao returning a PayDao), so callers must choose
     * an accessor by its return type, not its name.
     */
    abstract fun userDao(): RoomConfigDao

    abstract fun chatDao(): MusicDao

    abstract fun sessionDao(): GiftDao

    abstract fun contactDao(): TicketDao2

    abstract fun followDao(): FollowDao2

    abstract fun vipDao(): UserInfoRepository

    abstract fun configDao(): ConfigDao

    abstract fun pageDao(): BlockInfoDao

    abstract fun mediaDao(): StringKeyDao

    abstract fun profileDao(): PayDao

    companion object DatabaseHolder {
        /**
         * Volatile is needed for the unlocked first check in getInstance: a thread that reads a
         * non-null value there also sees the instance that another thread assigned inside the
         * lock.
         */
        @Volatile
        private var INSTANCE: DatingDataBase? = null

        /**
         * Lazily creates the single instance on first call and returns the same object on every
         * later call. If building throws, the exception reaches the caller and INSTANCE stays
         * null, so the next call tries the whole build again.
         */
        fun getInstance(): DatingDataBase {
            // Fast path: once INSTANCE is set, callers return without taking the lock.
            if (INSTANCE == null) {
                // Locks on the class object, so concurrent first calls are serialised here.
                synchronized(DatingDataBase::class) {
                    // Second check inside the lock: two threads can both pass the outer check, and
                    // without this one the builder would run twice and the second instance would
                    // replace the first.
                    if (INSTANCE == null) {
                        // The third argument comes from decodeShifted, defined below in this
                        // companion, not from the imported decodeString that most steps use.
                        val builder = ue.u(
                            AppApplication.instance,
                            DatingDataBase::class.java,
                            decodeShifted("pszi}2hf")
                        )
                        // 迁移
                        builder.u(
                            migration1To2,
                            migration2To3,
                            migration3To4,
                            migration4To5,
                            migration5To6,
                            migration6To7,
                            migration7To8,
                            migration8To11,
                            migration9To11,
                            migration10To11,
                            migration11To12,
                            migration12To13,
                            migration13To14,
                            migration14To15,
                            migration15To16,
                            migration16To17,
                            migration17To18,
                            migration18To19,
                            migration19To20,
                            migration20To21,
                            migration21To22,
                            migration22To23,
                            migration23To24,
                            migration24To25,
                            migration25To26,
                            migration26To27,
                            migration27To28,
                            migration28To29
                        )
                        // A second builder.u call adds the last three steps, 29 to 32, after the
                        // twenty-eight passed in the call above; a new step object has to be added
                        // to one of these calls, or it is never handed to the builder.
                        builder.u(
                            migration29To30,
                            migration30To31,
                            migration31To32
                        )
                        builder.i5 = false
                        builder.kg = true
                        // INSTANCE is assigned only after all builder calls have run, so a thread
                        // taking the fast path never sees a half-configured builder, only a
                        // finished result or null.
                        INSTANCE = builder.aK()
                    }
                }
            }
            // The non-null assertion holds because either the outer check found an instance or the
            // locked block has just assigned one; a build failure throws before this line is
            // reached.
            return INSTANCE!!
        }

        // 可打印 ASCII 字符在 33..126 范围内按 94 取模位移还原
        private fun decodeShifted(encoded: String): String {
            // The output has the same length as the input, one character per index, so an empty
            // input gives an empty string.
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                // Characters are handled by code point one at a time; nothing depends on
                // neighbouring characters.
                var code = encoded[index].code
                // Codes outside 33..127, such as space (32) or any non-ASCII character, are copied
                // unchanged, so spaces in the encoded literals stay spaces.
                if (code <= 127 && code >= 33) {
                    // Worked example: code 40 becomes 3, stays 3 after the modulo, and ends as 36.
                    // Code 35 becomes -2, which needs the sign correction below.
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so -2 % 94 is -2; adding 94 gives
                    // 92, and 92 + 33 = 125. Without this step, inputs 33..36 would drop below 33.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    // Results always fall in 33..126, so code 127 maps to 90 + 33 = 123 and never
                    // maps back to itself.
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            return String(chars)
        }

        /**
         * Called only from the 24-to-25 step, inside its try block, so any exception thrown here,
         * such as getColumnIndexOrThrow failing on a missing column, skips that step's remaining
         * calls and is logged there.
         */
        fun backfillRows(db: aK) {

            // Debug log on entry; it does not affect the data flow.
            Logger.debug(ReviewConfig.decodeString("qmkvexi"), ReviewConfig.decodeString("ehetxivTeveq"))

            // 查询结果定义为字符串列表
            val lisResult = mutableListOf<String>()
            // Set when a row named userBusiness is seen; every statement after the loop depends on
            // it.
            var contains = false
            // Set when a row named free_im_times is seen; it only controls the last, optional
            // statement.
            var containsFreeIMTimes = false
            // use closes the cursor when the block ends, even if a getter throws midway, so no
            // cursor is left open.
            db.u(ReviewConfig.decodeString("TVEKQE xefpicmrjs,ywivcmrjs-")).use { cur ->
                while (cur.moveToNext()) {
                    // getColumnIndexOrThrow throws when the result has no such column, which ends
                    // the whole method before any statement is issued.
                    val columnName = cur.getString(cur.getColumnIndexOrThrow(ReviewConfig.decodeString("reqi")))
                    // The userBusiness row only sets the flag and is left out of lisResult, so it
                    // never appears in the text built after the loop.
                    if (columnName == "userBusiness") {
                        contains = true
                        continue // 跳过后续拼接的本行处理
                    }
                    // Unlike userBusiness, this row still falls through and is added to lisResult;
                    // only the flag differs.
                    if (columnName == "free_im_times") {
                        containsFreeIMTimes = true
                    }
                    val tile = cur.getString(
                        cur.getColumnIndexOrThrow(ReviewConfig.decodeString("x}ti"))
                    )
                    // Only an exact 1 counts as true; 0, 2 or any other stored integer gives
                    // false.
                    val required = cur.getInt(
                        cur.getColumnIndexOrThrow(ReviewConfig.decodeString("rsxrypp"))
                    ) == 1
                    val optional = cur.getInt(
                        cur.getColumnIndexOrThrow(ReviewConfig.decodeString("to"))
                    ) == 1
                    // getString can return null here; a null helpText adds no suffix instead of
                    // appending the text "null".
                    val helpText = cur.getString(
                        cur.getColumnIndexOrThrow(ReviewConfig.decodeString("hjpxczepyi"))
                    )
                    lisResult += columnName + ' ' + tile +
                            (if (required) ReviewConfig.decodeString(" RSX RYPP") else ReviewConfig.decodeString("")) +
                            (if (optional) ReviewConfig.decodeString(" TVMQEV] OI]") else ReviewConfig.decodeString("")) +
                            (if (helpText != null) ReviewConfig.decodeString(" HIJEYPX ") + helpText else ReviewConfig.decodeString(""))
                }
            }
            // With no userBusiness row nothing below runs, so the method only reads. If that row
            // was the only one, lisResult is empty and both joins produce empty text between their
            // literals.
            if (contains) {
                // The first call joins the full entries, name plus suffixes, in cursor order.
                db.eI(
                    ReviewConfig.decodeString("GVIEXI XEFPI ywivcmrjscri{ ,") + lisResult.joinToString(
                        ReviewConfig.decodeString("0")
                    ) + ")"
                )
                db.eI(
                    ReviewConfig.decodeString("MRWIVX MRXS ywivcmrjscri{ WIPIGX ") +
                            lisResult.joinToString(
                                ReviewConfig.decodeString("0"),
                                transform = { str -> str.substringBefore(' ') }) +
                            ReviewConfig.decodeString(" JVSQ ywivcmrjs")
                )
                // The four calls run in this order and are not wrapped in their own try, so a
                // failure in any one leaves the later ones unrun.
                db.eI(ReviewConfig.decodeString("HVST XEFPI ywivcmrjs"))
                db.eI(ReviewConfig.decodeString("EPXIV XEFPI ywivcmrjscri{ VIREQI XS ywivcmrjs"))
                // The extra call runs only when the rows had no free_im_times entry, so a second
                // upgrade run over data that already has it does not issue it again.
                if (!containsFreeIMTimes) {
                    db.eI(
                        ReviewConfig.decodeString("EPXIV XEFPI ywivcmrjs EHH GSPYQR djviicmqcxmqiwd MRXIKIV RSX RYPP HIJEYPX 4")
                    )
                }
            }
        }

        /**
         * Step from version 1 to 2; there is no try/catch, so an exception from eI leaves u and
         * reaches the caller of this step.
         */
        val migration1To2 = object : g(1, 2) {
            override fun u(db: aK) {
                db.eI(
                    decodeShifted(
                        "EPXIV XEFPI ywivcmrjs EHH GSPYQR wtigJspps{Wxexyw XI\\X"
                    )
                )
            }
        }

        /**
         * Single call with no try/catch, like the step from 1 to 2.
         */
        val migration2To3 = object : g(2, 3) {
            override fun u(db: aK) {
                db.eI(decodeShifted("EPXIV XEFPI ywivcmrjs EHH GSPYQR mwFyw} XI\\X"))
            }
        }

        /**
         * Three calls in one try: if the first throws, the other two are skipped and only the
         * exception message is logged, so the step ends partly applied without the caller seeing
         * an error.
         */
        val migration3To4 = object : g(3, 4) {
            override fun u(db: aK) {
                try {
                    db.eI(
                        ReviewConfig.decodeString(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dkmjxcmrjsd ,dgsmrwd MRXIKIV RSX RYPP HIJEYPX 40 dgxmqid XI\\X RSX RYPP HIJEYPX ++0 dkmjxVerod XI\\X RSX RYPP HIJEYPX ++0 dkmjxReqid XI\\X RSX RYPP HIJEYPX ++0 dmgsrYvpd XI\\X RSX RYPP HIJEYPX ++0 dkmjxMhd XI\\X RSX RYPP HIJEYPX ++0 dermqexmsrHyvexmsrWigd MRXIKIV RSX RYPP HIJEYPX 40 dermqexmsrJmpiX}tid XI\\X RSX RYPP HIJEYPX ++0 dermqexmsrJmpiYvpd XI\\X RSX RYPP HIJEYPX ++0 dwtigmid MRXIKIV RSX RYPP HIJEYPX 40 TVMQEV] OI],dkmjxMhd--"
                        )
                    )
                    db.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dzmhisGeppTvmgid XI\\X RSX RYPP HIJEYPX ++"
                        )
                    )
                    db.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR deyhmsGeppTvmgid XI\\X RSX RYPP HIJEYPX ++"
                        )
                    )
                } catch (e: Exception) {
                    // e.message may be null; it is passed to Logger.info as is.
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        /**
         * Two calls in one try; a failure in the first skips the second, and the exception is
         * logged, not rethrown.
         */
        val migration4To5 = object : g(4, 5) {
            override fun u(db: aK) {
                try {
                    db.eI(
                        ReviewConfig.decodeString(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dqwkcvi{evhc" +
                                    "mrjsd ,dqwkMhd XI\\X RSX RYPP HIJEYPX ++0 dymhd X" +
                                    "I\\X RSX RYPP HIJEYPX ++0 dvigimzihXmqid MRXIKIV RSX RYPP " +
                                    "HIJEYPX 40 dqwkVi{evhWxexid MRXIKIV RSX RYPP HIJEYPX 40 dwtigm" +
                                    "id MRXIKIV RSX RYPP HIJEYPX 40 dvijMhd XI\\X RSX RYPP HIJEYPX ++0 " +
                                    "TVMQEV] OI],dqwkMhd--"
                        )
                    )
                    db.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dlewVipexmsrd MR" +
                                    "XIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        /**
         * The literal here is the same text as the fourth literal in the 8-to-11 step, but it goes
         * through decodeShifted, not the imported decodeString used there.
         */
        val migration5To6 = object : g(5, 6) {
            override fun u(db: aK) {
                try {
                    db.eI(
                        decodeShifted(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dmwViepd MR" +
                                    "XIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        /**
         * No try/catch, so a failure leaves u with the exception and nothing is logged here.
         */
        val migration6To7 = object : g(6, 7) {
            override fun u(db: aK) {
                db.eI(
                    decodeShifted(
                        "EPXIV XEFPI ywivcmrjs EHH GSPYQR mrgsqiPizip " +
                                "XI\\X"
                    )
                )
            }
        }


        // 定义 Migration 对象
        val migration7To8 = object : g(7, 8) {
            // Single decodeShifted call with no try/catch, like the step from 6 to 7.
            override fun u(database: aK) {
                database.eI(decodeShifted("EPXIV XEFPI ywivcmrjs EHH GSPYQR gewlPizip XI\\X"))
            }
        }


        // 定义 Migration 对象
        val migration8To11 = object : g(8, 11) {
            // Jumps from 8 straight to 11 and runs four calls; its second and third literals are
            // identical to the two in the 9-to-11 step, and its first to the one in the 10-to-11
            // step, so the three steps ending at 11 cover overlapping work from different start
            // versions.
            override fun u(database: aK) {
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dqemrcpmz" +
                                    "icmrjsd ,dpmziMhd MRXIKIV TVMQEV] OI] EYXSMRG" +
                                    "VIQIRX RSX RYPP0 dymhd XI\\X-"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dmrxmqeg}d MR" +
                                    "XIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GS" +
                                    "PYQR dsvmkmrZmhisGeppTvmgid XI\\X"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GS" +
                                    "PYQR dmwViepd MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration9To11 = object : g(9, 11) {
            // Covers the start version 9 with a subset of the 8-to-11 calls; a failure in the
            // first skips the second.
            override fun u(database: aK) {
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dmrxmqeg}d MR" +
                                    "XIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GS" +
                                    "PYQR dsvmkmrZmhisGeppTvmgid XI\\X"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration10To11 = object : g(10, 11) {
            // Same literal as the first call of the 8-to-11 step, but decoded with decodeShifted,
            // not the imported decodeString.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dqemrcpmz" +
                                    "icmrjsd ,dpmziMhd MRXIKIV TVMQEV] OI] EYXSMRG" +
                                    "VIQIRX RSX RYPP0 dymhd XI\\X-"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration11To12 = object : g(11, 12) {
            // Three calls; the third literal begins differently from the first two, so it is not
            // aimed at the same target text. A failure stops the rest, and the exception is
            // logged.
            override fun u(database: aK) {
                try {
                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI ywivcmrjs EHH GSPYQR dreqihWxexywd MRXIKIV RSX RYPP HIJEYPX 4"))
                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI ywivcmrjs EHH GSPYQR hmwtpe}ZmhisGeppTvmgi XI" +
                                    "\\X"))
                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI kmjxcmrjs EHH GSPYQR " +
                                    "hmwtpe}Gsmrw MRXIKIV RSX RYPP HIJEYPX 4"))
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration12To13 = object : g(12, 13) {
            // Two calls in order; if the first throws, the second never runs.
            override fun u(database: aK) {
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dqwkKvsytd " +
                                    "XI\\X RSX RYPP HIJEYPX 6"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dhmwtpe}JviiGep" +
                                    "pGevhTvmgid XI\\X"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration13To14 = object : g(13, 14) {
            // Single call decoded with decodeShifted inside try/catch; a failure is only logged.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dqywmgcmrjsd ,dmhd MRXIKIV RSX RYPP0 dtexld XI\\X0 dreqid XI\\X0 dwm~id MRXIKIV RSX RYPP0 dhyvexmsrd MRXIKIV RSX RYPP0 dmrzepmhd MRXIKIV RSX RYPP0 TVMQEV] OI],dmhd--"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration14To15 = object : g(14, 15) {
            // Single call; like most steps, the catch logs e.message through Logger.info and lets
            // the upgrade continue.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dmwXvehi" +
                                    "vd MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration15To16 = object : g(15, 16) {
            // Two calls; the second depends on the first succeeding, since any exception jumps to
            // the catch.
            override fun u(database: aK) {
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dkm" +
                                    "jxKvsytd XI\\X"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dviuymvihPizip" +
                                    "d MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration16To17 = object : g(16, 17) {
            // Single call with an empty line before the catch; nothing else runs in this step.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dwtigmiPizi" +
                                    "pd XI\\X"
                        )
                    )

                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration17To18 = object : g(17, 18) {
            // Single call, with its literal split across four pieces that are joined before
            // decoding.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW d" +
                                    "eggsyrxcmrjsd ,dymhd XI\\X RSX RYPP " +
                                    "HIJEYPX ++0 deggiwwXsoird XI\\X RSX RYPP " +
                                    "HIJEYPX ++0 TVMQEV] OI],dymhd--"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration18To19 = object : g(18, 19) {
            // Single call decoded with decodeShifted; failures are logged and not rethrown.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dhizmgicvss" +
                                    "qcgsrjmkd ,dvssqcmhd XI\\X TVMQEV] OI" +
                                    "] RSX RYPP0 dtevxcstircglexcgsyrxd MRXIKIV RSX" +
                                    " RYPP HIJEYPX 4-"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration19To20 = object : g(19, 20) {
            // Two calls whose literals differ only in the last word before the type, run in order.
            override fun u(database: aK) {
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dkm" +
                                    "jxKvsytWsvxd XI\\X"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dkm" +
                                    "jxKvsytMgsrd XI\\X"
                        )
                    )

                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration20To21 = object : g(20, 21) {
            // Single call; unlike the neighbouring steps, its literal ends in a two-digit number,
            // not the single digit most steps use.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dkviix" +
                                    "mrkcwxexywd MRXIKIV RSX RYPP HIJEYPX 15"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration21To22 = object : g(21, 22) {
            // Single call decoded with decodeShifted inside try/catch.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dgsyr" +
                                    "xd MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration22To23 = object : g(22, 23) {
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR djviic" +
                                    "mqcxmqiwd MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration23To24 = object : g(23, 24) {
            // Calls only Logger.info and never touches database, so moving from 23 to 24 changes
            // nothing in the stored data.
            override fun u(database: aK) {

                Logger.info(ReviewConfig.decodeString("HexmrkHexeFewi"),
                    ReviewConfig.decodeString("QMKVEXMSRc67c68"))
            }
        }

        // 定义 Migration 对象
        val migration24To25 = object : g(24, 25) {
            override fun u(database: aK) {
                try {
                    // 回填行
                    backfillRows(database)
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dkmjxTvstivx}d MRXIKIV R" +
                                    "SX RYPP HIJEYPX 4"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dwtigmiX}tid MRXIKIV RSX RY" +
                                    "PP HIJEYPX 4"
                        )
                    )

                    // Written only after backfillRows and both calls return without throwing,
                    // which makes it the marker of a completed step.
                    Logger.info(ReviewConfig.decodeString("HexmrkHexeFewi"),
                        ReviewConfig.decodeString("QMKVEXMSRc68c69"))
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration25To26 = object : g(25, 26) {
            // Single call; its literal has no space after one separator, unlike the other
            // create-style literals, and is passed on exactly as written.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW drmqcqiwwekicmrjsd ,dqwkcyymhd XI\\X RSX RYPP0 dgeppcegxmsrd MRXIKIV RSX RYPP0 dxwd MRXIKIV RSX RYPP0dymhd XI\\X RSX RYPP0 TVMQEV] OI],dqwkcyymhd--"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration26To27 = object : g(26, 27) {
            // Single call decoded with decodeShifted; a failure is logged through Logger.info.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dte}cmrjsd ," +
                                    "dte}cxekd XI\\X RSX RYPP0 dte}cnwsrd XI\\X RSX RY" +
                                    "PP0 TVMQEV] OI],dte}cxekd--"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }

        // 定义 Migration 对象
        val migration27To28 = object : g(27, 28) {
            // The only step that calls database.aK() before its try and database.nu() in finally;
            // nu runs whether the five calls succeed or throw.
            override fun u(database: aK) {
                // 开启数据库事务
                database.aK()
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dri{Gsqf" +
                                    "sd MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI kmjxcmrjs EHH GSPYQR di|xHiwgd XI\\" +
                                    "X"))
                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI kmjxcmrjs EHH GSPYQR dwsyrhYvpd XI" +
                                    "\\X"))
                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI kmjxcmrjs EHH GSPYQR dmgsrErmqYvpd " +
                                    "XI\\X"))

                    database.eI(ReviewConfig.decodeString("EPXIV XEFPI kmjxcmrjs EHH GSPYQR dmgsrErmqX}tid " +
                                    "XI\\X"))

                    // Skipped when any earlier call throws; control then goes to the catch and
                    // then to nu in finally.
                    database.nc()
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                } finally {
                    // 结束数据库事务
                    database.nu()
                }
            }
        }


        // 定义 Migration 对象
        val migration28To29 = object : g(28, 29) {
            // Three calls, the first two decoded from literals starting the same way and the third
            // from a different one; the first failure skips the rest.
            override fun u(database: aK) {
                try {
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dlmkl[" +
                                    "svxld MRXIKIV RSX RYPP HIJEYPX 4"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR dyw" +
                                    "ivFywmriwwd XI\\X"
                        )
                    )
                    database.eI(
                        ReviewConfig.decodeString(
                            "EPXIV XEFPI kmjxcmrjs EHH GSPYQR dkm" +
                                    "jxReqiwd XI\\X"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration29To30 = object : g(29, 30) {
            // Single call decoded with decodeShifted, logged through Logger.info on failure.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI ywivcmrjs EHH GSPYQR derglsvX}tid" +
                                    " XI\\X"
                        )
                    )
                } catch (e: Exception) {
                    Logger.info(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message
                    )
                }
            }
        }


        // 定义 Migration 对象
        val migration30To31 = object : g(30, 31) {
            // This step logs failures with Logger.error, not Logger.info, and turns the message
            // into text first.
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "GVIEXI XEFPI MJ RSX I\\MWXW dxmgoixcir" +
                                    "xmx}d ,dpmzicmhd XI\\X RSX RYPP0 djcwigd MRXIKIV " +
                                    "RSX RYPP0 dpewxcwxevxcxwd MRXIKIV RSX RYPP0 d{cw" +
                                    "igd MRXIKIV RSX RYPP0 dymhd XI\\X RSX RYPP0 TVMQEV] O" +
                                    "I],dpmzicmhd--"
                        )
                    )
                } catch (e: Exception) {
                    // e.message.toString() turns a null message into the text "null", so the
                    // logger never receives null here.
                    Logger.error(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message.toString()
                    )
                }
            }
        }



        /**
         * Last registered step, 31 to 32, passed in the second builder.u call; it logs failures
         * with Logger.error like the step before it.
         */
        val migration31To32 = object : g(31, 32) {
            override fun u(database: aK) {
                try {
                    database.eI(
                        decodeShifted(
                            "EPXIV XEFPI dxmgoixc" +
                                    "irxmx}d EHH GSPYQR dmwcmrzepmhd MRXIKIV R" +
                                    "SX RYPP HIJEYPX 4"
                        )
                    )
                } catch (e: Exception) {
                    // Same error logging as the step from 30 to 31: a null message is logged as
                    // the text "null".
                    Logger.error(
                        decodeShifted("qmkvexiIvvsv"),
                        e.message.toString()
                    )
                }
            }
        }

    }


}
