// Stand-in for the guard SDK's record kinds (ixlevia.net), which no registry here serves: the values
// the ConfigRecord subclasses fix at construction.
package ixlevia.net;

public enum Kind2 {
    ENCODED,
    OTHER,
    CACHED,
    STRING,
    LIST,
    KEY,
    JSON
}
