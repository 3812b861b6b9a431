/*
 * Gives typed access to the thirty child views of the activity_talking layout, under a
 * ConstraintLayout root. They include layout containers, text and image views, a Chronometer, two
 * CardViews and the RippleBackground and CameraSurfaceView types. inflate builds the layout and
 * forwards its root to bind, and bind can also run on an existing tree. bind checks each id in
 * field order and throws on the first absent one, so a returned binding never holds a null field.
 * The binding keeps only these references; any reading or changing of the views is left to its
 * caller.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.CameraSurfaceView;

public final class ActivityTalkingBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot exposes it as the ViewBinding interface requires, while the
   * children are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final Chronometer btChronometer;

  @NonNull
  public final TextView btnBackVideo;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final ImageView btnCameraImg;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final RelativeLayout btnFlipCamera;

  @NonNull
  public final ImageView btnFlipcameraImg;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final TextView btnSpeak;

  @NonNull
  public final RelativeLayout btnVCall1;

  @NonNull
  public final ImageView btnVCall2;

  @NonNull
  public final TextView btnVolDown;

  @NonNull
  public final TextView btnVolUp;

  /**
   * cardView and cardViews are separate ids, and bind requires both of them to exist.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViews;

  @NonNull
  public final ImageView imageViewReceived;

  @NonNull
  public final RelativeLayout imgBackButton;

  @NonNull
  public final RelativeLayout relBottomBar;

  /**
   * A ConstraintLayout nested below the root and found by id, unlike rootView, which bind obtains
   * by a cast.
   */
  @NonNull
  public final ConstraintLayout relOne;

  @NonNull
  public final RelativeLayout relVQuality;

  @NonNull
  public final RelativeLayout relativeHideAll;

  /**
   * Typed to a library view class, so the element with id ripple_talk must be that class or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final RippleBackground rippleTalk;

  @NonNull
  public final RelativeLayout snTopRel;

  /**
   * Typed to the project's CameraSurfaceView, so the element with id surfaceViewPreview must be of
   * that class or a subclass.
   */
  @NonNull
  public final CameraSurfaceView surfaceViewPreview;

  @NonNull
  public final TextView txtCurrentUser;

  @NonNull
  public final TextView txtVolumeStatus;

  @NonNull
  public final TextView txtWtNameTopbar;

  @NonNull
  public final RelativeLayout videoPreview;

  /**
   * Takes the root followed by the thirty views in field order. bind passes them by position, and
   * many share a type (TextView, ImageView, RelativeLayout), so reordering parameters would still
   * compile but silently swap fields.
   */
  private ActivityTalkingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout body,
      @NonNull Chronometer btChronometer, @NonNull TextView btnBackVideo, @NonNull TextView btnCall,
      @NonNull RelativeLayout btnCamera, @NonNull ImageView btnCameraImg,
      @NonNull ImageView btnEndCall, @NonNull RelativeLayout btnFlipCamera,
      @NonNull ImageView btnFlipcameraImg, @NonNull ImageView btnReset, @NonNull TextView btnSpeak,
      @NonNull RelativeLayout btnVCall1, @NonNull ImageView btnVCall2, @NonNull TextView btnVolDown,
      @NonNull TextView btnVolUp, @NonNull CardView cardView, @NonNull CardView cardViews,
      @NonNull ImageView imageViewReceived, @NonNull RelativeLayout imgBackButton,
      @NonNull RelativeLayout relBottomBar, @NonNull ConstraintLayout relOne,
      @NonNull RelativeLayout relVQuality, @NonNull RelativeLayout relativeHideAll,
      @NonNull RippleBackground rippleTalk, @NonNull RelativeLayout snTopRel,
      @NonNull CameraSurfaceView surfaceViewPreview, @NonNull TextView txtCurrentUser,
      @NonNull TextView txtVolumeStatus, @NonNull TextView txtWtNameTopbar,
      @NonNull RelativeLayout videoPreview) {
    this.rootView = rootView;
    this.body = body;
    this.btChronometer = btChronometer;
    this.btnBackVideo = btnBackVideo;
    this.btnCall = btnCall;
    this.btnCamera = btnCamera;
    this.btnCameraImg = btnCameraImg;
    this.btnEndCall = btnEndCall;
    this.btnFlipCamera = btnFlipCamera;
    this.btnFlipcameraImg = btnFlipcameraImg;
    this.btnReset = btnReset;
    this.btnSpeak = btnSpeak;
    this.btnVCall1 = btnVCall1;
    this.btnVCall2 = btnVCall2;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
    this.cardView = cardView;
    this.cardViews = cardViews;
    this.imageViewReceived = imageViewReceived;
    this.imgBackButton = imgBackButton;
    this.relBottomBar = relBottomBar;
    this.relOne = relOne;
    this.relVQuality = relVQuality;
    this.relativeHideAll = relativeHideAll;
    this.rippleTalk = rippleTalk;
    this.snTopRel = snTopRel;
    this.surfaceViewPreview = surfaceViewPreview;
    this.txtCurrentUser = txtCurrentUser;
    this.txtVolumeStatus = txtVolumeStatus;
    this.txtWtNameTopbar = txtWtNameTopbar;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped, and the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static ActivityTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root; with
    // attachToRoot true the inflater would return parent, and bind would look for ids from the
    // wrong root.
    View root = inflater.inflate(R.layout.activity_talking, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs one tree search per id, thirty in all, in the order the fields are declared, and
   * gives up at the first failure.
   */
  @NonNull
  public static ActivityTalkingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bt_chronometer;
      Chronometer btChronometer = rootView.findViewById(id);
      if (btChronometer == null) {
        break missingId;
      }

      id = R.id.btn_back_video;
      TextView btnBackVideo = rootView.findViewById(id);
      if (btnBackVideo == null) {
        break missingId;
      }

      id = R.id.btn_call;
      TextView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      RelativeLayout btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_camera_img;
      ImageView btnCameraImg = rootView.findViewById(id);
      if (btnCameraImg == null) {
        break missingId;
      }

      id = R.id.btn_end_call;
      ImageView btnEndCall = rootView.findViewById(id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btn_flip_camera;
      RelativeLayout btnFlipCamera = rootView.findViewById(id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.btn_flipcamera_img;
      ImageView btnFlipcameraImg = rootView.findViewById(id);
      if (btnFlipcameraImg == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ImageView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      TextView btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btn_v_call1;
      RelativeLayout btnVCall1 = rootView.findViewById(id);
      if (btnVCall1 == null) {
        break missingId;
      }

      id = R.id.btn_v_call2;
      ImageView btnVCall2 = rootView.findViewById(id);
      if (btnVCall2 == null) {
        break missingId;
      }

      id = R.id.btn_vol_down;
      TextView btnVolDown = rootView.findViewById(id);
      if (btnVolDown == null) {
        break missingId;
      }

      id = R.id.btn_vol_up;
      TextView btnVolUp = rootView.findViewById(id);
      if (btnVolUp == null) {
        break missingId;
      }

      // R.id values are app-wide constants, so this is the same id that the test binding looks up
      // in its own layout.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViews;
      CardView cardViews = rootView.findViewById(id);
      if (cardViews == null) {
        break missingId;
      }

      id = R.id.imageViewReceived;
      ImageView imageViewReceived = rootView.findViewById(id);
      if (imageViewReceived == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      RelativeLayout imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.rel_bottom_bar;
      RelativeLayout relBottomBar = rootView.findViewById(id);
      if (relBottomBar == null) {
        break missingId;
      }

      id = R.id.rel_one;
      ConstraintLayout relOne = rootView.findViewById(id);
      if (relOne == null) {
        break missingId;
      }

      id = R.id.rel_v_quality;
      RelativeLayout relVQuality = rootView.findViewById(id);
      if (relVQuality == null) {
        break missingId;
      }

      id = R.id.relative_hide_all;
      RelativeLayout relativeHideAll = rootView.findViewById(id);
      if (relativeHideAll == null) {
        break missingId;
      }

      id = R.id.ripple_talk;
      RippleBackground rippleTalk = rootView.findViewById(id);
      if (rippleTalk == null) {
        break missingId;
      }

      id = R.id.sn_top_rel;
      RelativeLayout snTopRel = rootView.findViewById(id);
      if (snTopRel == null) {
        break missingId;
      }

      // The target type is inferred from the variable, so a view with this id of any other class
      // throws ClassCastException at this assignment.
      id = R.id.surfaceViewPreview;
      CameraSurfaceView surfaceViewPreview = rootView.findViewById(id);
      if (surfaceViewPreview == null) {
        break missingId;
      }

      id = R.id.txt_current_user;
      TextView txtCurrentUser = rootView.findViewById(id);
      if (txtCurrentUser == null) {
        break missingId;
      }

      id = R.id.txt_volume_status;
      TextView txtVolumeStatus = rootView.findViewById(id);
      if (txtVolumeStatus == null) {
        break missingId;
      }

      id = R.id.txt_wt_name_topbar;
      TextView txtWtNameTopbar = rootView.findViewById(id);
      if (txtWtNameTopbar == null) {
        break missingId;
      }

      id = R.id.video_preview;
      RelativeLayout videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root cast runs only after all thirty lookups succeed, so a missing child is reported
      // before any ClassCastException for a wrong root type.
      return new ActivityTalkingBinding((ConstraintLayout) rootView, body, btChronometer,
          btnBackVideo, btnCall, btnCamera, btnCameraImg, btnEndCall, btnFlipCamera,
          btnFlipcameraImg, btnReset, btnSpeak, btnVCall1, btnVCall2, btnVolDown, btnVolUp, cardView,
          cardViews, imageViewReceived, imgBackButton, relBottomBar, relOne, relVQuality,
          relativeHideAll, rippleTalk, snTopRel, surfaceViewPreview, txtCurrentUser, txtVolumeStatus,
          txtWtNameTopbar, videoPreview);
    }
    // Example: if ripple_talk is absent while the 23 ids before it were found, id holds
    // R.id.ripple_talk, the message ends in package:id/ripple_talk, and the six later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named, so fixing that one can reveal the next missing view on
    // the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
