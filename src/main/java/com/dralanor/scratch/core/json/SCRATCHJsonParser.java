/*
 * Turns JSON text into a root node for reading.
 */
package com.dralanor.scratch.core.json;

public interface SCRATCHJsonParser {

    SCRATCHJsonRootNode parse(String value);

}
