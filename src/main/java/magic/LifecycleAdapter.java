/*
 * Gives empty bodies for onPause, onDestroy, onStart and onStop, so subclasses override only the
 * callbacks they need.
 */
package magic;

public abstract class LifecycleAdapter implements LifecycleListener {

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
