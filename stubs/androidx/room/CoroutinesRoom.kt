/*
 * Stand-in for androidx.room.CoroutinesRoom of androidx.room:room-ktx 2.1.0, which no registry here
 * serves. Only execute, which the generated suspend DAO code calls: it runs the query on the
 * database's query executor (or in a transaction on its transaction executor).
 */
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }
    }
}
