package com.kakao.playball.common.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import g.d.d.h;
import g.d.d.i;
import g.d.d.j;
import g.d.d.u.y.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class CollectionTypeAdapter implements i {
    @Override
    public Object a(j json, Type type, h context) throws JsonParseException {
        return parseCollection(json, type);
    }

    /**
     * type must be a ParameterizedType whose first argument is a plain Class, or the casts throw
     * ClassCastException; List<List<String>> fails this way. The result is always an ArrayList.
     */
    public Collection parseCollection(j json, Type type) throws JsonParseException {
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type actualType = parameterizedType.getActualTypeArguments()[0];

        Collection collection = new ArrayList();
        // A fresh Gson with default settings decodes each element, so adapters registered on the
        // calling Gson are not applied here.
        Gson gson = new Gson();
        for (j element : json.e()) {
            Class clazz = (Class) actualType;
            collection.add(g.d.a.f.a.P(clazz).cast(element == null ? null : gson.b(new a(element), clazz)));
        }
        return collection;
    }
}
