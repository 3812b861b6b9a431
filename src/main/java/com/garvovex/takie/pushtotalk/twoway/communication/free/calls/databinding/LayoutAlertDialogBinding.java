/*
 * Gives typed access to the layout_alert_dialog views: a CardView root, positive and negative
 * buttons, a title and a description. bind looks up four ids under the root and throws on the
 * first missing one; the card needs no lookup because cardAd is the root itself. inflate inflates
 * without attaching, adds the root to parent by hand when asked, then binds it.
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

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class LayoutAlertDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final CardView cardAd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutAlertDialogBinding(@NonNull CardView rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull CardView cardAd, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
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
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the CardView root; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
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

      // Set from the cast root rather than by id, so a root that is not a CardView throws
      // ClassCastException here, before tv_description and tv_title are checked.
      CardView cardAd = (CardView) rootView;

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAlertDialogBinding((CardView) rootView, btnNegative, btnPositive, cardAd,
          tvDescription, tvTitle);
    }
    // Reached only through break; id holds the first of btnNegative, btnPositive, tv_description
    // and tv_title that was absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
