/*
 * Room-backed store of ignore entries carrying a group, a user uuid and a nickname. insert runs
 * the insertion adapter in a transaction when its Completable is subscribed. findByGroupId returns
 * a Flowable that Room reruns whenever the chatignore table is invalidated, so each insert through
 * this database reaches existing subscribers as a new full list.
 */
package app.data.search;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import android.database.Cursor;


import com.kakao.playball.data.room.ChatIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChatIgnoreDaoImpl implements ChatIgnoreDao {
    public final RoomDatabase __db;
    /**
     * Compiled insert; bind maps id, groupId, uuid and nickName to parameters 1 to 4, binding NULL
     * for any absent text.
     */
    public final EntityInsertionAdapter<ChatIgnore> __insertionAdapterOfChatIgnore;

    public ChatIgnoreDaoImpl(RoomDatabase playballDb) {
        this.__db = playballDb;
        this.__insertionAdapterOfChatIgnore = new EntityInsertionAdapter<ChatIgnore>(playballDb) {

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatIgnore value) {
                stmt.bindLong(1, value.getId());
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUuid());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickName());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new rowid, while a nonzero
                // id such as 7 is kept; OR ABORT fails the insert on a duplicate key.
                return "INSERT OR ABORT INTO `ChatIgnore` (`id`,`groupId`,`uuid`,`nickName`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Completable insert(final ChatIgnore chat) {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls
                // the row back and the Completable errors.
                ChatIgnoreDaoImpl.this.__db.assertNotSuspendingTransaction();
                ChatIgnoreDaoImpl.this.__db.beginTransaction();
                try {
                    ChatIgnoreDaoImpl.this.__insertionAdapterOfChatIgnore.insert(chat);
                    ChatIgnoreDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ChatIgnoreDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<ChatIgnore>> findByGroupId(String groupId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chatignore WHERE groupId=?", 1);
        // A null group binds SQL NULL, and groupId=NULL is never true in SQL, so the Flowable then
        // emits only empty lists.
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        // Each invalidation of chatignore reruns the callable with the same bound statement,
        // emitting the full current list for the group.
        return RxRoom.createFlowable(this.__db, false, new String[]{"chatignore"}, new Callable<List<ChatIgnore>>() {

            @Override
            public List<ChatIgnore> call() throws Exception {
                Cursor _cursor = DBUtil.query(ChatIgnoreDaoImpl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    // Presized to the row count, so a group with no match gives an empty list.
                    List<ChatIgnore> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new ChatIgnore(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId), _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid), _cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled statement to Room when the callable is garbage collected.
            public void finalize() {
                _statement.release();
            }
        });
    }
}
