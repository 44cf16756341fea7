/*
 * Holds final references to the root RelativeLayout and five child views of the
 * activity_jpeg_png_viewer layout, including a ZoomageView for the image. Both inflate overloads
 * end in bind. bind looks the children up by ID in a fixed order and throws NullPointerException
 * naming the first one it cannot find.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import multi.tiff.image.file.viewer.pdf.converter.R;

/**
 * Typed references to the views of the activity_jpeg_png_viewer layout.
 */
public final class ActivityJpegPngViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final CardView deleteBtn;

    @NonNull
    public final CardView shareBtn;

    @NonNull
    public final ZoomageView tiffViewIv;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private, so bind is the only caller and supplies all five found views.
     */
    private ActivityJpegPngViewerBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView backIv, @NonNull CardView deleteBtn,
            @NonNull CardView shareBtn, @NonNull ZoomageView tiffViewIv,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.deleteBtn = deleteBtn;
        this.shareBtn = shareBtn;
        this.tiffViewIv = tiffViewIv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJpegPngViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJpegPngViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added by hand, so bind receives the layout's
        // own root. A true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_jpeg_png_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJpegPngViewerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // Lookups run back_iv, delete_btn, share_btn, tiff_view_iv, then toolbar. The first
            // null ends the block and decides the reported ID.
            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.delete_btn;
            CardView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.share_btn;
            CardView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.tiff_view_iv;
            // findChildViewById returns its result unchecked, so a tiff_view_iv of another view
            // type fails with ClassCastException at this assignment.
            ZoomageView tiffViewIv = ViewBindings.findChildViewById(rootView, id);
            if (tiffViewIv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a RelativeLayout.
            return new ActivityJpegPngViewerBinding((RelativeLayout) rootView, backIv, deleteBtn,
                    shareBtn, tiffViewIv, toolbar);
        }
        // id still holds the failed lookup and is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
