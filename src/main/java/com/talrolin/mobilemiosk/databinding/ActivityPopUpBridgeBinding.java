/*
 * Binds the pop-up bridge layout, a LinearLayout root that must hold one WebView with the
 * cashier_web_view ID. This is the same ID the cashier binding uses. inflate builds the layout and
 * passes its root to bind. bind returns a binding holding the root and the WebView, or throws
 * naming the missing ID.
 */
package com.talrolin.mobilemiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolin.mobilemiosk.R;

public final class ActivityPopUpBridgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the cashier_web_view ID it is found by, even though this binding belongs to the
   * pop-up bridge layout.
   */
  @NonNull
  public final WebView cashierWebView;

  private ActivityPopUpBridgeBinding(@NonNull LinearLayout rootView,
      @NonNull WebView cashierWebView) {
    this.rootView = rootView;
    this.cashierWebView = cashierWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopUpBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopUpBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only, and the root is added at most once, by
    // the check below.
    View root = inflater.inflate(R.layout.activity_pop_up_bridge, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument inflate never sets it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopUpBridgeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cashier_web_view;
      WebView cashierWebView = ViewBindings.findChildViewById(rootView, id);
      if (cashierWebView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws a ClassCastException.
      return new ActivityPopUpBridgeBinding((LinearLayout) rootView, cashierWebView);
    }
    // With a single lookup, id is always R.id.cashier_web_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
