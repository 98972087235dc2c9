/*
 * Supplies a ChatHistoryDao taken from an AppDatabase through
 * DatabaseModule.provideChatHistoryDao. get forwards the stored module and provider to
 * provideInstance, which resolves the database and passes it to the proxy. The proxy calls the
 * module and rejects null.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.data.room.AppDatabase;
import app.data.search.ChatHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChatHistoryDaoFactory
implements Factory<ChatHistoryDao> {

    public final DatabaseModule module;
    /**
     * Resolved again on each get; nothing is stored between calls.
     */
    public final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideChatHistoryDaoFactory(DatabaseModule databaseModule,
                                                       Provider<AppDatabase> provider) {
        this.module = databaseModule;
        this.appDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideChatHistoryDaoFactory create(DatabaseModule databaseModule,
                                                                     Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvideChatHistoryDaoFactory(databaseModule, provider);
    }

    public static ChatHistoryDao provideInstance(DatabaseModule databaseModule,
                                                 Provider<AppDatabase> provider) {
        // The AppDatabase is obtained first, and the module only runs if that succeeds.
        return proxyProvideChatHistoryDao(databaseModule, provider.get());
    }

    public static ChatHistoryDao proxyProvideChatHistoryDao(DatabaseModule databaseModule,
                                                            AppDatabase appDatabase) {
        // Throws NullPointerException with this message when the module returns null, so get never
        // yields null.
        return Preconditions.checkNotNull(databaseModule.provideChatHistoryDao(appDatabase),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatHistoryDao get() {
        // Passes the provider itself, so every get resolves the database anew.
        return DatabaseModule_ProvideChatHistoryDaoFactory.provideInstance(this.module, this.appDatabaseProvider);
    }
}
