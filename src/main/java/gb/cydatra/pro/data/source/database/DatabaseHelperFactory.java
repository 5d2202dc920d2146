/*
 * Wraps OrmLite's OpenHelperManager. The constructor or setHelper fetches the shared
 * DatabaseHelper and counts one use, and each releaseHelper call drops one use; the helper closes
 * when the count reaches zero.
 */
package gb.cydatra.pro.data.source.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class DatabaseHelperFactory
{
	private DatabaseHelper helper;

	public DatabaseHelperFactory(Context context)
	{
		setHelper(context);
	}
	public DatabaseHelper getHelper()
	{
		return helper;
	}

	public void releaseHelper()
	{
		OpenHelperManager.releaseHelper();
	}

	public void setHelper(Context context)
	{
		helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}
}
