/*
 * Supplies typed fields for the views in the activity_hotspot layout. The inflate overloads create
 * the view tree, and bind resolves each view by id, stopping at the first one missing and throwing
 * a NullPointerException with that id's resource name. Only when all lookups succeed does bind
 * call the private constructor, which stores the references. getRoot hands back the
 * ConstraintLayout root for use as a content view or child of another container.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

/**
 * Immutable after construction: every field is final and set once from bind.
 */
public final class ActivityHotspotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView btnHsClient;

  @NonNull
  public final TextView btnHsServer;

  @NonNull
  public final CardView cardviewClient;

  @NonNull
  public final CardView cardviewserver;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgServer;

  @NonNull
  public final ImageView imgSuMobileDummy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unTxtMainDetail;

  /**
   * Private; creation goes through bind alone, which passes only views it has already checked for
   * null.
   */
  private ActivityHotspotBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout abc,
      @NonNull LinearLayout bannerLayout, @NonNull TextView btnHsClient,
      @NonNull TextView btnHsServer, @NonNull CardView cardviewClient,
      @NonNull CardView cardviewserver, @NonNull ImageView imgBackButton,
      @NonNull ImageView imgCall, @NonNull ImageView imgServer, @NonNull ImageView imgSuMobileDummy,
      @NonNull Toolbar toolbar, @NonNull TextView unTxtMainDetail) {
    this.rootView = rootView;
    this.abc = abc;
    this.bannerLayout = bannerLayout;
    this.btnHsClient = btnHsClient;
    this.btnHsServer = btnHsServer;
    this.cardviewClient = cardviewClient;
    this.cardviewserver = cardviewserver;
    this.imgBackButton = imgBackButton;
    this.imgCall = imgCall;
    this.imgServer = imgServer;
    this.imgSuMobileDummy = imgSuMobileDummy;
    this.toolbar = toolbar;
    this.unTxtMainDetail = unTxtMainDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither uses a parent for layout parameters nor attaches the tree.
   */
  @NonNull
  public static ActivityHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so root is the inflated layout root
    // itself; the optional attach happens just below.
    View root = inflater.inflate(R.layout.activity_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are found under rootView in any tree carrying these ids; each assignment also
   * requires the found view to match the declared class.
   */
  @NonNull
  public static ActivityHotspotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // When a lookup returns null, control breaks out here with id naming that view, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.abc;
      ConstraintLayout abc = rootView.findViewById(id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_hs_client;
      TextView btnHsClient = rootView.findViewById(id);
      if (btnHsClient == null) {
        break missingId;
      }

      id = R.id.btn_hs_server;
      TextView btnHsServer = rootView.findViewById(id);
      if (btnHsServer == null) {
        break missingId;
      }

      id = R.id.cardviewClient;
      CardView cardviewClient = rootView.findViewById(id);
      if (cardviewClient == null) {
        break missingId;
      }

      id = R.id.cardviewserver;
      CardView cardviewserver = rootView.findViewById(id);
      if (cardviewserver == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_server;
      ImageView imgServer = rootView.findViewById(id);
      if (imgServer == null) {
        break missingId;
      }

      id = R.id.img_su_mobile_dummy;
      ImageView imgSuMobileDummy = rootView.findViewById(id);
      if (imgSuMobileDummy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.un_txt_main_detail;
      TextView unTxtMainDetail = rootView.findViewById(id);
      if (unTxtMainDetail == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityHotspotBinding((ConstraintLayout) rootView, abc, bannerLayout,
          btnHsClient, btnHsServer, cardviewClient, cardviewserver, imgBackButton, imgCall,
          imgServer, imgSuMobileDummy, toolbar, unTxtMainDetail);
    }
    // For example, if the first eleven lookups succeed and un_txt_main_detail is absent, id holds
    // that id and the message ends with package:id/un_txt_main_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
