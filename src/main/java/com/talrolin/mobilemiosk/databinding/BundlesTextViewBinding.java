/*
 * Binds the bundles_text_view layout, a FrameLayout root holding an image field named radioButton
 * and a text view, to typed fields. inflate creates the view tree and hands its root to bind,
 * which resolves both children by id. A binding exists only when both children are found.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class BundlesTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView textStates;

  private BundlesTextViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView radioButton,
      @NonNull TextView textStates) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textStates = textStates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundlesTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundlesTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the new root, which bind requires;
    // attaching is then done by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bundles_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundlesTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in field order, so if both views are missing the message names
    // radioButton.
    missingId: {
      id = R.id.radioButton;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textStates;
      TextView textStates = ViewBindings.findChildViewById(rootView, id);
      if (textStates == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new BundlesTextViewBinding((FrameLayout) rootView, radioButton, textStates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
