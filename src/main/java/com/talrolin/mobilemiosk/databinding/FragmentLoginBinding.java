/*
 * Binds the fragment_login layout: a RelativeLayout root with a login button, user name and
 * password edit fields, and their labels. Both inflate methods lead to bind, which looks up five
 * children by id and takes the root itself as logInFragmentRootLayout. It returns a binding only
 * when all five children are present. On the first missing view, bind throws a
 * NullPointerException carrying that view's resource name.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUserName;

  @NonNull
  public final RelativeLayout logInFragmentRootLayout;

  @NonNull
  public final TextView textViewPassword;

  @NonNull
  public final TextView textViewUserName;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLogin,
      @NonNull EditText editTextPassword, @NonNull EditText editTextUserName,
      @NonNull RelativeLayout logInFragmentRootLayout, @NonNull TextView textViewPassword,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editTextPassword = editTextPassword;
    this.editTextUserName = editTextUserName;
    this.logInFragmentRootLayout = logInFragmentRootLayout;
    this.textViewPassword = textViewPassword;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than the parent because attachment is left to the
    // next step; that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: button_login, edit_text_password, edit_text_user_name, then
      // text_view_password and text_view_user_name. With the password field and its label both
      // missing, the message names edit_text_password.
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_user_name;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      // logInFragmentRootLayout is the root, not a child found by id, so it and getRoot() return
      // the same object. A root that is not a RelativeLayout throws ClassCastException here, after
      // the first three lookups pass.
      RelativeLayout logInFragmentRootLayout = (RelativeLayout) rootView;

      id = R.id.text_view_password;
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      id = R.id.text_view_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      return new FragmentLoginBinding((RelativeLayout) rootView, buttonLogin, editTextPassword,
          editTextUserName, logInFragmentRootLayout, textViewPassword, textViewUserName);
    }
    // The resource name has the form package:id/entry, for example package:id/text_view_user_name
    // when only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
