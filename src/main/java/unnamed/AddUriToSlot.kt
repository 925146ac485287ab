/*
 * Adds a picked uri to the chat view model's file list, either replacing the entry at slotIndex or
 * appending it, after rejecting duplicates and files larger than maxFileSize. A rejection is
 * reported as a toast event and leaves the state untouched.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.update

class AddUriToSlot(private val chatViewModel: ChatViewModel,
                   private val slotIndex: Int,
                   private val uri: Uri,
                   private val context: Context) {
    suspend operator fun invoke() {
        val currentList = chatViewModel.state.value.files.toMutableList()
        // An index outside the list, such as -1 or the list size, means the uri is appended
        // instead of replacing an entry.
        val replacesSlot = slotIndex in currentList.indices

        // A uri already in any slot is refused, whether appended or replacing a slot.
        if (currentList.contains(uri)) {
            chatViewModel.mutableEvents.emit(ToastMessage("This file already exists."))
            return
        }
        // If the descriptor is null or opening it fails, the size stays 0 and the file passes the
        // size check.
        var fileSize: Long = 0
        try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                fileSize = it.statSize
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (fileSize <= chatViewModel.maxFileSize) {
            if (replacesSlot) {
                currentList[slotIndex] = uri
            } else {
                currentList.add(uri)
            }

            chatViewModel.mutableState.update {
                it.copy(files = currentList.toList())
            }
        } else {
            chatViewModel.mutableEvents.emit(ToastMessage("File size cannot exceed 20MB."))
        }
    }
}
