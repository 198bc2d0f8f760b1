package com.dorviren.tikindia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, which Robolectric holds still, while the app's threads work. */
public final class Wait {

    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            step();
        }
    }

    /** Lets this much time pass on the main looper. */
    public static void idle(long millis) {
        // Rounds up to whole 100 ms steps: idle(4800) takes 48 steps, idle(50) one.
        for (long i = 0; i < millis; i += 100) {
            step();
        }
    }

    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            // Gives the app's background threads real time to run between looper steps.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
