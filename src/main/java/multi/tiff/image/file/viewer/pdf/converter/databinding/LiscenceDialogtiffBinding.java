/*
 * Wraps a view whose root is a LinearLayout and keeps no references to child views, so the binding
 * carries only that root.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import multi.tiff.image.file.viewer.pdf.converter.R;

/**
 * Typed references to the views of the liscence_dialogtiff layout.
 */
public final class LiscenceDialogtiffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LiscenceDialogtiffBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiscenceDialogtiffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiscenceDialogtiffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and, when asked, added to the parent afterwards,
        // so attaching is done by addView rather than by the inflater; with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.liscence_dialogtiff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiscenceDialogtiffBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so a null view is rejected here with the
        // parameter name; a root that is not a LinearLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LiscenceDialogtiffBinding((LinearLayout) rootView);
    }
}
