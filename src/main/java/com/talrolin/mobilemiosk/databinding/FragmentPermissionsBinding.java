/*
 * Binds the fragment_permissions layout: a RelativeLayout root with a logo image and a text view.
 * bind casts the root before any lookup. It then finds the logo and the text view by id and throws
 * naming the first one that is missing.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout logInFragmentRootLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView playShotIgt;

  private FragmentPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout logInFragmentRootLayout, @NonNull ImageView logo,
      @NonNull TextView playShotIgt) {
    this.rootView = rootView;
    this.logInFragmentRootLayout = logInFragmentRootLayout;
    this.logo = logo;
    this.playShotIgt = playShotIgt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the new root for bind; the attach that may
    // follow needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type throws ClassCastException before any id is
    // checked. The cast value is the root itself, so logInFragmentRootLayout and getRoot() return
    // the same object.
    RelativeLayout logInFragmentRootLayout = (RelativeLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This id is checked only after the logo is found, so when both views are missing the
      // message names logo.
      id = R.id.play_shot_igt;
      TextView playShotIgt = ViewBindings.findChildViewById(rootView, id);
      if (playShotIgt == null) {
        break missingId;
      }

      return new FragmentPermissionsBinding((RelativeLayout) rootView, logInFragmentRootLayout, logo,
          playShotIgt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
