package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards lifecycle events to a static handler chosen by kind. The target must be the type that
 * handler casts to.
 */
public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object obj = this.target;
        // 0 needs a FragmentNavigator, 1 a MutableStateFlow and 2 a NavControllerImpl; anything
        // else needs a SavedStateRegistryImpl. A mismatch throws ClassCastException on the first
        // event.
        switch (kind) {
            case 0:
                FragmentNavigator.h((FragmentNavigator) obj, lifecycleOwner, event);
                return;
            case 1:
                Lifecycle.a((MutableStateFlow) obj, lifecycleOwner, event);
                return;
            case 2:
                NavControllerImpl.g((NavControllerImpl) obj, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) obj, lifecycleOwner, event);
                return;
        }
    }
}
