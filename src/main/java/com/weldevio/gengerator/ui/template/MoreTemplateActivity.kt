/*
 * Lists the templates for a set of ids in a two-column grid. onPreCreate reads the ids and title
 * from the intent. setupViews wires the grid, the scroll-to-top button and the template collector,
 * then asks the view model to load those ids. Item taps in the lazily built adapter go to
 * handleItemClick. setupViews reads the lateinit ids and title, so onPreCreate must have set them
 * first or the access throws.
 */
package com.weldevio.gengerator.ui.template

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevio.gengerator.net.response.TemplateInfo
import kotlinx.coroutines.launch
import unnamed.ActivityMoreTemplateBinding
import unnamed.BaseBindingActivity
import unnamed.ScrollListener
import unnamed.TemplateAdapter
import unnamed.TemplateViewModel
import unnamed.collectTemplates
import unnamed.onClick
import java.util.ArrayList

/** Shows the full template list for the ids passed in the intent. */
class MoreTemplateActivity : BaseBindingActivity<ActivityMoreTemplateBinding>() {
    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    internal val viewModel: TemplateViewModel by viewModels()
    private lateinit var ids: ArrayList<Int>
    private lateinit var title: String
    /**
     * Built on first access, which happens when setupViews assigns it to the grid.
     */
    internal val templateAdapter by lazy {
        TemplateAdapter(onItemClick = {
handleItemClick(it)
        })
    }

    override fun createBinding(): ActivityMoreTemplateBinding =
        ActivityMoreTemplateBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        // The !! throws when the intent carries no "ids" extra, so every caller must pass one.
        ids = intent.getIntegerArrayListExtra("ids")!!
        // Falls back to "More" when no title extra is given.
        title = intent.getStringExtra("title") ?: "More"
    }

    override fun setupViews() {
        with(binding) {
            topMenMore.setTitle(title)
            topMenMore.setOnBackClickListener { onBackPressed() }
            recyclerMore.layoutManager = GridLayoutManager(this@MoreTemplateActivity, 2)
            recyclerMore.adapter = templateAdapter
            recyclerMore.addOnScrollListener(ScrollListener(this@MoreTemplateActivity))
            btnScrollTop.onClick {
                // The ?. skips the jump when no layout manager is set.
                recyclerMore.layoutManager?.scrollToPosition(0)
            }
            // The list state reaches the adapter through UiEventCollector 2 while STARTED.
            lifecycleScope.launch { collectTemplates() }
            viewModel.loadMoreTemplates(ids)
        }
    }

    private fun handleItemClick(it: TemplateInfo?) {
        // A tap with no bound template does nothing.
        if (it == null) return
        // Every template opens the generation screen (the replicate and layout screens are it).
        AIGenActivity.start(this@MoreTemplateActivity, it, null)
    }
}
