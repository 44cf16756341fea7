/*
 * Binds the progressbar layout. inflate builds the view tree from the layout resource and hands it
 * to bind, which looks up the one required child, a LinearLayoutCompat, and wraps it together with
 * the RelativeLayout root. Callers read progressLinear to show or hide the progress area. A tree
 * lacking that child is rejected with an exception instead of yielding a binding with a null
 * field.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import multi.tiff.image.file.viewer.pdf.converter.R;

/**
 * Typed references to the views of the progressbar layout.
 */
public final class ProgressbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat progressLinear;

    private ProgressbarBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat progressLinear) {
        this.rootView = rootView;
        this.progressLinear = progressLinear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent afterwards, so the binding wraps the layout's
        // own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // A failed lookup breaks out of this labelled block, so control reaches the resource-name
        // lookup and throw below only when a view is missing; a successful lookup returns from
        // inside the block.
        missingId: {
            id = R.id.progress_linear;
            LinearLayoutCompat progressLinear = ViewBindings.findChildViewById(rootView, id);
            if (progressLinear == null) {
                break missingId;
            }

            return new ProgressbarBinding((RelativeLayout) rootView, progressLinear);
        }
        // id still holds the ID that failed, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
