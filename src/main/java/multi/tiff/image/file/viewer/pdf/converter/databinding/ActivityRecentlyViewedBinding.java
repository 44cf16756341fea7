/*
 * Holds final references to the root RelativeLayout and eleven child views of the
 * activity_recently_viewed layout. Among them are the recentlyRv list, the search controls, a
 * title text, and the progress and empty-state containers. inflate passes the new tree to bind,
 * which looks each child up by ID in a fixed order. bind returns a binding only when all eleven
 * are found, and otherwise throws NullPointerException with the first missing ID's resource name.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import multi.tiff.image.file.viewer.pdf.converter.R;

/**
 * Typed references to the views of the activity_recently_viewed layout.
 */
public final class ActivityRecentlyViewedBinding implements ViewBinding {
    /**
     * Also the value of getRoot. It is never looked up by ID, only cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView actionSearch;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatImageView cancel;

    @NonNull
    public final LinearLayoutCompat linearNoNotification;

    @NonNull
    public final LinearLayoutCompat progressLinear;

    @NonNull
    public final RecyclerView recentlyRv;

    @NonNull
    public final LinearLayoutCompat search;

    @NonNull
    public final AppCompatEditText searchbar;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final LinearLayoutCompat toolbar1;

    @NonNull
    public final AppCompatTextView toolbartext;

    /**
     * Private, so bind is the only caller and supplies every view already found.
     */
    private ActivityRecentlyViewedBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView actionSearch, @NonNull AppCompatImageView backIv,
            @NonNull AppCompatImageView cancel, @NonNull LinearLayoutCompat linearNoNotification,
            @NonNull LinearLayoutCompat progressLinear, @NonNull RecyclerView recentlyRv,
            @NonNull LinearLayoutCompat search, @NonNull AppCompatEditText searchbar,
            @NonNull RelativeLayout toolbar, @NonNull LinearLayoutCompat toolbar1,
            @NonNull AppCompatTextView toolbartext) {
        this.rootView = rootView;
        this.actionSearch = actionSearch;
        this.backIv = backIv;
        this.cancel = cancel;
        this.linearNoNotification = linearNoNotification;
        this.progressLinear = progressLinear;
        this.recentlyRv = recentlyRv;
        this.search = search;
        this.searchbar = searchbar;
        this.toolbar = toolbar;
        this.toolbar1 = toolbar1;
        this.toolbartext = toolbartext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as this layout's own top view, since inflating with
        // attach set returns the parent instead. A true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_recently_viewed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecentlyViewedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path.
        // Reaching the constructor call means all eleven lookups succeeded.
        missingId: {
            // id is set before each lookup so that after a break it still identifies the view that
            // was missing.
            id = R.id.action_search;
            AppCompatImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
            if (actionSearch == null) {
                break missingId;
            }

            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.linear_no_notification;
            LinearLayoutCompat linearNoNotification = ViewBindings.findChildViewById(rootView, id);
            if (linearNoNotification == null) {
                break missingId;
            }

            id = R.id.progress_linear;
            LinearLayoutCompat progressLinear = ViewBindings.findChildViewById(rootView, id);
            if (progressLinear == null) {
                break missingId;
            }

            // Lookup order decides which ID is reported when several views are missing. The
            // earliest in this sequence wins: if both recently_rv and toolbartext are absent, only
            // recently_rv is named.
            id = R.id.recently_rv;
            RecyclerView recentlyRv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyRv == null) {
                break missingId;
            }

            id = R.id.search;
            LinearLayoutCompat search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchbar;
            AppCompatEditText searchbar = ViewBindings.findChildViewById(rootView, id);
            if (searchbar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar1;
            LinearLayoutCompat toolbar1 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar1 == null) {
                break missingId;
            }

            id = R.id.toolbartext;
            AppCompatTextView toolbartext = ViewBindings.findChildViewById(rootView, id);
            if (toolbartext == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a RelativeLayout.
            return new ActivityRecentlyViewedBinding((RelativeLayout) rootView, actionSearch,
                    backIv, cancel, linearNoNotification, progressLinear, recentlyRv, search,
                    searchbar, toolbar, toolbar1, toolbartext);
        }
        // getResourceName yields the package:type/name form, so a missing toolbartext is reported
        // with a message ending in :id/toolbartext.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
