/*
 * Builds the Gson and JsonParser used for API payloads, returning a new object on each call;
 * forApi's Gson hands collections to CollectionTypeAdapter, which parses their elements with its
 * own default Gson and so without these exclusions.
 */
package com.kakao.tv.player.utils.gson;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.lang.reflect.Modifier;
import java.util.Collection;

public class GsonHelper {

    public static Gson forApi() {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips any field carrying GsonExclude and any value whose class is
                        // exactly Drawable, so view resources never reach or leave JSON.
                        return f.getAnnotation(GsonExclude.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return Drawable.class.equals(clazz);
                    }
                })
                .registerTypeAdapter(Collection.class, new CollectionTypeAdapter())
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
                .serializeNulls()
                .create();
    }

    public static JsonParser forParse() {
        return new JsonParser();
    }

}
