/*
 * Supplies a SearchHistoryDao from an AppDatabase through DatabaseModule.provideSearchHistoryDao.
 * get forwards the stored module and provider to provideInstance, which resolves the database and
 * calls the proxy. The proxy calls the module and rejects null. The proxy can also be called
 * directly with a database the caller already has.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.data.room.AppDatabase;
import app.data.search.SearchHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSearchHistoryDaoFactory
implements Factory<SearchHistoryDao> {
    public final DatabaseModule module;
    /**
     * Resolved on each get and not cached by this factory.
     */
    public final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideSearchHistoryDaoFactory(DatabaseModule databaseModule,
                                                         Provider<AppDatabase> provider) {
        this.module = databaseModule;
        this.appDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideSearchHistoryDaoFactory create(DatabaseModule databaseModule,
                                                                       Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvideSearchHistoryDaoFactory(databaseModule, provider);
    }

    public static SearchHistoryDao provideInstance(DatabaseModule databaseModule,
                                                   Provider<AppDatabase> provider) {
        // The database is fetched before the module runs, so a provider failure stops the call
        // there.
        return proxyProvideSearchHistoryDao(databaseModule, provider.get());
    }

    public static SearchHistoryDao proxyProvideSearchHistoryDao(DatabaseModule databaseModule,
                                                                AppDatabase appDatabase) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(databaseModule.provideSearchHistoryDao(appDatabase),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchHistoryDao get() {
        // Passes the provider itself, so every get repeats the database lookup.
        return DatabaseModule_ProvideSearchHistoryDaoFactory.provideInstance(this.module, this.appDatabaseProvider);
    }
}
