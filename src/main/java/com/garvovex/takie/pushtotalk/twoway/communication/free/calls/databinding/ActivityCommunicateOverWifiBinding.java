/*
 * Binds the views of the activity_communicate_over_wifi layout, the talk screen with a speak
 * button, a call timer, a ripple animation, a camera preview and a received-image view, to typed
 * final fields. inflate builds the view tree and passes it to bind, which looks up each of the
 * fourteen child ids in a fixed order. Only when all are found does it build the object; otherwise
 * it throws a NullPointerException naming the first missing id. The layout therefore has to keep
 * every id and the type each field expects, including the third-party RippleBackground and the
 * app's own CameraSurfaceView.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.CameraSurfaceView;

public final class ActivityCommunicateOverWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsRel;

  @NonNull
  public final Chronometer btChronometer;

  @NonNull
  public final ImageView btnEndcall;

  @NonNull
  public final TextView btnSpeak;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageViewReceived;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final RelativeLayout relVQuality;

  @NonNull
  public final RippleBackground rippleTalk;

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

  private ActivityCommunicateOverWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsRel, @NonNull Chronometer btChronometer, @NonNull ImageView btnEndcall,
      @NonNull TextView btnSpeak, @NonNull ConstraintLayout constraint, @NonNull ImageView imageViewReceived,
      @NonNull ImageView imgBackButton, @NonNull RelativeLayout relVQuality, @NonNull RippleBackground rippleTalk,
      @NonNull CameraSurfaceView surfaceViewPreview, @NonNull TextView txtCurrentUser,
      @NonNull TextView txtVolumeStatus, @NonNull TextView txtWtNameTopbar, @NonNull RelativeLayout videoPreview) {
    this.rootView = rootView;
    this.adsRel = adsRel;
    this.btChronometer = btChronometer;
    this.btnEndcall = btnEndcall;
    this.btnSpeak = btnSpeak;
    this.constraint = constraint;
    this.imageViewReceived = imageViewReceived;
    this.imgBackButton = imgBackButton;
    this.relVQuality = relVQuality;
    this.rippleTalk = rippleTalk;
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

  @NonNull
  public static ActivityCommunicateOverWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, suitable for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicateOverWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first; attaching is done separately below so that the root is always the
    // inflated view.
    View root = inflater.inflate(R.layout.activity_communicate_over_wifi, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicateOverWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break out of the block leaves it holding the id that
    // was not found.
    missingId: {
      id = R.id.ads_rel;
      RelativeLayout adsRel = rootView.findViewById(id);
      if (adsRel == null) {
        break missingId;
      }

      id = R.id.bt_chronometer;
      Chronometer btChronometer = rootView.findViewById(id);
      if (btChronometer == null) {
        break missingId;
      }

      id = R.id.btn_endcall;
      ImageView btnEndcall = rootView.findViewById(id);
      if (btnEndcall == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      TextView btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.imageViewReceived;
      ImageView imageViewReceived = rootView.findViewById(id);
      if (imageViewReceived == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.rel_v_quality;
      RelativeLayout relVQuality = rootView.findViewById(id);
      if (relVQuality == null) {
        break missingId;
      }

      id = R.id.ripple_talk;
      RippleBackground rippleTalk = rootView.findViewById(id);
      if (rippleTalk == null) {
        break missingId;
      }

      id = R.id.surfaceViewPreview;
      // findViewById's generic return type is cast to CameraSurfaceView here, so a view of another
      // type under this id fails at this point.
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

      // The root is cast to ConstraintLayout, so changing the layout's top element to another type
      // breaks this binding.
      return new ActivityCommunicateOverWifiBinding((ConstraintLayout) rootView, adsRel,
          btChronometer, btnEndcall, btnSpeak, constraint, imageViewReceived, imgBackButton,
          relVQuality, rippleTalk, surfaceViewPreview, txtCurrentUser, txtVolumeStatus,
          txtWtNameTopbar, videoPreview);
    }
    // Turns the numeric id into its resource name, so the exception message shows which view is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
