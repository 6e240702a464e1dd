/*
 * Single no-argument callback, invoked when some operation succeeds.
 */
package app.image;

public interface SuccessListener {
    void onSuccess();
}
