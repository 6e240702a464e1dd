/*
 * Lets code pass around an action to run later, with nothing in and nothing out.
 */
package functions;

/**
 * An action with no arguments and no result.
 */
public interface VoidCallback {
    void invoke();
}
