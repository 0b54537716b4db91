/*
 * Declares four callbacks, for start, stop, pause and resume, that implementers react to.
 */
package magic;

public interface StateListener {

    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
