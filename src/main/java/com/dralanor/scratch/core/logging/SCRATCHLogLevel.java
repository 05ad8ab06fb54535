/*
 * Five log severities, from the least severe VERBOSE to the most severe ERROR.
 */
package com.dralanor.scratch.core.logging;

public enum SCRATCHLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
