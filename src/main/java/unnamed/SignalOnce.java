/*
 * Signals at most once: trySignal swaps the value from null to SIGNALED atomically. Only the call
 * that wins completes the signal and returns true; later or racing calls return false. The
 * argument is ignored.
 */
package unnamed;

public final class SignalOnce extends SignalBase {
    @Override
    public final boolean trySignal(Object value) {
        if (SignalBase.ATOMIC_HELPER.casValue(this, null, SignalBase.SIGNALED)) {
            SignalBase.complete(this);
            return true;
        }
        return false;
    }
}
