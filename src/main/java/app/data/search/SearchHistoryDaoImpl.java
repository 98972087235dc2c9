package app.data.search;

import android.database.Cursor;
import android.os.CancellationSignal;

import c2.w.i;
import c2.w.j;
import c2.w.n;
import c2.w.p;
import c2.w.t;
import c2.w.u;

import com.kakao.playball.data.room.SearchHistory;

import h2.n.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import t1.a.e1;
import t1.a.x0;
import t1.a.y;

/**
 * Room-style DAO over the SearchHistory table (columns keyword, searchTime). Each suspend method
 * hands a Callable to the coroutine helper, so the SQL runs inside call().
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final n __db;

  public final j<SearchHistory> __insertionAdapterOfSearchHistory;

  public final i<SearchHistory> __deletionAdapterOfSearchHistory;

  public final t __deleteOldStatement;

  public final t __deleteAllStatement;

  public SearchHistoryDaoImpl(n __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new j<SearchHistory>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes a row that conflicts on a unique key overwrite the old row
        // instead of failing. Inserting a keyword again therefore refreshes its searchTime.
        return "INSERT OR REPLACE INTO `SearchHistory` (`keyword`,`searchTime`) VALUES (?,?)";
      }

      @Override
      public void e(c2.y.a.f stmt, SearchHistory value) {
        // A null keyword is bound as SQL NULL on its own branch instead of being passed as text.
        if (value.getKeyword() == null) {
          stmt.C(1);
        } else {
          stmt.t(1, value.getKeyword());
        }
        stmt.Z(2, value.getSearchTime());
      }
    };
    this.__deletionAdapterOfSearchHistory = new i<SearchHistory>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `SearchHistory` WHERE `keyword` = ?";
      }
    };
    this.__deleteOldStatement = new t(__db) {
      @Override
      public String c() {
        // Keeps only the ? newest keywords by searchTime. With 5 rows and 3 bound, the 2 oldest
        // are deleted. Binding 0 empties the table, and a negative value deletes nothing, since
        // SQLite then applies no limit. If any kept keyword is NULL, NOT IN yields NULL for every
        // row and nothing is deleted.
        final String _query = "DELETE FROM searchhistory WHERE keyword NOT IN (SELECT keyword FROM searchhistory ORDER BY searchTime DESC LIMIT ?)";
        return _query;
      }
    };
    this.__deleteAllStatement = new t(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchHistory searchHistory, h2.k.d<? super h2.g_2> $continuation) {
    return c2.w.f.a(__db, true, new Callable<h2.g_2>() {
      @Override
      public h2.g_2 call() throws Exception {
        __db.a();
        __db.g();
        try {
          __insertionAdapterOfSearchHistory.f(searchHistory);
          __db.k();
          return h2.g_2.a;
        } finally {
          __db.h();
        }
      }
    }, $continuation);
  }

  @Override
  public Object deleteAll(h2.k.d<? super h2.g_2> $continuation) {
    return c2.w.f.a(__db, true, new Callable<h2.g_2>() {
      @Override
      public h2.g_2 call() throws Exception {
        final c2.y.a.f _stmt = __deleteAllStatement.a();
        __db.a();
        __db.g();
        try {
          _stmt.v();
          __db.k();
        } catch (Throwable _error) {
          __db.h();
          __deleteAllStatement.d(_stmt);
          throw _error;
        }
        // Reached only on success. The catch above has already run h() and d() and rethrown, so
        // neither runs twice.
        __db.h();
        // hand the shared statement back
        if (_stmt == __deleteAllStatement.c) {
          __deleteAllStatement.a.set(false);
        }
        return h2.g_2.a;
      }
    }, $continuation);
  }

  @Override
  public Object deleteById(final int id, h2.k.d<? super h2.g_2> $continuation) {
    return c2.w.f.a(__db, true, new Callable<h2.g_2>() {
      @Override
      public h2.g_2 call() throws Exception {
        final c2.y.a.f _stmt = __deleteOldStatement.a();
        _stmt.Z(1, id);
        __db.a();
        __db.g();
        // The finally runs h() and the flag reset on both the success and the failure path.
        try {
          _stmt.v();
          __db.k();
          return h2.g_2.a;
        } finally {
          __db.h();
          if (_stmt == __deleteOldStatement.c) {
            __deleteOldStatement.a.set(false);
          }
        }
      }
    }, $continuation);
  }

  @Override
  public Object delete(final SearchHistory searchHistory, h2.k.d<? super h2.g_2> $continuation) {
    return c2.w.f.a(__db, true, new Callable<h2.g_2>() {
      @Override
      public h2.g_2 call() throws Exception {
        __db.a();
        __db.g();
        try {
          final t _statement = __deletionAdapterOfSearchHistory;
          final c2.y.a.f _stmt = _statement.a();
          // The inner catch hands the statement to d() and rethrows. The outer finally still runs
          // h(), and k() is reached only when v() succeeded.
          try {
            if (searchHistory.getKeyword() == null) {
              _stmt.C(1);
            } else {
              _stmt.t(1, searchHistory.getKeyword());
            }
            _stmt.v();
          } catch (Throwable _error) {
            _statement.d(_stmt);
            throw _error;
          }
          if (_stmt == _statement.c) {
            _statement.a.set(false);
          }
          __db.k();
          return h2.g_2.a;
        } finally {
          __db.h();
        }
      }
    }, $continuation);
  }

  @Override
  public Object getAll(h2.k.d<? super List<SearchHistory>> $continuation) {
    try {
      final String _sql = "SELECT * FROM searchhistory ORDER BY searchTime DESC";
      // The query has no bind arguments, so the statement is created with 0 parameters.
      final p _statement = p.h(_sql, 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final Callable<List<SearchHistory>> _callable = new Callable<List<SearchHistory>>() {
        @Override
        public List<SearchHistory> call() throws Exception {
          final Cursor _cursor = c2.w.x.b.a(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKeyword = c2.n.a.f(_cursor, "keyword");
            final int _cursorIndexOfSearchTime = c2.n.a.f(_cursor, "searchTime");
            // An empty table yields an empty list, never null. Rows stay in newest-first order
            // from the SQL.
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SearchHistory _item;
              final String _tmpKeyword;
              // A NULL keyword column becomes a null keyword in the SearchHistory item.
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
            // The cursor and the statement are released even when reading a row throws.
            _cursor.close();
            _statement.m();
          }
        }
      };
      Object _result;
      // When both checks pass, the query runs inline on the calling thread. Otherwise it is
      // dispatched and the result arrives through the continuation.
      if (__db.i() && __db.f()) {
        _result = _callable.call();
      } else {
        final h2.k.f _context = ((h2.k.j.a.c) $continuation).g_4;
        k.c(_context);
        _context.get(u.e);
        final y _dispatcher = c2.n.a.g(__db);
        final t1.a.j _cancellable = new t1.a.j(f2.a.u.a.G($continuation), 1);
        _cancellable.v();
        final e1 _job = f2.a.u.a.N(x0.e, _dispatcher, null,
            new c2.w.c(_cancellable, null, _dispatcher, _callable, _cancellationSignal), 2, null);
        _cancellable.j(new c2.w.d(_job, _dispatcher, _callable, _cancellationSignal));
        _result = _cancellable.r();
        // COROUTINE_SUSPENDED means the result will be delivered later through $continuation, and
        // it is returned as-is to the caller.
        if (_result == h2.k.i.a.COROUTINE_SUSPENDED) {
          k.e($continuation, "frame");
        }
      }
      return _result;
    } catch (Throwable _error) {
      // The call site throws because the helper's inferred type is RuntimeException. This lets
      // checked exceptions from call() pass without being wrapped.
      throw rethrow(_error);
    }
  }

  // Throws checked exceptions from the callable unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
