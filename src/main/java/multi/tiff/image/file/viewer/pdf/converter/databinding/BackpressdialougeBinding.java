/*
 * Binds the backpressdialouge layout: it holds its RelativeLayout root and four required child
 * views. inflate creates the views and passes the root to bind. bind checks each ID in order and
 * throws, naming the first one absent, or else returns a binding whose fields stay fixed.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import multi.tiff.image.file.viewer.pdf.converter.R;

public final class BackpressdialougeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cancelBtn;

    @NonNull
    public final ImageView img;

    @NonNull
    public final CardView okBtn;

    @NonNull
    public final RelativeLayout rel;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private BackpressdialougeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cancelBtn,
            @NonNull ImageView img, @NonNull CardView okBtn, @NonNull RelativeLayout rel) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.img = img;
        this.okBtn = okBtn;
        this.rel = rel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackpressdialougeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackpressdialougeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned, and attaching happens separately
        // below only if requested. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.backpressdialouge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackpressdialougeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each null lookup breaks out here to the throw. For example, a layout without ok_btn
        // leaves id equal to R.id.ok_btn, and that name appears in the message.
        missingId: {
            id = R.id.cancel_btn;
            CardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            CardView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type fails with
            // ClassCastException.
            return new BackpressdialougeBinding((RelativeLayout) rootView, cancelBtn, img, okBtn,
                    rel);
        }
        // Converts the failing numeric ID to its resource name so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
