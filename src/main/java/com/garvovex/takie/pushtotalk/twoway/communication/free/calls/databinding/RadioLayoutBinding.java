/*
 * Gives typed access to the radio_layout views: a ConstraintLayout root, a RadioGroup and two
 * RadioButtons. bind looks up r_high, r_low and radio_group in that order under the root and
 * throws with the resource name of the first absent id; only when all three are found does it cast
 * the root and build the binding. inflate inflates without attaching and then calls bind.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class RadioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rHigh;

  @NonNull
  public final RadioButton rLow;

  @NonNull
  public final RadioGroup radioGroup;

  private RadioLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rHigh,
      @NonNull RadioButton rLow, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.rHigh = rHigh;
    this.rLow = rLow;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_layout, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the ConstraintLayout
    // root; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.r_high;
      // findViewById searches the whole subtree, so the buttons are found at any depth, whether
      // nested in the group or not.
      RadioButton rHigh = rootView.findViewById(id);
      if (rHigh == null) {
        break missingId;
      }

      id = R.id.r_low;
      RadioButton rLow = rootView.findViewById(id);
      if (rLow == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new RadioLayoutBinding((ConstraintLayout) rootView, rHigh, rLow, radioGroup);
    }
    // Reached only via break, with id set to the failed lookup, e.g. r_low if r_high was found but
    // r_low was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
