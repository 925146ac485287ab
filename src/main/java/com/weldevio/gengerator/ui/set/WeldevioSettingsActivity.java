package com.weldevio.gengerator.ui.set;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weldevio.gengerator.BuildConfig;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.view.TitleBarView;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import unnamed.SettingsClickHandler;
import unnamed.ThrowHelpers;
import unnamed.SettingsAction;
import unnamed.SettingsLinkAction;
import unnamed.ViewUtils;
import unnamed.BaseBindingActivity;
import unnamed.SimpleAction;
import unnamed.SettingsBinding;
import unnamed.SessionStore;

/**
 * Settings screen: legal links, FAQ, contact email, version, and the account ID and delete button
 * for logged-in users.
 */
public final class WeldevioSettingsActivity extends BaseBindingActivity<SettingsBinding> {
   public int aboutTapCount;
   public Job tapResetJob;

   @Override
   public final SettingsBinding createBinding() {
      // Views are checked in a fixed order. missingId always holds the ID being checked, so the
      // error names the first missing view. tvAppName is required but is not kept in the binding.
      View layoutView = this.getLayoutInflater().inflate(R.layout.activity_weldevio_settings_layout, null, false);
      int missingId = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(layoutView, R.id.btnDeleteAccount);
      if (btnDeleteAccount != null) {
         missingId = R.id.conAbout;
         ConstraintLayout conAbout = ViewBindings.findChildViewById(layoutView, R.id.conAbout);
         if (conAbout != null) {
            missingId = R.id.conContactUs;
            ConstraintLayout conContactUs = ViewBindings.findChildViewById(layoutView, R.id.conContactUs);
            if (conContactUs != null) {
               missingId = R.id.conFAQ;
               ConstraintLayout conFAQ = ViewBindings.findChildViewById(layoutView, R.id.conFAQ);
               if (conFAQ != null) {
                  missingId = R.id.conPrivacyPolicy;
                  ConstraintLayout conPrivacyPolicy = ViewBindings.findChildViewById(layoutView, R.id.conPrivacyPolicy);
                  if (conPrivacyPolicy != null) {
                     missingId = R.id.conRefundPolicy;
                     ConstraintLayout conRefundPolicy = ViewBindings.findChildViewById(layoutView, R.id.conRefundPolicy);
                     if (conRefundPolicy != null) {
                        missingId = R.id.conTermOfUse;
                        ConstraintLayout conTermOfUse = ViewBindings.findChildViewById(layoutView, R.id.conTermOfUse);
                        if (conTermOfUse != null) {
                           missingId = R.id.topMenuSetting;
                           TitleBarView topMenuSetting = ViewBindings.findChildViewById(layoutView, R.id.topMenuSetting);
                           if (topMenuSetting != null) {
                              missingId = R.id.tvAppName;
                              if (ViewBindings.findChildViewById(layoutView, R.id.tvAppName) != null) {
                                 missingId = R.id.tvAppVersion;
                                 AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(layoutView, R.id.tvAppVersion);
                                 if (tvAppVersion != null) {
                                    missingId = R.id.tvDeviceId;
                                    AppCompatTextView tvDeviceId = ViewBindings.findChildViewById(layoutView, R.id.tvDeviceId);
                                    if (tvDeviceId != null) {
                                       missingId = R.id.tvEmail;
                                       AppCompatTextView tvEmail = ViewBindings.findChildViewById(layoutView, R.id.tvEmail);
                                       if (tvEmail != null) {
                                          return new SettingsBinding((ConstraintLayout)layoutView, btnDeleteAccount, conAbout, conContactUs, conFAQ, conPrivacyPolicy, conRefundPolicy, conTermOfUse, topMenuSetting, tvAppVersion, tvDeviceId, tvEmail);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached when a required view is missing. The return runs only if raise comes back.
      ThrowHelpers.throwNullPointer("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final void setupViews() {
      this.getBinding().topMenuSetting.setTitle("Settings");
      this.getBinding().topMenuSetting.setOnBackClickListener(new SettingsClickHandler(this, 0));
      ViewUtils.setClickAction(this.getBinding().conPrivacyPolicy, new SettingsAction(this, 0));
      ViewUtils.setClickAction(this.getBinding().conRefundPolicy, new SimpleAction(29));
      // A missing or blank faq_url hides the FAQ row.
      String faqUrl = SessionStore.container.getStore().preferences.getString("faq_url", null);
      boolean noFaq;
      if (faqUrl != null && !StringsKt.isBlank(faqUrl)) {
         noFaq = false;
      } else {
         noFaq = true;
      }

      if (noFaq) {
         this.getBinding().conFAQ.setVisibility(View.GONE);
      } else {
         this.getBinding().conFAQ.setVisibility(View.VISIBLE);
      }

      ConstraintLayout faqLayout = this.getBinding().conFAQ;
      // The click action is attached even when the row is hidden, and faqUrl may be null here.
      ViewUtils.setClickAction(faqLayout, new SettingsLinkAction(this, faqUrl, 0));
      ConstraintLayout termsLayout = this.getBinding().conTermOfUse;
      ViewUtils.setClickAction(termsLayout, new SettingsAction(this, 1));
      AppCompatTextView versionView = this.findViewById(R.id.tvAppName);
      versionView.setText("About " + this.getString(R.string.app_name));
      this.getBinding().tvAppVersion.setText("Version:" + BuildConfig.VERSION_NAME);
      this.getBinding().conAbout.setOnClickListener(new SettingsClickHandler(this, 1));
      SessionStore store = SessionStore.container.getStore();
      SharedPreferences preferences = store.preferences;
      // Prefer the configured contact addresses, fall back to the bundled one
      String email = preferences.getString("key_base_emile", null);
      // Only null falls through to the next source. An empty stored string is shown and used as
      // is.
      if (email == null) {
         email = preferences.getString("key_layout_emile", null);
         if (email == null) {
            email = store.getContext().getString(R.string.app_email);
         }
      }
      AppCompatTextView emailView = this.getBinding().tvEmail;
      emailView.setText(email);
      ConstraintLayout contactLayout = this.getBinding().conContactUs;
      // The contact action gets the same address that the label shows.
      ViewUtils.setClickAction(contactLayout, new SettingsLinkAction(this, email, 1));
      boolean showDeleteButton;
      // Both must hold. A missing key_show_delete_button counts as false.
      if (SessionStore.container.getStore().isLoggedIn()
         && SessionStore.container.getStore().preferences.getBoolean("key_show_delete_button", false)) {
         showDeleteButton = true;
      } else {
         showDeleteButton = false;
      }

      AppCompatTextView deviceIdView = this.getBinding().tvDeviceId;
      // Shows key_user_email, else user_name. If both are missing, Java string concatenation shows
      // "ID:null".
      String userEmail = SessionStore.container.getStore().preferences.getString("key_user_email", null);
      String deviceId;
      if (userEmail == null) {
         deviceId = SessionStore.container.getStore().preferences.getString("user_name", null);
      } else {
         deviceId = userEmail;
      }

      deviceIdView.setText("ID:" + deviceId);
      AppCompatTextView idView = this.getBinding().tvDeviceId;
      // The ID row and the delete button share one flag, so they are always shown or hidden
      // together.
      if (showDeleteButton) {
         idView.setVisibility(View.VISIBLE);
         this.getBinding().btnDeleteAccount.setVisibility(View.VISIBLE);
      } else {
         idView.setVisibility(View.GONE);
         this.getBinding().btnDeleteAccount.setVisibility(View.GONE);
      }

      MaterialButton deleteAccountButton = this.getBinding().btnDeleteAccount;
      // Attached even when the button is hidden.
      ViewUtils.setClickAction(deleteAccountButton, new SettingsAction(this, 2));
   }
}
