/*
 * Binds items_view_layout, whose root is itself a TextView. The root and the text1 field refer to
 * the same object, so bind does no child lookup and fails only on a null or non-TextView root.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import multi.tiff.image.file.viewer.pdf.converter.R;

public final class ItemsViewLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same view as rootView: bind passes the root for both constructor arguments.
     */
    @NonNull
    public final TextView text1;

    private ItemsViewLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.items_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemsViewLayoutBinding bind(@NonNull View rootView) {
        // This guard replaces the ID lookups of the other bindings, because no child is searched
        // for.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a TextView. The same cast
        // is repeated when it is passed to the constructor.
        TextView text1 = (TextView) rootView;
        return new ItemsViewLayoutBinding((TextView) rootView, text1);
    }
}
