/*
 * Maps each GuardMode ordinal to a case number, 1 for botDefense and 2 for accountProtection. The
 * array is sized from getAll, and any slot whose assignment fails stays 0.
 */
package ixlevia.net;

public class GuardModeSwitchMap {
    static final int[] $SwitchMap$ixlevia$net$GuardMode = new int[GuardMode.getAll().length];

    static {
        try {
            $SwitchMap$ixlevia$net$GuardMode[GuardMode.botDefense.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ixlevia$net$GuardMode[GuardMode.accountProtection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
