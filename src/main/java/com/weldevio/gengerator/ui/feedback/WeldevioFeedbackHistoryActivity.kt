package com.weldevio.gengerator.ui.feedback

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevio.gengerator.R
import com.weldevio.gengerator.WeldevioApplication
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import unnamed.BaseBindingActivity
import unnamed.ChatMessagesViewModel
import unnamed.FeedbackHistoryAdapter
import unnamed.FeedbackHistoryBinding
import unnamed.LoadStateFooterAdapter
import unnamed.setClickListener

/**
 * Paged list of past feedback with pull-to-refresh and a link to the add screen.
 */
class WeldevioFeedbackHistoryActivity: BaseBindingActivity<FeedbackHistoryBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    internal val viewModel by viewModels<ChatMessagesViewModel>()
    /**
     * Dates are formatted in UTC with the English locale.
     */
    internal val pagingAdapter by lazy {
        FeedbackHistoryAdapter(
            SimpleDateFormat(
                WeldevioApplication.UTC_DATE_WITHOUT_TIME,
                WeldevioApplication.ENGLISH_LOCALE
            ).apply {
                timeZone = WeldevioApplication.UTC_TIME_ZONE
            }
        )
    }
    /**
     * The unread count is refreshed after every return from the add screen. The list reloads only
     * on RESULT_OK.
     */
    @JvmField
    val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        lifecycleScope.launch {
            if (it.resultCode == RESULT_OK) {
                viewModel.unreadMessageCount()
                pagingAdapter.refresh()
            } else {
                viewModel.unreadMessageCount()
            }
        }
    }
    @JvmField
    var isLoading: Boolean = false

    override fun createBinding() = FeedbackHistoryBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.topMenuFeedback.apply {
            setTitle(getString(R.string.feedback))
            setOnBackClickListener {
                onBackPressed()
            }
        }

        binding.conAdd.setClickListener {
            val intent = Intent(this, WeldevioFeedbackAddActivity::class.java)
            refreshLauncher.launch(intent)
        }

        binding.swipeFeedback.apply {
            setOnRefreshListener {
                pagingAdapter.refresh()
            }
        }

        // The footer shows append load state, and its button retries the failed page.
        val concatAdapter = pagingAdapter.withLoadStateFooter(
            footer = LoadStateFooterAdapter {
                pagingAdapter.retry()
            }
        )

        binding.recyclerFeedback.apply {
            layoutManager = LinearLayoutManager(this@WeldevioFeedbackHistoryActivity)
            adapter = concatAdapter
        }

        lifecycleScope.launch {
            viewModel.pagingFlow.collect {
                pagingAdapter.submitData(it)
            }
        }

        // Only the refresh state drives the swipe indicator, so loading further pages never shows
        // it.
        pagingAdapter.addLoadStateListener {
            if(it.refresh == LoadState.Loading) {
                isLoading = true
                binding.swipeFeedback.isRefreshing = true
            }
            else if(it.refresh is LoadState.NotLoading) {
                isLoading = false
                binding.swipeFeedback.isRefreshing = false
            }
            else if(it.refresh is LoadState.Error) {
                isLoading = false
                binding.swipeFeedback.isRefreshing = false
            }
        }

        // This runs in viewModelScope, which outlives the activity across configuration changes.
        viewModel.viewModelScope.launch {
            viewModel.unreadMessageCount()
        }
    }
}
