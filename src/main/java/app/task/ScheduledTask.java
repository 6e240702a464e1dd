/*
 * Holds a task's name and whether it runs only once, while each subclass decides through getDelay
 * how long to wait before its next run.
 */
package app.task;

/**
 * A named task whose getDelay says when it runs next; oneShot tasks run once.
 */
public abstract class ScheduledTask {
    final String name;
    final boolean oneShot;

    public ScheduledTask(String name, boolean oneShot) {
        this.name = name;
        this.oneShot = oneShot;
    }

    public abstract long getDelay();
}
