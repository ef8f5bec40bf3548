package com.android.internal.util;

/**
 * Stand-in for a hidden Android platform interface that Fresco 1.5.0 loads and that
 * Robolectric's SDK 35 jar no longer holds.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
