/*
 * Binds the 18 views of the activity_scanwifidevices layout, rooted in a ConstraintLayout, to
 * final public fields. inflate creates the layout from a LayoutInflater, optionally attaches it to
 * a parent, and passes the root to bind; bind can also be called on a root inflated elsewhere.
 * bind looks up the views one after another by ID and throws NullPointerException naming the first
 * absent one. An instance therefore exists only when all 18 views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityScanwifidevicesBinding implements ViewBinding {
    /**
     * Kept as a ConstraintLayout so getRoot can return that type; it is also the view that bind
     * searched.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field is final and non-null once constructed, and its declared type must agree with the
     * view the layout puts under that ID.
     */
    @NonNull
    public final TextView btnTxtConnect;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final RelativeLayout emptyLay;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imgBackArrow;

    /**
     * Typed RelativeLayout because that is what this layout places under img_back_button. The same
     * ID name is bound as an ImageView in ActivityPrivacypolicyBinding, so a field's type follows
     * each layout, not the ID.
     */
    @NonNull
    public final RelativeLayout imgBackButton;

    @NonNull
    public final ImageView imgBackButtons;

    @NonNull
    public final TextView mnTxtConnectuser;

    @NonNull
    public final RecyclerView recyclerPeers;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout topbarRel;

    @NonNull
    public final TextView txtBtnMax;

    @NonNull
    public final TextView txtNoDevice;

    @NonNull
    public final TextView txtScanning;

    @NonNull
    public final TextView txtWifiOnOff;

    @NonNull
    public final TextView txtWtNameTopbar;

    /**
     * Private, so instances come only from bind, after all 18 lookups have passed.
     */
    private ActivityScanwifidevicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnTxtConnect, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout emptyLay,
            @NonNull ImageView imageView3, @NonNull ImageView imgBackArrow,
            @NonNull RelativeLayout imgBackButton, @NonNull ImageView imgBackButtons,
            @NonNull TextView mnTxtConnectuser, @NonNull RecyclerView recyclerPeers,
            @NonNull RelativeLayout relativeLayout, @NonNull Toolbar toolbar,
            @NonNull RelativeLayout topbarRel, @NonNull TextView txtBtnMax,
            @NonNull TextView txtNoDevice, @NonNull TextView txtScanning,
            @NonNull TextView txtWifiOnOff, @NonNull TextView txtWtNameTopbar) {
        this.rootView = rootView;
        this.btnTxtConnect = btnTxtConnect;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.emptyLay = emptyLay;
        this.imageView3 = imageView3;
        this.imgBackArrow = imgBackArrow;
        this.imgBackButton = imgBackButton;
        this.imgBackButtons = imgBackButtons;
        this.mnTxtConnectuser = mnTxtConnectuser;
        this.recyclerPeers = recyclerPeers;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.topbarRel = topbarRel;
        this.txtBtnMax = txtBtnMax;
        this.txtNoDevice = txtNoDevice;
        this.txtScanning = txtScanning;
        this.txtWifiOnOff = txtWifiOnOff;
        this.txtWtNameTopbar = txtWtNameTopbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns ConstraintLayout rather than the View that ViewBinding declares, so callers need
        // no cast.
        return rootView;
    }

    @NonNull
    public static ActivityScanwifidevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanwifidevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the inflated root rather than the
        // parent, which keeps the cast in bind valid. A given parent only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_scanwifidevices, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanwifidevicesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in the order below, and the first null one ends the block. For example,
            // without txt_scanning the search stops there, and the two IDs after it are never
            // checked.
            id = R.id.btn_txt_connect;
            // findViewById searches rootView and its descendants and returns the first match if an
            // ID appears twice.
            TextView btnTxtConnect = rootView.findViewById(id);
            if (btnTxtConnect == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = rootView.findViewById(id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.emptyLay;
            RelativeLayout emptyLay = rootView.findViewById(id);
            if (emptyLay == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.img_back_arrow;
            ImageView imgBackArrow = rootView.findViewById(id);
            if (imgBackArrow == null) {
                break missingId;
            }

            id = R.id.img_back_button;
            RelativeLayout imgBackButton = rootView.findViewById(id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.img_back_buttons;
            ImageView imgBackButtons = rootView.findViewById(id);
            if (imgBackButtons == null) {
                break missingId;
            }

            id = R.id.mn_txt_connectuser;
            TextView mnTxtConnectuser = rootView.findViewById(id);
            if (mnTxtConnectuser == null) {
                break missingId;
            }

            id = R.id.recycler_peers;
            RecyclerView recyclerPeers = rootView.findViewById(id);
            if (recyclerPeers == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topbar_rel;
            RelativeLayout topbarRel = rootView.findViewById(id);
            if (topbarRel == null) {
                break missingId;
            }

            id = R.id.txt_btn_max;
            TextView txtBtnMax = rootView.findViewById(id);
            if (txtBtnMax == null) {
                break missingId;
            }

            id = R.id.txt_no_device;
            TextView txtNoDevice = rootView.findViewById(id);
            if (txtNoDevice == null) {
                break missingId;
            }

            id = R.id.txt_scanning;
            TextView txtScanning = rootView.findViewById(id);
            if (txtScanning == null) {
                break missingId;
            }

            id = R.id.txt_wifi_on_off;
            TextView txtWifiOnOff = rootView.findViewById(id);
            if (txtWifiOnOff == null) {
                break missingId;
            }

            id = R.id.txt_wt_name_topbar;
            TextView txtWtNameTopbar = rootView.findViewById(id);
            if (txtWtNameTopbar == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ActivityScanwifidevicesBinding((ConstraintLayout) rootView, btnTxtConnect,
                    constraintLayout, constraintLayout2, emptyLay, imageView3, imgBackArrow,
                    imgBackButton, imgBackButtons, mnTxtConnectuser, recyclerPeers, relativeLayout,
                    toolbar, topbarRel, txtBtnMax, txtNoDevice, txtScanning, txtWifiOnOff,
                    txtWtNameTopbar);
        }
        // With img_back_arrow absent, id still holds R.id.img_back_arrow, and getResourceName
        // turns it into its package:id/img_back_arrow name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
