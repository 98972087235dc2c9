/*
 * Stores search keywords with their search time in Room's SearchHistory table and reads them back
 * newest first, for suspending callers. Each write builds a Callable and passes it to
 * CoroutinesRoom.execute with the transaction flag set. The Callable then begins a database
 * transaction, runs one statement, marks the transaction successful and ends it. The delete
 * statements are SharedSQLiteStatement instances created once in the constructor and shared across
 * calls. Each call acquires one, binds its parameters and must release it on every exit path so
 * the next caller can reuse it. getAll builds a fresh RoomSQLiteQuery on each call and maps every
 * cursor row into a SearchHistory.
 */
package app.data.search;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;


import com.kakao.playball.data.room.SearchHistory;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Every member is created in the constructor against one RoomDatabase, and all operations are
 * suspending: each returns the result of CoroutinesRoom.execute rather than the value itself.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  /**
   * The database whose transactions every write begins and ends, and which getAll queries.
   */
  public final RoomDatabase __db;

  /**
   * Binds keyword at position 1 and searchTime at position 2, in the column order of its INSERT.
   */
  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  /**
   * Keeps only the rows whose keyword is among the N newest by searchTime, where N is bound at
   * position 1. For example, with rows at times 10, 20, 30 and 40 and N = 2, the rows at 10 and 20
   * are deleted.
   */
  public final SharedSQLiteStatement __deleteOldStatement;

  public final SharedSQLiteStatement __deleteAllStatement;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row's unique key overwrites that
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `SearchHistory` (`keyword`,`searchTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // A null keyword is bound as SQL NULL, because bindString cannot take null.
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
        stmt.bindLong(2, value.getSearchTime());
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchHistory` WHERE `keyword` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
      }
    };
    this.__deleteOldStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchhistory WHERE keyword NOT IN (SELECT keyword FROM searchhistory ORDER BY searchTime DESC LIMIT ?)";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchHistory searchHistory, Continuation<? super Unit> $continuation) {
    // Passing true makes Room dispatch this on its transaction dispatcher unless the caller is
    // already inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotSuspendingTransaction();
        // The transaction is begun only after the assertion, so a failed assertion leaves no
        // transaction open.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistory.insert(searchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins, so both exit paths below must
        // release it.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } catch (Throwable _error) {
          __db.endTransaction();
          __deleteAllStatement.release(_stmt);
          throw _error;
        }
        __db.endTransaction();
        // hand the shared statement back
        __deleteAllStatement.release(_stmt);
        return Unit.INSTANCE;
      }
    }, $continuation);
  }

  @Override
  public Object deleteById(final int id, Continuation<? super Unit> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteOldStatement.acquire();
        // The argument fills the shared statement's only placeholder.
        _stmt.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // The finally ends the transaction and releases the statement on both paths.
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteOldStatement.release(_stmt);
        }
      }
    }, $continuation);
  }

  @Override
  public Object delete(final SearchHistory searchHistory, Continuation<? super Unit> $continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // The deletion adapter is a SharedSQLiteStatement, so it is acquired and bound by hand
          // here instead of through its bind method.
          final SharedSQLiteStatement _statement = __deletionAdapterOfSearchHistory;
          final SupportSQLiteStatement _stmt = _statement.acquire();
          try {
            // A null keyword binds NULL. In SQL, `keyword = NULL` is never true, so no row is
            // deleted.
            if (searchHistory.getKeyword() == null) {
              _stmt.bindNull(1);
            } else {
              _stmt.bindString(1, searchHistory.getKeyword());
            }
            _stmt.executeUpdateDelete();
          } catch (Throwable _error) {
            _statement.release(_stmt);
            throw _error;
          }
          // The statement is released before the transaction is marked successful. The inner catch
          // covers release on the failure path, and the outer finally covers endTransaction.
          _statement.release(_stmt);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<SearchHistory>> $continuation) {
    try {
      final String _sql = "SELECT * FROM searchhistory ORDER BY searchTime DESC";
      // The query has no placeholders, so it is acquired with zero bind arguments.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Callable<List<SearchHistory>> _callable = new Callable<List<SearchHistory>>() {
        @Override
        public List<SearchHistory> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
            // The list is presized to the row count; an empty table yields an empty list.
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SearchHistory _item;
              final String _tmpKeyword;
              // A NULL keyword column stays null in the entity instead of becoming an empty
              // string.
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final long _tmpSearchTime;
              _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
              _item = new SearchHistory(_tmpKeyword,_tmpSearchTime);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            // The query is released after its first run, so each call to getAll builds its own
            // statement and Callable.
            _statement.release();
          }
        }
      };
      // Inside an open transaction the query runs inline on the calling thread. Otherwise it is
      // dispatched and the result arrives through the continuation.
      return CoroutinesRoom.execute(__db, false, _callable, $continuation);
    } catch (Throwable _error) {
      // Any failure while building the call is rethrown without being wrapped.
      throw rethrow(_error);
    }
  }

  // Throws checked exceptions from the callable unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at runtime, so this cast performs no check. The declared RuntimeException return
    // only lets callers write `throw rethrow(...)`.
    throw (T) thrown;
  }
}
