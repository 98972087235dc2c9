/*
 * Reads the Google advertising id back from TemporaryPref, where it is kept as JSON, and turns it
 * into a GoogleAdid with the given Gson. The context, CompositeDisposable and KinsightSession are
 * only stored in fields here; getGoogleAdid uses nothing but the preference and Gson.
 */
package com.kakao.playball.common.delegator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.model.adid.GoogleAdid;
import com.kakao.playball.preferences.TemporaryPref;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Holds the Google advertising id, kept as JSON in TemporaryPref.adid(); cache holds the
 * subscriptions that fetch it.
 */
public class GoogleAdidDeletator {
    public final Context context;
    public final TemporaryPref temporaryPref;
    public final CompositeDisposable cache;
    public final KinsightSession kinsightSession;
    public final Gson gson;

    public GoogleAdidDeletator(@NonNull Context context, @NonNull TemporaryPref temporaryPref,
                               @NonNull CompositeDisposable cache, @NonNull KinsightSession kinsightSession,
                               @NonNull Gson gson) {
        this.context = context;
        this.temporaryPref = temporaryPref;
        this.cache = cache;
        this.kinsightSession = kinsightSession;
        this.gson = gson;
    }

    /**
     * Null until an id was stored, or when the stored JSON cannot be read.
     */
    @Nullable
    public GoogleAdid getGoogleAdid() {
        // getOr("") gives an empty string when nothing is stored, so an unset preference and an
        // empty value both end at the null return below.
        String json = temporaryPref.adid().getOr("");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, GoogleAdid.class);
        } catch (JsonSyntaxException e) {
            // A malformed stored value is logged and treated as absent instead of being thrown to
            // the caller.
            Timber.e(e);
            return null;
        }
    }
}
