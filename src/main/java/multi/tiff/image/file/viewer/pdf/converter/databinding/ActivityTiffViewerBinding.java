/*
 * Binds the activity_tiff_viewer layout: it holds its RelativeLayout root, twelve direct child
 * views and one nested binding for an included layout. inflate builds the view tree and then
 * delegates to bind. bind resolves each ID in turn, wraps the included subtree in its own
 * ProgressbarBinding and calls the private constructor only after every lookup has succeeded. If a
 * lookup fails, the ID being tried is carried out of the labeled block and reported in the
 * exception.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import multi.tiff.image.file.viewer.pdf.converter.R;

public final class ActivityTiffViewerBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the narrower RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final RelativeLayout bottomRelative;

    @NonNull
    public final AppCompatImageView convertTiff;

    @NonNull
    public final TextView count;

    @NonNull
    public final CardView deleteBtn;

    @NonNull
    public final RelativeLayout imageView;

    /**
     * Holds a binding for the included layout rather than the raw view. Its root is the view found
     * under R.id.include, so its own views are reached through this object.
     */
    @NonNull
    public final ProgressbarBinding include;

    @NonNull
    public final AppCompatImageView nextBtn;

    @NonNull
    public final CardView shareBtn;

    /**
     * A ZoomageView from the zoomage library. bind requires it under R.id.tiff_view_iv like the
     * standard widgets.
     */
    @NonNull
    public final ZoomageView tiffViewIv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTxt;

    /**
     * Private: only bind creates instances, and it supplies the nested binding already built, not
     * the include view.
     */
    private ActivityTiffViewerBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backIv,
            @NonNull RelativeLayout bottomRelative, @NonNull AppCompatImageView convertTiff,
            @NonNull TextView count, @NonNull CardView deleteBtn,
            @NonNull RelativeLayout imageView, @NonNull ProgressbarBinding include,
            @NonNull AppCompatImageView nextBtn, @NonNull CardView shareBtn,
            @NonNull ZoomageView tiffViewIv, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView toolbarTxt) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backIv = backIv;
        this.bottomRelative = bottomRelative;
        this.convertTiff = convertTiff;
        this.count = count;
        this.deleteBtn = deleteBtn;
        this.imageView = imageView;
        this.include = include;
        this.nextBtn = nextBtn;
        this.shareBtn = shareBtn;
        this.tiffViewIv = tiffViewIv;
        this.toolbar = toolbar;
        this.toolbarTxt = toolbarTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTiffViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is inflated without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTiffViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root and the
        // binding decides about attaching on the next line.
        View root = inflater.inflate(R.layout.activity_tiff_viewer, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTiffViewerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The lookups run in this order. The first one that returns null ends the block, and none
        // of the later IDs are checked.
        missingId: {
            id = R.id.back_btn;
            // Returns null when no view under rootView has this ID. A view with the ID but of
            // another class fails the cast with ClassCastException instead.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bottom_relative;
            RelativeLayout bottomRelative = ViewBindings.findChildViewById(rootView, id);
            if (bottomRelative == null) {
                break missingId;
            }

            id = R.id.convert_tiff;
            AppCompatImageView convertTiff = ViewBindings.findChildViewById(rootView, id);
            if (convertTiff == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.delete_btn;
            CardView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.imageView;
            RelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.include;
            // The include is first found as a plain View and null-checked like the others, before
            // it is wrapped.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The found subtree is handed to ProgressbarBinding.bind, and that binding, not the
            // view, is stored in the include field.
            ProgressbarBinding binding_include = ProgressbarBinding.bind(include);

            id = R.id.next_btn;
            AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.share_btn;
            CardView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.tiff_view_iv;
            ZoomageView tiffViewIv = ViewBindings.findChildViewById(rootView, id);
            if (tiffViewIv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_txt;
            AppCompatTextView toolbarTxt = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTxt == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast, even after every child lookup
            // has succeeded.
            return new ActivityTiffViewerBinding((RelativeLayout) rootView, backBtn, backIv,
                    bottomRelative, convertTiff, count, deleteBtn, imageView, binding_include,
                    nextBtn, shareBtn, tiffViewIv, toolbar, toolbarTxt);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view, as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
