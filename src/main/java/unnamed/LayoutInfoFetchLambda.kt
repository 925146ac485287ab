/*
 * Loads the tab layout from the tool repository and turns the outcome into MessageViewModel UI
 * state. On a usable response it maps each tab to unselected and selected icons and publishes the
 * list. It then saves the tab JSON, email, delete-button flag and report templates through
 * SessionStore. Any other outcome publishes an empty tab list, and only a failed request marks the
 * fetch as failed; every path sets isRefreshLayout.
 */
package unnamed

import com.google.gson.Gson
import com.weldevio.gengerator.R
import kotlinx.coroutines.flow.update

/**
 * Fetches layout info from the server and updates UI state.
 */
suspend fun fetchLayoutInfo(viewModel: MessageViewModel) {
            Analytics.logEvent("gls")

            val repo = RepositoryProvider.toolRepository()
            val result = repo.getLayoutInfo()

            // Handle success case
            result.onSuccess { resp ->
                val layoutData = resp.data
                // Only status 1 with non-null data is usable; otherwise the empty-list update
                // below runs and isLayoutFetchFailed keeps its previous value.
                if (resp.status == 1 && layoutData != null) {
                    // This is a separate update from the tab list below, so a collector can
                    // briefly see the failure flag cleared while the old tabs remain.
                    viewModel.uiState.update {
                        it.copy(isLayoutFetchFailed = false)
                    }

                    val configTabItems = layoutData.configTabItems ?: emptyList()

                    // Transform response items to UI tab items
                    val tabItems = mutableListOf<MainTabItem>()
                    var i = 0
                    while (i < configTabItems.size) {
                        val item = configTabItems[i]
                        // Only "photo" and "video" get their own icons; "hot" and any unknown key,
                        // such as "news", fall back to the discover pair.
                        val iconResId = when (item.tabKey) {
                            "discover" -> R.drawable.weldevio_discover_unselect_icon
                            "photo" -> R.drawable.weldevio_photo_unselect_icon
                            "video" -> R.drawable.weldevio_video_unselect_icon
                            "hot" -> R.drawable.weldevio_discover_unselect_icon
                            else -> R.drawable.weldevio_discover_unselect_icon
                        }
                        val selectedIconResId = when (item.tabKey) {
                            "discover" -> R.drawable.weldevio_discover_select_icon
                            "photo" -> R.drawable.weldevio_photo_select_icon
                            "video" -> R.drawable.weldevio_video_select_icon
                            "hot" -> R.drawable.weldevio_discover_select_icon
                            else -> R.drawable.weldevio_discover_select_icon
                        }
                        tabItems.add(
                            MainTabItem(item, iconResId, selectedIconResId)
                        )
                        i++
                    }

                    viewModel.uiState.update {
                        it.copy(isRefreshLayout = true, tabList = tabItems)
                    }

                    // The count is sent as a string and is 0 when the server sent no list.
                    Analytics.logEventWithParams("gle", arrayOf((layoutData.configTabItems?.size ?: 0).toString()))

                    // Persist layout config to SharedPreferences
                    val tabSession = SessionStore.getInstance()
                    // The server list is stored as sent, so a null list is saved as the JSON text
                    // null while the UI got an empty list.
                    val jsonTabData = Gson().toJson(layoutData.configTabItems)
                    // Each value is written through its own editor and apply, so the four writes
                    // are queued separately rather than committed together.
                    val tabEditor = tabSession.prefs.edit()
                    tabEditor.putString("key_layout_info", jsonTabData)
                    tabEditor.apply()

                    val emailSession = SessionStore.getInstance()
                    val emailEditor = emailSession.prefs.edit()
                    emailEditor.putString("key_layout_emile", layoutData.email)
                    emailEditor.apply()

                    val deleteSession = SessionStore.getInstance()
                    val deleteEditor = deleteSession.prefs.edit()
                    // The key says whether to show the button: the opposite of hideDeleteAccount,
                    // which counts as true (hidden) when the server leaves it out.
                    deleteEditor.putBoolean("key_show_delete_button", !(layoutData.hideDeleteAccount ?: true))
                    deleteEditor.apply()
                    
                    val reportSession = SessionStore.getInstance()
                    val jsonReportData = Gson().toJson(layoutData.templateReports)
                    val reportEditor = reportSession.prefs.edit()
                    reportEditor.putString("key_layout_report", jsonReportData)
                    reportEditor.apply()
                    return@onSuccess
                }
                viewModel.uiState.update {
                    it.copy(
                        isRefreshLayout = true,
                        tabList = emptyList()
                    )
                }
                return@onSuccess
            }

            // Handle failure case
            result.onFailure {
                // Clearing the tab list here too means a failed fetch never leaves tabs from an
                // earlier load on screen.
                viewModel.uiState.update {
                    it.copy(
                        isRefreshLayout = true,
                        tabList = emptyList(),
                        isLayoutFetchFailed = true
                    )
                }
            }
}
