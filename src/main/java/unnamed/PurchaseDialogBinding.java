/*
 * Holds the purchase dialog's inflated root and direct references to its views, so callers look
 * each view up only once. inflate builds the layout without attaching it and adds it to the parent
 * only when asked. It then hands the root to bind, which casts it to FrameLayout and looks up
 * every view by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;

/** View binding of dialog_purchase_layout (the purchase dialog). */
public final class PurchaseDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView balanceLabel;
    public final TextView balanceValue;
    public final ImageView imageCreditsHistory;
    public final ImageView imageClose;
    public final RecyclerView rvPrices;
    public final TextView noPricesView;
    public final LinearLayout googleGroup;
    public final FrameLayout btnRechargeGoogle;
    public final TextView tvGooglePrice;
    public final TextView tvGoogleDis;
    public final LinearLayout stripeGroup;
    public final FrameLayout btnRechargeStripe;
    public final TextView tvStripePrice;
    public final TextView tvStripeDis;
    public final LinearLayout loginLoading;
    public final TextView tvLoadingStatus;

    /**
     * Each field is set by findViewById on the root, which returns null for an id that is not
     * found under it.
     */
    private PurchaseDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        balanceLabel = rootView.findViewById(R.id.balanceLabel);
        balanceValue = rootView.findViewById(R.id.balanceValue);
        imageCreditsHistory = rootView.findViewById(R.id.imageCreditsHistory);
        imageClose = rootView.findViewById(R.id.imageClose);
        rvPrices = rootView.findViewById(R.id.rvPrices);
        noPricesView = rootView.findViewById(R.id.noPricesView);
        googleGroup = rootView.findViewById(R.id.googleGroup);
        btnRechargeGoogle = rootView.findViewById(R.id.btnRechargeGoogle);
        tvGooglePrice = rootView.findViewById(R.id.tvGooglePrice);
        tvGoogleDis = rootView.findViewById(R.id.tvGoogleDis);
        stripeGroup = rootView.findViewById(R.id.stripeGroup);
        btnRechargeStripe = rootView.findViewById(R.id.btnRechargeStripe);
        tvStripePrice = rootView.findViewById(R.id.tvStripePrice);
        tvStripeDis = rootView.findViewById(R.id.tvStripeDis);
        loginLoading = rootView.findViewById(R.id.loginLoading);
        tvLoadingStatus = rootView.findViewById(R.id.tvLoadingStatus);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PurchaseDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to size against, and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static PurchaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the returned view is the layout's
        // own root, which bind needs as a FrameLayout. With attachToRoot true, inflate would
        // return the parent instead, so attaching is done on the next line.
        View root = inflater.inflate(R.layout.dialog_purchase_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PurchaseDialogBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a FrameLayout, for example a view
        // inflated from another layout.
        return new PurchaseDialogBinding((FrameLayout) rootView);
    }
}
