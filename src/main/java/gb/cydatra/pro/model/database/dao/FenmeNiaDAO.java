/*
 * Stores PersonalMessage rows and serves lookups by message number or reference, a date-ordered
 * listing, an unread count and a mark-as-read update. refreshFenmeNiaTable replaces the whole
 * table inside one transaction and keeps only messages whose isValid() holds. The other methods
 * log SQL errors through ErrorHandler.processErrorSilent and return null or nothing, while the
 * refresh logs the error and then rethrows it.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.PersonalMessage;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FenmeNiaDAO extends BaseDaoImpl<PersonalMessage, Integer> {

	public FenmeNiaDAO(Class<PersonalMessage> dataClass)
			throws SQLException {
		super(dataClass);

	}

	public FenmeNiaDAO(ConnectionSource connectionSource,
			Class<PersonalMessage> dataClass) throws SQLException {
		super(connectionSource, dataClass);

	}

	public FenmeNiaDAO(ConnectionSource connectionSource,
			DatabaseTableConfig<PersonalMessage> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);

	}

	public void deleteAll() {
		try {
			TableUtils.clearTable(getConnectionSource(), PersonalMessage.class);
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}

	}

	/**
	 * Returns the first row whose msg_number equals number, or null when nothing matches or the
	 * query fails.
	 */
	public PersonalMessage getMessageByNumber(String number) {
		try {
			QueryBuilder<PersonalMessage, Integer> personalMessageBuilder = queryBuilder();
			personalMessageBuilder.where().eq(
					"msg_number", number);
			return personalMessageBuilder.queryForFirst();
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	public PersonalMessage getPersonalMessage(String reference) {
		try {
			QueryBuilder<PersonalMessage, Integer> personalMessageBuilder = queryBuilder();
			personalMessageBuilder.where().eq("reference",
					reference);
			return personalMessageBuilder.queryForFirst();
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	/**
	 * Lists messages newest first (descending date). It returns null rather than an empty list
	 * when the query fails.
	 */
	public List<PersonalMessage> getFenmeNia() {
		try {
			final QueryBuilder<PersonalMessage, Integer> queryBuilder = queryBuilder();
			queryBuilder.orderBy("date", false);
			return queryBuilder.query();
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	/**
	 * Counts the rows with unread = true. The boxed Long lets a failure come back as null instead
	 * of zero.
	 */
	public Long getUnreadFenmeNiaCount() {
		try {
			Long unreadMessages = queryBuilder().where()
			.eq("unread", true).countOf();
			
			return unreadMessages;
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
		return null;
	}

	/**
	 * Sets unread to false with a single UPDATE on every row that has this reference, without
	 * loading any row first.
	 */
	public void markMessageAsRead(String reference) {
		try {
			UpdateBuilder<PersonalMessage, Integer> updateBuilder = this
					.updateBuilder();
			updateBuilder.where().eq("reference", reference);
			updateBuilder.updateColumnValue("unread", false);
			this.update(updateBuilder.prepare());
		} catch (final SQLException e) {
			ErrorHandler.processErrorSilent(e);
		}
	}

	public void refreshFenmeNiaTable(
			final List<PersonalMessage> msgArray) {
		// The clear and the re-inserts run in one transaction, so if any create fails the clear is
		// rolled back and the previous messages stay.
		TransactionManager transactionManager = new TransactionManager(
				getConnectionSource());
		try {
			transactionManager.callInTransaction(new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					TableUtils.clearTable(getConnectionSource(), PersonalMessage.class);
					for (final PersonalMessage personalMessage : msgArray) {
						// Invalid messages are skipped quietly instead of failing the whole
						// refresh.
						if (personalMessage.isValid()) {
							create(personalMessage);
						}
					}
					return null;
				}
			});
		} catch (final SQLException e) {
			// After logging, the failure is rethrown as an unchecked exception, so callers learn
			// that the refresh failed.
			ErrorHandler.processErrorSilent(e);
			throw new RuntimeException(e);
		}

	}

}
