/*
 * Stands in for an interface as a dynamic-proxy handler: of() wraps a Recorder in a proxy of the
 * given type. Each call that is not an Object method is appended by name to calls, with its
 * argument array at the same index in arguments, so last() can scan back for the latest call of a
 * name. A call whose name starts with create and whose return type is an interface returns a new
 * proxy backed by a Field, which is also kept in fields in creation order. Other calls answer
 * false for boolean and null otherwise.
 */
package com.tickaroo.rubik.ui;

import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A presenter for the tests: it records every call, and each create call gives a field that keeps
 * its value, with the descriptor and delegate it was created with.
 */
class Recorder implements InvocationHandler {

    /** A created form element. */
    static class Field implements InvocationHandler {
        /**
         * The second argument of the create call, or null when fewer than two were passed.
         */
        final Object descriptor;
        /**
         * The third argument of the create call, or null when fewer than three were passed.
         */
        final Object delegate;
        Object value;
        /**
         * The last message passed to setError; null until the first call.
         */
        String error;

        Field(Object[] args) {
            // Proxy passes null args for methods with no parameters, hence the null check.
            descriptor = args != null && args.length > 1 ? args[1] : null;
            delegate = args != null && args.length > 2 ? args[2] : null;
            // Like TikFormField, a field starts with its descriptor's default.
            if (descriptor instanceof AbstractFormFieldDescriptor) {
                value = ((AbstractFormFieldDescriptor<?, ?>) descriptor).getDefaultValue();
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Dispatches on the method name alone, so overloads with the same name share a branch.
            switch (method.getName()) {
                case "getValue":
                    return value;
                case "setValue":
                    value = args[0];
                    return null;
                case "setError":
                    error = (String) args[0];
                    return null;
                default:
                    // Any other method answers false when it returns boolean, since null cannot be
                    // unboxed to a primitive, and null otherwise.
                    return method.getReturnType() == boolean.class ? false : null;
            }
        }
    }

    final List<String> calls = new ArrayList<>();
    /**
     * Kept in step with calls, so index i in one list matches index i in the other.
     */
    final List<Object[]> arguments = new ArrayList<>();
    final List<Field> fields = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static <T> T of(Class<T> type, Recorder recorder) {
        // The proxy implements only the given interface and uses that interface's class loader.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, recorder);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object methods are answered directly and not recorded: equals compares identity,
        // hashCode is the identity hash, and anything else gets the fixed text "Recorder".
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
        }
        calls.add(method.getName());
        // args is null for methods with no parameters, so an entry, and therefore last()'s result,
        // can be null.
        arguments.add(args);
        Class<?> returns = method.getReturnType();
        // A create method that returns a class rather than an interface falls through to the
        // default answer and gets no Field.
        if (returns.isInterface() && method.getName().startsWith("create")) {
            Field field = new Field(args);
            fields.add(field);
            return Proxy.newProxyInstance(returns.getClassLoader(), new Class[]{returns}, field);
        }
        return returns == boolean.class ? false : null;
    }

    /** The arguments of the last call of that name, or null. */
    Object[] last(String name) {
        // Scans from the end, so the newest matching call wins.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).equals(name)) {
                return arguments.get(i);
            }
        }
        return null;
    }
}
