/*
 * Binds the alert_dialog_set_up_pin layout: a FrameLayout root containing two Buttons, an
 * EditText, a second FrameLayout, a ConstraintLayout, two TextViews and two plain Views. It
 * follows the same inflate-then-bind flow as the other alert bindings. inflate builds the tree,
 * and bind resolves nine children by id in a fixed order, calling the private constructor only
 * when all are present. Compared with the three-button PIN binding, it has two Buttons and a
 * divider_vertical instead of a third Button with divider2 and divider3.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

// clang-format off
public final class AlertDialogSetUpPinBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout frameForEditText;

  @NonNull
  public final EditText setPinEditText;

  /**
   * Private; bind is the only caller and passes the root plus nine views already confirmed
   * non-null.
   */
  private AlertDialogSetUpPinBinding(@NonNull FrameLayout rootView, @NonNull Button alertButton1,
      @NonNull Button alertButton2, @NonNull ConstraintLayout alertLayout,
      @NonNull TextView alertSubtitle, @NonNull TextView alertTitle,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull FrameLayout frameForEditText, @NonNull EditText setPinEditText) {
    this.rootView = rootView;
    this.alertButton1 = alertButton1;
    this.alertButton2 = alertButton2;
    this.alertLayout = alertLayout;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.frameForEditText = frameForEditText;
    this.setPinEditText = setPinEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSetUpPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSetUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the result is the layout root; a non-null parent only lends
    // its layout params type.
    View root = inflater.inflate(R.layout.alert_dialog_set_up_pin, parent, false);
    // With attachToParent true the root is added to parent by hand, which needs parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSetUpPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in the order below; the first null breaks out, and the lines after this block
    // run only on that path.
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

      id = R.id.frame_for_edit_text;
      FrameLayout frameForEditText = ViewBindings.findChildViewById(rootView, id);
      if (frameForEditText == null) {
        break missingId;
      }

      id = R.id.set_pin_EditText;
      EditText setPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (setPinEditText == null) {
        break missingId;
      }

      // Reached after all nine lookups found a view; the root must be a FrameLayout for this cast
      // to succeed.
      return new AlertDialogSetUpPinBinding((FrameLayout) rootView, alertButton1, alertButton2,
          alertLayout, alertSubtitle, alertTitle, dividerHorizontal, dividerVertical,
          frameForEditText, setPinEditText);
    }
    // Example: when frame_for_edit_text is absent, the eighth lookup fails, set_pin_EditText is
    // never looked up, and the message carries id/frame_for_edit_text in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
