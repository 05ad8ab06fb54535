/*
 * Flattens a parameter map into string values for GoRequest query or body parameters. Scalars
 * become their toString(). A collection becomes one entry under key + "[]", whose value joins the
 * elements with "key[]=" between them.
 */
package com.dralanor.scratch.core.http.go;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GoHttpParametersHelper {

    /**
     * Converts parameters map value to string one
     *
     * @param parameters the parameters map
     * @return the map converted using string values
     */
    public static Map<String, String> toStringMap(Map<String, Object> parameters) {
        // The map is sized to the input. A null scalar value throws NullPointerException when
        // toString() is called on it.
        Map<String, String> stringQueryParams = new HashMap<String, String>(parameters.size());
        for (String key : parameters.keySet()) {
            Object object = parameters.get(key);
            if (object instanceof Collection) {
                String repeatedKey = key +"[]";
                Collection<String> collection = (Collection<String>) object;
                Iterator<String> iterator = collection.iterator();
                String value = "";
                while (iterator.hasNext()) {
                    String str = iterator.next();
                    value += str;
                    if (iterator.hasNext()) {
                        // For example, key "ids" with ["1","2"] gives entry "ids[]" mapped to
                        // "1ids[]=2". An empty collection gives an empty string.
                        value += repeatedKey + "=";
                    }
                }
                stringQueryParams.put(repeatedKey, value);
            }
            else {
                stringQueryParams.put(key, parameters.get(key).toString());
            }
        }
        return stringQueryParams;
    }
}
