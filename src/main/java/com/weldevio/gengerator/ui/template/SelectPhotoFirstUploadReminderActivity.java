package com.weldevio.gengerator.ui.template;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.weldevio.gengerator.R;
import com.weldevio.gengerator.net.response.TutorialItem;
import com.weldevio.gengerator.ui.view.TitleBarView;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.ThrowHelpers;
import unnamed.CallbackAdapter;
import unnamed.ViewUtils;
import unnamed.BaseBindingActivity;
import unnamed.GenStoreKt;
import unnamed.TutorialImageAdapter;
import unnamed.ClickDispatcher;
import unnamed.AppContainer2;
import unnamed.PhotoReminderBinding;

/**
 * Shows the upload tips for one tutorial type before the user picks a photo.
 */
public final class SelectPhotoFirstUploadReminderActivity extends BaseBindingActivity<PhotoReminderBinding> {
   /**
    * -1 means no type was passed in the intent.
    */
   public int tutorialType = -1;
   /**
    * Created on first getValue in setupViews, then the same adapter is reused.
    */
   public final Lazy<TutorialImageAdapter> adapter = LazyKt.lazy(TutorialImageAdapter::new);

   @Override
   public final PhotoReminderBinding createBinding() {
      // Same lookup as the other screens. tvTitle is required but not stored in the binding.
      View layoutView = this.getLayoutInflater().inflate(R.layout.activity_select_photo_first_upload_reminder_layout, null, false);
      int missingId = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(layoutView, R.id.btnSubmit);
      if (btnSubmit != null) {
         missingId = R.id.checkbox;
         MaterialCheckBox checkbox = ViewBindings.findChildViewById(layoutView, R.id.checkbox);
         if (checkbox != null) {
            missingId = R.id.recyclerReminder;
            RecyclerView recyclerReminder = ViewBindings.findChildViewById(layoutView, R.id.recyclerReminder);
            if (recyclerReminder != null) {
               missingId = R.id.topMenuReminder;
               TitleBarView topMenuReminder = ViewBindings.findChildViewById(layoutView, R.id.topMenuReminder);
               if (topMenuReminder != null) {
                  missingId = R.id.tvTitle;
                  if (ViewBindings.findChildViewById(layoutView, R.id.tvTitle) != null) {
                     return new PhotoReminderBinding((ConstraintLayout)layoutView, btnSubmit, checkbox, recyclerReminder, topMenuReminder);
                  }
               }
            }
         }
      }

      ThrowHelpers.throwNullPointer("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final void onPreCreate() {
      // setupViews matches tutorials against this value. A missing "type" extra leaves -1.
      this.tutorialType = this.getIntent().getIntExtra("type", -1);
   }

   @Override
   public final void setupViews() {
      this.getBinding().topMenuReminder.setOnBackClickListener(new ClickDispatcher(this, 21));
      this.getBinding().topMenuReminder.setTitle("Select Photo");
      this.getBinding().topMenuReminder.setRightMenuVisible(false);
      MaterialButton submitButton = this.getBinding().btnSubmit;
      ViewUtils.setClickAction(submitButton, new CallbackAdapter(this, 16));
      RecyclerView recyclerView = this.getBinding().recyclerReminder;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(layoutManager);
      TutorialImageAdapter adapter = this.adapter.getValue();
      recyclerView.setAdapter(adapter);

      // Find the tutorial matching the requested type
      Object match;
      // Linear search where the first tutorial with an equal type wins. If the iterator runs out,
      // match is null.
      search: {
         Iterator iterator = GenStoreKt.getTutorials(AppContainer2.container.getStore()).iterator();

         do {
            if (!iterator.hasNext()) {
               match = null;
               break search;
            }

            match = iterator.next();
         } while (((TutorialItem)match).getTutorialType() != this.tutorialType);
      }

      TutorialItem tutorialItem = (TutorialItem)match;
      // With no match, nothing is submitted and the list stays empty.
      if (tutorialItem != null) {
         List images = tutorialItem.getImages();
         // Null images become an empty list, so the adapter always gets a non-null list.
         if (images == null) {
            images = CollectionsKt.emptyList();
         }

         this.adapter.getValue().submitList(images);
      }
   }
}
