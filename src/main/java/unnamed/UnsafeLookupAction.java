/*
 * Returns the Unsafe singleton. It reads each of Unsafe's declared fields with no receiver and
 * returns the first value that is an Unsafe; if none is, it throws NoSuchFieldError.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;
import sun.misc.Unsafe;

/**
 * Finds the Unsafe instance through its static field.
 */
public final class UnsafeLookupAction implements PrivilegedExceptionAction {
    @Override
    public Object run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return value;
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
