/*
 * Binds the credits history screen's layout to its title bar, pull-to-refresh container and list.
 * inflate creates activity_fund_history_layout and bind wraps the result. The constructor then
 * looks up each child once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_fund_history_layout (the credits history screen). */
public final class FundHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView topMenuFundHistory;
    public final SwipeRefreshLayout swipeFundHistory;
    public final RecyclerView recyclerFundHistory;

    /**
     * Each field takes findViewById's result as it is, so a view absent from the layout leaves its
     * field null rather than failing here.
     */
    private FundHistoryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        topMenuFundHistory = rootView.findViewById(R.id.topMenuFundHistory);
        swipeFundHistory = rootView.findViewById(R.id.swipeFundHistory);
        recyclerFundHistory = rootView.findViewById(R.id.recyclerFundHistory);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FundHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FundHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fund_history_layout, parent, false);
        // attachToParent true needs a non-null parent. The inflater itself never attaches.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FundHistoryBinding bind(View rootView) {
        return new FundHistoryBinding((LinearLayout) rootView);
    }
}
