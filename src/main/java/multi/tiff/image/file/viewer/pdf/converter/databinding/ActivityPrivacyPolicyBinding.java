/*
 * Binds the activity_privacy_policy layout, a LinearLayout root with one required Button. bind
 * throws NullPointerException naming agree if the button is absent, and ClassCastException if the
 * root is not a LinearLayout.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import multi.tiff.image.file.viewer.pdf.converter.R;

/**
 * Typed references to the views of the activity_privacy_policy layout.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button agree;

    /**
     * Private, so instances come only from bind after the button has been found.
     */
    private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button agree) {
        this.rootView = rootView;
        this.agree = agree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind sees this layout's root. parent is added to only when
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // With a single lookup, the error path below can only ever report agree.
            id = R.id.agree;
            Button agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, agree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
