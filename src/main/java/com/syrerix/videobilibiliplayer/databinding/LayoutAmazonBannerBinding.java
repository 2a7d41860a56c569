/*
 * Holds typed references to the seven required children of a banner layout whose root is a
 * ConstraintLayout. inflate builds the tree, and bind finds each child by id and builds the
 * instance. Callers then set the title, content, icon and the two tvDown texts through the public
 * fields; the binding only keeps references and sets no content itself. Nested views such as
 * cardView and normalAdLayout are found at any depth, because findViewById searches all
 * descendants of the root.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class LayoutAmazonBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adContent;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final CardView cardView;

    /**
     * normalAdLayout is a ConstraintLayout of its own inside the root, distinct from rootView, and
     * is found by id like the other children.
     */
    @NonNull
    public final ConstraintLayout normalAdLayout;

    /**
     * tvDown is typed as AppCompatTextView while tvDown1 is a plain TextView. The layout must
     * declare a matching class under each id, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvDown;

    @NonNull
    public final TextView tvDown1;

    /**
     * Arguments are positional and several share a type, for example the three TextViews. Adding
     * or reordering a child means changing the field, this parameter list and the call in bind
     * together.
     */
    private LayoutAmazonBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView adContent, @NonNull ImageView adIcon, @NonNull TextView adTitle,
            @NonNull CardView cardView, @NonNull ConstraintLayout normalAdLayout,
            @NonNull AppCompatTextView tvDown, @NonNull TextView tvDown1) {
        this.rootView = rootView;
        this.adContent = adContent;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.cardView = cardView;
        this.normalAdLayout = normalAdLayout;
        this.tvDown = tvDown;
        this.tvDown1 = tvDown1;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from XML are not applied as LayoutParams until
     * the view is added somewhere.
     */
    @NonNull
    public static LayoutAmazonBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater keeps the returned view as the layout root that bind casts.
     * Attachment then happens through addView, which needs a non-null parent.
     */
    @NonNull
    public static LayoutAmazonBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_amazon_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in field order and the first null stops the block. If cardView and
     * tvDown1 are both absent, the message names cardView, because it comes earlier.
     */
    @NonNull
    public static LayoutAmazonBannerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.adContent;
            TextView adContent = rootView.findViewById(R.id.adContent);
            if (adContent == null) {
                break missingId;
            }

            id = R.id.adIcon;
            ImageView adIcon = rootView.findViewById(R.id.adIcon);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adTitle;
            TextView adTitle = rootView.findViewById(R.id.adTitle);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.normalAdLayout;
            ConstraintLayout normalAdLayout = rootView.findViewById(R.id.normalAdLayout);
            if (normalAdLayout == null) {
                break missingId;
            }

            id = R.id.tvDown;
            AppCompatTextView tvDown = rootView.findViewById(R.id.tvDown);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tvDown1;
            TextView tvDown1 = rootView.findViewById(R.id.tvDown1);
            if (tvDown1 == null) {
                break missingId;
            }

            return new LayoutAmazonBannerBinding((ConstraintLayout) rootView, adContent, adIcon,
                    adTitle, cardView, normalAdLayout, tvDown, tvDown1);
        }
        // Reports the XML resource name of the missing view, such as a name with package and id
        // type, rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
