/*
 * Gives typed access to the layout_permission_dialog views: a CardView root, positive and negative
 * buttons, a title and a MaterialTextView description. bind checks btnNegative, btnPositive,
 * tv_description and tv_title in that order and throws naming the first absent one; cardAd is the
 * root itself, not a looked-up child. inflate inflates without attaching, adds the root to parent
 * by hand when asked, then calls bind.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class LayoutPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView cardAd;

  /**
   * Typed MaterialTextView, so the view under tv_description must be that class or a subclass; a
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutPermissionDialogBinding(@NonNull CardView rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull CardView cardAd,
      @NonNull MaterialTextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cardAd = cardAd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The id names match those in the alert dialog binding; R.id values are app-wide, but
    // findViewById searches only this layout's tree, so each binding gets its own views.
    View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      // This is a cast of the root, shared with getRoot; a root that is not a CardView fails here
      // before the last two lookups.
      CardView cardAd = (CardView) rootView;

      id = R.id.tv_description;
      MaterialTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPermissionDialogBinding((CardView) rootView, btnNegative, btnPositive,
          cardAd, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
