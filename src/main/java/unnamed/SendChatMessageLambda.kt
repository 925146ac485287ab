/*
 * Adds a send action to ChatViewModel that runs in viewModelScope. It first uploads any attached
 * files on the IO dispatcher, then submits the selected type, the input text and the uploaded URLs
 * through the customer-service repository. It reports progress and results as events on
 * mutableEvents: a loading state during the upload and a busy state during the send.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun ChatViewModel.sendChatMessage(context: Context){
    viewModelScope.launch {
        // The state is read once at launch, so edits made during the upload are not sent.
        val state = mutableState.value
        val urlArr = mutableListOf<String>()
        try {
            // 1 上传文件
            state.files.let { uris->
                if (uris.isNotEmpty()) {
                    mutableEvents.emit(LoadingStateEvent(true))
                    val uploadResult = withContext(Dispatchers.IO) {
                        // If any single upload throws, runCatching turns the whole list into null,
                        // so a partial URL list is never sent.
                        runCatching { uris.map { uploadAttachment(it, context) } }.getOrNull()
                    }
                    if (uploadResult  != null) {
                        urlArr.addAll(uploadResult)
                        mutableEvents.emit(LoadingStateEvent(false))
                    } else {
                        mutableEvents.emit(LoadingStateEvent(false))
                        mutableEvents.emit(ToastMessage("The file upload failed. Please try again."))
                        return@launch
                    }
                }
            }
            // 2 发送消息
            mutableEvents.emit(BusyStateEvent(true))
            RepositoryProvider.customerService().sendChatMessage(
                state.selectType,
                state.input,
                urlArr
            ).onSuccess { (_, message,status) ->
                if(status==1){
                    // ResetInputEvent carries the "Submission successful" text.
                    mutableEvents.emit(ResetInputEvent)
                }else{
                    mutableEvents.emit(ToastMessage(message))
                }
            }.onFailure { ex->
                mutableEvents.emit(ToastMessage(ex.message ?: "Submission failed"))
            }
            // 3 取消loading
            mutableEvents.emit(BusyStateEvent(false))
        }catch (ex :Exception){
            // Covers exceptions thrown outside runCatching, and clears the busy state because the
            // normal clearing step is skipped.
            mutableEvents.emit(ToastMessage(ex.message?:"Submission failed"))
            mutableEvents.emit(BusyStateEvent(false))
        }
    }
}
