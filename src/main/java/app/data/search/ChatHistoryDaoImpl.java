/*
 * Room-backed chat history store that writes rows through an insertion adapter, deletes every row
 * through a reusable shared statement, and streams the newest rows of one group. insert and clear
 * are lazy Completables that run one transaction per subscription. findByGroupId returns a
 * Flowable that Room re-queries whenever the chathistory table is invalidated, so an insert or
 * clear through this database pushes a new list to live subscribers.
 */
package app.data.search;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import android.database.Cursor;


import com.kakao.playball.data.room.ChatHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatHistoryDaoImpl implements ChatHistoryDao {
    public final RoomDatabase __db;
    /**
     * Compiled DELETE statement shared across calls; clear acquires it and releases it afterwards
     * so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;
    public final EntityInsertionAdapter<ChatHistory> __insertionAdapterOfChatHistory;

    public ChatHistoryDaoImpl(RoomDatabase playballDb) {
        this.__db = playballDb;
        this.__insertionAdapterOfChatHistory = new EntityInsertionAdapter<ChatHistory>(playballDb) {

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatHistory value) {
                stmt.bindLong(1, value.getId());
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                stmt.bindLong(4, value.getTime());
                if (value.getRawData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRawData());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) lets an entity with id 0 get a generated rowid: id 0 binds as NULL
                // and SQLite assigns the rowid, while id 42 is stored as 42. OR ABORT makes a
                // duplicate id fail the insert, so the Completable errors.
                return "INSERT OR ABORT INTO `ChatHistory` (`id`,`groupId`,`type`,`time`,`rawData`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(playballDb) {

            @Override
            public String createQuery() {
                return "DELETE FROM chathistory";
            }
        };
    }

    @Override
    public Completable insert(final ChatHistory chat) {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // An exception from the adapter leaves the transaction unmarked, so endTransaction
                // rolls it back and the Completable signals the error.
                ChatHistoryDaoImpl.this.__db.assertNotSuspendingTransaction();
                ChatHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    ChatHistoryDaoImpl.this.__insertionAdapterOfChatHistory.insert(chat);
                    ChatHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ChatHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable clear() {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so it returns to the pool even when the delete throws.
                SupportSQLiteStatement _stmt = ChatHistoryDaoImpl.this.__preparedStmtOfClear.acquire();
                ChatHistoryDaoImpl.this.__db.assertNotSuspendingTransaction();
                ChatHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ChatHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ChatHistoryDaoImpl.this.__db.endTransaction();
                    ChatHistoryDaoImpl.this.__preparedStmtOfClear.release(_stmt);
                }
            }
        });
    }

    @Override
    public Flowable<List<ChatHistory>> findByGroupId(String groupId) {
        // Newest first by id and capped at 200: with 250 rows for the group, the 200 highest ids
        // are returned and the 50 lowest are left out.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chathistory WHERE groupId=? ORDER BY id DESC LIMIT 200", 1);
        _statement.bindString(1, groupId);
        // Room observes the chathistory table and reruns the callable on each invalidation; false
        // means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"chathistory"}, new Callable<List<ChatHistory>>() {

            @Override
            public List<ChatHistory> call() throws Exception {
                Cursor _cursor = DBUtil.query(ChatHistoryDaoImpl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
                    // A group with no rows yields an empty list, not an error; nullable text
                    // columns come back as null when the cell is NULL.
                    List<ChatHistory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new ChatHistory(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfTime), _cursor.isNull(_cursorIndexOfRawData) ? null : _cursor.getString(_cursorIndexOfRawData)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared query once the callable is collected; every rerun before that
            // reuses the same bound statement.
            public void finalize() {
                _statement.release();
            }
        });
    }
}
