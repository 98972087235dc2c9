/*
 * Stores and reads ChatFavoriteConflict rows, one per groupId, each with a time value. insert
 * writes through a reusable insertion adapter inside a transaction, and selectByGroupId looks a
 * row up by its group. Both return RxJava types whose database work runs only when subscribed.
 */
package com.kakao.playball.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class ChatFavoriteConflictDao_Impl implements ChatFavoriteConflictDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfChatFavoriteConflict;

  public ChatFavoriteConflictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatFavoriteConflict = new EntityInsertionAdapter<ChatFavoriteConflict>(__db) {
      @Override
      public String createQuery() {
        // groupId is the primary key and the statement is INSERT OR REPLACE. Inserting a group
        // that already exists therefore overwrites its time instead of failing.
        return "INSERT OR REPLACE INTO `ChatFavoriteConflict`(`groupId`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatFavoriteConflict value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        stmt.bindLong(2, value.getTime());
      }
    };
  }

  @Override
  public Completable insert(final ChatFavoriteConflict chatFavoriteConflict) {
    // The callable runs once per subscription, so subscribing twice inserts twice. endTransaction
    // in finally rolls back if the insert throws before setTransactionSuccessful.
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfChatFavoriteConflict.insert(chatFavoriteConflict);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
      return null;
    });
  }

  @Override
  public Maybe<ChatFavoriteConflict> selectByGroupId(String groupId) {
    final String _sql = "SELECT * FROM ChatFavoriteConflict WHERE groupId=?";
    // The argument is bound now, when the Maybe is built, while the query itself runs later inside
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return Maybe.fromCallable(new Callable<ChatFavoriteConflict>() {
      @Override
      public ChatFavoriteConflict call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final ChatFavoriteConflict _result;
          // Only the first row is read, and because groupId is the primary key at most one can
          // match. With no row the callable returns null, and Maybe.fromCallable then completes
          // without emitting a value.
          if(_cursor.moveToFirst()) {
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new ChatFavoriteConflict(_tmpGroupId,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when this callable is finalized, so the same Maybe
        // can be subscribed repeatedly with its bound statement.
        _statement.release();
      }
    });
  }
}
