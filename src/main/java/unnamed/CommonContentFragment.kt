/*
 * Shows one configuration tab as a horizontal top menu above a ViewPager2 of content pages. The
 * tab comes from the serialized "tab_item" argument read in onCreate. onCreateView binds the
 * layout, and onViewCreated wires both adapters, requests the tab's templates once per fragment
 * instance and starts ViewLifecycleCollector. The binding is cleared in onDestroyView, while the
 * loading dialog is dismissed and cleared only in onDestroy.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ConfigTabItem
import kotlinx.coroutines.launch

class CommonContentFragment : Fragment() {

    internal var binding: OuterContentBinding? = null
    internal val viewModel by viewModels<ContentViewModel>()
    private lateinit var tabItem: ConfigTabItem
    /**
     * Built lazily and kept for the fragment's life, so a recreated view gets the same adapter;
     * the cast throws ClassCastException if ProviderFactory's kind 0 result is another type.
     */
    internal val topMenuAdapter by lazy {
        ProviderFactory(this, 0).invoke() as TemplateDiffAdapter
    }
    internal val pagerAdapter by lazy {
        ProviderFactory(this, 1).invoke() as PagerAdapter
    }
    /**
     * Survives view recreation from the back stack, so returning to the fragment does not request
     * the templates again.
     */
    private var dataRequested = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments bundle or its "tab_item" entry is missing, so the fragment must
        // be created with that argument.
        tabItem = arguments?.getSerializable("tab_item")!! as ConfigTabItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewRoot = inflater.inflate(R.layout.fragment_common_content, container, false)
        // The lookup being attempted is tracked here, so the exception names the first required
        // view that is absent.
        var missingId = R.id.contentViewpager
        val contentViewpager = ViewBindings.findChildViewById<ViewPager2>(viewRoot, R.id.contentViewpager)
        if (contentViewpager != null) {
            missingId = R.id.topMenu
            val topMenu = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.topMenu)
            if (topMenu != null) {
                val layout = viewRoot as LinearLayout
                binding = OuterContentBinding(layout, contentViewpager, topMenu, 11)
                return layout
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(viewRoot.resources.getResourceName(missingId))
        )
    }
    override fun onDestroy() {
        super.onDestroy();
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    var tabs : List<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            (thirdView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
                adapter = topMenuAdapter
            }
        }
        binding!!.run {
            (secondView as ViewPager2).apply {
                adapter = pagerAdapter
                // Users cannot swipe between pages, and one page on each side of the current one
                // is kept built.
                isUserInputEnabled = false
                offscreenPageLimit = 1
            }
        }
        if (!dataRequested) {
            dataRequested = true
            viewModel.viewModelScope.launch { viewModel.loadCategoryTemplates(tabItem.categoryId, tabItem) }
        }
        // Collection is bound to the view's lifecycle (ViewLifecycleCollector), so it ends with the view.
        lifecycleScope.launch { ViewLifecycleCollector(this@CommonContentFragment).collect() }
    }
    var dialog : LoadingDialog? = null

}
