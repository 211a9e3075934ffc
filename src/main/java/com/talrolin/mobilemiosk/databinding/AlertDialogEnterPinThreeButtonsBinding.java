/*
 * Gives typed access to the views of the alert_dialog_enter_pin_three_buttons layout: a
 * FrameLayout root with three Buttons, an EditText, a second FrameLayout, a ConstraintLayout, two
 * TextViews and three plain Views. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id and then calls the private constructor. Every
 * field is final and set once, so a binding keeps pointing at the tree it was built from.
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
public final class AlertDialogEnterPinThreeButtonsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as FrameLayout
   * rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alertButton1;

  @NonNull
  public final Button alertButton2;

  @NonNull
  public final Button alertButton3;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final FrameLayout frameForEditText;

  @NonNull
  public final EditText setPinEditText;

  private AlertDialogEnterPinThreeButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button alertButton1, @NonNull Button alertButton2, @NonNull Button alertButton3,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertSubtitle,
      @NonNull TextView alertTitle, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerHorizontal, @NonNull FrameLayout frameForEditText,
      @NonNull EditText setPinEditText) {
    this.rootView = rootView;
    this.alertButton1 = alertButton1;
    this.alertButton2 = alertButton2;
    this.alertButton3 = alertButton3;
    this.alertLayout = alertLayout;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerHorizontal = dividerHorizontal;
    this.frameForEditText = frameForEditText;
    this.setPinEditText = setPinEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no parent-derived layout params and the
   * caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static AlertDialogEnterPinThreeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogEnterPinThreeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent, if given, still supplies fitting layout params.
    View root = inflater.inflate(R.layout.alert_dialog_enter_pin_three_buttons, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogEnterPinThreeButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after it runs
    // only on failure, with id left at the id that was not found.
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

      id = R.id.alertButton3;
      Button alertButton3 = ViewBindings.findChildViewById(rootView, id);
      if (alertButton3 == null) {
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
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

      // Reached only when all eleven lookups succeeded; the cast needs the layout's root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new AlertDialogEnterPinThreeButtonsBinding((FrameLayout) rootView, alertButton1,
          alertButton2, alertButton3, alertLayout, alertSubtitle, alertTitle, divider2, divider3,
          dividerHorizontal, frameForEditText, setPinEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // set_pin_EditText gives a message ending in id/set_pin_EditText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is reported: with both alertButton2 and divider3 absent,
    // the message names alertButton2 because its lookup comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
