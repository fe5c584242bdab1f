/*
 * Listener for integer progress updates and for a completion signal.
 */
package app.core2;

public interface StateListener {

    void onProgress(int progress);

    void onComplete();
}
