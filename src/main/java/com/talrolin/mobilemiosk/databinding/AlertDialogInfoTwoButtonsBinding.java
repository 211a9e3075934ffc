/*
 * Binds the alert_dialog_info_two_buttons layout: its FrameLayout root, two Buttons, a
 * ConstraintLayout, two TextViews and two plain Views. The inflate overloads produce the tree.
 * bind looks up the seven children in declared order and builds the instance only if all are
 * present; otherwise it throws, naming the first one that is absent.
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
public final class AlertDialogInfoTwoButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alertButton1;

  @NonNull
  public final Button alertButton2;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  /**
   * Private; the only caller is bind, so every view stored here was checked for null before
   * assignment.
   */
  private AlertDialogInfoTwoButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button alertButton1, @NonNull Button alertButton2,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertSubtitle,
      @NonNull TextView alertTitle, @NonNull View dividerHorizontal,
      @NonNull View dividerVertical) {
    this.rootView = rootView;
    this.alertButton1 = alertButton1;
    this.alertButton2 = alertButton2;
    this.alertLayout = alertLayout;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogInfoTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogInfoTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot is false so the returned view is the
    // layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.alert_dialog_info_two_buttons, parent, false);
    // Attaching happens here rather than in the inflater; parent must then be non-null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogInfoTwoButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each null result jumps straight to the error code below; the successful path returns from
    // inside the block and never reaches it.
    missingId: {
      id = R.id.alertButton1;
      Button alertButton1 = ViewBindings.findChildViewById(rootView, id);
      if (alertButton1 == null) {
        break missingId;
      }

      id = R.id.alertButton2;
      Button alertButton2 = ViewBindings.findChildViewById(rootView, id);
      if (alertButton2 == null) {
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

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the root to be a FrameLayout.
      return new AlertDialogInfoTwoButtonsBinding((FrameLayout) rootView, alertButton1, alertButton2,
          alertLayout, alertSubtitle, alertTitle, dividerHorizontal, dividerVertical);
    }
    // For example, if divider_vertical, the last lookup, is missing, id equals
    // R.id.divider_vertical here and the message ends with its resource name id/divider_vertical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
