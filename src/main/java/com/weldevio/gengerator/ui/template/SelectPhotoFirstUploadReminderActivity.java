package com.weldevio.gengerator.ui.template;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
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
import unnamed.SessionStore;
import unnamed.PhotoReminderBinding;

/**
 * Shows the upload tips for one tutorial type before the user picks a photo.
 */
public final class SelectPhotoFirstUploadReminderActivity extends BaseBindingActivity<PhotoReminderBinding> {
   public static final int initialValue;
   /**
    * -1 means no type was passed in the intent.
    */
   public int tutorialType = -1;
   /**
    * Created on first getValue in setupViews, then the same adapter is reused.
    */
   public final Lazy adapter = LazyKt.lazy(TutorialImageAdapter::new);

   static {
      initialValue = 0;
   }

   @Override
   public final PhotoReminderBinding createBinding() {
      // Same lookup as the other screens. tvTitle is required but not stored in the binding.
      View layoutView = this.getLayoutInflater().inflate(R.layout.activity_select_photo_first_upload_reminder_layout, null, false);
      int indexOfChild = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(layoutView, R.id.btnSubmit);
      if (btnSubmit != null) {
         indexOfChild = R.id.checkbox;
         MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(layoutView, R.id.checkbox);
         if (checkbox != null) {
            indexOfChild = R.id.recyclerReminder;
            RecyclerView recyclerReminder = (RecyclerView) ViewBindings.findChildViewById(layoutView, R.id.recyclerReminder);
            if (recyclerReminder != null) {
               indexOfChild = R.id.topMenuReminder;
               TitleBarView topMenuReminder = (TitleBarView) ViewBindings.findChildViewById(layoutView, R.id.topMenuReminder);
               if (topMenuReminder != null) {
                  indexOfChild = R.id.tvTitle;
                  if ((AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.tvTitle) != null) {
                     return new PhotoReminderBinding((ConstraintLayout)layoutView, btnSubmit, checkbox, recyclerReminder, topMenuReminder);
                  }
               }
            }
         }
      }

      ThrowHelpers.throwNullPointer("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(indexOfChild)));
      return null;
   }

   @Override
   public final void onPreCreate() {
      // setupViews matches tutorials against this value. A missing "type" extra leaves -1.
      this.tutorialType = this.getIntent().getIntExtra("type", -1);
   }

   @Override
   public final void setupViews() {
      ((PhotoReminderBinding)this.getBinding()).topMenuReminder.setOnBackClickListener(new ClickDispatcher(this, 21));
      ((PhotoReminderBinding)this.getBinding()).topMenuReminder.setTitle("Select Photo");
      ((PhotoReminderBinding)this.getBinding()).topMenuReminder.setRightMenuVisible(false);
      MaterialButton submitButton = ((PhotoReminderBinding)this.getBinding()).btnSubmit;
      ViewUtils.setClickAction(submitButton, new CallbackAdapter(this, 16));
      RecyclerView recyclerView = ((PhotoReminderBinding)this.getBinding()).recyclerReminder;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(layoutManager);
      TutorialImageAdapter adapter = (TutorialImageAdapter)this.adapter.getValue();
      recyclerView.setAdapter(adapter);

      // Find the tutorial matching the requested type
      Object match;
      // Linear search where the first tutorial with an equal type wins. If the iterator runs out,
      // match is null.
      search: {
         Iterator iterator = GenStoreKt.getTutorials(SessionStore.container.getStore()).iterator();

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
         List adapter1 = images;
         // Null images become an empty list, so the adapter always gets a non-null list.
         if (images == null) {
            adapter1 = CollectionsKt.emptyList();
         }

         ((TutorialImageAdapter)this.adapter.getValue()).submitList(adapter1);
      }
   }
}
