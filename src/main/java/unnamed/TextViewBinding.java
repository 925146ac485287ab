package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout whose root is its one text view (adapter_template_attribute_item_layout,
 * kind 1: the rows of SelectableIntAdapter and of the model list).
 */
public final class TextViewBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView textView;
    public final int kind;

    public TextViewBinding(View root, AppCompatTextView textView, int kind) {
        this.root = root;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
