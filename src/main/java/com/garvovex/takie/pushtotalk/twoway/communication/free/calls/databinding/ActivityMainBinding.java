/*
 * Resolves the views of the activity_main layout into public final fields so callers use them
 * without repeated findViewById calls. Construction always runs inflate, then bind, then the
 * private constructor: inflate produces the tree, bind checks each id in declaration order, and
 * the constructor only stores what bind found. A missing id ends bind with a NullPointerException
 * whose message carries that id's resource name. getRoot returns the ConstraintLayout root that
 * the other fields sit beneath.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

/**
 * Each public field is final and non-null once an instance exists, because bind refuses to
 * construct one with any view missing.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFromBluetooth;

  @NonNull
  public final TextView btnFromHotspot;

  @NonNull
  public final TextView btnFromWifidirect;

  @NonNull
  public final TextView btnHowto;

  @NonNull
  public final ConstraintLayout conlayoutBluetooth;

  @NonNull
  public final ConstraintLayout conlayoutHotspot;

  @NonNull
  public final ConstraintLayout conlayoutWifidirect;

  @NonNull
  public final RelativeLayout framelayoutbanner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final ImageView imgHotspot;

  @NonNull
  public final ImageView imgSuMobileDummy;

  @NonNull
  public final ImageView imgbluetooth;

  @NonNull
  public final RelativeLayout relHowto;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView unTxtMainDetail;

  /**
   * Argument order must match the call in bind exactly; swapping two arguments of the same type,
   * such as two TextViews, would still compile but bind the wrong views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFromBluetooth,
      @NonNull TextView btnFromHotspot, @NonNull TextView btnFromWifidirect,
      @NonNull TextView btnHowto, @NonNull ConstraintLayout conlayoutBluetooth,
      @NonNull ConstraintLayout conlayoutHotspot, @NonNull ConstraintLayout conlayoutWifidirect,
      @NonNull RelativeLayout framelayoutbanner, @NonNull ImageView imageView,
      @NonNull ImageView imgBackButton, @NonNull ImageView imgHotspot,
      @NonNull ImageView imgSuMobileDummy, @NonNull ImageView imgbluetooth,
      @NonNull RelativeLayout relHowto, @NonNull Toolbar toolbar2,
      @NonNull TextView unTxtMainDetail) {
    this.rootView = rootView;
    this.btnFromBluetooth = btnFromBluetooth;
    this.btnFromHotspot = btnFromHotspot;
    this.btnFromWifidirect = btnFromWifidirect;
    this.btnHowto = btnHowto;
    this.conlayoutBluetooth = conlayoutBluetooth;
    this.conlayoutHotspot = conlayoutHotspot;
    this.conlayoutWifidirect = conlayoutWifidirect;
    this.framelayoutbanner = framelayoutbanner;
    this.imageView = imageView;
    this.imgBackButton = imgBackButton;
    this.imgHotspot = imgHotspot;
    this.imgSuMobileDummy = imgSuMobileDummy;
    this.imgbluetooth = imgbluetooth;
    this.relHowto = relHowto;
    this.toolbar2 = toolbar2;
    this.unTxtMainDetail = unTxtMainDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root stands alone.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false lets the inflater build layout parameters suited to that
    // parent without attaching; the attach, if requested, follows as an explicit addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true this dereferences parent, so the caller must supply a non-null
      // parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids with the expected classes; the lookups below run
   * in a fixed order, and that order decides which id a failure reports.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking from this block skips every remaining lookup and the return, leaving id set to the
    // view that was not found for the error path below.
    missingId: {
      id = R.id.btn_from_bluetooth;
      TextView btnFromBluetooth = rootView.findViewById(id);
      if (btnFromBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_from_hotspot;
      TextView btnFromHotspot = rootView.findViewById(id);
      if (btnFromHotspot == null) {
        break missingId;
      }

      id = R.id.btn_from_wifidirect;
      TextView btnFromWifidirect = rootView.findViewById(id);
      if (btnFromWifidirect == null) {
        break missingId;
      }

      id = R.id.btn_howto;
      TextView btnHowto = rootView.findViewById(id);
      if (btnHowto == null) {
        break missingId;
      }

      id = R.id.conlayout_bluetooth;
      ConstraintLayout conlayoutBluetooth = rootView.findViewById(id);
      if (conlayoutBluetooth == null) {
        break missingId;
      }

      id = R.id.conlayout_hotspot;
      ConstraintLayout conlayoutHotspot = rootView.findViewById(id);
      if (conlayoutHotspot == null) {
        break missingId;
      }

      id = R.id.conlayout_wifidirect;
      ConstraintLayout conlayoutWifidirect = rootView.findViewById(id);
      if (conlayoutWifidirect == null) {
        break missingId;
      }

      id = R.id.framelayoutbanner;
      RelativeLayout framelayoutbanner = rootView.findViewById(id);
      if (framelayoutbanner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.imgHotspot;
      ImageView imgHotspot = rootView.findViewById(id);
      if (imgHotspot == null) {
        break missingId;
      }

      id = R.id.img_su_mobile_dummy;
      ImageView imgSuMobileDummy = rootView.findViewById(id);
      if (imgSuMobileDummy == null) {
        break missingId;
      }

      id = R.id.imgbluetooth;
      ImageView imgbluetooth = rootView.findViewById(id);
      if (imgbluetooth == null) {
        break missingId;
      }

      id = R.id.rel_howto;
      RelativeLayout relHowto = rootView.findViewById(id);
      if (relHowto == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Final lookup; if every earlier view was found and this one is not, the error names
      // un_txt_main_detail.
      id = R.id.un_txt_main_detail;
      TextView unTxtMainDetail = rootView.findViewById(id);
      if (unTxtMainDetail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root element throws
      // ClassCastException here even though every lookup succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnFromBluetooth, btnFromHotspot,
          btnFromWifidirect, btnHowto, conlayoutBluetooth, conlayoutHotspot, conlayoutWifidirect,
          framelayoutbanner, imageView, imgBackButton, imgHotspot, imgSuMobileDummy, imgbluetooth,
          relHowto, toolbar2, unTxtMainDetail);
    }
    // getResourceName converts the stored id into a readable package:id/entry string; for example,
    // a tree lacking only btn_howto reports package:id/btn_howto, since the three lookups before
    // it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
