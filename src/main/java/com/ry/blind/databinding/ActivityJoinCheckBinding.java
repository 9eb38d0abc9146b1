/*
 * Binds a layout whose root is a PageRefreshLayout holding one RecyclerView. bind looks up only
 * recyclerView by id; the refresh layout is the root itself, so it is taken by casting rootView,
 * and the rootView and refreshLayout fields point to that same object.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ry.blind.R;

public final class ActivityJoinCheckBinding implements ViewBinding {
    @NonNull
    private final PageRefreshLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Same instance as rootView, exposed publicly while rootView stays private behind getRoot.
     */
    @NonNull
    public final PageRefreshLayout refreshLayout;

    private ActivityJoinCheckBinding(@NonNull PageRefreshLayout rootView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull PageRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; inflation itself never attaches, so bind always
     * gets the layout root.
     */
    @NonNull
    public static ActivityJoinCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_join_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinCheckBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id and reports it.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is needed because the root is the refresh layout; a root of another class
            // throws ClassCastException here.
            PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

            return new ActivityJoinCheckBinding((PageRefreshLayout) rootView, recyclerView, refreshLayout);
        }
        // Only recyclerView can be missing, so the message can name only that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
