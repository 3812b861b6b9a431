/*
 * Gives typed access to the eight child views of the activity_test layout and its ConstraintLayout
 * root. inflate builds the layout and hands the root to bind, and bind can also run on an existing
 * tree. Every id here, with the same view type, is also required by the talking binding, so any
 * tree that ActivityTalkingBinding.bind accepts is accepted here too. The two bindings share no
 * state; each reads only the tree it is given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Obtained by casting the view passed to bind, so a root of another class fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackVideo;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final RelativeLayout btnVCall1;

  @NonNull
  public final ImageView btnVCall2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout relBottomBar;

  @NonNull
  public final ConstraintLayout relOne;

  /**
   * Arguments arrive by position from bind; three RelativeLayout/ConstraintLayout-typed and two
   * ImageView parameters sit close together, so a reorder could swap fields without a compile
   * error.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBackVideo,
      @NonNull TextView btnCall, @NonNull ImageView btnEndCall, @NonNull RelativeLayout btnVCall1,
      @NonNull ImageView btnVCall2, @NonNull CardView cardView, @NonNull RelativeLayout relBottomBar,
      @NonNull ConstraintLayout relOne) {
    this.rootView = rootView;
    this.btnBackVideo = btnBackVideo;
    this.btnCall = btnCall;
    this.btnEndCall = btnEndCall;
    this.btnVCall1 = btnVCall1;
    this.btnVCall2 = btnVCall2;
    this.cardView = cardView;
    this.relBottomBar = relBottomBar;
    this.relOne = relOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped, and attaching getRoot is left to
   * the caller.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the result, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all eight ids resolve to views of the expected classes below
   * rootView; otherwise it throws.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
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

      id = R.id.btn_end_call;
      ImageView btnEndCall = rootView.findViewById(id);
      if (btnEndCall == null) {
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

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rel_bottom_bar;
      RelativeLayout relBottomBar = rootView.findViewById(id);
      if (relBottomBar == null) {
        break missingId;
      }

      // relOne is a ConstraintLayout nested under the root, distinct from rootView itself.
      id = R.id.rel_one;
      ConstraintLayout relOne = rootView.findViewById(id);
      if (relOne == null) {
        break missingId;
      }

      return new ActivityTestBinding((ConstraintLayout) rootView, btnBackVideo, btnCall, btnEndCall,
          btnVCall1, btnVCall2, cardView, relBottomBar, relOne);
    }
    // Example: if btn_v_call1 is missing after three earlier ids were found, id holds
    // R.id.btn_v_call1 and the message ends in package:id/btn_v_call1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
