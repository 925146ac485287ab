/*
 * Inflates one dialog layout and looks up ten child views by id, keeping each in a public final
 * field next to the root. Both inflate overloads end in bind. bind finds every view first and
 * builds the object only when all ten exist, so a caller never gets a binding with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldevio.gengerator.R;

/** View binding of dialog_ai_gen_result_layout: ResultDialog, the photo and parameter sheet of AIGenActivity. */
public final class AiGenResultBinding implements ViewBinding {
    /**
     * The inflated view itself, which getRoot returns; the other fields are its descendants.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout generateLayout;
    public final ShapeableImageView selectOneImage;
    public final ShapeableImageView selectTwoImage;
    public final AppCompatImageView photoAddImage;
    public final AppCompatTextView modelLabel;
    public final RecyclerView modeRecycler;
    public final AppCompatTextView durationLabel;
    public final RecyclerView durationRecycler;
    public final AppCompatTextView costText;

    /**
     * Private, so bind is the only way in, and it calls this only after its null check has passed.
     */
    private AiGenResultBinding(ConstraintLayout rootView, AppCompatImageView closeImage, ConstraintLayout generateLayout,
            ShapeableImageView selectOneImage, ShapeableImageView selectTwoImage, AppCompatImageView photoAddImage,
            AppCompatTextView modelLabel, RecyclerView modeRecycler, AppCompatTextView durationLabel,
            RecyclerView durationRecycler, AppCompatTextView costText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.generateLayout = generateLayout;
        this.selectOneImage = selectOneImage;
        this.selectTwoImage = selectTwoImage;
        this.photoAddImage = photoAddImage;
        this.modelLabel = modelLabel;
        this.modeRecycler = modeRecycler;
        this.durationLabel = durationLabel;
        this.durationRecycler = durationRecycler;
        this.costText = costText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AiGenResultBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have nothing to build LayoutParams
        // from, so the dialog window decides the sheet's size.
        return inflate(inflater, null, false);
    }

    public static AiGenResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent only supplies LayoutParams. Attaching is a separate
        // addView, and with attachToParent true a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_ai_gen_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AiGenResultBinding bind(View root) {
        // findChildViewById searches the views below root, so an id on root itself is not matched.
        AppCompatImageView closeImage = ViewBindings.findChildViewById(root, R.id.imageParamsClose);
        ConstraintLayout generateLayout = ViewBindings.findChildViewById(root, R.id.conParamsGenerate);
        ShapeableImageView selectOneImage = ViewBindings.findChildViewById(root, R.id.imageParamsOne);
        ShapeableImageView selectTwoImage = ViewBindings.findChildViewById(root, R.id.imageParamsTwo);
        AppCompatImageView photoAddImage = ViewBindings.findChildViewById(root, R.id.imageParamsAdd);
        AppCompatTextView modelLabel = ViewBindings.findChildViewById(root, R.id.tvModelLabel);
        RecyclerView modeRecycler = ViewBindings.findChildViewById(root, R.id.recyclerModel);
        AppCompatTextView durationLabel = ViewBindings.findChildViewById(root, R.id.tvDurationLabel);
        RecyclerView durationRecycler = ViewBindings.findChildViewById(root, R.id.recyclerDuration);
        AppCompatTextView costText = ViewBindings.findChildViewById(root, R.id.tvParamsCredit);
        // A single missing id fails the whole bind, and the message names only the layout, not the
        // id.
        if (closeImage == null || generateLayout == null || selectOneImage == null || selectTwoImage == null
                || photoAddImage == null || modelLabel == null || modeRecycler == null || durationLabel == null
                || durationRecycler == null || costText == null) {
            throw new NullPointerException("Missing required view in dialog_ai_gen_result_layout");
        }
        // The cast runs only after all ten lookups succeed, so a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new AiGenResultBinding((ConstraintLayout) root, closeImage, generateLayout, selectOneImage, selectTwoImage,
                photoAddImage, modelLabel, modeRecycler, durationLabel, durationRecycler, costText);
    }
}
