package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity

/** Keeps the add screen's text in ChatViewModel's state as it is typed. */
class FeedbackTextWatcher(private val activity: WeldevioFeedbackAddActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.updateState { copy(input = s?.toString().orEmpty()) }
    }
}
