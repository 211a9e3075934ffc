/*
 * Holds typed references to the views of the bad_version_update_dialog layout: a FrameLayout root,
 * a constraint container, a button, a title, a subtitle and a divider. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every child by id and either returns a fully populated binding
 * or throws. The constructor is private, so each instance comes from bind and all its fields are
 * non-null.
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

public final class BadVersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final Button alertUpdateButton1;

  @NonNull
  public final TextView alertUpdateSubtitle;

  @NonNull
  public final TextView alertUpdateTitle;

  @NonNull
  public final View dividerHorizontal2;

  private BadVersionUpdateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertLayout, @NonNull Button alertUpdateButton1,
      @NonNull TextView alertUpdateSubtitle, @NonNull TextView alertUpdateTitle,
      @NonNull View dividerHorizontal2) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertUpdateButton1 = alertUpdateButton1;
    this.alertUpdateSubtitle = alertUpdateSubtitle;
    this.alertUpdateTitle = alertUpdateTitle;
    this.dividerHorizontal2 = dividerHorizontal2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view below instead, because attaching during inflation would
    // return the parent rather than the new root, and bind needs the root itself. When parent is
    // non-null it still supplies the root's layout params, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bad_version_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadVersionUpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_layout;
      // findChildViewById searches below the root, so each id must belong to a descendant of the
      // FrameLayout.
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertUpdateButton1;
      Button alertUpdateButton1 = ViewBindings.findChildViewById(rootView, id);
      if (alertUpdateButton1 == null) {
        break missingId;
      }

      id = R.id.alert_update_subtitle;
      TextView alertUpdateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertUpdateSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_update_title;
      TextView alertUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertUpdateTitle == null) {
        break missingId;
      }

      id = R.id.divider_horizontal2;
      View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new BadVersionUpdateDialogBinding((FrameLayout) rootView, alertLayout,
          alertUpdateButton1, alertUpdateSubtitle, alertUpdateTitle, dividerHorizontal2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
