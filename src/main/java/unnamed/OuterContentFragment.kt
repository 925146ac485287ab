/*
 * Shows a MainTemplateList's content items in a vertical list with a scroll-to-top button.
 * onCreate reads the list from the arguments, onCreateView inflates the layout and builds the
 * binding by hand, and onViewCreated wires the adapter, a scroll listener and the button callback.
 * That order matters, because onViewCreated dereferences both the item and the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.MainTemplateList

class OuterContentFragment : Fragment() {

    private lateinit var item: MainTemplateList
    internal var binding: OuterContentBinding? = null
    /**
     * Created on first use in onViewCreated and kept per fragment instance, so the same adapter is
     * reused when the view is recreated.
     */
    private val adapter: CategoryListAdapter by lazy { CategoryListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key casts null to a non-null type and throws, so the fragment must
        // be created with "item_content" set.
        item = arguments?.getSerializable("item_content") as MainTemplateList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_outer_content_layout, container, false)
        val btnScrollTop = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnScrollTop)
        // Each required child is looked up in turn, and a missing one fails immediately with its
        // resource name in the message.
        if (btnScrollTop != null) {
            val recyclerContent = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerContent)
            if (recyclerContent != null) {
                binding = OuterContentBinding(view as ConstraintLayout, btnScrollTop, recyclerContent, 12)
                return view
            } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerContent))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnScrollTop))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView either assigned the binding or threw.
        val contentBinding = binding!!
        contentBinding.recyclerContent.layoutManager = LinearLayoutManager(requireContext())
        contentBinding.recyclerContent.adapter = adapter
        adapter.submitList(item.idContentList)
        contentBinding.recyclerContent.addOnScrollListener(ScrollListener(this))
        contentBinding.btnScrollTop.setOnClickAction(CallbackAdapter(this, 4))
    }
}
