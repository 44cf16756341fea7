/*
 * Binds one row of the tiff_itemview layout to typed fields. Both inflate variants build the tree
 * and delegate to bind, which looks up six required children by ID in a fixed order and fails with
 * the resource name of the first one absent. The root RelativeLayout is stored twice, as rootView
 * returned by getRoot and as the public parent field, so clicking parent acts on the whole row.
 * Filling the texts and images is left to whoever holds the binding.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import multi.tiff.image.file.viewer.pdf.converter.R;

/**
 * Typed references to the views of the tiff_itemview layout.
 */
public final class TiffItemviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appSize;

    @NonNull
    public final ImageView appicon;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView favourite;

    @NonNull
    public final ImageView menu;

    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout parent;

    private TiffItemviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
            @NonNull TextView appSize, @NonNull ImageView appicon, @NonNull TextView date,
            @NonNull ImageView favourite, @NonNull ImageView menu, @NonNull RelativeLayout parent) {
        this.rootView = rootView;
        this.appName = appName;
        this.appSize = appSize;
        this.appicon = appicon;
        this.date = date;
        this.favourite = favourite;
        this.menu = menu;
        this.parent = parent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TiffItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TiffItemviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards, so the returned binding wraps the row's own
        // root rather than the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.tiff_itemview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TiffItemviewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Lookups run in the order app_name, app_size, appicon, date, favourite, menu; if both
        // date and menu were absent, only date would be reported, since each failure breaks out at
        // once.
        missingId: {
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.app_size;
            TextView appSize = ViewBindings.findChildViewById(rootView, id);
            if (appSize == null) {
                break missingId;
            }

            id = R.id.appicon;
            ImageView appicon = ViewBindings.findChildViewById(rootView, id);
            if (appicon == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.favourite;
            ImageView favourite = ViewBindings.findChildViewById(rootView, id);
            if (favourite == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // No lookup for parent: the row's root itself fills that field, so it can never be the
            // missing view.
            RelativeLayout parent = (RelativeLayout) rootView;

            return new TiffItemviewBinding((RelativeLayout) rootView, appName, appSize, appicon,
                    date, favourite, menu, parent);
        }
        // Reached only through a break, with id left at the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
