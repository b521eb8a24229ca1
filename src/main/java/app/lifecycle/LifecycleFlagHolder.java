package app.lifecycle;

/**
 * Holds whether the observed lifecycle is started; LifecycleFlagObserver sets it.
 */
public final class LifecycleFlagHolder {
    public boolean started;
}
