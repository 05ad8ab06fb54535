package com.dralanor.coffeeshop;

public final class R {

    private R() {}

    public static final class dimen {
        private dimen() {

        }

        public static int navigation_bar_height_fallback = 2131166336;
        public static int status_bar_height_fallback = 2131166499;
    }

}
