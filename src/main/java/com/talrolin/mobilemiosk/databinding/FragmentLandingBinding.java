/*
 * Binds the fragment_landing layout: a RelativeLayout root with two image buttons for race and
 * sports. inflate builds the tree and passes its root to bind. bind finds both buttons by id,
 * casts the root for rootLayout, and throws naming the first button it cannot find.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgbtnRace;

  @NonNull
  public final ImageButton imgbtnSports;

  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgbtnRace, @NonNull ImageButton imgbtnSports,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imgbtnRace = imgbtnRace;
    this.imgbtnSports = imgbtnSports;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the new root as the value for bind; the optional attach then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // imgbtnRace is checked first, so if both buttons are missing the message names imgbtnRace.
      id = R.id.imgbtnRace;
      ImageButton imgbtnRace = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRace == null) {
        break missingId;
      }

      id = R.id.imgbtnSports;
      ImageButton imgbtnSports = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnSports == null) {
        break missingId;
      }

      // The root is obtained by cast because findChildViewById looks only at descendants. This
      // runs after both lookups, so a missing button is reported even when the root has the wrong
      // type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentLandingBinding((RelativeLayout) rootView, imgbtnRace, imgbtnSports,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
