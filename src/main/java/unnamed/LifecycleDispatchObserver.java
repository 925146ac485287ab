package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import kotlinx.coroutines.Job;

/**
 * Type selects the handler: 0 uses FragmentNavigator, 1 uses LifecycleController, anything else
 * uses MenuHostHelper. host and item must be of the matching types.
 */
public final class LifecycleDispatchObserver implements LifecycleEventObserver {
	public final Object item;

	public final Object host;
	public final int type;

	public LifecycleDispatchObserver(int i, Object obj, Object obj2) {
		this.type = i;
		this.host = obj;
		this.item = obj2;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		int i = type;
		// The local names run opposite to the fields: obj is item and obj2 is host.
		Object obj = item;
		Object obj2 = host;
		switch (i) {
			case 0:
				LibraryLambdasKt.libraryLambda(FragmentNavigator.class, "fragmentViewObserver$lambda$3$lambda$2", (FragmentNavigator) obj2, (NavBackStackEntry) obj, source, event);
				return;
			case 1:
				LibraryLambdasKt.libraryLambda(LifecycleController.class, "observer$lambda$0", (LifecycleController) obj2, (Job) obj, source, event);
				return;
			default:
				if (event == Lifecycle.Event.ON_DESTROY) ((MenuHostHelper) obj2).removeMenuProvider((MenuProvider) obj);
				return;
		}
	}
}
