/*
 * Shows a cancellable dialog that lists report reasons. Tapping a row records its index and
 * restyles the report button. Pressing the button passes the chosen reason string to the callback
 * and closes the dialog. selectedIndex is the state shared by the adapter callback, updateButtons
 * and the click handler, with -1 meaning no choice yet.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevio.gengerator.R
import com.weldevio.gengerator.databinding.DialogTemplateReportLayoutBinding

class ReportDialog(
    context: Context,
    internal val reasons: List<String>,
    internal val listener: AIGenCallback
) : BaseDialog(context, android.R.style.Theme_Dialog) {

    private lateinit var binding: DialogTemplateReportLayoutBinding
    /**
     * Index into reasons, or -1 until a row is tapped; nothing here resets it to -1.
     */
    internal var selectedIndex = -1

    /**
     * Uses the active colours and makes the button clickable once a reason is picked, otherwise
     * the muted colours. It reads binding, so call it only after onCreate has inflated the layout.
     */
    internal fun updateButtons() {
        if (selectedIndex != -1) {
            binding.btnReport.isClickable = true
            binding.btnReport.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.btnReport.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_default_1_ea3d41))
        } else {
            binding.btnReport.isClickable = false
            binding.btnReport.setTextColor(ContextCompat.getColor(context, R.color.color_default_15_a1a1a1))
            binding.btnReport.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_default_3_303030))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 绑定布局
        binding = DialogTemplateReportLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 设置 RecyclerView
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // The adapter reports the tapped row's index, and the button style follows at once.
        val adapter = ReportReasonAdapter(reasons) { index ->
            selectedIndex = index
            updateButtons()
        }

        binding.recycler.adapter = adapter

        // 点击关闭按钮
        binding.imageClose.setOnClickListener {
            dismiss()
        }

        // 点击举报按钮

        ViewUtils.setOnClick(binding.btnReport, onClick = {
            if (selectedIndex != -1) {
                // Passes the chosen reason, then closes.
                listener(reasons[selectedIndex])
                dismiss()
            }
        })


        // Runs once at start, so the button opens disabled while selectedIndex is still -1.
        updateButtons()
    }
}
