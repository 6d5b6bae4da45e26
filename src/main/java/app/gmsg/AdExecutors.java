package app.gmsg;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors that ad work runs on.
 */
public final class AdExecutors {
    /** Background threads for work that must stay off the caller's thread. */
    public static final Executor DEFAULT = Executors.newCachedThreadPool();

    /**
     * Never instantiated; the class only holds the shared executor.
     */
    private AdExecutors() {
    }
}
