/*
 * Gives the settings screen typed access to its views. inflate builds the layout tree and passes
 * its root to bind, which looks up each child by id once and keeps it in a final field. The
 * activity then reads the buttons, rows, title bar and text views from those fields and shows
 * getRoot as its content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

/** View binding of activity_weldevio_settings_layout (the settings screen). */
public final class SettingsBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton btnDeleteAccount;
    public final ConstraintLayout conAbout;
    public final ConstraintLayout conContactUs;
    public final ConstraintLayout conFAQ;
    public final ConstraintLayout conPrivacyPolicy;
    public final ConstraintLayout conRefundPolicy;
    public final ConstraintLayout conTermOfUse;
    public final TitleBarView topMenuSetting;
    public final AppCompatTextView tvAppVersion;
    public final AppCompatTextView tvDeviceId;
    public final AppCompatTextView tvEmail;

    public SettingsBinding(ConstraintLayout rootView, MaterialButton btnDeleteAccount, ConstraintLayout conAbout,
            ConstraintLayout conContactUs, ConstraintLayout conFAQ, ConstraintLayout conPrivacyPolicy,
            ConstraintLayout conRefundPolicy, ConstraintLayout conTermOfUse, TitleBarView topMenuSetting,
            AppCompatTextView tvAppVersion, AppCompatTextView tvDeviceId, AppCompatTextView tvEmail) {
        this.rootView = rootView;
        this.btnDeleteAccount = btnDeleteAccount;
        this.conAbout = conAbout;
        this.conContactUs = conContactUs;
        this.conFAQ = conFAQ;
        this.conPrivacyPolicy = conPrivacyPolicy;
        this.conRefundPolicy = conRefundPolicy;
        this.conTermOfUse = conTermOfUse;
        this.topMenuSetting = topMenuSetting;
        this.tvAppVersion = tvAppVersion;
        this.tvDeviceId = tvDeviceId;
        this.tvEmail = tvEmail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root gets no layout params from a container.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards; attachToParent true with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_weldevio_settings_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        // rootView must be a ConstraintLayout, or the cast throws. An id missing from the tree
        // leaves its field null, and a view of another class under an id fails the cast to that
        // parameter's type.
        return new SettingsBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btnDeleteAccount),
                rootView.findViewById(R.id.conAbout), rootView.findViewById(R.id.conContactUs),
                rootView.findViewById(R.id.conFAQ), rootView.findViewById(R.id.conPrivacyPolicy),
                rootView.findViewById(R.id.conRefundPolicy), rootView.findViewById(R.id.conTermOfUse),
                rootView.findViewById(R.id.topMenuSetting), rootView.findViewById(R.id.tvAppVersion),
                rootView.findViewById(R.id.tvDeviceId), rootView.findViewById(R.id.tvEmail));
    }
}
