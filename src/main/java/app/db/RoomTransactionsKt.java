/*
 * Static entry points that each pass their arguments unchanged to one delegate and return its
 * result; releaseConnection goes to ListItem, and every other method goes to
 * GetApiCredentialsUseCase.
 */
package app.db;

import androidx.room.B_2;
import java.io.File;
import java.io.IOException;

public abstract class RoomTransactionsKt {
    public static final void releaseConnection(l3.b_2 connection) {
        ListItem.releaseConnection(connection);
    }

    /**
     * The result type is Object, so any caller that needs a specific type must cast it.
     */
    public static final Object withTransaction(B_2 database, boolean readOnly, Fa.f_2 continuation) {
        return GetApiCredentialsUseCase.withTransaction(database, readOnly, continuation);
    }

    public static final Object withTransactionOptions(B_2 database, boolean inTransaction, boolean async, Oa.l_2 block) {
        return GetApiCredentialsUseCase.withTransactionOptions(database, inTransaction, async, block);
    }

    public static final Object withTransactionBlock(B_2 database, Oa.l_2 block, Fa.f_2 continuation) {
        return GetApiCredentialsUseCase.withTransactionBlock(database, block, continuation);
    }

    public static final Object withTransactionFull(B_2 database, boolean inTransaction, boolean async, Oa.l_2 block, Fa.f_2 continuation) {
        return GetApiCredentialsUseCase.withTransactionFull(database, inTransaction, async, block, continuation);
    }

    /**
     * Declares IOException, so every caller must catch or rethrow it, even though the exception
     * can only come from the delegate.
     */
    public static final int readFileText(File file) throws IOException {
        return GetApiCredentialsUseCase.readFileText(file);
    }
}
