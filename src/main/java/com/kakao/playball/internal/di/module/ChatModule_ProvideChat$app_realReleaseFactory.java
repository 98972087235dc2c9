/*
 * Builds a Chat by resolving nine dependency providers and passing the results, with the
 * ChatModule, to the module's provideChat method. get forwards the stored module and providers to
 * provideInstance, which resolves each provider once and calls the proxy method. The proxy calls
 * the module and refuses a null result. The static create, provideInstance and proxy methods let
 * wiring code build the factory, build from its own providers, or pass objects it already holds,
 * and all three end in the same module call. No result is kept between calls.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatIgnoreDao;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChat$app_realReleaseFactory
implements Factory<Chat> {
    /**
     * Module whose provideChat does the actual construction. Only the reference is stored, so any
     * state inside the module is shared by every get.
     */
    public final ChatModule module;
    /**
     * There is one provider per argument of provideChat, kept in the same order as the fields
     * below. Each one is asked again on every get, so this factory adds no caching of its own.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Bus> busProvider;
    public final Provider<AuthPref> authPrefProvider;
    public final Provider<SettingPref> settingPrefProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<CrashReporter> crashReporterProvider;
    public final Provider<ChatHistoryDao> chatHistoryDaoProvider;
    public final Provider<ChatIgnoreDao> chatIgnoreDaoProvider;
    public final Provider<ChatFavoriteConflictDao> chatFavoriteConflictDaoProvider;

    public ChatModule_ProvideChat$app_realReleaseFactory(ChatModule chatModule,
                                                         Provider<Context> provider,
                                                         Provider<Bus> provider2,
                                                         Provider<AuthPref> provider3,
                                                         Provider<SettingPref> provider4,
                                                         Provider<Tracker> provider5,
                                                         Provider<CrashReporter> provider6,
                                                         Provider<ChatHistoryDao> provider7,
                                                         Provider<ChatIgnoreDao> provider8,
                                                         Provider<ChatFavoriteConflictDao> provider9) {
        // Only references are stored and no provider is called yet. Dependencies are not built
        // until get runs, and a null provider is only noticed then, as a NullPointerException.
        this.module = chatModule;
        this.contextProvider = provider;
        this.busProvider = provider2;
        this.authPrefProvider = provider3;
        this.settingPrefProvider = provider4;
        this.trackerProvider = provider5;
        this.crashReporterProvider = provider6;
        this.chatHistoryDaoProvider = provider7;
        this.chatIgnoreDaoProvider = provider8;
        this.chatFavoriteConflictDaoProvider = provider9;
    }

    /**
     * Static counterpart of the constructor for wiring code. It takes the module and the nine
     * providers in the same order as the fields.
     */
    public static ChatModule_ProvideChat$app_realReleaseFactory create(ChatModule chatModule,
                                                                       Provider<Context> provider,
                                                                       Provider<Bus> provider2,
                                                                       Provider<AuthPref> provider3,
                                                                       Provider<SettingPref> provider4,
                                                                       Provider<Tracker> provider5,
                                                                       Provider<CrashReporter> provider6,
                                                                       Provider<ChatHistoryDao> provider7,
                                                                       Provider<ChatIgnoreDao> provider8,
                                                                       Provider<ChatFavoriteConflictDao> provider9) {
        return new ChatModule_ProvideChat$app_realReleaseFactory(chatModule, provider, provider2, provider3, provider4,
                provider5, provider6, provider7, provider8, provider9);
    }

    public static Chat provideInstance(ChatModule chatModule,
                                       Provider<Context> provider,
                                       Provider<Bus> provider2,
                                       Provider<AuthPref> provider3,
                                       Provider<SettingPref> provider4,
                                       Provider<Tracker> provider5,
                                       Provider<CrashReporter> provider6,
                                       Provider<ChatHistoryDao> provider7,
                                       Provider<ChatIgnoreDao> provider8,
                                       Provider<ChatFavoriteConflictDao> provider9) {
        // Java evaluates arguments left to right, so the providers resolve in order: context, bus,
        // authPref, settingPref, tracker, crashReporter, chatHistoryDao, chatIgnoreDao, then
        // chatFavoriteConflictDao. If one throws, the later providers are not asked and the module
        // is never called.
        return proxyProvideChat$app_realRelease(chatModule, provider.get(), provider2.get(), provider3.get(),
                provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get());
    }

    public static Chat proxyProvideChat$app_realRelease(ChatModule chatModule,
                                                        Context context,
                                                        Bus bus,
                                                        AuthPref authPref,
                                                        SettingPref settingPref,
                                                        Tracker tracker,
                                                        CrashReporter crashReporter,
                                                        ChatHistoryDao chatHistoryDao,
                                                        ChatIgnoreDao chatIgnoreDao,
                                                        ChatFavoriteConflictDao chatFavoriteConflictDao) {
        // Runs the module method on objects that are already resolved. checkNotNull throws
        // NullPointerException with the message below if the module returns null. Callers that
        // already hold all nine objects can use this method directly and skip the providers.
        return Preconditions.checkNotNull(chatModule.provideChat$app_realRelease(context, bus, authPref,
                settingPref, tracker, crashReporter, chatHistoryDao, chatIgnoreDao, chatFavoriteConflictDao),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Chat get() {
        // Passes the stored providers, not resolved values, so each call to get starts a fresh
        // round of nine provider.get calls.
        return ChatModule_ProvideChat$app_realReleaseFactory.provideInstance(module,
                contextProvider,
                busProvider,
                authPrefProvider,
                settingPrefProvider,
                trackerProvider,
                crashReporterProvider,
                chatHistoryDaoProvider,
                chatIgnoreDaoProvider,
                chatFavoriteConflictDaoProvider);
    }
}
