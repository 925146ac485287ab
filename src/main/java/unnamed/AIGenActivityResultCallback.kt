/*
 * Handles the results of the activity's pickers, with the branch fixed by callbackType: 0 takes
 * one picked image, 1 takes a multi-pick that must hold exactly two images, 2 swaps one already
 * chosen image for a new pick, and any other value reacts to a finished activity by opening the
 * matching picker. Accepted URIs get a persistable read grant, go into the activity's view model,
 * and then the params dialog opens.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldevio.gengerator.ui.template.AIGenActivity

class AIGenActivityResultCallback(
    private val activity: AIGenActivity,
    private val callbackType: Int,
) : ActivityResultCallback<Any?> {

    /**
     * The runtime type of result depends on callbackType, so a launcher wired to the wrong type
     * makes the cast throw ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (callbackType) {
            0 -> {
                val uri = result as Uri?
                if (uri != null) {
                    // Analytics
                    Analytics.log("1", "1")

                    try {
                        // Only some URIs allow a persistable grant; a SecurityException is
                        // swallowed and the URI is still used, readable for as long as the
                        // activity's temporary access lasts.
                        activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: SecurityException) {
                        // Ignore
                    }
                    activity.viewModel.setItems(listOf(uri))
                    activity.showParamsDialog()
                } else {
                    Analytics.log("2", "0")
                }
            }
            1 -> {
                val uris = result as List<Uri>
                if (uris.isNotEmpty()) {
                    Analytics.log("2", uris.size.toString())
                    // The count is logged before this check, so one or three picks are logged too,
                    // but they only show the toast and store nothing.
                    if (uris.size == 2) {
                        for (uri in uris) {
                            try {
                                activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            } catch (e: SecurityException) {
                                // Ignore
                            }
                        }
                        activity.viewModel.setItems(uris)
                        activity.showParamsDialog()
                    } else {
                        Toast.makeText(activity, "Please select two pictures.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Analytics.log("2", "0")
                }
            }
            2 -> {
                val uri = result as Uri?
                if (uri != null) {
                    try {
                        activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: SecurityException) {
                        // Ignore
                    }
                    val viewModel = activity.viewModel
                    val state = viewModel.stateFlow.value
                    val currentChangeUri = state.changeUri
                    // With no changeUri set, a new pick is dropped without any message.
                    if (currentChangeUri != null) {
                        // Choosing the image being replaced, or one already chosen, is rejected with a toast.
                        if (uri != currentChangeUri && uri !in state.selectUri.orEmpty()) {
                            val currentList = state.selectUri ?: emptyList()
                            val mutableList = currentList.toMutableList()
                            // If changeUri is no longer in the list, index is -1 and the state
                            // stays as it was, with changeUri still set.
                            val index = mutableList.indexOfFirst { it == currentChangeUri }
                            if (index != -1) {
                                mutableList[index] = uri
                                // Replacing in place keeps the order of the other images, e.g. [a,
                                // b] with b changed to c gives [a, c], and clearing changeUri ends
                                // the swap.
                                viewModel.stateFlow.value = state.copy(
                                    selectUri = mutableList.toList(),
                                    changeUri = null
                                )
                            }
                        } else {
                            Toast.makeText(activity, "The image already exists. Please select another image.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                // Only RESULT_OK opens a picker; any other result code does nothing.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A requiredCount above 1 opens the multi-image picker, and 1 or less opens
                    // the single-image picker, both filtered to image MIME types.
                    if (activity.viewModel.state.value.requiredCount > 1) {
                        activity.pickImagesLauncher.launch("image/*")
                    } else {
                        activity.pickImageLauncher.launch("image/*")
                    }
                }
            }
        }
    }
}
