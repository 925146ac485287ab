package com.weldevio.gengerator.ui

import android.content.Intent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevio.gengerator.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AppException
import unnamed.BaseBindingActivity
import unnamed.ConfirmationDialog
import unnamed.FlowHolder
import unnamed.FundHistoryAdapter
import unnamed.FundHistoryBinding
import unnamed.FundHistoryFooterAdapter
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity

class WeldevioFundHistoryActivity : BaseBindingActivity<FundHistoryBinding>() {

    companion object {
        /**
         * This value stands for a missing "id" extra and means no row is selected.
         */
        const val DEFAULT_ID = -1
    }

    private var recordId: Int? = null

    internal val fundHistoryViewModel: FlowHolder by viewModels()

    internal val historyAdapter by lazy { FundHistoryAdapter() }

    override fun createBinding(): FundHistoryBinding = FundHistoryBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        // getIntExtra falls back to DEFAULT_ID when the extra is absent, so recordId is set here
        // on every launch.
        recordId = intent.getIntExtra("id", DEFAULT_ID)
    }

    override fun setupViews() {
        binding.topMenuFundHistory.setTitle("Record")
        binding.topMenuFundHistory.setOnBackClickListener { finish() }
        binding.topMenuFundHistory.setRightMenuVisible(true)
        binding.topMenuFundHistory.setRightIconSize(20)
        binding.topMenuFundHistory.setRightIcon(R.drawable.weldevio_question_icon)
        binding.topMenuFundHistory.binding.tvRightText.visibility = View.GONE
        binding.topMenuFundHistory.setRightMenuBackgroundColor(android.R.color.transparent)
        binding.topMenuFundHistory.setOnRightMenuClickListener {
            startActivity(Intent(this, WeldevioFeedbackHistoryActivity::class.java))
        }

        binding.swipeFundHistory.setOnRefreshListener {
            historyAdapter.refresh()
        }

        val footerAdapter = FundHistoryFooterAdapter{ historyAdapter.retry()}


        val pinnedId = recordId
        // Only a real id marks a row as selected. DEFAULT_ID leaves the list without a selection.
        if(pinnedId != null && pinnedId != DEFAULT_ID) {
            historyAdapter.selectedId = pinnedId
            historyAdapter.notifyDataSetChanged()
        }

        // The footer follows append load state, and its retry re-requests the failed page through
        // historyAdapter.
        val combinedAdapter = historyAdapter.withLoadStateFooter(footerAdapter)

        binding.recyclerFundHistory.layoutManager = LinearLayoutManager(this)
        binding.recyclerFundHistory.adapter =  combinedAdapter

        lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer PagingData arrives.
            fundHistoryViewModel.historyFlow.collectLatest { pagingData ->
                historyAdapter.submitData(pagingData)
            }
        }

        historyAdapter.addLoadStateListener { loadState ->
            // 更新刷新状态
            val isRefreshing = loadState.source.refresh  is LoadState.Loading
            binding.swipeFundHistory.isRefreshing = isRefreshing

            val hasError = loadState.source.refresh is LoadState.Error ||
                    loadState.source.append is LoadState.Error ||
                    loadState.source.prepend is LoadState.Error

            if(hasError) {
                // When several loads fail at once, the refresh error wins over append, and append
                // wins over prepend.
                val error = when {
                    loadState.source.refresh is LoadState.Error ->
                        (loadState.source.refresh as LoadState.Error).error
                    loadState.source.append is LoadState.Error ->
                        (loadState.source.append as LoadState.Error).error
                    loadState.source.prepend is LoadState.Error ->
                        (loadState.source.prepend as LoadState.Error).error
                    else -> null
                }

                error?.let {
                    // The dialog appears only when the list is empty. If rows are already shown,
                    // append errors are left to the footer's retry.
                    if(historyAdapter.itemCount == 0) {
                        var dialog: ConfirmationDialog? = null
                        dialog = ConfirmationDialog(
                            this,
                            onCancel = { dialog?.dismiss() },
                            onConfirm = {
                                dialog?.dismiss()
                                historyAdapter.retry()
                            },
                            message = AppException.getErrorMessage(it),
                            cancelText = null,
                            confirmText = "Retry",
                        )
                        dialog.show()
                    }
                }
            }
        }
    }
}
