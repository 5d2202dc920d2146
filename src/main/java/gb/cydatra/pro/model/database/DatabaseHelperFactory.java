/*
 * Fetches the DatabaseHelper from OpenHelperManager, which shares one helper and counts each
 * getHelper call, so each construction or setHelper call needs a matching releaseHelper.
 */
package gb.cydatra.pro.model.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class DatabaseHelperFactory {

    private DatabaseHelper helper;

    public DatabaseHelperFactory(Context context) {
        setHelper(context);
    }

    public DatabaseHelper getHelper() {
        return helper;
    }

    public void releaseHelper() {
        OpenHelperManager.releaseHelper();
    }

    public void setHelper(Context context) {
        helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }
}
