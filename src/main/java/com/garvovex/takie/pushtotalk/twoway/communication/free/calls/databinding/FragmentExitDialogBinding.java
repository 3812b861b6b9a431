/*
 * Gives typed access to the views of the fragment_exit_dialog layout: exit, more, rate and share
 * controls, two images, three containers and four text views. inflate inflates the layout without
 * attaching and passes its root to bind, or callers call bind on a view they already have. bind
 * looks up thirteen ids in a fixed order and throws naming the first one absent, so an instance is
 * built only when every view exists, and its fields then stay final for the binding's lifetime.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class FragmentExitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView while the more and share controls are Button; since Button extends TextView,
   * the layout may use either class under this id.
   */
  @NonNull
  public final TextView btnExitApp;

  @NonNull
  public final Button btnMoreApp;

  @NonNull
  public final TextView btnRateApp;

  @NonNull
  public final Button btnShareApp;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgSuMobileDummy;

  /**
   * Declared as ConstraintLayout, unlike the two RelativeLayout containers below; the lookup
   * result is cast to this type, so a layout that puts another class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout unRelativeEdittxt;

  @NonNull
  public final RelativeLayout unRelativeMobile;

  @NonNull
  public final RelativeLayout unRelativeText;

  @NonNull
  public final TextView unTxt;

  @NonNull
  public final TextView unTxtMainDetail;

  @NonNull
  public final TextView unTxtMainName;

  @NonNull
  public final TextView unTxtMainOpt;

  private FragmentExitDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnExitApp,
      @NonNull Button btnMoreApp, @NonNull TextView btnRateApp, @NonNull Button btnShareApp,
      @NonNull ImageView imageView4, @NonNull ImageView imgSuMobileDummy,
      @NonNull ConstraintLayout unRelativeEdittxt, @NonNull RelativeLayout unRelativeMobile,
      @NonNull RelativeLayout unRelativeText, @NonNull TextView unTxt,
      @NonNull TextView unTxtMainDetail, @NonNull TextView unTxtMainName,
      @NonNull TextView unTxtMainOpt) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnMoreApp = btnMoreApp;
    this.btnRateApp = btnRateApp;
    this.btnShareApp = btnShareApp;
    this.imageView4 = imageView4;
    this.imgSuMobileDummy = imgSuMobileDummy;
    this.unRelativeEdittxt = unRelativeEdittxt;
    this.unRelativeMobile = unRelativeMobile;
    this.unRelativeText = unRelativeText;
    this.unTxt = unTxt;
    this.unTxtMainDetail = unTxtMainDetail;
    this.unTxtMainName = unTxtMainName;
    this.unTxtMainOpt = unTxtMainOpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own RelativeLayout root; with
    // attachToParent true the root is added to parent by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Any null lookup breaks here with id set to that view's id; returning from inside the block
    // is the only way to skip the throw below.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the
      // earliest, e.g. btn_exit_app before btn_more_app.
      id = R.id.btn_exit_app;
      TextView btnExitApp = rootView.findViewById(id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btn_more_app;
      Button btnMoreApp = rootView.findViewById(id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      TextView btnRateApp = rootView.findViewById(id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      Button btnShareApp = rootView.findViewById(id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_su_mobile_dummy;
      ImageView imgSuMobileDummy = rootView.findViewById(id);
      if (imgSuMobileDummy == null) {
        break missingId;
      }

      id = R.id.un_relative_edittxt;
      ConstraintLayout unRelativeEdittxt = rootView.findViewById(id);
      if (unRelativeEdittxt == null) {
        break missingId;
      }

      id = R.id.un_relative_mobile;
      RelativeLayout unRelativeMobile = rootView.findViewById(id);
      if (unRelativeMobile == null) {
        break missingId;
      }

      id = R.id.un_relative_text;
      RelativeLayout unRelativeText = rootView.findViewById(id);
      if (unRelativeText == null) {
        break missingId;
      }

      id = R.id.un_txt;
      TextView unTxt = rootView.findViewById(id);
      if (unTxt == null) {
        break missingId;
      }

      id = R.id.un_txt_main_detail;
      TextView unTxtMainDetail = rootView.findViewById(id);
      if (unTxtMainDetail == null) {
        break missingId;
      }

      id = R.id.un_txt_main_name;
      TextView unTxtMainName = rootView.findViewById(id);
      if (unTxtMainName == null) {
        break missingId;
      }

      id = R.id.un_txt_main_opt;
      TextView unTxtMainOpt = rootView.findViewById(id);
      if (unTxtMainOpt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast comes last, so a root of
      // the wrong type shows up as ClassCastException, not as a missing view.
      return new FragmentExitDialogBinding((RelativeLayout) rootView, btnExitApp, btnMoreApp,
          btnRateApp, btnShareApp, imageView4, imgSuMobileDummy, unRelativeEdittxt, unRelativeMobile,
          unRelativeText, unTxt, unTxtMainDetail, unTxtMainName, unTxtMainOpt);
    }
    // Only reached by break, so id names the missing view; getResourceName expands it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
