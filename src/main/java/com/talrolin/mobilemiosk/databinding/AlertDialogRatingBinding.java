/*
 * Gives typed access to the alert_dialog_rating layout: a FrameLayout root with a
 * ConstraintLayout, two Buttons, two TextViews and two plain Views. inflate turns the layout into
 * views and passes the root to bind. bind resolves the seven children by id, starting with
 * alert_layout, and either builds the instance or throws for the first one missing. Ids such as
 * alert_layout and divider_horizontal are the same R.id constants other alert bindings use; each
 * bind searches only under the root it is given.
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
public final class AlertDialogRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final Button alertRatingButton1;

  @NonNull
  public final Button alertRatingButton2;

  @NonNull
  public final TextView alertRatingSubtitle;

  @NonNull
  public final TextView alertRatingTitle;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerHorizontal2;

  /**
   * Private, reached only from bind after every lookup succeeded, so none of the stored views is
   * null.
   */
  private AlertDialogRatingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertLayout, @NonNull Button alertRatingButton1,
      @NonNull Button alertRatingButton2, @NonNull TextView alertRatingSubtitle,
      @NonNull TextView alertRatingTitle, @NonNull View dividerHorizontal,
      @NonNull View dividerHorizontal2) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertRatingButton1 = alertRatingButton1;
    this.alertRatingButton2 = alertRatingButton2;
    this.alertRatingSubtitle = alertRatingSubtitle;
    this.alertRatingTitle = alertRatingTitle;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerHorizontal2 = dividerHorizontal2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent, when non-null, only
    // shapes the root's layout params at this point.
    View root = inflater.inflate(R.layout.alert_dialog_rating, parent, false);
    // Attaching needs a non-null parent; true with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null from any lookup breaks to the code after the block, skipping the return; id then
    // holds the id that was not found.
    missingId: {
      id = R.id.alert_layout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertRatingButton1;
      Button alertRatingButton1 = ViewBindings.findChildViewById(rootView, id);
      if (alertRatingButton1 == null) {
        break missingId;
      }

      id = R.id.alertRatingButton2;
      Button alertRatingButton2 = ViewBindings.findChildViewById(rootView, id);
      if (alertRatingButton2 == null) {
        break missingId;
      }

      id = R.id.alert_rating_subtitle;
      TextView alertRatingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertRatingSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_rating_title;
      TextView alertRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertRatingTitle == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_horizontal2;
      View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal2 == null) {
        break missingId;
      }

      // Runs only once all seven lookups returned views; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new AlertDialogRatingBinding((FrameLayout) rootView, alertLayout, alertRatingButton1,
          alertRatingButton2, alertRatingSubtitle, alertRatingTitle, dividerHorizontal,
          dividerHorizontal2);
    }
    // getResourceName yields the id's package:type/entry name; if alert_rating_title is missing,
    // the message ends in id/alert_rating_title and the two divider ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
