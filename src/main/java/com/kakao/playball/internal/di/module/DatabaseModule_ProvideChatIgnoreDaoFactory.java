/*
 * Supplies a ChatIgnoreDao by resolving an AppDatabase and passing it to
 * DatabaseModule.provideChatIgnoreDao. get hands the stored module and provider to
 * provideInstance, which resolves the database and calls the proxy. The proxy calls the module and
 * turns a null result into an exception.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.data.room.AppDatabase;
import app.data.search.ChatIgnoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChatIgnoreDaoFactory
implements Factory<ChatIgnoreDao> {
    public final DatabaseModule module;
    /**
     * Asked for the database on every get; the factory caches neither the database nor the DAO.
     */
    public final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideChatIgnoreDaoFactory(DatabaseModule databaseModule,
                                                      Provider<AppDatabase> provider) {
        this.module = databaseModule;
        this.appDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideChatIgnoreDaoFactory create(DatabaseModule databaseModule,
                                                                    Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvideChatIgnoreDaoFactory(databaseModule, provider);
    }

    public static ChatIgnoreDao provideInstance(DatabaseModule databaseModule,
                                                Provider<AppDatabase> provider) {
        // Resolution comes first, so an exception from the provider means the module is never
        // called.
        return proxyProvideChatIgnoreDao(databaseModule, provider.get());
    }

    public static ChatIgnoreDao proxyProvideChatIgnoreDao(DatabaseModule databaseModule,
                                                           AppDatabase appDatabase) {
        // A null DAO from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(databaseModule.provideChatIgnoreDao(appDatabase),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatIgnoreDao get() {
        // Forwards the provider rather than a resolved database.
        return DatabaseModule_ProvideChatIgnoreDaoFactory.provideInstance(this.module, this.appDatabaseProvider);
    }
}
