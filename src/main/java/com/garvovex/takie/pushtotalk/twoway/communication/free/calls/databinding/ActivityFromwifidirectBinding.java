/*
 * Gives typed access to the views of the activity_fromwifidirect layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required view by id in a
 * fixed order and passes them all to the private constructor, so an instance exists only after
 * every lookup has succeeded. A failed lookup makes bind throw rather than return a partly filled
 * object. getRoot returns the same root that bind received, cast to ConstraintLayout.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityFromwifidirectBinding implements ViewBinding {
  /**
   * Root of the bound tree, readable only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final TextView btnHsServer;

  @NonNull
  public final TextView btnHsServers;

  @NonNull
  public final CardView cardviewUserGroup;

  @NonNull
  public final CardView cardviewUserSingle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final ImageView imgServer;

  @NonNull
  public final ImageView imgServesr;

  @NonNull
  public final TextView mnTxtConnectuser;

  @NonNull
  public final RelativeLayout relAds;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path that creates an instance, and bind reaches this call only
   * with a non-null value for every argument.
   */
  private ActivityFromwifidirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abc, @NonNull TextView btnHsServer, @NonNull TextView btnHsServers,
      @NonNull CardView cardviewUserGroup, @NonNull CardView cardviewUserSingle,
      @NonNull ImageView imageView2, @NonNull ImageView imgBackButton,
      @NonNull ImageView imgServer, @NonNull ImageView imgServesr,
      @NonNull TextView mnTxtConnectuser, @NonNull RelativeLayout relAds,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnHsServer = btnHsServer;
    this.btnHsServers = btnHsServers;
    this.cardviewUserGroup = cardviewUserGroup;
    this.cardviewUserSingle = cardviewUserSingle;
    this.imageView2 = imageView2;
    this.imgBackButton = imgBackButton;
    this.imgServer = imgServer;
    this.imgServesr = imgServesr;
    this.mnTxtConnectuser = mnTxtConnectuser;
    this.relAds = relAds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere and gets no layout parameters
   * generated from a container.
   */
  @NonNull
  public static ActivityFromwifidirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFromwifidirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that layout parameters are generated for the
    // root; attaching is always done by addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_fromwifidirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one built by inflate; findViewById
   * searches rootView and its descendants.
   */
  @NonNull
  public static ActivityFromwifidirectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the view that was not found, and
    // later lookups never run; the block is left without a break only through the return.
    missingId: {
      id = R.id.abc;
      ConstraintLayout abc = rootView.findViewById(id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.btn_hs_server;
      TextView btnHsServer = rootView.findViewById(id);
      if (btnHsServer == null) {
        break missingId;
      }

      id = R.id.btn_hs_servers;
      TextView btnHsServers = rootView.findViewById(id);
      if (btnHsServers == null) {
        break missingId;
      }

      id = R.id.cardviewUserGroup;
      CardView cardviewUserGroup = rootView.findViewById(id);
      if (cardviewUserGroup == null) {
        break missingId;
      }

      id = R.id.cardviewUserSingle;
      CardView cardviewUserSingle = rootView.findViewById(id);
      if (cardviewUserSingle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.img_server;
      ImageView imgServer = rootView.findViewById(id);
      if (imgServer == null) {
        break missingId;
      }

      id = R.id.img_servesr;
      ImageView imgServesr = rootView.findViewById(id);
      if (imgServesr == null) {
        break missingId;
      }

      id = R.id.mn_txt_connectuser;
      TextView mnTxtConnectuser = rootView.findViewById(id);
      if (mnTxtConnectuser == null) {
        break missingId;
      }

      id = R.id.rel_ads;
      RelativeLayout relAds = rootView.findViewById(id);
      if (relAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root element itself to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ActivityFromwifidirectBinding((ConstraintLayout) rootView, abc, btnHsServer,
          btnHsServers, cardviewUserGroup, cardviewUserSingle, imageView2, imgBackButton, imgServer,
          imgServesr, mnTxtConnectuser, relAds, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if abc and btn_hs_server are found but btn_hs_servers is not, the message ends with
    // package:id/btn_hs_servers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
