package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun ChatViewModel.sendChatMessage(context: Context){
    viewModelScope.launch {
        // Read once; edits made during the upload are not sent.
        val state = _uiState.value
        val urlArr = mutableListOf<String>()
        try {
            // 1 上传文件
            state.selectUri?.let { uris->
                if (uris.isNotEmpty()) {
                    _events.emit(LoadingStateEvent(true))
                    val uploadResult = withContext(Dispatchers.IO) {
                        StorageUtil.uploadFiles(
                            uris =uris,
                            context = context
                        )
                    }
                    // Null means the upload failed; returning skips sending and the busy state.
                    if (uploadResult  != null) {
                        urlArr.addAll(uploadResult)
                        _events.emit(LoadingStateEvent(false))
                    } else {
                        _events.emit(LoadingStateEvent(false))
                        _events.emit(ToastMessage("The file upload failed. Please try again."))
                        return@launch
                    }
                }
            }
            // 2 发送消息
            _events.emit(BusyStateEvent(true))
            // With no files selected the URL list is sent empty.
            ChatxRepository.sendChatMessage(
                state.selectType,
                state.inputContent,
                urlArr
            ).onSuccess { (_, message,status) ->
                if(status==1){
                    _events.emit(ToastMessage("Submission successful"))
                    _events.emit(ResetInputEvent)
                }else{
                    _events.emit(ToastMessage(message))
                }
            }.onFailure { ex->
                _events.emit(ToastMessage(ex.message ?: "Submission failed"))
            }
            // 3 取消loading
            _events.emit(BusyStateEvent(false))
        }catch (ex :Exception){
            // Also runs when the upload step threw, before busy was set.
            _events.emit(ToastMessage(ex.message?:"Submission failed"))
            _events.emit(BusyStateEvent(false))
        }
    }
}
