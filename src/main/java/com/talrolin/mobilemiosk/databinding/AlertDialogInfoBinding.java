/*
 * Holds typed references to the five required children of the alert_dialog_info layout (one
 * Button, a ConstraintLayout, two TextViews and a plain View) plus its FrameLayout root. inflate
 * builds the tree and hands the root to bind. bind finds each child by id in a fixed order and
 * fails on the first one that is absent.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

// clang-format off
public final class AlertDialogInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alertButton1;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View dividerHorizontal;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private AlertDialogInfoBinding(@NonNull FrameLayout rootView, @NonNull Button alertButton1,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertSubtitle,
      @NonNull TextView alertTitle, @NonNull View dividerHorizontal) {
    this.rootView = rootView;
    this.alertButton1 = alertButton1;
    this.alertLayout = alertLayout;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.dividerHorizontal = dividerHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the layout root; with
    // attachToParent true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from any lookup lands after this block, where id still holds the failing id.
    missingId: {
      id = R.id.alertButton1;
      Button alertButton1 = ViewBindings.findChildViewById(rootView, id);
      if (alertButton1 == null) {
        break missingId;
      }

      id = R.id.alert_layout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alert_subtitle;
      TextView alertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      // With all five children found, rootView is cast to FrameLayout; a root of any other view
      // type throws ClassCastException here.
      return new AlertDialogInfoBinding((FrameLayout) rootView, alertButton1, alertLayout,
          alertSubtitle, alertTitle, dividerHorizontal);
    }
    // Example: a layout lacking alert_subtitle stops at the third lookup, and the message names
    // that id, never the later alert_title or divider_horizontal even if they are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
