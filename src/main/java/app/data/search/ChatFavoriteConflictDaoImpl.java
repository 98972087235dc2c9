/*
 * Room-backed implementation of the conflict DAO: an insertion adapter writes (groupId, time)
 * rows, and a query reads one row back by group id. Both methods return lazy RxJava sources, so no
 * database work happens until a subscriber runs the callable, and each subscription repeats the
 * work. Writes run inside a transaction, and reads close their cursor in a finally block.
 */
package app.data.search;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;

import android.database.Cursor;


import com.kakao.playball.data.room.ChatFavoriteConflict;

import java.util.concurrent.Callable;

public final class ChatFavoriteConflictDaoImpl implements ChatFavoriteConflictDao {
    public final RoomDatabase __db;
    /**
     * Caches the compiled INSERT OR REPLACE statement; bind maps groupId to parameter 1, writing
     * NULL when it is absent, and time to parameter 2.
     */
    public final EntityInsertionAdapter<ChatFavoriteConflict> __insertionAdapterOfChatFavoriteConflict;

    public ChatFavoriteConflictDaoImpl(RoomDatabase playballDb) {
        this.__db = playballDb;
        this.__insertionAdapterOfChatFavoriteConflict = new EntityInsertionAdapter<ChatFavoriteConflict>(playballDb) {

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatFavoriteConflict value) {
                if (value.getGroupId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGroupId());
                }
                stmt.bindLong(2, value.getTime());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a key constraint is deleted and
                // rewritten instead of failing the insert.
                return "INSERT OR REPLACE INTO `ChatFavoriteConflict` (`groupId`,`time`) VALUES (?,?)";
            }
        };
    }

    @Override
    public Completable insert(final ChatFavoriteConflict chat) {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // Throws if called inside a suspending transaction; an exception from the adapter
                // skips setTransactionSuccessful, so endTransaction rolls the write back and the
                // Completable signals the error.
                ChatFavoriteConflictDaoImpl.this.__db.assertNotSuspendingTransaction();
                ChatFavoriteConflictDaoImpl.this.__db.beginTransaction();
                try {
                    ChatFavoriteConflictDaoImpl.this.__insertionAdapterOfChatFavoriteConflict.insert(chat);
                    ChatFavoriteConflictDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ChatFavoriteConflictDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<ChatFavoriteConflict> findByGroupId(String groupId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatFavoriteConflict WHERE groupId=?", 1);
        _statement.bindString(1, groupId);
        return Maybe.fromCallable(new Callable<ChatFavoriteConflict>() {

            @Override
            public ChatFavoriteConflict call() throws Exception {
                ChatFavoriteConflict chatFavoriteConflict = null;
                String string = null;
                Cursor _cursor = DBUtil.query(ChatFavoriteConflictDaoImpl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // Only the first matching row is read; when nothing matches the callable
                    // returns null, which makes Maybe.fromCallable complete empty rather than emit
                    // a value.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                            string = _cursor.getString(_cursorIndexOfGroupId);
                        }
                        chatFavoriteConflict = new ChatFavoriteConflict(string, _cursor.getLong(_cursorIndexOfTime));
                    }
                    return chatFavoriteConflict;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room once this callable is garbage collected, since the
            // same bound statement backs every subscription.
            public void finalize() {
                _statement.release();
            }
        });
    }
}
