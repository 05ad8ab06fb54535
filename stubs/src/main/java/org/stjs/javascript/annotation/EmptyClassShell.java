// Stand-in (stubs/): the st-js annotation the maker's libraries put on classes that have no
// JavaScript counterpart; the served st-js jars lack it. It only marks the class.
package org.stjs.javascript.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EmptyClassShell {
}
