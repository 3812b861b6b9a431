/*
 * Binds the btn_tutorial_hide layout, whose root is itself a Button, so no child lookups are
 * needed: inflate hands the root to bind, which casts it and stores the same object as both the
 * root and txtNextTutorial.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class BtnTutorialHideBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button txtNextTutorial;

  private BtnTutorialHideBinding(@NonNull Button rootView, @NonNull Button txtNextTutorial) {
    this.rootView = rootView;
    this.txtNextTutorial = txtNextTutorial;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnTutorialHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnTutorialHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_tutorial_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnTutorialHideBinding bind(@NonNull View rootView) {
    // This is the only validation here, since there is no missing-child case to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of another type throws ClassCastException at
    // this cast.
    Button txtNextTutorial = (Button) rootView;

    return new BtnTutorialHideBinding((Button) rootView, txtNextTutorial);
  }
}
