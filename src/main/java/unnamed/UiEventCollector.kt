/*
 * Applies values from several flows to their screens, and kind picks the case. Kind 0 renders a
 * content fragment's loading dialog and category tabs, kind 1 retries the layout fetch on
 * reconnection, kind 2 fills the more-templates list and its dialog, and any other kind handles
 * account deletion events. The target and the value are cast unchecked, so a mismatch throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.weldevio.gengerator.net.response.TemplateInfo
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity
import com.weldevio.gengerator.ui.template.MoreTemplateActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UiEventCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val state = value as ContentUiState
                val isLoading = state.isShow
                val templates = state.list
                val fragment = target as CommonContentFragment
                if (isLoading) {
                    // The dialog is created lazily and reused while loading stays true, and show
                    // is skipped if the dialog is already visible.
                    if (fragment.dialog == null) {
                        fragment.dialog = LoadingDialog(fragment.requireContext())
                    }
                    val dialog = fragment.dialog
                    if (dialog != null && !dialog.isShowing) {
                        dialog.show()
                    }
                } else {
                    // When loading ends, the dialog is dismissed and dropped, so the next loading
                    // state builds a fresh one.
                    fragment.dialog?.dismiss()
                    fragment.dialog = null
                }
                // Tabs are rebuilt only when the list differs by equals from the one last applied,
                // so repeated states with the same templates leave the pager alone.
                if (templates != fragment.tabs) {
                    fragment.tabs = templates
                    // A null list yields no titles, which hides the tab strip and gives the pager
                    // no pages.
                    val titles = ArrayList<String>()
                    if (templates != null) {
                        for (item in templates) {
                            titles.add(item.title)
                        }
                    }
                    // the tab strip is only shown for more than one category
                    (fragment.binding!!.tabsView as RecyclerView).visibility =
                        if (titles.size <= 1) View.GONE else View.VISIBLE
                    Gson().toJson(titles)
                    fragment.topMenuAdapter.submitList(titles)
                    val pagerAdapter = fragment.pagerAdapter
                    pagerAdapter.pages = templates ?: emptyList()
                    // The whole page list is replaced, so the adapter is told that everything
                    // changed.
                    pagerAdapter.notifyDataSetChanged()
                }
                return
            }

            1 -> {
                val connected = value as Boolean
                val viewModel = target as MessageViewModel
                val state = viewModel.uiState.value
                // Only a reconnect acts, and only when the tabs are missing or empty or the last
                // layout fetch failed; the failure flag is cleared before loadNextPage is called.
                if (connected) {
                    val tabs = state.tabList
                    if (tabs == null || tabs.isEmpty() || state.isLayoutFetchFailed) {
                        viewModel.uiState.update { it.copy(isLayoutFetchFailed = false) }
                        viewModel.loadNextPage()
                    }
                }
                return
            }

            2 -> {
                val data = value as MoreTemplateUiData
                val activity = target as MoreTemplateActivity
                @Suppress("UNCHECKED_CAST")
                activity.templateAdapter.submitList((data.list as List<TemplateInfo>?) ?: emptyList())
                if (data.isShow) {
                    activity.showLoadingDialog()
                } else {
                    activity.dismissLoadingDialog()
                }
                return
            }

            else -> {
                // Any kind other than 0, 1 or 2 is handled here.
                val event = value as DeleteAccountEvent
                val activity = target as WeldevioDeleteAccountActivity
                when (event) {
                    is AccountDeleted -> {
                        // After a deletion, MainActivity is opened and this screen is finished, so
                        // back navigation can't return to it.
                        activity.startActivity(android.content.Intent(activity, com.weldevio.gengerator.MainActivity::class.java))
                        activity.finish()
                    }

                    is DeleteAccountMessage -> Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()

                    is DeleteAccountLoading -> if (event.isLoading) {
                        activity.showLoadingDialog()
                    } else {
                        activity.dismissLoadingDialog()
                    }
                }
            }        }

    }

}
