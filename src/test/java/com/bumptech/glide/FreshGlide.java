package com.bumptech.glide;

/**
 * Test hook: drops Glide's singleton, so that a test's image loads run on a new engine and do not
 * join a job of an earlier test whose result message Robolectric cleared with that test's looper.
 */
public final class FreshGlide {
    private FreshGlide() {
    }

    public static void start() {
        // Call this before the test's first image load; Glide builds a new singleton on next use.
        Glide.tearDown();
    }
}
