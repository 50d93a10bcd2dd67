// Renamed androidx.sqlite.db.SupportSQLiteOpenHelper with its Configuration (aK) and Factory (g)
// (served by androidx.sqlite), under the names the project's generated database code calls.
package bNr;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class bD {
    public final SupportSQLiteOpenHelper helper;

    public bD(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** SupportSQLiteOpenHelper.Configuration. */
    public static final class aK {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public aK(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
            this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        }
    }

    /** SupportSQLiteOpenHelper.Factory; u is create. */
    public static final class g {
        public final SupportSQLiteOpenHelper.Factory factory;

        public g(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public bD u(aK configuration) {
            return new bD(factory.create(configuration.configuration));
        }
    }
}
