/*
 * Binds the views of the activity_premium layout to typed final fields, so callers can reach each
 * view without looking it up again. The two inflate methods build the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up 20 views by ID in
 * a fixed order and throws NullPointerException naming the first one that is absent. When all 20
 * are found, it casts the root to ConstraintLayout and passes every view to the private
 * constructor.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * The view passed to bind. It is the container searched for each child and the value getRoot
     * returns, stored under its concrete layout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so callers can change a view's
     * state but not which view a field holds. A field's type must match the view found under its
     * ID, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView imageVdiew3s;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView3s;

    @NonNull
    public final LinearLayout linearLayodust;

    @NonNull
    public final LinearLayout linearLayoust;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout montly;

    @NonNull
    public final TextView montlyPrice;

    @NonNull
    public final TextView montlyname;

    /**
     * Filled from R.id.privacy_policy. An ID with underscores becomes a camel-case field name,
     * while an ID already in camel case, such as montlyPrice, keeps its spelling.
     */
    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final ConstraintLayout six;

    @NonNull
    public final TextView sixPrice;

    @NonNull
    public final TextView sixname;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final ConstraintLayout year;

    @NonNull
    public final TextView yearPrice;

    @NonNull
    public final TextView yearname;

    /**
     * Private, so bind is the only caller, and each argument has already passed its null check
     * there.
     */
    private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageVdiew3s,
            @NonNull ImageView imageView3, @NonNull ImageView imageView3s,
            @NonNull LinearLayout linearLayodust, @NonNull LinearLayout linearLayoust,
            @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout montly,
            @NonNull TextView montlyPrice, @NonNull TextView montlyname,
            @NonNull TextView privacyPolicy, @NonNull ScrollView scrollView2,
            @NonNull ConstraintLayout six, @NonNull TextView sixPrice, @NonNull TextView sixname,
            @NonNull TextView skip, @NonNull TextView textView11, @NonNull TextView textView9,
            @NonNull ConstraintLayout year, @NonNull TextView yearPrice, @NonNull TextView yearname) {
        this.rootView = rootView;
        this.imageVdiew3s = imageVdiew3s;
        this.imageView3 = imageView3;
        this.imageView3s = imageView3s;
        this.linearLayodust = linearLayodust;
        this.linearLayoust = linearLayoust;
        this.linearLayout = linearLayout;
        this.montly = montly;
        this.montlyPrice = montlyPrice;
        this.montlyname = montlyname;
        this.privacyPolicy = privacyPolicy;
        this.scrollView2 = scrollView2;
        this.six = six;
        this.sixPrice = sixPrice;
        this.sixname = sixname;
        this.skip = skip;
        this.textView11 = textView11;
        this.textView9 = textView9;
        this.year = year;
        this.yearPrice = yearPrice;
        this.yearname = yearname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Declared with the narrower ConstraintLayout return type instead of View, so callers get
        // the layout type without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because with true, LayoutInflater returns the parent instead
        // of the inflated root, and bind would then search and cast the wrong view. The parent is
        // still passed so the root gets layout params built for it.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID before its lookup, so a break leaves id holding the ID that came
        // back null. Only a full pass reaches the return and skips the throw below.
        missingId: {
            id = R.id.imageVdiew3s;
            // findViewById checks rootView itself and then its descendants; if two views share an
            // ID, the first one found is bound.
            ImageView imageVdiew3s = rootView.findViewById(id);
            if (imageVdiew3s == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView3s;
            ImageView imageView3s = rootView.findViewById(id);
            if (imageView3s == null) {
                break missingId;
            }

            id = R.id.linearLayodust;
            LinearLayout linearLayodust = rootView.findViewById(id);
            if (linearLayodust == null) {
                break missingId;
            }

            id = R.id.linearLayoust;
            LinearLayout linearLayoust = rootView.findViewById(id);
            if (linearLayoust == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.montly;
            ConstraintLayout montly = rootView.findViewById(id);
            if (montly == null) {
                break missingId;
            }

            id = R.id.montlyPrice;
            TextView montlyPrice = rootView.findViewById(id);
            if (montlyPrice == null) {
                break missingId;
            }

            id = R.id.montlyname;
            TextView montlyname = rootView.findViewById(id);
            if (montlyname == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = rootView.findViewById(id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.six;
            ConstraintLayout six = rootView.findViewById(id);
            if (six == null) {
                break missingId;
            }

            id = R.id.sixPrice;
            TextView sixPrice = rootView.findViewById(id);
            if (sixPrice == null) {
                break missingId;
            }

            id = R.id.sixname;
            TextView sixname = rootView.findViewById(id);
            if (sixname == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = rootView.findViewById(id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = rootView.findViewById(id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.year;
            ConstraintLayout year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            id = R.id.yearPrice;
            TextView yearPrice = rootView.findViewById(id);
            if (yearPrice == null) {
                break missingId;
            }

            id = R.id.yearname;
            TextView yearname = rootView.findViewById(id);
            if (yearname == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException even after all lookups succeed.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, imageVdiew3s, imageView3,
                    imageView3s, linearLayodust, linearLayoust, linearLayout, montly, montlyPrice,
                    montlyname, privacyPolicy, scrollView2, six, sixPrice, sixname, skip, textView11,
                    textView9, year, yearPrice, yearname);
        }
        // getResourceName returns the package:id/entry form, so a layout without skip gives a
        // message ending in id/skip. Only the first missing view in lookup order is named: with
        // imageView3 and skip both absent, the message names only imageView3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
