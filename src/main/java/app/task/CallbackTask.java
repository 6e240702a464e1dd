/*
 * Scheduled task whose getDelay runs the callback as a side effect, again on each call, then
 * returns -1.
 */
package app.task;

import functions.VoidCallback;

public final class CallbackTask extends ScheduledTask {
    final VoidCallback action;

    public CallbackTask(String name, boolean oneShot, VoidCallback action) {
        super(name, oneShot);
        this.action = action;
    }

    @Override
    public long getDelay() {
        action.invoke();
        return -1L;
    }
}
