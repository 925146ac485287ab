/*
 * Builds a fresh adapter for a CommonContentFragment on every invoke, so callers that want one
 * shared instance must cache the result themselves.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final CommonContentFragment fragment;
    public final int kind;

    public ProviderFactory(CommonContentFragment commonContentFragment, int kind) {
        this.kind = kind;
        this.fragment = commonContentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        CommonContentFragment commonContentFragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 yields a TemplateDiffAdapter whose callbacks go through a
                // CallbackDispatcher bound to the fragment.
                return new TemplateDiffAdapter(new CallbackDispatcher(commonContentFragment, 9));
            default:
                PagerAdapter pagerAdapter = new PagerAdapter(commonContentFragment);
                // Any other kind gets a PagerAdapter that starts with an empty page list.
                pagerAdapter.pages = CollectionsKt.emptyList();
                return pagerAdapter;
        }
    }
}
