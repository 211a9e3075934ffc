/*
 * Binds the bundle-selection layout to typed fields for its continue button, error text, two
 * guidelines, item list, progress group, progress bar and five text views. inflate builds the
 * layout and passes its root to bind. bind finds all eleven children by ID in a fixed order. It
 * returns a binding only if every one exists; otherwise it throws, naming the first missing ID.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class ActivityChooseBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView errorTextView;

  /**
   * Guidelines are invisible positioning helpers, yet bind still requires both to be present in
   * the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references. It is
   * looked up by ID like any other child and must exist.
   */
  @NonNull
  public final Group progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView subtitleMultistate;

  @NonNull
  public final TextView superbookLogoTextView;

  @NonNull
  public final TextView titleMultistate;

  /**
   * Private, so the only way to get an instance is through bind, which supplies all eleven views
   * only after every lookup succeeds.
   */
  private ActivityChooseBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull TextView errorTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull RecyclerView itemsRecycler, @NonNull Group progress,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView subtitleMultistate, @NonNull TextView superbookLogoTextView,
      @NonNull TextView titleMultistate) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.errorTextView = errorTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.itemsRecycler = itemsRecycler;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.subtitleMultistate = subtitleMultistate;
    this.superbookLogoTextView = superbookLogoTextView;
    this.titleMultistate = titleMultistate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it at most once, by the
    // check below.
    View root = inflater.inflate(R.layout.activity_choose_bundle, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The
      // one-argument inflate passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBundleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order written, and id is overwritten before each one. If guideline1 is
    // missing, for example, button_continue and errorTextView have already been found, the break
    // leaves id equal to R.id.guideline1, and none of the remaining eight views are searched.
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // The Group's ID comes from the same ID space as the other children and is found with the
      // same child lookup.
      id = R.id.progress;
      Group progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.subtitle_multistate;
      TextView subtitleMultistate = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMultistate == null) {
        break missingId;
      }

      id = R.id.superbookLogoTextView;
      TextView superbookLogoTextView = ViewBindings.findChildViewById(rootView, id);
      if (superbookLogoTextView == null) {
        break missingId;
      }

      id = R.id.title_multistate;
      TextView titleMultistate = ViewBindings.findChildViewById(rootView, id);
      if (titleMultistate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type throws a
      // ClassCastException.
      return new ActivityChooseBundleBinding((ConstraintLayout) rootView, buttonContinue,
          errorTextView, guideline1, guideline2, itemsRecycler, progress, progressBar, progressText,
          subtitleMultistate, superbookLogoTextView, titleMultistate);
    }
    // The message uses the resource name of whichever ID was last assigned, which is the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
