package com.weldevio.gengerator.ui.template

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevio.gengerator.ui.generation.AppDatabase
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.ActivityGenerationLayoutBinding
import unnamed.ActivityStateCollector
import unnamed.BaseBindingActivity
import unnamed.GenerationActionLambda
import unnamed.GenerationHistoryAdapter
import unnamed.HistoryRepository
import unnamed.HistoryViewModel
import unnamed.HistoryViewModelFactory
import unnamed.LoadStateFooterAdapter
import unnamed.onClick

class WeldevioGenerationActivity : BaseBindingActivity<ActivityGenerationLayoutBinding>() {
    lateinit var viewModel:HistoryViewModel

    /**
     * A tap on a finished item opens its result through launcher (ActivityCallback kind 2).
     */
    val adapter by lazy { GenerationHistoryAdapter(ActivityCallback(this, 2)) }
    fun historyAdapter() = adapter
    /**
     * Registered as a property initialiser because the Activity Result API requires registration
     * before the activity is started. A result carrying an orderId (the result screen deleted that
     * order) drops its row.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        it.data?.getStringExtra("orderId")?.let { orderId -> viewModel.removeOrderItem(orderId) }
    }

    override fun createBinding() = ActivityGenerationLayoutBinding.inflate(layoutInflater)

    override fun setupViews() {
        with(binding) {
        // The view model needs a deleter backed by the app database, so it is created through a
        // factory.
        val historyRepository = HistoryRepository(AppDatabase.getDatabase(this@WeldevioGenerationActivity))
        val factory = HistoryViewModelFactory(historyRepository)
        viewModel = ViewModelProvider(this@WeldevioGenerationActivity, factory).get(HistoryViewModel::class.java)
        topMenuGeneration.setTitle("Generation")
        topMenuGeneration.setOnBackClickListener { finish() }
        // Goes to home's first tab and closes this screen (ActivityCallback kind 0).
        btnCreateGeneration.onClick { ActivityCallback(this@WeldevioGenerationActivity, 0).invoke(it) }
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
        // Each pages update polls the items still in progress and shows the empty view when the
        // list is empty.
        adapter.addOnPagesUpdatedListener { GenerationActionLambda(this@WeldevioGenerationActivity, 2).invoke() }
        // The spinner stays on while the refresh load is Loading and turns off for any other
        // state; a failed load shows a toast.
        adapter.addLoadStateListener { loadStates ->
            ActivityCallback(this@WeldevioGenerationActivity, 1).invoke(loadStates)
        }
        // Submits the view model's paging data while the screen is started.
        lifecycleScope.launch {
            ActivityStateCollector(this@WeldevioGenerationActivity).collect()
        }
        }
    }
}
