package com.weldevio.gengerator.ui.set;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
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
public final class WeldevioSettingsActivity extends BaseBindingActivity {
   public static final int initialValue;
   public int pendingStatus;
   public Job loadJob;

   static {
      initialValue = 0;
   }

   @Override
   public final ViewBinding createBinding() {
      // Views are checked in a fixed order. indexOfChild always holds the ID being checked, so the
      // error names the first missing view. tvAppName is required but is not kept in the binding.
      View layoutView = this.getLayoutInflater().inflate(R.layout.activity_weldevio_settings_layout, null, false);
      int indexOfChild = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = (MaterialButton) ViewBindings.findChildViewById(layoutView, R.id.btnDeleteAccount);
      if (btnDeleteAccount != null) {
         indexOfChild = R.id.conAbout;
         ConstraintLayout conAbout = (ConstraintLayout) ViewBindings.findChildViewById(layoutView, R.id.conAbout);
         if (conAbout != null) {
            indexOfChild = R.id.conContactUs;
            ConstraintLayout conContactUs = (ConstraintLayout) ViewBindings.findChildViewById(layoutView, R.id.conContactUs);
            if (conContactUs != null) {
               indexOfChild = R.id.conFAQ;
               ConstraintLayout conFAQ = (ConstraintLayout) ViewBindings.findChildViewById(layoutView, R.id.conFAQ);
               if (conFAQ != null) {
                  indexOfChild = R.id.conPrivacyPolicy;
                  ConstraintLayout conPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(layoutView, R.id.conPrivacyPolicy);
                  if (conPrivacyPolicy != null) {
                     indexOfChild = R.id.conRefundPolicy;
                     ConstraintLayout conRefundPolicy = (ConstraintLayout) ViewBindings.findChildViewById(layoutView, R.id.conRefundPolicy);
                     if (conRefundPolicy != null) {
                        indexOfChild = R.id.conTermOfUse;
                        ConstraintLayout conTermOfUse = (ConstraintLayout) ViewBindings.findChildViewById(layoutView, R.id.conTermOfUse);
                        if (conTermOfUse != null) {
                           indexOfChild = R.id.topMenuSetting;
                           TitleBarView topMenuSetting = (TitleBarView) ViewBindings.findChildViewById(layoutView, R.id.topMenuSetting);
                           if (topMenuSetting != null) {
                              indexOfChild = R.id.tvAppName;
                              if ((AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.tvAppName) != null) {
                                 indexOfChild = R.id.tvAppVersion;
                                 AppCompatTextView tvAppVersion = (AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.tvAppVersion);
                                 if (tvAppVersion != null) {
                                    indexOfChild = R.id.tvDeviceId;
                                    AppCompatTextView tvDeviceId = (AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.tvDeviceId);
                                    if (tvDeviceId != null) {
                                       indexOfChild = R.id.tvEmail;
                                       AppCompatTextView tvEmail = (AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.tvEmail);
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
      ThrowHelpers.throwNullPointer("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(indexOfChild)));
      return null;
   }

   @Override
   public final void setupViews() {
      ((SettingsBinding)this.getBinding()).topMenuSetting.setTitle("Settings");
      ((SettingsBinding)this.getBinding()).topMenuSetting.setOnBackClickListener(new SettingsClickHandler(this, 0));
      ViewUtils.setClickAction(((SettingsBinding)this.getBinding()).conPrivacyPolicy, new SettingsAction(this, 0));
      ViewUtils.setClickAction(((SettingsBinding)this.getBinding()).conRefundPolicy, new SimpleAction(29));
      // A missing or blank faq_url hides the FAQ row (8 is GONE, 0 is VISIBLE).
      String faqUrl = ((SharedPreferences)SessionStore.container.getStore().preferences).getString("faq_url", null);
      boolean noFaq;
      if (faqUrl != null && !StringsKt.isBlank(faqUrl)) {
         noFaq = false;
      } else {
         noFaq = true;
      }

      if (noFaq) {
         ConstraintLayout faqView = ((SettingsBinding)this.getBinding()).conFAQ;
         faqView.setVisibility(8);
      } else {
         ConstraintLayout faqView = ((SettingsBinding)this.getBinding()).conFAQ;
         faqView.setVisibility(0);
      }

      ConstraintLayout faqLayout = ((SettingsBinding)this.getBinding()).conFAQ;
      // The click action is attached even when the row is hidden, and faqUrl may be null here.
      ViewUtils.setClickAction(faqLayout, new SettingsLinkAction(this, faqUrl, 0));
      ConstraintLayout termsLayout = ((SettingsBinding)this.getBinding()).conTermOfUse;
      ViewUtils.setClickAction(termsLayout, new SettingsAction(this, 1));
      AppCompatTextView versionView = this.findViewById(R.id.tvAppName);
      versionView.setText("About " + this.getString(R.string.app_name));
      ((SettingsBinding)this.getBinding()).tvAppVersion.setText("Version:" + BuildConfig.VERSION_NAME);
      ((SettingsBinding)this.getBinding()).conAbout.setOnClickListener(new SettingsClickHandler(this, 1));
      SessionStore store = SessionStore.container.getStore();
      SharedPreferences preferences = (SharedPreferences)store.preferences;
      // Prefer the configured contact addresses, fall back to the bundled one
      String email = preferences.getString("key_base_emile", null);
      // Only null falls through to the next source. An empty stored string is shown and used as
      // is.
      if (email == null) {
         email = preferences.getString("key_layout_emile", null);
         if (email == null) {
            email = ((Context)store.getContext()).getString(R.string.app_email);
         }
      }
      AppCompatTextView emailView = ((SettingsBinding)this.getBinding()).tvEmail;
      emailView.setText(email);
      ConstraintLayout contactLayout = ((SettingsBinding)this.getBinding()).conContactUs;
      // The contact action gets the same address that the label shows.
      ViewUtils.setClickAction(contactLayout, new SettingsLinkAction(this, email, 1));
      boolean showDeleteButton;
      // Both must hold. A missing key_show_delete_button counts as false.
      if (SessionStore.container.getStore().isLoggedIn()
         && ((SharedPreferences)SessionStore.container.getStore().preferences).getBoolean("key_show_delete_button", false)) {
         showDeleteButton = true;
      } else {
         showDeleteButton = false;
      }

      AppCompatTextView deviceIdView = ((SettingsBinding)this.getBinding()).tvDeviceId;
      // Shows key_user_email, else user_name. If both are missing, Java string concatenation shows
      // "ID:null".
      String userEmail = ((SharedPreferences)SessionStore.container.getStore().preferences).getString("key_user_email", null);
      String deviceId;
      if (userEmail == null) {
         deviceId = ((SharedPreferences)SessionStore.container.getStore().preferences).getString("user_name", null);
      } else {
         deviceId = userEmail;
      }

      deviceIdView.setText("ID:" + deviceId);
      AppCompatTextView idView = ((SettingsBinding)this.getBinding()).tvDeviceId;
      // The ID row and the delete button share one flag, so they are always shown or hidden
      // together.
      if (showDeleteButton) {
         idView.setVisibility(0);
         MaterialButton deleteButton = ((SettingsBinding)this.getBinding()).btnDeleteAccount;
         deleteButton.setVisibility(0);
      } else {
         idView.setVisibility(8);
         MaterialButton deleteButton = ((SettingsBinding)this.getBinding()).btnDeleteAccount;
         deleteButton.setVisibility(8);
      }

      MaterialButton deleteAccountButton = ((SettingsBinding)this.getBinding()).btnDeleteAccount;
      // Attached even when the button is hidden.
      ViewUtils.setClickAction(deleteAccountButton, new SettingsAction(this, 2));
   }
}
