/*
 * Gives typed access to the single_bt_device layout views: an image, a connect MaterialButton and
 * a device-name TextView under a ConstraintLayout root. Callers use inflate, which inflates
 * without attaching, optionally adds the root to a parent and calls bind, or they call bind on an
 * existing view. bind looks up three ids in a fixed order and throws naming the first absent one,
 * so a returned binding has every field set.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class SingleBtDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so any ImageView subclass under this id satisfies the lookup.
   */
  @NonNull
  public final ImageView appCompatImageView;

  /**
   * Typed MaterialButton; a plain Button under btn_connect_device makes the lookup throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialButton btnConnectDevice;

  @NonNull
  public final TextView txtBtDeviceName;

  private SingleBtDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageView, @NonNull MaterialButton btnConnectDevice,
      @NonNull TextView txtBtDeviceName) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnConnectDevice = btnConnectDevice;
    this.txtBtDeviceName = txtBtDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind casts; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_bt_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBtDeviceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      ImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_connect_device;
      MaterialButton btnConnectDevice = rootView.findViewById(id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.txt_bt_device_name;
      TextView txtBtDeviceName = rootView.findViewById(id);
      if (txtBtDeviceName == null) {
        break missingId;
      }

      return new SingleBtDeviceBinding((ConstraintLayout) rootView, appCompatImageView,
          btnConnectDevice, txtBtDeviceName);
    }
    // id names the first failed lookup among appCompatImageView, btn_connect_device and
    // txt_bt_device_name; getResourceName gives its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
