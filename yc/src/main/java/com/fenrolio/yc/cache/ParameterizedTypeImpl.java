/*
 * Gives Gson a runtime description of List with one element class, so a JSON array can be parsed
 * into a typed list for a class chosen at run time.
 */
package com.fenrolio.yc.cache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;elem&gt;, for Gson.fromJson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> elem;

    public ParameterizedTypeImpl(Class<?> elem) {
        this.elem = elem;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elem};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
