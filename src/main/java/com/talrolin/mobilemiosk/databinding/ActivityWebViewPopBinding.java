/*
 * Binds the web-view pop-up layout, a LinearLayout root that must contain a WebView with the
 * popup_web_view ID. inflate builds the layout and hands its root to bind. bind finds the WebView
 * and returns a binding holding both views, or throws with the resource name of the missing ID.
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

public final class ActivityWebViewPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the popup_web_view ID, and never null once bind has returned.
   */
  @NonNull
  public final WebView popupWebView;

  private ActivityWebViewPopBinding(@NonNull LinearLayout rootView,
      @NonNull WebView popupWebView) {
    this.rootView = rootView;
    this.popupWebView = popupWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the root is not attached twice. Attaching
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_web_view_pop, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument inflate passes null and
      // false, so it skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewPopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.popup_web_view;
      WebView popupWebView = ViewBindings.findChildViewById(rootView, id);
      if (popupWebView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new ActivityWebViewPopBinding((LinearLayout) rootView, popupWebView);
    }
    // id can only be R.id.popup_web_view here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
