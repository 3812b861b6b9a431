/*
 * Binds the views of the activity_bluetooth layout to typed final fields, so an activity can reach
 * each of the twelve child views without looking up ids itself. inflate creates the view tree and
 * hands it to bind, and bind looks up each required id in turn and builds the object only when all
 * of them are found. The first id that is not found ends the lookup with a NullPointerException
 * naming that resource, so the layout and this class have to keep the same ids.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final TextView btnBtClient;

  @NonNull
  public final TextView btnBtServer;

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
  public final RecyclerView recyclerBtDevices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unTxtMainDetail;

  private ActivityBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abc, @NonNull TextView btnBtClient, @NonNull TextView btnBtServer,
      @NonNull CardView cardviewClient, @NonNull CardView cardviewserver, @NonNull ImageView imgBackButton,
      @NonNull ImageView imgCall, @NonNull ImageView imgServer, @NonNull ImageView imgSuMobileDummy,
      @NonNull RecyclerView recyclerBtDevices, @NonNull Toolbar toolbar, @NonNull TextView unTxtMainDetail) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnBtClient = btnBtClient;
    this.btnBtServer = btnBtServer;
    this.cardviewClient = cardviewClient;
    this.cardviewserver = cardviewserver;
    this.imgBackButton = imgBackButton;
    this.imgCall = imgCall;
    this.imgServer = imgServer;
    this.imgSuMobileDummy = imgSuMobileDummy;
    this.recyclerBtDevices = recyclerBtDevices;
    this.toolbar = toolbar;
    this.unTxtMainDetail = unTxtMainDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, the usual form for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the attach step below happens only on request and
    // after inflation finishes.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before checking, so when a break leaves the block, id still
    // names the view that was missing.
    missingId: {
      id = R.id.abc;
      ConstraintLayout abc = rootView.findViewById(id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.btn_bt_client;
      TextView btnBtClient = rootView.findViewById(id);
      if (btnBtClient == null) {
        break missingId;
      }

      id = R.id.btn_bt_server;
      TextView btnBtServer = rootView.findViewById(id);
      if (btnBtServer == null) {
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

      id = R.id.recycler_bt_devices;
      RecyclerView recyclerBtDevices = rootView.findViewById(id);
      if (recyclerBtDevices == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBluetoothBinding((ConstraintLayout) rootView, abc, btnBtClient,
          btnBtServer, cardviewClient, cardviewserver, imgBackButton, imgCall, imgServer,
          imgSuMobileDummy, recyclerBtDevices, toolbar, unTxtMainDetail);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
