/*
 * Abstract Room database whose only member hands out the Dao.
 */
package com.syradex.pay3.old.googleplay.billing.db;

import androidx.room.RoomDatabase;

import app.storage3.Dao;

public abstract class BillingDatabase extends RoomDatabase {

    public abstract Dao getDao();


}
