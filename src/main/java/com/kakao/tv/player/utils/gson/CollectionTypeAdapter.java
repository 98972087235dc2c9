/*
 * Deserializes a JSON array into an ArrayList whose elements are each parsed into the collection's
 * first type argument by a fresh default Gson. deserialize pulls that argument out of the
 * requested type and hands it to parseAsArrayList.
 */
package com.kakao.tv.player.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionTypeAdapter implements JsonDeserializer<Collection<?>> {

    @SuppressWarnings("unchecked")
    private <T> List<T> parseAsArrayList(JsonElement json, T t) {
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add((T) gson.fromJson(jsonElement, (Class<?>) t));
        }
        return list;
    }

    @Override
    public Collection<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The requested type must be parameterized, such as Collection<Item>, or this cast throws
        // ClassCastException; the element type must then be a plain Class for the cast in
        // parseAsArrayList.
        ParameterizedType type = (ParameterizedType) typeOfT;
        Type firstArg = type.getActualTypeArguments()[0];
        return parseAsArrayList(json, firstArg);
    }

}
