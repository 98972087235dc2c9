package app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteConstraintException;

public abstract class RecordStore<T> {
    public String tableName;

    public RecordStore(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Must select the existing row for t. It is passed with no bind arguments, so any values have
     * to be written into the clause.
     */
    public abstract String buildWhereClause(T t);

    /**
     * Works as an upsert. A constraint failure on insert, such as a duplicate key, becomes an
     * update of the rows matched by buildWhereClause(record).
     */
    public void save(T record, ContentValues map) {
        try {
            EmoticonDatabase.getInstance().database.database.insertOrThrow(this.tableName, null,
                    map);
        } catch (SQLiteConstraintException e) {
            // Row already exists: update it instead
            EmoticonDatabase.getInstance().database.database.update(this.tableName, map,
                    buildWhereClause(record), null);
        }
    }
}
