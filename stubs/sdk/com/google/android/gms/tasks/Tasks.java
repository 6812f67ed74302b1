// Stand-in for Google Play services Tasks: completed tasks whose listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) { return new Done<>(result, null); }

    public static <T> Task<T> forException(Exception e) { return new Done<>(null, e); }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception error;

        Done(T result, Exception error) { this.result = result; this.error = error; }

        private static Handler main() { return new Handler(Looper.getMainLooper()); }

        @Override public boolean isSuccessful() { return error == null; }
        @Override public Exception getException() { return error; }

        @Override public T getResult() {
            if (error != null) throw new RuntimeException(error);
            return result;
        }

        @Override public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(error)) throw exceptionType.cast(error);
            return getResult();
        }

        @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            main().post(() -> listener.onComplete(this));
            return this;
        }

        /**
         * The activity is ignored in this stub, unlike Play services, which removes the listener
         * when the activity stops.
         */
        @Override public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
            return addOnCompleteListener(listener);
        }

        @Override public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            if (error == null) main().post(() -> listener.onSuccess(result));
            return this;
        }
    }
}
