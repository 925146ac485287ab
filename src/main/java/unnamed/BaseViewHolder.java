package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder over one item view.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
