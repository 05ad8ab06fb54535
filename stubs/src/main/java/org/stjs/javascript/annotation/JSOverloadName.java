// Stand-in (stubs/): the st-js annotation that names an overloaded method for its JavaScript
// translation; the served st-js jars lack it. It only marks the method.
package org.stjs.javascript.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface JSOverloadName {
    String value();
}
