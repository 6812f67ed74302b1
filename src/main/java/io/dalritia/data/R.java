package io.dalritia.data;

public final class R {
    private R() {
        // Private Constructor
    }
}
