/*
 * Callback that receives an array of permission strings and a single boolean for all of them.
 */
package magic;

public interface ResultCallback2 {
    void onResult(String[] permissions, boolean granted);
}
