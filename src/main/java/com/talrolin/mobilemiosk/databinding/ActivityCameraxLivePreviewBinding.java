/*
 * Binds the camera live-preview layout to typed fields. Either inflate the layout or wrap an
 * existing root with bind. bind looks up five required child views by ID and fails on the first
 * one that is absent. The resulting object holds the ConstraintLayout root and direct references
 * to the control bar, graphic overlay, scanner image, camera PreviewView and text view.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;
import com.talrolin.ui.scanner.GraphicOverlay;

public final class ActivityCameraxLivePreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView imageCirceScanner;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView textView4;

  private ActivityCameraxLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout control, @NonNull GraphicOverlay graphicOverlay,
      @NonNull ImageView imageCirceScanner, @NonNull PreviewView previewView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.control = control;
    this.graphicOverlay = graphicOverlay;
    this.imageCirceScanner = imageCirceScanner;
    this.previewView = previewView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraxLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraxLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from the parent without adding the view. Adding happens once, below, if requested.
    View root = inflater.inflate(R.layout.activity_camerax_live_preview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument inflate passes null and
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraxLivePreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. For example,
    // if preview_view is absent, control, graphic_overlay and image_circe_scanner are found first,
    // the error reports preview_view, and textView4 is never searched.
    missingId: {
      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.image_circe_scanner;
      ImageView imageCirceScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageCirceScanner == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A root of any other type
      // throws a ClassCastException here.
      return new ActivityCameraxLivePreviewBinding((ConstraintLayout) rootView, control,
          graphicOverlay, imageCirceScanner, previewView, textView4);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
