/*
 * View binding for a layout whose root LinearLayout holds a WebView. inflate builds the view tree
 * and hands it to bind, which finds the WebView by id and wraps both views in a holder with final
 * fields. If the WebView is absent, bind throws a NullPointerException naming the missing id
 * instead of returning a partly filled binding.
 */
package com.q2.app.modules.pridalia_zelle_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.q2.app.modules.pridalia_zelle_sdk.R;

/**
 * The layout root is itself the LinearLayout, so getRoot() and pridaliaZelleSdkLayout return the
 * same view.
 */
public final class ActivityPridaliaZelleSdkactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView pridaliaSdkWebview;

  @NonNull
  public final LinearLayout pridaliaZelleSdkLayout;

  private ActivityPridaliaZelleSdkactivityBinding(@NonNull LinearLayout rootView,
      @NonNull WebView pridaliaSdkWebview, @NonNull LinearLayout pridaliaZelleSdkLayout) {
    this.rootView = rootView;
    this.pridaliaSdkWebview = pridaliaSdkWebview;
    this.pridaliaZelleSdkLayout = pridaliaZelleSdkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPridaliaZelleSdkactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPridaliaZelleSdkactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added by hand afterwards, so bind gets the
    // layout's own root rather than the parent that an attaching inflate would return;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pridalia_zelle_sdkactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPridaliaZelleSdkactivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, and id still
    // holds the id that was tried, so the message can name it.
    missingId: {
      id = R.id.pridalia_sdk_webview;
      WebView pridaliaSdkWebview = ViewBindings.findChildViewById(rootView, id);
      if (pridaliaSdkWebview == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so a root view that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout pridaliaZelleSdkLayout = (LinearLayout) rootView;

      return new ActivityPridaliaZelleSdkactivityBinding((LinearLayout) rootView, pridaliaSdkWebview,
          pridaliaZelleSdkLayout);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
