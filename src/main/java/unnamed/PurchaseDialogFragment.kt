/*
 * Bottom-sheet purchase dialog that shows Google Pay and Stripe prices for a selected tier, driven
 * by a CheckoutViewModel shared with the host activity. On view creation it wires the buttons to
 * DialogClickHandler codes, starts lifecycle-bound collectors for checkout state and purchase
 * events, and starts initialization, payment verification and channel loading. Each state emission
 * updates the spinner, the success toast and both price labels from the selected index. onCreate
 * registers the activity-result launcher; its result resets the state and is passed to
 * SwitchingCallback 6.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.flow.update
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.RechargeConfig
import kotlinx.coroutines.launch

class PurchaseDialogFragment : BaseDialogFragment() {

    var _binding: PurchaseDialogBinding? = null
    var onPurchaseDismissed: (() -> Unit)? = null

    /** Shared with the host activity, which hears of finished purchases through it. */
    val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Assigned in onCreate and null before that.
     */
    var purchaseLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseAmountAdapter: PurchaseAmountAdapter

    /**
     * Throws a NullPointerException when used outside the window from onCreateView to
     * onDestroyView, where _binding is null.
     */
    val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PurchaseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handler codes: 1 for Google, 2 for Stripe and 0 for credits history. Only the history
        // tap also dismisses the dialog.
        binding.btnRechargeGoogle.onClick(DialogClickHandler(this, 1))
        binding.btnRechargeStripe.onClick(DialogClickHandler(this, 2))
        binding.imageClose.onClick{
            dismiss()
        }
        binding.imageCreditsHistory.setOnClickListener {
            DialogClickHandler(this, 0).invoke(it)
            dismiss()
        }
        dialog?.setCanceledOnTouchOutside(false)
        // With both settings off, neither an outside touch nor Back closes the dialog, so the
        // close and history icons are the only UI exits.
        isCancelable = false
        
        lifecycleScope.launch {
            // Collection pauses below the fragment's STARTED state. A success toast appears on
            // each emission whose checkoutSuccess is true.
            viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { state ->
                if (state.isProcessing) {
                    updateProcessingState(true, state.checkoutSuccess)
                } else {
                    updateProcessingState(false, state.checkoutSuccess)
                }
                bindPrices(state.googleData, state.selectedPrice, state.stripeData)
            }
        }
        
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The purchase events (see PurchaseUiCollector).
                launch { collectPurchaseUi() }
            }
        }
        // The price grid and balance, while the dialog is started.
        lifecycleScope.launch { StartedLifecycleLambda(this@PurchaseDialogFragment).invoke() }
        // The two launches run in viewModelScope, so verification and channel loading keep running
        // if this dialog is dismissed first.
        viewModel.initialize()
        viewModel.viewModelScope.launch { viewModel.verifyPayments() }
        viewModel.viewModelScope.launch { viewModel.getPaymentChannels() }
    }

    @SuppressLint("SetTextI18n")
    fun updateProcessingState(processing: Boolean, showSuccess: Boolean) {
        binding.run {
            if (processing) {
                loginLoading.isVisible = true
                // showProgress calls this branch and then replaces the text straight away.
                setStatusText("Order is being processed.")
            } else {
                loginLoading.isVisible = false
            }
            if (showSuccess) {
                Toast.makeText(requireContext(), getString(R.string.purchase_successful), 
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPrices(google: List<RechargeConfig>?, price: Int, stripe: List<RechargeConfig>?) {
        // price is one index into both lists; an index out of range for a list leaves that list's
        // labels unchanged. For example, discount 15.7 prints "15%off" because toLong truncates,
        // and a 0.0 discount hides the label.
        google?.getOrNull(price)?.let {
            binding.tvGooglePrice.text = "$" + it.realPayAmount + "\n" + "Google Pay"
            binding.tvGoogleDis.text = "${it.discount.toLong()}%off"
            binding.tvGoogleDis.isVisible = it.discount > 0.0
        }
        stripe?.getOrNull(price)?.let {
            binding.tvStripePrice.text = "$" + it.realPayAmount + "\n" + "Stripe Pay"
            binding.tvStripeDis.text = "${it.discount.toLong()}%off"
            binding.tvStripeDis.isVisible = it.discount > 0.0
        }
    }
    fun setStatusText(text: String) { binding.tvLoadingStatus.text = text }

    fun showProgress(text: String) {
        // Shows the spinner without a success toast, then swaps the default status line for text.
        updateProcessingState(true, false)
        setStatusText(text)
    }

    /** A tier was tapped: both pay buttons now show its prices and buy it. */
    fun onPriceSelected(item: RechargeConfig, position: Int, google: List<RechargeConfig>?, stripe: List<RechargeConfig>?) {
        // Only position is stored; the state collector then rebinds both price labels from that
        // new index.
        viewModel.mutableState.update { it.copy(selectedPrice = position) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        // Registered in onCreate, before the fragment starts. Any result, including cancel, resets
        // the checkout state; SwitchingCallback 6 then confirms a paid order or reports the cancel.
        purchaseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.resetState()
            SwitchingCallback(this, 6).onActivityResult(it)
        }
    }



}
