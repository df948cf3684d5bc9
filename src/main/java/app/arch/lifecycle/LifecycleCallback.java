/*
 * Lets an implementation override only the lifecycle events it needs, because every method has an
 * empty default. LifecycleUtils.observe turns a Lifecycle's events into these calls.
 */
package app.arch.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/** Lifecycle events of an owner, each optional. */
public interface LifecycleCallback {
    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }

    /** The default bodies, for implementations that call them explicitly. */
    final class DefaultImpls {
        /**
         * This class only holds static methods and cannot be created.
         */
        private DefaultImpls() {
        }

        /**
         * Each method here does nothing. The callback parameter is the instance the call is made
         * for, passed explicitly.
         */
        public static void onCreate(LifecycleCallback callback, LifecycleOwner owner) {
        }

        public static void onStart(LifecycleCallback callback, LifecycleOwner owner) {
        }

        public static void onStop(LifecycleCallback callback, LifecycleOwner owner) {
        }

        public static void onDestroy(LifecycleCallback callback, LifecycleOwner owner) {
        }
    }
}
