/*
 * Binds the bar_layout layout, whose root is a LinearLayoutCompat, and holds ten looked-up child
 * views plus a field that is the root itself. inflate builds the views and then calls bind. bind
 * resolves each ID in a fixed order, stops at the first that is absent and reports it, and
 * otherwise passes all the views to the private constructor. Only bind sets the fields.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordavan.graphlibs.Graph;

import multi.tiff.image.file.viewer.pdf.converter.R;

public final class BarLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayoutCompat, matching the layout's top-level element.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CardView browseFile;

    @NonNull
    public final CardView convertedFiles;

    @NonNull
    public final AppCompatImageView drawerIv;

    @NonNull
    public final CardView favouriteFiles;

    /**
     * A Graph view from an external library. bind requires it under R.id.graph like the standard
     * widgets.
     */
    @NonNull
    public final Graph graph;

    /**
     * Refers to the same object as rootView: bind assigns the root to it directly, so it has no
     * lookup and cannot trigger the missing-ID error.
     */
    @NonNull
    public final LinearLayoutCompat mainlyotu;

    @NonNull
    public final RelativeLayout pro;

    @NonNull
    public final CardView recentFiles;

    @NonNull
    public final TextView setPercentTv;

    @NonNull
    public final CardView tiffViewer;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private, so the non-null guarantees on every field come from bind's checks.
     */
    private BarLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView browseFile,
            @NonNull CardView convertedFiles, @NonNull AppCompatImageView drawerIv,
            @NonNull CardView favouriteFiles, @NonNull Graph graph,
            @NonNull LinearLayoutCompat mainlyotu, @NonNull RelativeLayout pro,
            @NonNull CardView recentFiles, @NonNull TextView setPercentTv,
            @NonNull CardView tiffViewer, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.browseFile = browseFile;
        this.convertedFiles = convertedFiles;
        this.drawerIv = drawerIv;
        this.favouriteFiles = favouriteFiles;
        this.graph = graph;
        this.mainlyotu = mainlyotu;
        this.pro = pro;
        this.recentFiles = recentFiles;
        this.setPercentTv = setPercentTv;
        this.tiffViewer = tiffViewer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. Attaching, if asked for, happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Labeled block: a null lookup breaks to the throw, and id keeps the failing value. For
        // example, if graph is missing, id equals R.id.graph and the four earlier lookups are
        // discarded.
        missingId: {
            id = R.id.browse_file;
            // findChildViewById returns null when no view under rootView has this ID, and the
            // assignment casts the result to CardView.
            CardView browseFile = ViewBindings.findChildViewById(rootView, id);
            if (browseFile == null) {
                break missingId;
            }

            id = R.id.converted_files;
            CardView convertedFiles = ViewBindings.findChildViewById(rootView, id);
            if (convertedFiles == null) {
                break missingId;
            }

            id = R.id.drawerIv;
            AppCompatImageView drawerIv = ViewBindings.findChildViewById(rootView, id);
            if (drawerIv == null) {
                break missingId;
            }

            id = R.id.favourite_files;
            CardView favouriteFiles = ViewBindings.findChildViewById(rootView, id);
            if (favouriteFiles == null) {
                break missingId;
            }

            id = R.id.graph;
            Graph graph = ViewBindings.findChildViewById(rootView, id);
            if (graph == null) {
                break missingId;
            }

            // The root is used directly instead of being searched for, because the lookup helper
            // searches only the root's children. This cast runs before the pro lookup, so a root
            // of another type fails here with ClassCastException even if later IDs are missing.
            LinearLayoutCompat mainlyotu = (LinearLayoutCompat) rootView;

            id = R.id.pro;
            RelativeLayout pro = ViewBindings.findChildViewById(rootView, id);
            if (pro == null) {
                break missingId;
            }

            id = R.id.recent_files;
            CardView recentFiles = ViewBindings.findChildViewById(rootView, id);
            if (recentFiles == null) {
                break missingId;
            }

            id = R.id.setPercentTv;
            TextView setPercentTv = ViewBindings.findChildViewById(rootView, id);
            if (setPercentTv == null) {
                break missingId;
            }

            id = R.id.tiff_viewer;
            CardView tiffViewer = ViewBindings.findChildViewById(rootView, id);
            if (tiffViewer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again here and passed both as rootView and, through mainlyotu, as a
            // separate field.
            return new BarLayoutBinding((LinearLayoutCompat) rootView, browseFile, convertedFiles,
                    drawerIv, favouriteFiles, graph, mainlyotu, pro, recentFiles, setPercentTv,
                    tiffViewer, toolbar);
        }
        // Reached only through a break. The ID set before the failed lookup becomes a
        // package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
