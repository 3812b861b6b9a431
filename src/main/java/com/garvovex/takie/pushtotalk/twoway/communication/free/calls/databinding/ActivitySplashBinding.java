/*
 * Gives typed access to the nine child views of the activity_splash layout and to its
 * ConstraintLayout root. A caller gets an instance from inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a view tree it already holds. bind looks up
 * every id in a fixed order and stops at the first absent one, so it either returns a fully
 * populated binding or throws. The binding holds only final references, so each instance matches
 * exactly one view tree.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its name with the android.view.View type; Java reads View as the type wherever a type
   * is expected, so the viewUnderline and root declarations below still compile.
   */
  @NonNull
  public final ImageView View;

  @NonNull
  public final TextView btnGetstarted;

  @NonNull
  public final CardView cardViewTextGetStarted;

  @NonNull
  public final TextView gotoPrivacy;

  @NonNull
  public final ImageView imgMobileDummy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView spTxtMainDetail;

  @NonNull
  public final TextView txtTital;

  @NonNull
  public final View viewUnderline;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView View,
      @NonNull TextView btnGetstarted, @NonNull CardView cardViewTextGetStarted,
      @NonNull TextView gotoPrivacy, @NonNull ImageView imgMobileDummy,
      @NonNull ProgressBar progressBar, @NonNull TextView spTxtMainDetail,
      @NonNull TextView txtTital, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.View = View;
    this.btnGetstarted = btnGetstarted;
    this.cardViewTextGetStarted = cardViewTextGetStarted;
    this.gotoPrivacy = gotoPrivacy;
    this.imgMobileDummy = imgMobileDummy;
    this.progressBar = progressBar;
    this.spTxtMainDetail = spTxtMainDetail;
    this.txtTital = txtTital;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the layout_ attributes on the layout's root element, and
   * the caller must attach the root itself.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent's type without
    // attaching. With true it would return parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants; a match of the wrong class fails with
   * ClassCastException at the assignment rather than with the missing-view error.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.View;
      ImageView View = rootView.findViewById(id);
      if (View == null) {
        break missingId;
      }

      id = R.id.btn_getstarted;
      TextView btnGetstarted = rootView.findViewById(id);
      if (btnGetstarted == null) {
        break missingId;
      }

      id = R.id.cardView_text_get_started;
      CardView cardViewTextGetStarted = rootView.findViewById(id);
      if (cardViewTextGetStarted == null) {
        break missingId;
      }

      id = R.id.goto_privacy;
      TextView gotoPrivacy = rootView.findViewById(id);
      if (gotoPrivacy == null) {
        break missingId;
      }

      id = R.id.img_mobile_dummy;
      ImageView imgMobileDummy = rootView.findViewById(id);
      if (imgMobileDummy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sp_txt_main_detail;
      TextView spTxtMainDetail = rootView.findViewById(id);
      if (spTxtMainDetail == null) {
        break missingId;
      }

      id = R.id.txtTital;
      TextView txtTital = rootView.findViewById(id);
      if (txtTital == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = rootView.findViewById(id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, View, btnGetstarted,
          cardViewTextGetStarted, gotoPrivacy, imgMobileDummy, progressBar, spTxtMainDetail,
          txtTital, viewUnderline);
    }
    // Example: if btn_getstarted is absent, id still holds R.id.btn_getstarted here, and
    // getResourceName turns it into its full package:id/btn_getstarted name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
