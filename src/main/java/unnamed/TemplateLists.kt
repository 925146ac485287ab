package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.weldevio.gengerator.net.response.TemplateInfo

/*
 * The template lists of a home category page (CategoryListAdapter's rows) and of the "More" screen:
 * the holders of CategoryListAdapter's three item types, the card adapters inside them, and the
 * card holders. Their clicks and image results go through DispatchLambda and CallbackDispatcher.
 */

/** Ignores a click that comes within 500 ms of the one before (CategoryListAdapter.openTemplate). */
class ClickThrottle {
    @JvmField
    var lastClickTime = 0L
}

/** What a banner card's tap does, when set: TemplateBannerAdapter's listener. */
fun interface TemplateClickListener {
    operator fun invoke(item: TemplateInfo)
}

// ---- CategoryListAdapter's item types

/** Type 1: a titled row of template cards, with "More" (ActivityItemBinding kind 2). */
class CategoryHolder(adapter: CategoryListAdapter, @JvmField val binding: ActivityItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val listAdapter = TemplateAdapter { DispatchLambda(28, adapter, this)(it) }

    init {
        (binding.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = listAdapter
        }
    }
}

/** Type 2: a two-column grid of template cards (its root is the grid). */
class TemplateRowHolder(adapter: CategoryListAdapter, @JvmField val binding: OuterContentItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val listAdapter = TemplateActionHandler { DispatchLambda(26, adapter, this)(it) }

    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            isNestedScrollingEnabled = false
            this.adapter = listAdapter
        }
    }
}

/** Type 3: a list of banner cards. */
class CategoryBindingHolder(adapter: CategoryListAdapter, @JvmField val binding: OuterContentItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val listAdapter = TemplateBannerAdapter { DispatchLambda(29, adapter, this)(it) }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            this.adapter = listAdapter
        }
    }
}

// ---- card adapters

/** The cards of a row and of the "More" list; a tap hands the template to [onItemClick]. */
class TemplateAdapter(@JvmField val onItemClick: (TemplateInfo) -> Unit) :
    ListAdapter<TemplateInfo, TemplateListHolder>(TemplateDiffCallback()) {

    public override fun getItem(position: Int): TemplateInfo = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TemplateListHolder(this, inflateTemplateCard(parent))

    override fun onBindViewHolder(holder: TemplateListHolder, position: Int) = holder.bind(getItem(position))
}

/** The cards of a grid; a tap hands the template to [onItemClick]. */
class TemplateActionHandler(@JvmField val onItemClick: (TemplateInfo) -> Unit) :
    ListAdapter<TemplateInfo, TemplateGridHolder>(TemplateDiffCallback()) {

    public override fun getItem(position: Int): TemplateInfo = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TemplateGridHolder(this, inflateTemplateCard(parent))

    override fun onBindViewHolder(holder: TemplateGridHolder, position: Int) = holder.bind(getItem(position))
}

/** A template card; in a grid it takes the column's width. */
internal fun inflateTemplateCard(parent: ViewGroup): TemplateItemBinding {
    val binding = TemplateItemBinding.inflateTemplateItem(LayoutInflater.from(parent.context), parent)
    if ((parent as? RecyclerView)?.layoutManager is GridLayoutManager) {
        binding.root.layoutParams = binding.root.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
    }
    return binding
}

// ---- card holders

/** A card of TemplateAdapter; its retry button loads the cover again (CallbackDispatcher 28). */
class TemplateListHolder(@JvmField val adapter: TemplateAdapter, @JvmField val binding: TemplateItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val templateAdapter = adapter

    init {
        binding.root.setOnClick(DispatchLambda(16, this, adapter))
        binding.button.setOnClick(CallbackDispatcher(this, 28))
    }

    fun bind(info: TemplateInfo) {
        binding.titleView.text = info.params.name ?: "Template"
        loadTemplateCover(binding, info, ImageLoadCallback(this, System.currentTimeMillis(), info, 0),
            DispatchLambda(17, this, info))
    }
}

/** A card of TemplateActionHandler. */
class TemplateGridHolder(@JvmField val adapter: TemplateActionHandler, @JvmField val binding: TemplateItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClick(DispatchLambda(19, this, adapter))
        // Retry: the cover is loaded again.
        binding.button.setOnClick {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) bind(adapter.getItem(position))
        }
    }

    fun bind(info: TemplateInfo) {
        binding.titleView.text = info.params.name ?: "Template"
        loadTemplateCover(binding, info, ImageLoadCallback(this, System.currentTimeMillis(), info, 1),
            DispatchLambda(18, this, info))
    }
}

/**
 * Loads a card's cover (the cover image, else the cover video's address) into its image; the
 * loading bar shows until [onSuccess] or [onError] (which shows the retry button) runs.
 */
internal fun loadTemplateCover(
    binding: TemplateItemBinding,
    info: TemplateInfo,
    onSuccess: (Any?) -> Any?,
    onError: (Any?) -> Any?
) {
    binding.button.visibility = View.GONE
    val url = info.params.coverImage ?: info.params.coverVideo
    if (url == null) {
        binding.progressBar.visibility = View.GONE
        return
    }
    binding.progressBar.visibility = View.VISIBLE
    val context = binding.root.context
    val target = ActivityItemBinding(5, null, binding.coverView, onSuccess, onError)
    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(target).build())
}

/**
 * A card cover that loaded (kind 0 row card, 1 grid card, 2 banner): the loading bar goes, and
 * the time the load took is recorded for the template (a failure records -1).
 */
class ImageLoadCallback(
    private val holder: RecyclerView.ViewHolder,
    private val startTime: Long,
    private val info: TemplateInfo,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(drawable: Any?) {
        val binding = when (holder) {
            is TemplateListHolder -> holder.binding
            is TemplateGridHolder -> holder.binding
            is TemplateBannerViewHolder -> holder.binding
            else -> return
        }
        binding.progressBar.visibility = View.GONE
        binding.button.visibility = View.GONE
        Analytics.record(info.templateId.toString(), (System.currentTimeMillis() - startTime).toString())
    }
}
