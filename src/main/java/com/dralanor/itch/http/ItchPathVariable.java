/*
 * Binds a method parameter to a named path variable and chooses how its value is URI-encoded,
 * defaulting to path-segment encoding.
 */
package com.dralanor.itch.http;

import com.dralanor.scratch.core.http.SCRATCHUriComponent;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.PARAMETER })
public @interface ItchPathVariable {

    String value();

    Encoding encoding() default Encoding.PATH_SEGMENT;

    // Each constant wraps the SCRATCHUriComponent that SCRATCHURIEncoder receives when
    // Builder.pathVariable encodes a value.
    public enum Encoding {
        PATH_SEGMENT(SCRATCHUriComponent.PATH_SEGMENT),
        QUERY(SCRATCHUriComponent.QUERY),
        QUERY_PARAM(SCRATCHUriComponent.QUERY_PARAM),
        /**
         * NONE holds a null component; Builder.pathVariable checks for null and then stores the
         * value as given, without encoding.
         */
        NONE(null);

        private final SCRATCHUriComponent uriComponent;


        Encoding(SCRATCHUriComponent uriComponent) {
            this.uriComponent = uriComponent;
        }

        public SCRATCHUriComponent getUriComponent() {
            return uriComponent;
        }
    }
}
