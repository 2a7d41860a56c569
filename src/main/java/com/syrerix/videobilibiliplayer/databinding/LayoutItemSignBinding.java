/*
 * Binds layout_item_sign, whose root is a LinearLayout, to five typed children: dayOne, dayRound,
 * daySecond, days and an inner LinearLayout called sign. Underscore ids such as day_one become
 * camel-case fields. The message for a missing view uses the resource name, so it shows day_one,
 * not dayOne. inflate builds the tree, and bind does the checked lookups and returns an immutable
 * holder.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class LayoutItemSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayOne;

    @NonNull
    public final ImageView dayRound;

    @NonNull
    public final TextView daySecond;

    @NonNull
    public final TextView days;

    /**
     * sign is looked up separately from the root. Because findViewById also checks the view it is
     * called on, a root carrying the sign id would be returned here as well.
     */
    @NonNull
    public final LinearLayout sign;

    private LayoutItemSignBinding(@NonNull LinearLayout rootView, @NonNull TextView dayOne,
            @NonNull ImageView dayRound, @NonNull TextView daySecond, @NonNull TextView days,
            @NonNull LinearLayout sign) {
        this.rootView = rootView;
        this.dayOne = dayOne;
        this.dayRound = dayRound;
        this.daySecond = daySecond;
        this.days = days;
        this.sign = sign;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so bind gets its LinearLayout root. addView is used only
     * when asked, and then the parent must not be null.
     */
    @NonNull
    public static LayoutItemSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the order day_one, day_round, day_second, days, sign. The first absent
     * one is reported; for example, missing day_round and sign reports day_round. The root must be
     * a LinearLayout, or the cast throws.
     */
    @NonNull
    public static LayoutItemSignBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.day_one;
            TextView dayOne = rootView.findViewById(R.id.day_one);
            if (dayOne == null) {
                break missingId;
            }

            id = R.id.day_round;
            ImageView dayRound = rootView.findViewById(R.id.day_round);
            if (dayRound == null) {
                break missingId;
            }

            id = R.id.day_second;
            TextView daySecond = rootView.findViewById(R.id.day_second);
            if (daySecond == null) {
                break missingId;
            }

            id = R.id.days;
            TextView days = rootView.findViewById(R.id.days);
            if (days == null) {
                break missingId;
            }

            id = R.id.sign;
            LinearLayout sign = rootView.findViewById(R.id.sign);
            if (sign == null) {
                break missingId;
            }

            return new LayoutItemSignBinding((LinearLayout) rootView, dayOne, dayRound, daySecond,
                    days, sign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
