/*
 * Builds the Gson used for API payloads. Fields marked with GsonExclude and fields whose type is
 * Drawable are skipped in both directions. Fields declared as Collection are decoded by
 * CollectionTypeAdapter. Static, transient and volatile fields are ignored. Null fields are
 * written out rather than left out.
 */
package com.kakao.playball.gson;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.Collection;

public class PlayballGson {
    public static Gson forApi() {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        final GsonExclude exclude = f.getAnnotation(GsonExclude.class);
                        return exclude != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // Only the exact Drawable class matches here, so a field declared as a
                        // Drawable subclass is not skipped.
                        return Drawable.class.equals(clazz);
                    }
                })
                .registerTypeAdapter(Collection.class, new CollectionTypeAdapter())
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
                .serializeNulls()
                .create();
    }
}
