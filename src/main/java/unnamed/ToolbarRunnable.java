/*
 * Runs one of two toolbar actions: type 0 collapses the expanded action view, and any other type
 * invalidates the menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
	public final Toolbar toolbar;
	public final int type;

	public ToolbarRunnable(Toolbar toolbar, int i) {
		this.type = i;
		this.toolbar = toolbar;
	}

	@Override
	public final void run() {
		int i = type;
		Toolbar toolbar = this.toolbar;
		// Every type other than 0 falls to default.
		switch (i) {
			case 0:
				toolbar.collapseActionView();
				return;
			default:
				toolbar.invalidateMenu();
				return;
		}
	}
}
