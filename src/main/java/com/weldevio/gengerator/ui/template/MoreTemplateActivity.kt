package com.weldevio.gengerator.ui.template

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityMoreTemplateBinding
import unnamed.BaseBindingActivity
import unnamed.ScrollHelper
import unnamed.ScrollListener
import unnamed.TemplateAdapter
import unnamed.TemplateViewModel
import unnamed.onClick
import java.util.ArrayList

/** Shows the full template list for the ids passed in the intent. */
class MoreTemplateActivity : BaseBindingActivity() {
    private val viewModel: TemplateViewModel by viewModels()
    private val scrollHelper = ScrollHelper()
    private lateinit var ids: ArrayList<Int>
    private lateinit var title: String
    /**
     * Lazy, so the adapter and its click callback into this activity are first built when
     * setupViews attaches the list.
     */
    private val adapter by lazy {
        TemplateAdapter(onClick = {
handleItemClick(it)
        })
    }

    override fun createBinding(): ViewBinding =
        ActivityMoreTemplateBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        // Callers must pass an "ids" integer list; if the extra is missing, the non-null assertion
        // throws.
        ids = intent.getIntegerArrayListExtra("ids")!!
        title = intent.getStringExtra("title") ?: "More"
        Gson().toJson(ids)
    }

    override fun setupViews() {
        with(binding as ActivityMoreTemplateBinding) {
            topMenMore.setTitle(title)
            topMenMore.setOnBackClickListener(this@MoreTemplateActivity::onBackPressed)
            recyclerMore.layoutManager = GridLayoutManager(this@MoreTemplateActivity, 2)
            recyclerMore.adapter = adapter
            recyclerMore.addOnScrollListener(ScrollListener(this@MoreTemplateActivity))
            btnScrollTop.onClick {
                recyclerMore.layoutManager?.scrollToPosition(0)
            }
            // collectLatest cancels submitting an older PagingData when a newer one arrives, and
            // the collection is tied to the activity's lifecycle.
            lifecycleScope.launch {
                viewModel.moreTemplates.collectLatest {
                    adapter.submitData(it)
                }
            }
            viewModel.loadMoreTemplates(ids)
        }
    }

    /**
     * Null items are ignored.
     */
    private fun handleItemClick(it: Template?) {
        if (it == null) return
        // hasReplicate is nullable, and null counts as false, so those templates open
        // LayoutTemplateActivity.
        if (it.hasReplicate == true) {
            startActivity(Intent(this@MoreTemplateActivity, ReplicateTemplateActivity::class.java)
                .apply { putExtra("templateId", it.id) })
        } else {
            startActivity(Intent(this@MoreTemplateActivity, LayoutTemplateActivity::class.java)
                .apply { putExtra("templateId", it.id) })
        }
    }
}
