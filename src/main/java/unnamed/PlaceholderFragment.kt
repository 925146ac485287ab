package unnamed

import androidx.fragment.app.Fragment

/** What the home tab container may hold before a tab is shown; MainActivity.selectTab removes it. */
class PlaceholderFragment : Fragment()
