/*
 * Forwards lifecycle events to one of four targets chosen by kind: a state flow, or one of three
 * library lambdas that take the target, owner and event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final int kind;
    /**
     * Its runtime type must match kind, since each case casts it; a mismatch throws
     * ClassCastException on the first event.
     */
    public final Object target;

    public LifecycleEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                LibraryLambdasKt.libraryLambda(FragmentNavigator.class, "fragmentObserver$lambda$1", (FragmentNavigator) target, lifecycleOwner, event);
                return;
            case 1:
                ((MutableStateFlow) target).setValue(event.getTargetState());
                return;
            case 2:
                LibraryLambdasKt.libraryLambda(NavControllerImpl.class, "lifecycleObserver$lambda$1", (NavControllerImpl) target, lifecycleOwner, event);
                return;
            // Any kind other than 0, 1 or 2 goes to the SavedStateRegistryImpl lambda.
            default:
                LibraryLambdasKt.libraryLambda(SavedStateRegistryImpl.class, "performAttach$lambda$12", (SavedStateRegistryImpl) target, lifecycleOwner, event);
                return;
        }
    }
}
