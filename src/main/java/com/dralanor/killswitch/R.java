package com.dralanor.killswitch;

public final class R {

    private R() {
    }
}
