package com.coder.vincent.sharp_retrofit;

public final class R {
    private R() {
    }
}
