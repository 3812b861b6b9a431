/*
 * Binds the views of the activity_settings layout, whose root is a LinearLayout, to eight final
 * fields. The inflate methods create the layout and pass its root to bind. bind checks each ID in
 * turn and throws NullPointerException naming the first missing one; otherwise it builds the
 * instance through the private constructor.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in bind, so this layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final LinearLayout layoutExit;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutPrivacy;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutUpdate;

    /**
     * Filled from R.id.toolbar2. An ID without underscores keeps its name as the field name, while
     * un_txt_main_detail becomes unTxtMainDetail.
     */
    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView unTxtMainDetail;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackButton,
            @NonNull LinearLayout layoutExit, @NonNull LinearLayout layoutFeedback,
            @NonNull LinearLayout layoutPrivacy, @NonNull LinearLayout layoutShare,
            @NonNull LinearLayout layoutUpdate, @NonNull Toolbar toolbar2,
            @NonNull TextView unTxtMainDetail) {
        this.rootView = rootView;
        this.imgBackButton = imgBackButton;
        this.layoutExit = layoutExit;
        this.layoutFeedback = layoutFeedback;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutShare = layoutShare;
        this.layoutUpdate = layoutUpdate;
        this.toolbar2 = toolbar2;
        this.unTxtMainDetail = unTxtMainDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so callers can use the root
        // without casting.
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the returned view is the layout root that bind
        // expects. A parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; with a null parent, this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.img_back_button;
            ImageView imgBackButton = rootView.findViewById(id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.layoutExit;
            LinearLayout layoutExit = rootView.findViewById(id);
            if (layoutExit == null) {
                break missingId;
            }

            id = R.id.layoutFeedback;
            LinearLayout layoutFeedback = rootView.findViewById(id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layoutPrivacy;
            LinearLayout layoutPrivacy = rootView.findViewById(id);
            if (layoutPrivacy == null) {
                break missingId;
            }

            id = R.id.layoutShare;
            LinearLayout layoutShare = rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layoutUpdate;
            LinearLayout layoutUpdate = rootView.findViewById(id);
            if (layoutUpdate == null) {
                break missingId;
            }

            id = R.id.toolbar2;
            Toolbar toolbar2 = rootView.findViewById(id);
            if (toolbar2 == null) {
                break missingId;
            }

            id = R.id.un_txt_main_detail;
            TextView unTxtMainDetail = rootView.findViewById(id);
            if (unTxtMainDetail == null) {
                break missingId;
            }

            // Runs only after all eight views were found; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivitySettingsBinding((LinearLayout) rootView, imgBackButton, layoutExit,
                    layoutFeedback, layoutPrivacy, layoutShare, layoutUpdate, toolbar2,
                    unTxtMainDetail);
        }
        // For a layout without layoutShare, the message ends in id/layoutShare, and the views
        // after it in the order above are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
