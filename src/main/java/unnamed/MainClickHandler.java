package unnamed;

import android.content.Intent;
import android.view.View;

import com.weldevio.gengerator.MainActivity;
import com.weldevio.gengerator.ui.WeldevioProfileActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for MainActivity views: type 0 opens the profile, 1 shows the purchase dialog, and
 * any other type opens the generation or result screen.
 */
public final class MainClickHandler implements Function1 {

    public final int type;
    public final MainActivity activity;

    public MainClickHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        View view = (View) obj;
        switch (type) {
            case 0: {
                int defaultTab = MainActivity.DEFAULT_TAB;
                // Throws NullPointerException if the clicked view is null.
                view.getClass();
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) WeldevioProfileActivity.class));
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultTab = MainActivity.DEFAULT_TAB;
                view.getClass();
                Analytics.logEvent("pch", "0");
                PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
                purchaseDialogFragment.setOnPurchaseDismissed(new PurchaseListener(mainActivity, 2));
                // The tag names the dialog in the fragment manager.
                purchaseDialogFragment.show(mainActivity.getSupportFragmentManager(), "PurchaseDialog");
                return Unit.INSTANCE;
            }
            default: {
                int defaultTab = MainActivity.DEFAULT_TAB;
                view.getClass();
                ReentrantLock reentrantLock = Analytics.lock;
                Analytics.logEvent("cyhwc");
                int maxTabs = mainActivity.maxTabs;
                // Only maxTabs 1 or 2 starts an activity; any other value just logs the event.
                if (maxTabs == 1) {
                    Analytics.logEvent("wdyms", String.valueOf(mainActivity.retryCount), String.valueOf(mainActivity.pollCount));
                    mainActivity.startActivity(new Intent(mainActivity, (Class<?>) WeldevioGenerationActivity.class));
                } else if (maxTabs == 2) {
                    String str = mainActivity.statusMessage;
                    // statusMessage must be non-null here; it is passed as the orderId extra with
                    // type 0.
                    str.getClass();
                    Intent intent = new Intent(mainActivity, (Class<?>) WeldevioGenResultActivity.class);
                    intent.putExtra("orderId", str);
                    intent.putExtra("type", 0);
                    mainActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
