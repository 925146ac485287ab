package unnamed;

import java.util.List;

/**
 * Hears each result that a ResultConsumer receives, with what came back beside it.
 */
public interface PurchaseFlowCallback {
    void onResult(Object result, Payload payload);

    /**
     * What came back beside a result: a kind code and two lists, both empty when nothing did.
     */
    final class Payload {
        public final int kind;
        public final List<?> items;
        public final List<?> extras;

        public Payload(int kind, List<?> items, List<?> extras) {
            this.kind = kind;
            this.items = items;
            this.extras = extras;
        }
    }
}
