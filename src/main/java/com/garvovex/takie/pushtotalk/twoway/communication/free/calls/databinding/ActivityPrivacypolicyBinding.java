/*
 * Binds the five views of the activity_privacypolicy layout, whose root is a RelativeLayout, to
 * final fields. inflate builds the layout and passes its root to bind, which looks up each view by
 * ID and fails on the first one that is absent.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityPrivacypolicyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final TextView mnTxtConnectuser;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Only bind constructs this class, after checking that none of these arguments is null.
     */
    private ActivityPrivacypolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBackButton, @NonNull TextView mnTxtConnectuser,
            @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imgBackButton = imgBackButton;
        this.mnTxtConnectuser = mnTxtConnectuser;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root; the parent
        // only supplies layout params. addView below attaches the root when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_privacypolicy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacypolicyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Underscore IDs map to camel-case fields, so img_back_button fills imgBackButton and
            // mn_txt_connectuser fills mnTxtConnectuser.
            id = R.id.img_back_button;
            ImageView imgBackButton = rootView.findViewById(id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.mn_txt_connectuser;
            TextView mnTxtConnectuser = rootView.findViewById(id);
            if (mnTxtConnectuser == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new ActivityPrivacypolicyBinding((RelativeLayout) rootView, imgBackButton,
                    mnTxtConnectuser, progressBar, toolbar, webView);
        }
        // Reached only through a break. For example, a layout with no view under R.id.webView
        // leaves id equal to that ID, and the message ends in id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
