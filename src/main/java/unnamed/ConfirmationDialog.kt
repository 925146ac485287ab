package unnamed

import android.content.Context
import android.os.Bundle
import com.weldevio.gengerator.R
import com.weldevio.gengerator.databinding.DialogTipButtonLayoutBinding

class ConfirmationDialog(
    context: Context,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
    private val message: String?,
    private val cancelText: String?,
    private val confirmText: String?
) :
    BaseDialog(context, android.R.style.Theme_Dialog) {
    lateinit var binding: DialogTipButtonLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipButtonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back key and outside taps cannot close this dialog; each button runs its callback
        // and then closes it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // use provided texts or fall back to defaults
        binding.tvContent.text =
            message ?: context.getString(R.string.are_you_sure_you_want_to_delete)

        // The button fallbacks are fixed literals. Only the message falls back to a string
        // resource.
        binding.btnCancel.text = cancelText ?: "Cancel"
        binding.btnConfirm.text = confirmText ?: "Confirm"

        binding.btnCancel.setOnClickListener { onCancel(); dismiss() }
        ViewUtils.setSafeClickListener(binding.btnConfirm) { onConfirm(); dismiss() }

    }
}
