// Stand-in for the native engine's JSON layer (the native library tik_client_java can't be had).
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes model objects as JSON whose keys are their private field names, with a "_type" tag holding the model's
 * tikCPPType() ("Tik::Model::..."), and reads them back into the same concrete classes. The classes behind the
 * tags are the ones JNIObjectFactory creates.
 */
@DoNotInstrument
final class ModelJson {
    static final String TYPE = "_type";
    private static Map<String, Class<?>> classes;
    private static final Map<Class<?>, String> types = new ConcurrentHashMap<>();

    private ModelJson() {
    }

    private static synchronized Map<String, Class<?>> classes() {
        if (classes == null) {
            Map<String, Class<?>> map = new HashMap<>();
            for (Method m : JNIObjectFactory.class.getMethods()) {
                if (m.getName().startsWith("tikCreate") && m.getParameterTypes().length == 0) {
                    try {
                        Object o = m.invoke(JNIObjectFactory.instance());
                        map.put(typeOf(o.getClass()), o.getClass());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            classes = map;
        }
        return classes;
    }

    static String typeOf(Class<?> c) {
        String type = types.get(c);
        if (type == null) {
            type = cppType(c);
            types.put(c, type);
        }
        return type;
    }

    private static String cppType(Class<?> c) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod("tikCPPType");
                m.setAccessible(true);
                return (String) m.invoke(newInstance(c));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return "";
    }

    static String serialize(Object model) {
        if (model == null) return null;
        return toJson(model).toString();
    }

    static Object deserialize(String json) {
        if (json == null) return null;
        try {
            Object v = new JSONTokener(json).nextValue();
            return v instanceof JSONObject ? fromJson((JSONObject) v, null) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** A deep copy through the JSON form, so that stored and handed-out objects never share state. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T model) {
        return model == null ? null : (T) fromJson(toJson(model), model.getClass());
    }

    static JSONObject toJson(Object model) {
        JSONObject json = new JSONObject();
        try {
            json.put(TYPE, typeOf(model.getClass()));
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                if (v != null) json.put(f.getName(), toValue(v));
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static Object toValue(Object v) throws JSONException {
        if (v instanceof NativeObject) return toJson(v);
        if (v.getClass().isArray()) {
            JSONArray a = new JSONArray();
            for (int i = 0; i < Array.getLength(v); i++) {
                Object e = Array.get(v, i);
                a.put(e == null ? JSONObject.NULL : toValue(e));
            }
            return a;
        }
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object e : (List<?>) v) a.put(e == null ? JSONObject.NULL : toValue(e));
            return a;
        }
        if (v instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.put(String.valueOf(e.getKey()), e.getValue() == null ? JSONObject.NULL : toValue(e.getValue()));
            }
            return o;
        }
        return v;
    }

    static Object fromJson(JSONObject json, Class<?> declared) {
        Class<?> c = json.has(TYPE) ? classes().get(json.optString(TYPE)) : null;
        if (c == null || (declared != null && !declared.isAssignableFrom(c))) c = declared;
        if (c == null) return null;
        Object model = newInstance(c);
        try {
            for (Field f : fields(c)) {
                if (json.has(f.getName())) f.set(model, fromValue(json.get(f.getName()), f.getType()));
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return model;
    }

    private static Object fromValue(Object v, Class<?> t) throws JSONException {
        if (v == JSONObject.NULL) return t.isPrimitive() ? fromValue(0, t) : null;
        if (t == String.class) return v.toString();
        if (t == int.class || t == Integer.class) return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue();
        if (t == long.class || t == Long.class) return ((Number) v).longValue();
        if (t == double.class || t == Double.class) return ((Number) v).doubleValue();
        if (t == float.class || t == Float.class) return ((Number) v).floatValue();
        if (t == boolean.class || t == Boolean.class) return v instanceof Number ? ((Number) v).intValue() != 0 : (Boolean) v;
        if (t.isArray()) {
            JSONArray a = (JSONArray) v;
            Object array = Array.newInstance(t.getComponentType(), a.length());
            for (int i = 0; i < a.length(); i++) Array.set(array, i, fromValue(a.get(i), t.getComponentType()));
            return array;
        }
        if (v instanceof JSONObject && NativeObject.class.isAssignableFrom(t)) return fromJson((JSONObject) v, t);
        return plain(v);
    }

    private static Object plain(Object v) throws JSONException {
        if (v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) list.add(plain(((JSONArray) v).get(i)));
            return list;
        }
        if (v instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, plain(((JSONObject) v).get(k)));
            }
            return map;
        }
        return v == JSONObject.NULL ? null : v;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> result = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
