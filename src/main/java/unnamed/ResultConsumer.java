package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * Passes each result to the listener with a new Payload built from type 19 and two empty
 * lists.
 */
public final class ResultConsumer implements Consumer {

    public final PurchaseFlowCallback listener;

    public ResultConsumer(PurchaseFlowCallback purchaseFlowCallback) {
        this.listener = purchaseFlowCallback;
    }

    @Override  // androidx.core.util.Consumer
    public final void accept(Object obj) {
        Object result = obj;
        PurchaseFlowCallback.Payload dispatchRunnable = new PurchaseFlowCallback.Payload(19, new ArrayList(), new ArrayList());
        this.listener.onResult(result, dispatchRunnable);
    }
}
