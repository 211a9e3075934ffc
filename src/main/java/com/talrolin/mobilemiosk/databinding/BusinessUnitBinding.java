/*
 * Binds the business_unit layout, whose root is a LinearLayout containing an edit field, and
 * exposes that root twice: through getRoot and through the public root field. Only the edit field
 * is looked up, and bind throws when it is absent.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class BusinessUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editBusinessUnit;

  @NonNull
  public final LinearLayout root;

  private BusinessUnitBinding(@NonNull LinearLayout rootView, @NonNull EditText editBusinessUnit,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.editBusinessUnit = editBusinessUnit;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind; a
    // requested attachment follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.business_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit_business_unit;
      EditText editBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (editBusinessUnit == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up because findChildViewById searches only
      // the root's descendants; root and rootView therefore refer to the same object.
      LinearLayout root = (LinearLayout) rootView;

      return new BusinessUnitBinding((LinearLayout) rootView, editBusinessUnit, root);
    }
    // For example, a missing edit field gives a message naming the resource in the form
    // package:id/edit_business_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
