/*
 * Gives typed access to the views of the activity_usercrediential layout: a save button, two text
 * input fields, their TextInputLayout wrappers, and several containers, image and text views.
 * Callers get an instance through inflate, which inflates the layout and passes its root to bind,
 * or through bind on a view that is already inflated. bind looks up twelve ids under the root in a
 * fixed order and throws on the first one missing, so an instance exists only when every view was
 * found. All fields are final and set once in the private constructor, so a binding keeps pointing
 * at the views found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityUsercredientialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSaveUser;

  @NonNull
  public final TextInputEditText etFtName;

  @NonNull
  public final TextInputEditText etLtName;

  @NonNull
  public final ImageView imgSuMobileDummy;

  @NonNull
  public final RelativeLayout unRelativeButton;

  @NonNull
  public final RelativeLayout unRelativeEdittxt;

  @NonNull
  public final RelativeLayout unRelativeMobile;

  @NonNull
  public final RelativeLayout unRelativeText;

  @NonNull
  public final TextInputLayout unTextfieldFname;

  @NonNull
  public final TextInputLayout unTextfieldLname;

  @NonNull
  public final TextView unTxtMainDetail;

  @NonNull
  public final TextView unTxtMainName;

  /**
   * Private, so bind is the only way in; bind calls it only after every lookup returned non-null,
   * which is what the NonNull marks on the fields rely on.
   */
  private ActivityUsercredientialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSaveUser, @NonNull TextInputEditText etFtName,
      @NonNull TextInputEditText etLtName, @NonNull ImageView imgSuMobileDummy,
      @NonNull RelativeLayout unRelativeButton, @NonNull RelativeLayout unRelativeEdittxt,
      @NonNull RelativeLayout unRelativeMobile, @NonNull RelativeLayout unRelativeText,
      @NonNull TextInputLayout unTextfieldFname, @NonNull TextInputLayout unTextfieldLname,
      @NonNull TextView unTxtMainDetail, @NonNull TextView unTxtMainName) {
    this.rootView = rootView;
    this.btnSaveUser = btnSaveUser;
    this.etFtName = etFtName;
    this.etLtName = etLtName;
    this.imgSuMobileDummy = imgSuMobileDummy;
    this.unRelativeButton = unRelativeButton;
    this.unRelativeEdittxt = unRelativeEdittxt;
    this.unRelativeMobile = unRelativeMobile;
    this.unRelativeText = unRelativeText;
    this.unTextfieldFname = unTextfieldFname;
    this.unTextfieldLname = unTextfieldLname;
    this.unTxtMainDetail = unTxtMainDetail;
    this.unTxtMainName = unTxtMainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsercredientialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are dropped and the view later
    // takes whatever params it is added with.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercredientialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout's own root rather than the parent;
    // attaching is done by hand below, and bind then sees the RelativeLayout root it casts.
    View root = inflater.inflate(R.layout.activity_usercrediential, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercredientialBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block; the success path returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      // Order matters only for the message: if both btn_save_user and etFtName were absent, the
      // exception names btn_save_user.
      id = R.id.btn_save_user;
      TextView btnSaveUser = rootView.findViewById(id);
      if (btnSaveUser == null) {
        break missingId;
      }

      id = R.id.etFtName;
      TextInputEditText etFtName = rootView.findViewById(id);
      if (etFtName == null) {
        break missingId;
      }

      id = R.id.etLtName;
      TextInputEditText etLtName = rootView.findViewById(id);
      if (etLtName == null) {
        break missingId;
      }

      id = R.id.img_su_mobile_dummy;
      ImageView imgSuMobileDummy = rootView.findViewById(id);
      if (imgSuMobileDummy == null) {
        break missingId;
      }

      id = R.id.un_relative_button;
      RelativeLayout unRelativeButton = rootView.findViewById(id);
      if (unRelativeButton == null) {
        break missingId;
      }

      id = R.id.un_relative_edittxt;
      RelativeLayout unRelativeEdittxt = rootView.findViewById(id);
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

      id = R.id.un_textfield_fname;
      TextInputLayout unTextfieldFname = rootView.findViewById(id);
      if (unTextfieldFname == null) {
        break missingId;
      }

      id = R.id.un_textfield_lname;
      TextInputLayout unTextfieldLname = rootView.findViewById(id);
      if (unTextfieldLname == null) {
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

      // The root cast comes after all twelve lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityUsercredientialBinding((RelativeLayout) rootView, btnSaveUser, etFtName,
          etLtName, imgSuMobileDummy, unRelativeButton, unRelativeEdittxt, unRelativeMobile,
          unRelativeText, unTextfieldFname, unTextfieldLname, unTxtMainDetail, unTxtMainName);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message points
    // at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
