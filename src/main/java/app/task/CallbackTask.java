package app.task;

import functions.VoidCallback;

public final class CallbackTask extends ScheduledTask {
    final VoidCallback action;

    public CallbackTask(String name, boolean oneShot, VoidCallback f) {
        super(name, oneShot);
        action = f;
    }

    /**
     * Each call runs the action again, then returns -1.
     */
    @Override
    public long getDelay() {
        action.invoke();
        return -1L;
    }
}
