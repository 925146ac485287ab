/*
 * Inflates activity_profile_layout and resolves its views once into typed fields for the profile
 * screen. The lookups happen with findViewById inside the constructor and are not checked, so an
 * id absent from the layout leaves that field null rather than failing when bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_profile_layout (the profile screen). */
public final class ProfileBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; callers reach the root through getRoot.
     */
    private final LinearLayout rootView;
    public final TitleBarView topMenuProfile;
    public final TextView tvDeviceId;
    public final TextView tvCredits;
    public final MaterialButton btnPurchase;
    public final ConstraintLayout conGeneration;
    public final ConstraintLayout conFeedback;
    public final TextView unReadLabel;
    public final ConstraintLayout conSettings;
    public final SwitchCompat switchAtt;
    public final SwitchCompat simulationSwitch;
    public final MaterialButton btnLoginStatus;

    /**
     * Private, so instances come only from bind, which casts the root to LinearLayout first.
     */
    private ProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        topMenuProfile = rootView.findViewById(R.id.topMenuProfile);
        tvDeviceId = rootView.findViewById(R.id.tvDeviceId);
        tvCredits = rootView.findViewById(R.id.tvCredits);
        btnPurchase = rootView.findViewById(R.id.btnPurchase);
        conGeneration = rootView.findViewById(R.id.conGeneration);
        conFeedback = rootView.findViewById(R.id.conFeedback);
        unReadLabel = rootView.findViewById(R.id.unReadLabel);
        conSettings = rootView.findViewById(R.id.conSettings);
        switchAtt = rootView.findViewById(R.id.switchAtt);
        simulationSwitch = rootView.findViewById(R.id.simulationSwitch);
        btnLoginStatus = rootView.findViewById(R.id.btnLoginStatus);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached but with the parent's layout params, then added by hand, so root is
        // the layout's own root view.
        View root = inflater.inflate(R.layout.activity_profile_layout, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ProfileBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ProfileBinding((LinearLayout) rootView);
    }
}
