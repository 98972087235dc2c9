/*
 * Supplies a ChatFavoriteConflictDao by asking DatabaseModule.provideChatFavoriteConflict for one
 * from an AppDatabase. get passes the stored module and AppDatabase provider to provideInstance,
 * which resolves the database and calls the proxy. The proxy calls the module and refuses a null
 * result.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.data.room.AppDatabase;
import app.data.search.ChatFavoriteConflictDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChatFavoriteConflictFactory
implements Factory<ChatFavoriteConflictDao> {
    public final DatabaseModule module;
    /**
     * Resolved on every get. This factory keeps no AppDatabase or DAO between calls.
     */
    public final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideChatFavoriteConflictFactory(DatabaseModule databaseModule,
                                                             Provider<AppDatabase> provider) {
        this.module = databaseModule;
        this.appDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideChatFavoriteConflictFactory create(DatabaseModule databaseModule,
                                                                           Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvideChatFavoriteConflictFactory(databaseModule, provider);
    }

    public static ChatFavoriteConflictDao provideInstance(DatabaseModule databaseModule,
                                                          Provider<AppDatabase> provider) {
        // The database is resolved before the module runs, so a failure there ends the call before
        // any DAO is requested.
        return proxyProvideChatFavoriteConflict(databaseModule, provider.get());
    }

    public static ChatFavoriteConflictDao proxyProvideChatFavoriteConflict(DatabaseModule databaseModule,
                                                                           AppDatabase appDatabase) {
        // checkNotNull turns a null DAO into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(databaseModule.provideChatFavoriteConflict(appDatabase),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatFavoriteConflictDao get() {
        // Hands over the provider, not a database, so resolution repeats on each get.
        return DatabaseModule_ProvideChatFavoriteConflictFactory.provideInstance(this.module, this.appDatabaseProvider);
    }
}
