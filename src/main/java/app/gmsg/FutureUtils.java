package app.gmsg;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Callbacks on futures.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** Hands the future's result to the callback on the executor; a failure is logged instead. */
    public static <T> void addCallback(CompletableFuture<T> future, Consumer<? super T> callback, Executor executor) {
        // Runs on the executor even when the future is already done. After a failure the callback
        // is never called, so nothing downstream hears of it.
        future.whenCompleteAsync((result, failure) -> {
            if (failure != null) {
                AdLog.error("GMSG future failed: " + failure);
            } else {
                callback.accept(result);
            }
        }, executor);
    }
}
