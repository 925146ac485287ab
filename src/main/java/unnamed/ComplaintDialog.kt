/*
 * Shows a dialog where the user picks a complaint type from a list and may type a description
 * before reporting. `onCreate` inflates the layout, checks that each required view exists, stores
 * the binding, and wires the list adapter, text watcher, close button and report button to
 * dispatcher objects that get this dialog. `selectedIndex` and the description text together
 * decide whether the report button is enabled, which `updateSubmitButton` applies.
 * `dispatchTouchEvent` hides the keyboard when the user taps outside the focused description
 * field.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ComplaintType

class ComplaintDialog(
    context: Context,
    val complaintTypes: List<ComplaintType>,
    val listener: ActionDispatcher?
) : BaseDialog(context, android.R.style.Theme_Dialog) {
    /**
     * Index into `complaintTypes`, with -1 meaning nothing is chosen. `updateSubmitButton` reads
     * it and throws if it is set past the end of the list.
     */
    var selectedIndex = -1
    /**
     * Set only in `onCreate` and only after all five views are found, so the methods below must
     * not run before that.
     */
    lateinit var binding: DialogComplaintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_generation_complaint_layout, null, false)
        // Views are looked up one by one; the id of the first missing one is reported
        var missingId = R.id.btnReport
        val btnReport = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnReport)
        if (btnReport != null) {
            missingId = R.id.edtDes
            val edtDesView = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtDes)
            if (edtDesView != null) {
                missingId = R.id.imageClose
                val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageClose)
                if (imageClose != null) {
                    missingId = R.id.recycler
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    if (recycler != null) {
                        missingId = R.id.tvTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle) != null) {
                            // The cast requires the layout's root to be a `ConstraintLayout`. The
                            // title is checked for presence but is not kept in the binding.
                            val layout = view as ConstraintLayout
                            binding = DialogComplaintBinding(layout, btnReport, edtDesView, imageClose, recycler)
                            setContentView(layout)
                            setCancelable(true)
                            setCanceledOnTouchOutside(true)
                            // The adapter is given the same list that `updateSubmitButton` indexes
                            // with `selectedIndex`.
                            val adapter = ComplaintAdapter(
                                complaintTypes,
                                ActionDispatcher(this, 1)
                            )
                            val recyclerView = binding.recycler
                            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                            recyclerView.adapter = adapter
                            val edtDes = binding.edtDes
                            edtDes.isVerticalScrollBarEnabled = true
                            edtDes.setOnTouchListener(EditTouchListener(0))
                            edtDes.addTextChangedListener(ComplaintTextWatcher(this, 0))
                            binding.imageClose.setOnClickListener(ClickDispatcher(
                                this,
                                5
                            ))
                            ViewUtils.setOnClick(binding.btnReport, CallbackDispatcher(
                                this,
                                24
                            ))
                            // Runs once at setup with `selectedIndex` still at -1, so the report
                            // button starts greyed out and not clickable.
                            updateSubmitButton()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, and `missingId` then holds the id of
        // that first failed lookup. For example, if the button and description field exist but the
        // close image does not, the message names `imageClose`.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Enables the report button only when a type is selected and, if that type's `typeId` is 4,
     * the description is not blank. Any other state gets the disabled look. For example, a
     * selected type with `typeId` 4 and a description of "   " stays disabled, while a selected
     * type with `typeId` 2 is enabled even with an empty description.
     */
    fun updateSubmitButton() {
        if (selectedIndex == -1) {
            binding.btnReport.isClickable = false
            binding.btnReport.setTextColor(ContextCompat.getColor(context, R.color.color_default_15_a1a1a1))
            binding.btnReport.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_default_3_303030))
        } else if (complaintTypes[selectedIndex].typeId != 4 || !binding.edtDes.text.isNullOrBlank()) {
            binding.btnReport.isClickable = true
            binding.btnReport.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.btnReport.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_default_1_ea3d41))
        } else {
            binding.btnReport.isClickable = false
            binding.btnReport.setTextColor(ContextCompat.getColor(context, R.color.color_default_15_a1a1a1))
            binding.btnReport.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_default_3_303030))
        }
    }

    /**
     * On a finger-down while the description field is visible and focused, a touch outside the
     * field's on-screen rectangle clears its focus and hides the soft keyboard. The event is
     * always passed on to the superclass, so other views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The init check covers touches that arrive when onCreate
        // never built the binding.
        if (ev.action == MotionEvent.ACTION_DOWN && this::binding.isInitialized) {
            val editText = this.binding.edtDes
            if (editText.visibility == View.VISIBLE && editText.isFocused) {
                val location = IntArray(2)
                editText.getLocationOnScreen(location)
                val rawX = ev.rawX
                val rawY = ev.rawY
                // The edges count as inside. With the field at (100, 400) and a size of 500×200, a
                // touch at rawY 600 stays inside and one at 601 is outside.
                if (rawX < location[0] || rawX > location[0] + editText.width || rawY < location[1] || rawY > location[1] + editText.height) {
                    editText.clearFocus()
                    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        editText.windowToken,
                        0
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
