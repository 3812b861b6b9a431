/*
 * Binds the views of the activity_home layout to typed public fields. Each inflate overload
 * inflates the layout and passes its root to bind. bind resolves every id in a set order and
 * builds the object through the private constructor only after all of them are found. The first id
 * that cannot be found stops the process with a NullPointerException naming it. The result holds
 * references into one view tree, so each inflate call yields its own independent set of views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFromBluetooth;

  @NonNull
  public final TextView btnFromHotspot;

  @NonNull
  public final TextView btnFromWifidirect;

  @NonNull
  public final RelativeLayout framelayoutbanner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgHotspot;

  @NonNull
  public final ImageView imgSuMobileDummy;

  @NonNull
  public final ImageView imgbluetooth;

  @NonNull
  public final ConstraintLayout layoutGroupCall;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ConstraintLayout layoutSingleCall;

  /**
   * Declared as LottieAnimationView from the Lottie library, so the view with id premium must be
   * of that class; findViewById returns a generic type, and an assignment to an incompatible type
   * fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView premium;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Reached only from bind after every lookup has returned non-null, which is what keeps the
   * NonNull annotations on the fields true.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFromBluetooth,
      @NonNull TextView btnFromHotspot, @NonNull TextView btnFromWifidirect,
      @NonNull RelativeLayout framelayoutbanner, @NonNull ImageView imageView,
      @NonNull ImageView imgHotspot, @NonNull ImageView imgSuMobileDummy,
      @NonNull ImageView imgbluetooth, @NonNull ConstraintLayout layoutGroupCall,
      @NonNull ConstraintLayout layoutSettings, @NonNull ConstraintLayout layoutSingleCall,
      @NonNull LottieAnimationView premium, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.btnFromBluetooth = btnFromBluetooth;
    this.btnFromHotspot = btnFromHotspot;
    this.btnFromWifidirect = btnFromWifidirect;
    this.framelayoutbanner = framelayoutbanner;
    this.imageView = imageView;
    this.imgHotspot = imgHotspot;
    this.imgSuMobileDummy = imgSuMobileDummy;
    this.imgbluetooth = imgbluetooth;
    this.layoutGroupCall = layoutGroupCall;
    this.layoutSettings = layoutSettings;
    this.layoutSingleCall = layoutSingleCall;
    this.premium = premium;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately not delegated to the inflater; the tree is added by addView
    // below, so the value passed to bind is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field listed below is required; a layout variant that omits any of these ids cannot be
   * bound.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failures: every break jumps past the return to
    // the error path below with id set to the failing lookup.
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

      id = R.id.layout_group_call;
      ConstraintLayout layoutGroupCall = rootView.findViewById(id);
      if (layoutGroupCall == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout layoutSettings = rootView.findViewById(id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_single_call;
      ConstraintLayout layoutSingleCall = rootView.findViewById(id);
      if (layoutSingleCall == null) {
        break missingId;
      }

      id = R.id.premium;
      LottieAnimationView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Casting rootView relies on the layout's root element being a ConstraintLayout, which
      // getRoot then returns as that type.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnFromBluetooth, btnFromHotspot,
          btnFromWifidirect, framelayoutbanner, imageView, imgHotspot, imgSuMobileDummy, imgbluetooth,
          layoutGroupCall, layoutSettings, layoutSingleCall, premium, toolbar2);
    }
    // Because btn_from_bluetooth is looked up first, a tree missing it reports that id even when
    // later ids are absent too; only the first gap in this order is reported. getResourceName may
    // throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
