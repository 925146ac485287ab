package com.weldevio.gengerator.ui.template

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import com.weldevio.gengerator.ui.generation.AppDatabase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityGenerationLayoutBinding
import unnamed.BaseBindingActivity
import unnamed.GenerationHistoryAdapter
import unnamed.HistoryItemDeleter
import unnamed.HistoryViewModel
import unnamed.HistoryViewModelFactory
import unnamed.LoadStateFooterAdapter
import unnamed.onClick

class WeldevioGenerationActivity : BaseBindingActivity() {
    private lateinit var viewModel:HistoryViewModel

    /**
     * Passes orderSn and videoType under "orderId" and "type", the extras WeldevioGenResultActivity
     * reads.
     */
    val adapter by lazy { GenerationHistoryAdapter(
        onItemClick = {
            startActivity(
                Intent(this@WeldevioGenerationActivity, WeldevioGenResultActivity::class.java).apply {
                    putExtra("orderId", it.orderSn)
                    putExtra("type", it.videoType)
                })
        }, onRetry = {
            Toaster.show("This code is not refactored yet. If you see this toast, that means the accident did happen.")
        }) }
    /**
     * Registered as a property initialiser because the Activity Result API requires registration
     * before the activity is started. Any result, including a cancel, reloads the data.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        viewModel.loadData()
    }

    override fun createBinding(): ViewBinding = ActivityGenerationLayoutBinding.inflate(layoutInflater)

    override fun setupViews() {
        with(binding as ActivityGenerationLayoutBinding) {
        // The view model needs a deleter backed by the app database, so it is created through a
        // factory.
        val historyItemDeleter = HistoryItemDeleter(AppDatabase.getDatabase(this@WeldevioGenerationActivity))
        val factory = HistoryViewModelFactory(historyItemDeleter)
        viewModel = ViewModelProvider(this@WeldevioGenerationActivity, factory).get(HistoryViewModel::class.java)
        topMenuGeneration.setTitle("Generation")
        topMenuGeneration.setOnBackClickListener(this@WeldevioGenerationActivity::onBackPressed)
        btnCreateGeneration.onClick {
            launcher.launch(Intent(this@WeldevioGenerationActivity, ChooseWayActivity::class.java))
        }
        // Pull-to-refresh refreshes the paging adapter; the spinner then follows the refresh load
        // state below.
        swipeGeneration.setOnRefreshListener { adapter.refresh() }

        val footer = LoadStateFooterAdapter(
            onRetry = { adapter.retry() }
        )

        // 2. Biến Adapter thường thành ConcatAdapter có Footer
        val concatAdapter = adapter.withLoadStateFooter(
            footer = footer
        )
        // With 5 history items, positions 0–4 take one column each and position 5, the footer,
        // spans both.
        val layoutManager = GridLayoutManager(this@WeldevioGenerationActivity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 1. Footer nằm ngay sau item cuối cùng của adapter
                    if (position == adapter.itemCount) {
                        return 2
                    }

                    // 3. Mặc định cho các item khác
                    return 1
                }
            }
        }
        recyclerGeneration.layoutManager = layoutManager
        recyclerGeneration.adapter = concatAdapter
        adapter.addOnPagesUpdatedListener {
        }
        // The spinner stays on while the refresh load is Loading and turns off for any other
        // state.
        adapter.addLoadStateListener { loadStates ->
            // Tắt refresh indicator sau khi PagingAdapter load xong
            swipeGeneration.isRefreshing = loadStates.refresh is LoadState.Loading
        }
        lifecycleScope.launch {
            viewModel.state.collectLatest {
                // A null state is ignored, and the list already shown stays as it is.
                if (it != null) {
                    // An empty list shows the no-data view over the grid.
                    llNoData.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                    swipeGeneration.isRefreshing = false
                    // PagingData.from wraps the whole list as fixed data; each new state replaces
                    // what the adapter shows.
                    adapter.submitData(lifecycle, PagingData.from(it.data))
                }
            }
        }
        }
    }
}
