/*
 * Builds and holds the views of the single_peer_layout layout. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up the image, the connect button and the name text
 * by ID and keeps them in final fields beside the ConstraintLayout root.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class SinglePeerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final MaterialButton btnPeerConnect;

  @NonNull
  public final TextView txtPeerName;

  private SinglePeerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageView, @NonNull MaterialButton btnPeerConnect,
      @NonNull TextView txtPeerName) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnPeerConnect = btnPeerConnect;
    this.txtPeerName = txtPeerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePeerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePeerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and then added by hand when attachToParent
    // is true, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.single_peer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePeerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so the first missing view breaks out with
    // id still naming it. If btn_peer_connect is absent, id holds R.id.btn_peer_connect and the
    // message reports that resource name.
    missingId: {
      id = R.id.appCompatImageView;
      ImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_peer_connect;
      MaterialButton btnPeerConnect = rootView.findViewById(id);
      if (btnPeerConnect == null) {
        break missingId;
      }

      id = R.id.txt_peer_name;
      TextView txtPeerName = rootView.findViewById(id);
      if (txtPeerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SinglePeerLayoutBinding((ConstraintLayout) rootView, appCompatImageView,
          btnPeerConnect, txtPeerName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
