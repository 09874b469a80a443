// Helper of the com.zhouyou.http stand-in (RxEasyHttp 2.1, not served): reads the type arguments a callback or proxy subclass was declared with.
package com.zhouyou.http.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class TypeResolver {

    private TypeResolver() {
    }

    /**
     * Walks from {@code clazz} up to {@code base} and returns base's type argument {@code index} as
     * the subclasses fixed it; String.class when it stays a type variable (a raw or generic use).
     */
    public static Type argumentOf(Class<?> clazz, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = clazz;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType && superClass != null) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
            }
            current = superClass;
        }
        if (current == null) return String.class;
        Type result = bound.get(base.getTypeParameters()[index]);
        if (result == null || result instanceof TypeVariable) return String.class;
        return result;
    }

    public static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }
}
