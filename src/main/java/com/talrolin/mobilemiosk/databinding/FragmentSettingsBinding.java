/*
 * Holds typed references to the views of the settings layout, made either by inflating that layout
 * or by binding a view tree that already exists. Both inflate overloads end in bind. bind looks up
 * each required child by id and builds the binding only when all seven are found; otherwise it
 * throws, naming the first id that is missing. Every field is final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

/**
 * Binds fragment_settings: five buttons and two texts, all of them required.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class, so getRoot can return
   * it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final Button buttonCheckUpdate;

  @NonNull
  public final Button buttonEnterBusinessUnit;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final Button buttonUnlockDevice;

  @NonNull
  public final TextView textViewEnterBusinessUnit;

  @NonNull
  public final TextView textViewVersion;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangePassword, @NonNull Button buttonCheckUpdate,
      @NonNull Button buttonEnterBusinessUnit, @NonNull Button buttonSettings,
      @NonNull Button buttonUnlockDevice, @NonNull TextView textViewEnterBusinessUnit,
      @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonCheckUpdate = buttonCheckUpdate;
    this.buttonEnterBusinessUnit = buttonEnterBusinessUnit;
    this.buttonSettings = buttonSettings;
    this.buttonUnlockDevice = buttonUnlockDevice;
    this.textViewEnterBusinessUnit = textViewEnterBusinessUnit;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout's own root. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Also applies on the attach path: bind searches under root, which is now the parent's child,
    // not the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one leaves its id for the error below.
    int id;
    // The labeled block is left by break whenever a lookup returns null. Its normal end is the
    // return, so the code after the block runs only for a missing view, with id still holding that
    // view's id. For example, if button_settings is absent, the first three lookups succeed, id
    // becomes R.id.button_settings, the null check breaks, and the message names that resource.
    missingId: {
      id = R.id.button_change_password;
      Button buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.button_check_update;
      Button buttonCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckUpdate == null) {
        break missingId;
      }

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

      id = R.id.text_view_enter_business_unit;
      TextView textViewEnterBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterBusinessUnit == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, buttonChangePassword,
          buttonCheckUpdate, buttonEnterBusinessUnit, buttonSettings, buttonUnlockDevice,
          textViewEnterBusinessUnit, textViewVersion);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than an empty binding, so a layout that lacks a required view
    // fails at bind time and not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
