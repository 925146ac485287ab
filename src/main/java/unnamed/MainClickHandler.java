/*
 * Click handler for MainActivity views. Type 0 opens the profile screen. Type 1 logs an event and
 * shows the purchase dialog. Any other type logs an event and then acts on the activity's
 * taskBarAction, either opening the generation screen or opening the result screen for the
 * finished order. Activity fields are read at click time, not when the handler is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.weldevio.gengerator.MainActivity;
import com.weldevio.gengerator.ui.WeldevioProfileActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainClickHandler implements Function1 {

    public final int type;
    public final MainActivity activity;

    public MainClickHandler(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object clicked) {
        // The argument must be a View; getClass() in each branch then throws NullPointerException
        // if it is null.
        View view = (View) clicked;
        switch (type) {
            case 0: {
                view.getClass();
                activity.startActivity(new Intent(activity, WeldevioProfileActivity.class));
                return Unit.INSTANCE;
            }
            case 1: {
                view.getClass();
                // The event is logged before the dialog is created, so it is recorded even if
                // showing fails.
                Analytics.logEvent("pch", "0");
                PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
                // Dismissal is reported to a PurchaseListener bound to the same activity with type
                // 2.
                purchaseDialogFragment.setOnPurchaseDismissed(new PurchaseListener(activity, 2));
                purchaseDialogFragment.show(activity.getSupportFragmentManager(), "PurchaseDialog");
                return Unit.INSTANCE;
            }
            default: {
                view.getClass();
                Analytics.logEvent("cyhwc");
                // Read on each click, so it reflects the activity's current state.
                int taskBarAction = activity.taskBarAction;
                // Only taskBarAction 1 or 2 starts an activity; any other value just logs the event.
                if (taskBarAction == 1) {
                    // The two counts are logged as decimal strings, e.g. 3 and 5 become "3" and
                    // "5".
                    Analytics.logEvent("wdyms", String.valueOf(activity.unfinishedCount), String.valueOf(activity.finishedCount));
                    activity.startActivity(new Intent(activity, WeldevioGenerationActivity.class));
                } else if (taskBarAction == 2) {
                    String orderId = activity.finishedOrderId;
                    // finishedOrderId must be non-null here; it is passed as the orderId extra with
                    // type 0.
                    orderId.getClass();
                    Intent intent = new Intent(activity, WeldevioGenResultActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("type", 0);
                    activity.startActivity(intent);
                }
                // Every branch returns Unit.INSTANCE as the Function1 result.
                return Unit.INSTANCE;
            }
        }
    }
}
