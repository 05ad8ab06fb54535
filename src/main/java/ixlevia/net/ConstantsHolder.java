/*
 * A final class with only a private constructor, so it has no instances and holds no members.
 */
package ixlevia.net;

public final class ConstantsHolder {
    private ConstantsHolder() {}
}
