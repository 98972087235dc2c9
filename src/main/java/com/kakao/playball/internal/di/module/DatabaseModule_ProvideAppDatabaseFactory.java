/*
 * Supplies the AppDatabase by resolving a Context provider and passing the Context to
 * DatabaseModule.provideAppDatabase, failing if the result is null. get forwards the stored module
 * and provider, so each call resolves the Context again and calls the module method again.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDatabaseFactory
implements Factory<AppDatabase> {
    public final DatabaseModule module;
    /**
     * Resolved on every get and never cached here.
     */
    public final Provider<Context> contextProvider;

    public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule databaseModule, Provider<Context> provider) {
        this.module = databaseModule;
        this.contextProvider = provider;
    }

    public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule databaseModule, Provider<Context> provider) {
        return new DatabaseModule_ProvideAppDatabaseFactory(databaseModule, provider);
    }

    public static AppDatabase provideInstance(DatabaseModule databaseModule, Provider<Context> provider) {
        // The Context is fetched first. If the provider throws, provideAppDatabase is never
        // reached.
        return proxyProvideAppDatabase(databaseModule, provider.get());
    }

    public static AppDatabase proxyProvideAppDatabase(DatabaseModule databaseModule, Context context) {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(databaseModule.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppDatabase get() {
        return DatabaseModule_ProvideAppDatabaseFactory.provideInstance(this.module, this.contextProvider);
    }
}
