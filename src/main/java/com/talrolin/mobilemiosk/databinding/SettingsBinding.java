/*
 * Wraps the inflated settings layout and holds typed references to its three buttons and one text
 * view, so callers avoid repeated lookups. Either inflate overload loads the layout and hands the
 * root to bind, which finds each child by id and throws if any is absent. bind can also be called
 * directly on a view that is already inflated. The root must be a ConstraintLayout, since bind
 * casts it to that type.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnterBusinessUnit;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final Button buttonUnlockDevice;

  @NonNull
  public final TextView textView2;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnterBusinessUnit, @NonNull Button buttonSettings,
      @NonNull Button buttonUnlockDevice, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonEnterBusinessUnit = buttonEnterBusinessUnit;
    this.buttonSettings = buttonSettings;
    this.buttonUnlockDevice = buttonUnlockDevice;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the parent is used only to build layout params;
    // attaching is done separately below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before the null check, so after a break id holds the first
      // missing view's id; the order of the checks decides which id is reported when several are
      // missing.
      id = R.id.button_enter_business_unit;
      Button buttonEnterBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterBusinessUnit == null) {
        break missingId;
      }

      id = R.id.button_settings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_unlock_device;
      Button buttonUnlockDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockDevice == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, buttonEnterBusinessUnit,
          buttonSettings, buttonUnlockDevice, textView2);
    }
    // Turns the numeric id into its resource name, so the message names the view, for example a
    // missing button_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
