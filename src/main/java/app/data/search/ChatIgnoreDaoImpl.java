package app.data.search;

import android.database.Cursor;

import c2.w.j;
import c2.w.n;
import c2.w.p;
import c2.w.r;
import c2.y.a.f;

import com.kakao.playball.data.room.ChatIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChatIgnoreDaoImpl implements ChatIgnoreDao {
    public final n __db;
    public final j<ChatIgnore> __insertionAdapterOfChatIgnore;

    public ChatIgnoreDaoImpl(n playballDb) {
        this.__db = playballDb;
        this.__insertionAdapterOfChatIgnore = new j<ChatIgnore>(playballDb) {

            @Override
            public void e(f stmt, ChatIgnore value) {
                // An id of 0 becomes NULL through nullif in the statement. The text fields below
                // fall back to SQL NULL when null.
                stmt.Z(1, value.getId());
                if (value.getGroupId() == null) {
                    stmt.C(2);
                } else {
                    stmt.t(2, value.getGroupId());
                }
                if (value.getUuid() == null) {
                    stmt.C(3);
                } else {
                    stmt.t(3, value.getUuid());
                }
                if (value.getNickName() == null) {
                    stmt.C(4);
                } else {
                    stmt.t(4, value.getNickName());
                }
            }

            @Override
            public String c() {
                // With OR ABORT, a key clash fails the insert instead of replacing the existing
                // row.
                return "INSERT OR ABORT INTO `ChatIgnore` (`id`,`groupId`,`uuid`,`nickName`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public f2.a.b insert(final ChatIgnore chat) {
        return new f2.a.t.e.a.a(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                ChatIgnoreDaoImpl.this.__db.a();
                ChatIgnoreDaoImpl.this.__db.g();
                try {
                    ChatIgnoreDaoImpl.this.__insertionAdapterOfChatIgnore.f(chat);
                    ChatIgnoreDaoImpl.this.__db.k();
                    return null;
                } finally {
                    ChatIgnoreDaoImpl.this.__db.h();
                }
            }
        });
    }

    @Override
    public f2.a.d<List<ChatIgnore>> findByGroupId(String groupId) {
        final p _statement = p.h("SELECT * FROM chatignore WHERE groupId=?", 1);
        // In SQL, groupId = NULL is never true, so a null groupId returns no rows, even rows
        // stored with a NULL groupId.
        if (groupId == null) {
            _statement.C(1);
        } else {
            _statement.t(1, groupId);
        }
        // SQLite ignores case in table names, so chatignore is the ChatIgnore table written by
        // insert.
        return r.a(this.__db, false, new String[]{"chatignore"}, new Callable<List<ChatIgnore>>() {

            @Override
            public List<ChatIgnore> call() throws Exception {
                Cursor _cursor = c2.w.x.b.a(ChatIgnoreDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = c2.n.a.f(_cursor, "id");
                    int _cursorIndexOfGroupId = c2.n.a.f(_cursor, "groupId");
                    int _cursorIndexOfUuid = c2.n.a.f(_cursor, "uuid");
                    int _cursorIndexOfNickName = c2.n.a.f(_cursor, "nickName");
                    // When nothing matches, the result is an empty list, never null.
                    List<ChatIgnore> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The uuid and nickName columns come back as null when stored as NULL.
                        _result.add(new ChatIgnore(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId), _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid), _cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.m();
            }
        });
    }
}
