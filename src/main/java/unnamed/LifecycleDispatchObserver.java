/*
 * Lifecycle observer shared by three kinds of owner. type decides how host and item are cast and
 * what runs on each lifecycle event.
 */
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

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
	public final Object item;

	public final Object host;
	public final int type;

	public LifecycleDispatchObserver(int type, Object host, Object item) {
		this.type = type;
		this.host = host;
		this.item = item;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		switch (type) {
			case 0:
				// Types 0 and 1 forward the source and event to library lambdas called by name
				// through LibraryLambdasKt, with host and item cast to the types those lambdas
				// take. A mismatched cast throws ClassCastException.
				LibraryLambdasKt.libraryLambda(FragmentNavigator.class, "fragmentViewObserver$lambda$3$lambda$2", (FragmentNavigator) host, (NavBackStackEntry) item, source, event);
				return;
			case 1:
				LibraryLambdasKt.libraryLambda(LifecycleController.class, "observer$lambda$0", (LifecycleController) host, (Job) item, source, event);
				return;
			default:
				// Any other type reacts only to ON_DESTROY, removing the menu provider from the
				// menu host and ignoring all other events.
				if (event == Lifecycle.Event.ON_DESTROY) ((MenuHostHelper) host).removeMenuProvider((MenuProvider) item);
				return;
		}
	}
}
