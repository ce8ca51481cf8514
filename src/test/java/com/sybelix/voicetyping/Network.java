package com.sybelix.voicetyping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the stand-in service and waits, looping the main thread, for Volley's answers. */
final class Network {
    private Network() {
    }

    static void start() {
        StubServer.start();
        StubServer.useData(null);
    }

    /** Loops the main thread until the condition holds, or fails after 10 s. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("no answer in time");
        }
    }
}
