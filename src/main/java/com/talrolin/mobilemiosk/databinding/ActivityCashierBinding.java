/*
 * Binds the cashier screen layout, whose LinearLayout root must contain one WebView with the
 * cashier_web_view ID. inflate builds the layout and then calls bind. bind looks the WebView up
 * and either returns a binding holding the root and that WebView, or throws naming the missing ID.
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

public final class ActivityCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cashierWebView;

  private ActivityCashierBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params here. Attaching is left to the check
    // below so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null. The one-argument inflate always
      // passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cashier_web_view;
      WebView cashierWebView = ViewBindings.findChildViewById(rootView, id);
      if (cashierWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new ActivityCashierBinding((LinearLayout) rootView, cashierWebView);
    }
    // id still holds R.id.cashier_web_view here, because it is the only ID looked up, so the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
