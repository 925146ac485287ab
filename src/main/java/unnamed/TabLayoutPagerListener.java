/*
 * Keeps a TabLayout's tabs in step with a ViewPager when the pager's adapter is replaced.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPagerListener implements ViewPager.OnAdapterChangeListener {
	public final TabLayout tabLayout;
	public boolean hasPendingChange;

	public TabLayoutPagerListener(TabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	@Override
	public final void onAdapterChanged(
			ViewPager viewPager,
			PagerAdapter oldAdapter,
			PagerAdapter newAdapter) {
		// Acts only if the changed pager is the one the TabLayout holds, read by field name
		// through LibraryLambdasKt. hasPendingChange starts false and is passed along with the new
		// adapter.
		if (LibraryLambdasKt.libraryField(tabLayout, "viewPager", TabLayout.class) == viewPager) {
			LibraryLambdasKt.libraryMethod("setPagerAdapter", tabLayout, newAdapter, hasPendingChange);
		}
	}
}
