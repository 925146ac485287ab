/*
 * Shows a dialog with two image slots, a close button, a generate action and two horizontal option
 * lists. It passes slot clicks, generate taps and duration or mode picks to the caller's
 * callbacks. showResult fills the slots with either input Uris or result URLs, and onCreate must
 * run first because it inflates the binding that showResult uses.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.weldevio.gengerator.ui.template.AIGenActivity

class ResultDialog(
    activity: AIGenActivity,
    val onGenerateClick: ActivityAction,
    val onDownloadClick: ActivityAction,
    val onImageOneClick: ActivityAction,
    val onImageTwoClick: ActivityAction,
    val onDurationSelected: AIGenCallback,
    val onModeSelected: AIGenCallback,
) : BaseDialog(activity, android.R.style.Theme_Dialog) {

    /**
     * This is set only in onCreate, so calling showResult before the dialog is created throws,
     * because the lateinit is still unset.
     */
    lateinit var binding: AiGenResultBinding

    /**
     * The adapter is built the first time onCreate uses it, and each picked duration goes straight
     * to onDurationSelected.
     */
    val durationAdapter by lazy {
        SelectableIntAdapter { duration ->
            onDurationSelected(duration)
        }
    }

    val modeAdapter by lazy {
        ModelOptionAdapter { mode ->
            onModeSelected(mode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiGenResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps no longer dismiss the dialog, so the close image is the
        // user's way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        binding.generateLayout.setSafeClick {
            onGenerateClick()
        }
        binding.selectOneImage.setOnClickListener {
            onImageOneClick()
        }
        binding.selectTwoImage.setOnClickListener {
            onImageTwoClick()
        }

        binding.durationRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = durationAdapter
        }
        binding.modeRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = modeAdapter
        }
    }

    fun showResult(
        isResult: Boolean,
        maxInput: Int,
        templateList: List<Uri>?,
        resultList: List<String>?,
    ) {
        // Result mode shows only the first two URLs, index 0 in slot one and index 1 in slot two,
        // and ignores any later entries. Both slots stop responding to clicks, so a shown result
        // cannot start image picking.
        if (isResult) {
            resultList?.forEachIndexed { index, url ->
                when (index) {
                    0 -> {
                        binding.selectOneImage.isVisible = true
                        binding.selectOneImage.load(url)
                        binding.selectOneImage.isClickable = false
                    }

                    1 -> {
                        binding.photoAddImage.isVisible = true
                        binding.selectTwoImage.isVisible = true
                        binding.selectTwoImage.load(url)
                        binding.selectTwoImage.isClickable = false
                        binding.photoAddImage.isActivated = true
                    }
                }
            }
        } else if (!templateList.isNullOrEmpty()) {
            val inputSize = templateList.size
            binding.selectOneImage.isVisible = true
            // With maxInput 1 and two Uris, the second slot stays hidden, but the loop below still
            // loads the second Uri into it.
            binding.photoAddImage.isVisible = inputSize > 1 && maxInput > 1
            binding.selectTwoImage.isVisible = inputSize > 1 && maxInput > 1
            templateList.forEachIndexed { index, uri ->
                when (index) {
                    0 -> {
                        binding.selectOneImage.load(uri)
                    }

                    1 -> {
                        binding.selectTwoImage.load(uri)
                    }
                }
            }
        }
    }
}
