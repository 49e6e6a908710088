package net.zalremex.snowstorm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identifies a field in an IDatabaseObj. Allows to supply additional information.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TableAttribute {
    /**
     *
     * @return Name of the attribute (column).
     */
    String column();

    /**
     *
     * @return 'True' if this field should be ignored when writing.
     */
    boolean readonly() default false;


}
