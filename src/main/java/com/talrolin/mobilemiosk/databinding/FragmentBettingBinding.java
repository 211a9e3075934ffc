/*
 * Binds the fragment_betting layout: a RelativeLayout root holding a WebView for content, login
 * and test buttons, two overlay layouts, an icon, an info container and several text views.
 * Callers inflate the layout or bind an existing root. bind looks up ten children by id in field
 * order and casts the root for the eleventh field, rootLayout. A binding is created only when
 * every lookup succeeds, so all its public fields are non-null; the first missing id ends the
 * search and becomes the exception message.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class FragmentBettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView bettingContent;

  @NonNull
  public final Button bettingLogin;

  @NonNull
  public final RelativeLayout bettingOverlayCircle;

  @NonNull
  public final RelativeLayout bettingOverlayConnectionProblem;

  @NonNull
  public final ImageView imageIconNoconnect;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final TextView playShotIgt;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button testButton;

  @NonNull
  public final TextView tvOutOfRangeTitle;

  /**
   * Only bind calls this private constructor, so each field is set from a view that bind has
   * already checked for null.
   */
  private FragmentBettingBinding(@NonNull RelativeLayout rootView, @NonNull WebView bettingContent,
      @NonNull Button bettingLogin, @NonNull RelativeLayout bettingOverlayCircle,
      @NonNull RelativeLayout bettingOverlayConnectionProblem, @NonNull ImageView imageIconNoconnect,
      @NonNull RelativeLayout infoContainer, @NonNull TextView playShotIgt,
      @NonNull TextView poweredBy, @NonNull RelativeLayout rootLayout, @NonNull Button testButton,
      @NonNull TextView tvOutOfRangeTitle) {
    this.rootView = rootView;
    this.bettingContent = bettingContent;
    this.bettingLogin = bettingLogin;
    this.bettingOverlayCircle = bettingOverlayCircle;
    this.bettingOverlayConnectionProblem = bettingOverlayConnectionProblem;
    this.imageIconNoconnect = imageIconNoconnect;
    this.infoContainer = infoContainer;
    this.playShotIgt = playShotIgt;
    this.poweredBy = poweredBy;
    this.rootLayout = rootLayout;
    this.testButton = testButton;
    this.tvOutOfRangeTitle = tvOutOfRangeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the fragment's own root, which bind expects;
    // the optional attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_betting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The search stops at the first gap, so later views are never looked up; with betting_login
    // and test_button both missing, the message names betting_login only.
    missingId: {
      id = R.id.betting_content;
      WebView bettingContent = ViewBindings.findChildViewById(rootView, id);
      if (bettingContent == null) {
        break missingId;
      }

      id = R.id.betting_login;
      Button bettingLogin = ViewBindings.findChildViewById(rootView, id);
      if (bettingLogin == null) {
        break missingId;
      }

      id = R.id.betting_overlay_circle;
      RelativeLayout bettingOverlayCircle = ViewBindings.findChildViewById(rootView, id);
      if (bettingOverlayCircle == null) {
        break missingId;
      }

      id = R.id.betting_overlay_connection_problem;
      RelativeLayout bettingOverlayConnectionProblem = ViewBindings.findChildViewById(rootView, id);
      if (bettingOverlayConnectionProblem == null) {
        break missingId;
      }

      id = R.id.image_icon_noconnect;
      ImageView imageIconNoconnect = ViewBindings.findChildViewById(rootView, id);
      if (imageIconNoconnect == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.play_shot_igt;
      TextView playShotIgt = ViewBindings.findChildViewById(rootView, id);
      if (playShotIgt == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken by cast because findChildViewById searches only
      // descendants. It sits between the lookups in field order, so a root that is not a
      // RelativeLayout throws ClassCastException here, before test_button is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.test_button;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.tv_out_of_range_title;
      TextView tvOutOfRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfRangeTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout, so getRoot() and rootLayout
      // return the same object.
      return new FragmentBettingBinding((RelativeLayout) rootView, bettingContent, bettingLogin,
          bettingOverlayCircle, bettingOverlayConnectionProblem, imageIconNoconnect, infoContainer,
          playShotIgt, poweredBy, rootLayout, testButton, tvOutOfRangeTitle);
    }
    // The message carries the resource name rather than the raw integer, in the form
    // package:id/powered_by when powered_by is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
