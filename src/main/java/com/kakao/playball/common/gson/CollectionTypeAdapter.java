/*
 * A Gson deserializer that turns a JSON array into a collection by reading the element type from
 * the target's first type argument. Each element is parsed with a separate, default Gson instance,
 * and the results are gathered in an ArrayList whatever collection type was requested.
 */
package com.kakao.playball.common.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.Primitives;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class CollectionTypeAdapter implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return parseCollection(json, type);
    }

    /**
     * The type must be a ParameterizedType whose first argument is a plain Class, such as
     * List<String>; a raw List or a nested List<List<String>> fails the casts with
     * ClassCastException, and a non-array JSON value makes getAsJsonArray throw.
     */
    public Collection parseCollection(JsonElement json, Type type) throws JsonParseException {
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type actualType = parameterizedType.getActualTypeArguments()[0];

        Collection collection = new ArrayList();
        // A fresh Gson is used, so element parsing does not see adapters registered on the Gson
        // that invoked this deserializer.
        Gson gson = new Gson();
        for (JsonElement element : json.getAsJsonArray()) {
            Class clazz = (Class) actualType;
            // Primitives.wrap turns a primitive class such as int.class into Integer.class, so
            // cast() accepts the boxed value that fromJson returns.
            collection.add(Primitives.wrap(clazz).cast(element == null ? null : gson.fromJson(element, clazz)));
        }
        return collection;
    }
}
