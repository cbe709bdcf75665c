/*
 * Stand-in for the host (the kozhin_lib_k library), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package com.obdenix.kozhin_lib_k.class_library_k;

import java.util.ArrayList;
import java.util.List;

/** Runs tasks after a number of client ticks; the host calls {@link #tick} once per client tick. */
public class ClientScheduler_k {
    private static final List<Task> TASKS = new ArrayList<>();

    public static void schedule(int ticks, Runnable task) {
        TASKS.add(new Task(task, ticks));
    }

    public static void tick() {
        List<Runnable> due = new ArrayList<>();
        TASKS.removeIf(t -> --t.ticks <= 0 && due.add(t.task));
        due.forEach(Runnable::run);
    }

    private static final class Task {
        final Runnable task;
        int ticks;

        Task(Runnable task, int ticks) {
            this.task = task;
            this.ticks = ticks;
        }
    }
}
