/*
 * Turns a JSON array into an ArrayList for any field declared as a generic Collection. It reads
 * the element class from the declared type's first type argument and converts each array element
 * separately with a new default Gson.
 */
package com.kakao.playball.gson;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class CollectionTypeAdapter implements JsonDeserializer<Collection<?>> {

    /**
     * Elements are parsed with a plain `new Gson()` rather than the calling context, so
     * PlayballGson's exclusions and this adapter do not apply inside elements. `getAsJsonArray`
     * throws if the JSON is not an array.
     */
    private <T> List<T> parseAsArrayList(JsonElement json, T t) {
        List<T> list = Lists.newArrayList();
        Gson gson = new Gson();
        for (JsonElement element : json.getAsJsonArray()) {
            list.add(gson.fromJson(element, (Class<T>) t));
        }
        return list;
    }

    @Override
    public Collection<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final ParameterizedType parameterizedType = (ParameterizedType) typeOfT;
        final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        // `typeOfT` must be parameterized; for example, `Collection<Foo>` yields `Foo`, which is
        // then used as the Class for each element.
        final Type actualTypeArgument = actualTypeArguments[0];
        return parseAsArrayList(json, actualTypeArgument);
    }
}
