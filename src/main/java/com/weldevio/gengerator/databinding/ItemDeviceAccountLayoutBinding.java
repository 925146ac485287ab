/*
 * Binds one device-account row: bind finds the tvEmail and tvRemove text views under a
 * ConstraintLayout root, and the private constructor keeps them with the root. Rows are made only
 * through inflate or bind.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevio.gengerator.R;

/** View binding of item_device_account_layout (one row of DeviceAdapter). */
public final class ItemDeviceAccountLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView tvRemove;

    private ItemDeviceAccountLayoutBinding(ConstraintLayout rootView, AppCompatTextView tvEmail, AppCompatTextView tvRemove) {
        this.rootView = rootView;
        this.tvEmail = tvEmail;
        this.tvRemove = tvRemove;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDeviceAccountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeviceAccountLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device_account_layout, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemDeviceAccountLayoutBinding bind(View rootView) {
        // id follows the lookup in progress, so the throw names the first view not found. tvEmail
        // absent leaves id at R.id.tvEmail and skips the tvRemove lookup; tvEmail present but
        // tvRemove absent leaves id at R.id.tvRemove.
        int id = R.id.tvEmail;
        AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
        if (tvEmail != null) {
            id = R.id.tvRemove;
            AppCompatTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove != null) {
                return new ItemDeviceAccountLayoutBinding((ConstraintLayout) rootView, tvEmail, tvRemove);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
