package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Firestore stand-in (see FirebaseFirestore): maps beans to stored values and back the
 * way the real mapper does. A bean's properties are its public getX/isX getters and public fields,
 * named by @PropertyName or else by the accessor name with its leading capitals lowered; reading
 * fills setters (or a field of that name). Numbers are stored as Long or Double, enums by name.
 */
final class Mapper {
    private Mapper() {
    }

    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double) return o;
        // The firebase-firestore mapper rejects Short and Byte values; this one widens them to
        // Long.
        if (o instanceof Integer || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
        if (o instanceof Float) return ((Float) o).doubleValue();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            // Keys are turned into Strings here, whereas the real mapper throws for a map whose
            // keys are not Strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) map.put(String.valueOf(e.getKey()), serialize(e.getValue()));
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) o) list.add(serialize(item));
            return list;
        }
        if (o.getClass().isArray() || o instanceof Character) {
            throw new IllegalArgumentException("Serializing " + o.getClass().getSimpleName() + " is not supported");
        }
        // Every other type is read as a bean here, a Date for example, which the real mapper
        // stores as a native value.
        Map<String, Object> bean = new LinkedHashMap<>();
        try {
            for (Method m : o.getClass().getMethods()) {
                String name = getterName(m);
                if (name != null) bean.put(name, serialize(m.invoke(o)));
            }
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    bean.put(name(f.getAnnotation(PropertyName.class), f.getName()), serialize(f.get(o)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + o.getClass().getName(), e);
        }
        return bean;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object deserialize(Object value, Type type) {
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (raw == List.class || raw == Collection.class) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) value) list.add(deserialize(item, args[0]));
                return list;
            }
            if (raw == Map.class) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), deserialize(e.getValue(), args[1]));
                return map;
            }
            type = raw;
        }
        Class<?> c = (Class<?>) type;
        if (value == null || c == Object.class || c.isInstance(value)) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // There is no range check: a stored Long beyond int range wraps silently, where the
            // real mapper throws.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
            // The real mapper refuses to read short and byte properties; here they are narrowed
            // like int.
            if (c == short.class || c == Short.class) return n.shortValue();
            if (c == byte.class || c == Byte.class) return n.byteValue();
        }
        if (c == boolean.class && value instanceof Boolean) return value;
        if (c.isEnum() && value instanceof String) return Enum.valueOf((Class<Enum>) c, (String) value);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + c.getSimpleName());
        }
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                set(bean, e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + c.getName(), e);
        }
    }

    /** Sets one stored property through its setter, or a field of that name; unknown ones are skipped. */
    private static void set(Object bean, String property, Object value) throws ReflectiveOperationException {
        // firebase-firestore logs a warning for a stored property the class lacks, or throws under
        // @ThrowOnExtraProperties; nothing is reported here.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterCount() == 1
                        && !Modifier.isStatic(m.getModifiers()) && !m.isBridge()
                        && property.equals(name(m.getAnnotation(PropertyName.class), m.getName().substring(3)))) {
                    Object converted = deserialize(value, m.getGenericParameterTypes()[0]);
                    if (converted == null && m.getParameterTypes()[0].isPrimitive()) return;
                    m.setAccessible(true);
                    m.invoke(bean, converted);
                    return;
                }
            }
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && property.equals(name(f.getAnnotation(PropertyName.class), f.getName()))) {
                    Object converted = deserialize(value, f.getGenericType());
                    if (converted == null && f.getType().isPrimitive()) return;
                    f.setAccessible(true);
                    f.set(bean, converted);
                    return;
                }
            }
        }
    }

    private static String getterName(Method m) {
        String n = m.getName();
        int prefix = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
        if (prefix == 0 || n.length() == prefix || m.getParameterCount() != 0 || m.getReturnType() == void.class
                || Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.getDeclaringClass() == Object.class) {
            return null;
        }
        return name(m.getAnnotation(PropertyName.class), n.substring(prefix));
    }

    private static String name(PropertyName annotation, String accessor) {
        if (annotation != null) return annotation.value();
        char[] chars = accessor.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }
}
