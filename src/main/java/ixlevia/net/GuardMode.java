/*
 * Two modes. fromName needs an exact constant name or throws, and getAll returns a fresh copy of
 * the constants.
 */
package ixlevia.net;

public enum GuardMode {
    botDefense,
    accountProtection;

    public static GuardMode fromName(String name) {
        return Enum.valueOf(GuardMode.class, name);
    }

    public static GuardMode[] getAll() {
        return (GuardMode[]) GuardMode.values().clone();
    }
}
