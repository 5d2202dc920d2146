/*
 * Static column helpers over an l3.d_2 statement that look a column up by name and return an int,
 * each by passing the call to MyRateUiAction or CursorColumns.
 */
package app.db;

public abstract class StatementExtensionsKt {
    /**
     * The column name is passed on verbatim; nothing here trims it or changes its case.
     */
    public static final int getColumnIndexOrThrow(l3.d_2 statement, String columnName) {
        return MyRateUiAction.getColumnIndexOrThrow(statement, columnName);
    }

    public static final int getIntColumn(l3.d_2 statement, String columnName) {
        return CursorColumns.getIntColumn(statement, columnName);
    }

    public static final int getLongColumn(l3.d_2 statement, String columnName) {
        return CursorColumns.getLongColumn(statement, columnName);
    }

    public static final int getBooleanColumn(l3.d_2 statement, String columnName) {
        return CursorColumns.getBooleanColumn(statement, columnName);
    }
}
