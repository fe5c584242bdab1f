/*
 * Callback interface that receives a single C3.a_2 result through onResult.
 */
package app.core2;

public interface ResultCallback {

    void onResult(C3.a_2 result);
}
