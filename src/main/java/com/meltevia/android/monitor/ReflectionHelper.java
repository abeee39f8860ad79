package com.meltevia.android.monitor;

import java.lang.reflect.Field;

/**
 * Reads fields by name, for values that only exist in some builds.
 */
public final class ReflectionHelper {

    /**
     * Reads a field by name. A {@link Class} target has its static field read; any other target
     * has its own field read, declared by its class or a superclass.
     *
     * @return the field's value, or null when the target is null or has no such readable field
     */
    public static Object readField(Object target, String name) {
        if (target == null) {
            return null;
        }
        boolean isStatic = target instanceof Class;
        Class<?> type = isStatic ? (Class<?>) target : target.getClass();
        // The first class in the chain that declares the name wins, so a subclass field hides a
        // superclass field of the same name.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(isStatic ? null : target);
            } catch (NoSuchFieldException e) {
                // looked up again in the superclass
            } catch (IllegalAccessException | RuntimeException e) {
                // An instance field asked for through a Class target fails here with a
                // NullPointerException and gives null, as does a refused access.
                return null;
            }
        }
        return null;
    }
}
