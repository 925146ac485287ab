package unnamed

import com.weldevio.gengerator.net.response.ConfigTabItem

/** One home tab as the bottom navigation shows it: the layout's tab, and its two icons. */
data class MainTabItem(val item: ConfigTabItem, val iconResId: Int, val selectedIconResId: Int)
