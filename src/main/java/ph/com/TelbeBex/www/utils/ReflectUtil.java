/*
 * Finds a field by name on a class or any of its superclasses and makes it accessible, private
 * fields included.
 */
package ph.com.TelbeBex.www.utils;

import java.lang.reflect.Field;

/**
 * 反射工具
 */
public class ReflectUtil {

    /**
     * 在类及其父类中查找字段,并设为可访问
     */
    public static Field findField(Class<?> clz, String name) throws NoSuchFieldException {
        Class<?> c = clz;
        // Walks upward from clz, so the nearest declaration wins and a subclass field hides a
        // same-named superclass field; past Object, getSuperclass returns null and the loop ends.
        while (c != null) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name + " not found in " + clz);
    }
}
