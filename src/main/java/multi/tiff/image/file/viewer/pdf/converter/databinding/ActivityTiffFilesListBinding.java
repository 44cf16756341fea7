/*
 * Wraps the inflated activity_tiff_files_list layout and holds typed references to its root and
 * twelve child views. An instance comes either from an inflate method, which builds the layout and
 * hands it to bind, or from bind called on a view that already exists. bind looks up every
 * required child by ID once, in a fixed order, and either builds the binding or throws naming the
 * first ID it could not find. The fields are final and set only in the constructor, so later code
 * reads the views without searching again.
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

public final class ActivityTiffFilesListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
     * than a plain View.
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
    public final RecyclerView recyclerView;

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
     * Typed as a plain View, so widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View view;

    /**
     * Private, so every instance comes from bind, which passes only views it has already found and
     * null-checked.
     */
    private ActivityTiffFilesListBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView actionSearch, @NonNull AppCompatImageView backIv,
            @NonNull AppCompatImageView cancel, @NonNull LinearLayoutCompat linearNoNotification,
            @NonNull LinearLayoutCompat progressLinear, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayoutCompat search, @NonNull AppCompatEditText searchbar,
            @NonNull RelativeLayout toolbar, @NonNull LinearLayoutCompat toolbar1,
            @NonNull AppCompatTextView toolbartext, @NonNull View view) {
        this.rootView = rootView;
        this.actionSearch = actionSearch;
        this.backIv = backIv;
        this.cancel = cancel;
        this.linearNoNotification = linearNoNotification;
        this.progressLinear = progressLinear;
        this.recyclerView = recyclerView;
        this.search = search;
        this.searchbar = searchbar;
        this.toolbar = toolbar;
        this.toolbar1 = toolbar1;
        this.toolbartext = toolbartext;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTiffFilesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no parent to build layout params from and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTiffFilesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params while the returned view stays the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_tiff_files_list, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTiffFilesListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below and skips the
        // return, while id still holds the ID that failed. For example, if action_search and
        // backIv are found but cancel is not, id equals R.id.cancel when the break runs, and the
        // message names that resource.
        missingId: {
            id = R.id.action_search;
            // findChildViewById searches the views under rootView and returns null when nothing
            // matches. The result is cast to the variable's type, so a view of the wrong class
            // fails here with ClassCastException.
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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout. A different root type
            // fails here with ClassCastException, not through the missing-ID path.
            return new ActivityTiffFilesListBinding((RelativeLayout) rootView, actionSearch, backIv,
                    cancel, linearNoNotification, progressLinear, recyclerView, search, searchbar,
                    toolbar, toolbar1, toolbartext, view);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException, so a caller that catches by type must catch that
        // class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
