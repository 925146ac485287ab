package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the two home list items whose content is one RecyclerView: the template grid
 * (adapter_outer_content_grid_item_layout, kind 0, whose root is the grid itself) and the banner
 * list (adapter_outer_content_vertical_item_layout, kind 1, a ConstraintLayout around it).
 */
public final class OuterContentItemBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final RecyclerView recyclerView;

    public OuterContentItemBinding(int kind, View root, RecyclerView recyclerView) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public OuterContentItemBinding(View root, RecyclerView recyclerView, int kind, boolean unused) {
        this(kind, root, recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
