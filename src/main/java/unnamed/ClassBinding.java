/*
 * Annotation kept at runtime that names a binding class, defaulting to DefaultBinding.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    Class with() default DefaultBinding.class;
}
