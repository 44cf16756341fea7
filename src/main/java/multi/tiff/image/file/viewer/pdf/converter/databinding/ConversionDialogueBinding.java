/*
 * Binds the conversion_dialogue layout: it holds its RelativeLayout root, three radio buttons,
 * their RadioGroup, a name text field and three card views. inflate creates the views and passes
 * the root to bind. bind resolves the eight IDs in turn and either builds the binding or throws,
 * naming the first ID not found. After construction the references do not change, so callers read
 * the widgets straight from the fields.
 */
package multi.tiff.image.file.viewer.pdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import multi.tiff.image.file.viewer.pdf.converter.R;

public final class ConversionDialogueBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton answer1;

    @NonNull
    public final RadioButton answer2;

    @NonNull
    public final RadioButton answer3;

    @NonNull
    public final CardView cancelbtn;

    @NonNull
    public final CardView mainCV;

    @NonNull
    public final CardView mconvertbtn;

    @NonNull
    public final AppCompatEditText nameEdt;

    @NonNull
    public final RadioGroup textRadio;

    /**
     * Private constructor: bind calls it only after all eight lookups have returned non-null
     * views.
     */
    private ConversionDialogueBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton answer1, @NonNull RadioButton answer2,
            @NonNull RadioButton answer3, @NonNull CardView cancelbtn,
            @NonNull CardView mainCV, @NonNull CardView mconvertbtn,
            @NonNull AppCompatEditText nameEdt, @NonNull RadioGroup textRadio) {
        this.rootView = rootView;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.cancelbtn = cancelbtn;
        this.mainCV = mainCV;
        this.mconvertbtn = mconvertbtn;
        this.nameEdt = nameEdt;
        this.textRadio = textRadio;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversionDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversionDialogueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned, not the parent. Attaching happens
        // below only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.conversion_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversionDialogueBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The lookups run in the listed order. The first null breaks out of the block with id
        // still set to that view's ID, and no later ID is tried.
        missingId: {
            id = R.id.answer1;
            // Returns null when no view under rootView has this ID. A match of another class fails
            // the RadioButton cast with ClassCastException.
            RadioButton answer1 = ViewBindings.findChildViewById(rootView, id);
            if (answer1 == null) {
                break missingId;
            }

            id = R.id.answer2;
            RadioButton answer2 = ViewBindings.findChildViewById(rootView, id);
            if (answer2 == null) {
                break missingId;
            }

            id = R.id.answer3;
            RadioButton answer3 = ViewBindings.findChildViewById(rootView, id);
            if (answer3 == null) {
                break missingId;
            }

            id = R.id.cancelbtn;
            CardView cancelbtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelbtn == null) {
                break missingId;
            }

            id = R.id.mainCV;
            CardView mainCV = ViewBindings.findChildViewById(rootView, id);
            if (mainCV == null) {
                break missingId;
            }

            id = R.id.mconvertbtn;
            CardView mconvertbtn = ViewBindings.findChildViewById(rootView, id);
            if (mconvertbtn == null) {
                break missingId;
            }

            id = R.id.nameEdt;
            AppCompatEditText nameEdt = ViewBindings.findChildViewById(rootView, id);
            if (nameEdt == null) {
                break missingId;
            }

            id = R.id.textRadio;
            // Looked up last; if only textRadio is absent, id equals R.id.textRadio at the break,
            // and the message names it.
            RadioGroup textRadio = ViewBindings.findChildViewById(rootView, id);
            if (textRadio == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, so a different root type fails here rather
            // than through the missing-ID exception.
            return new ConversionDialogueBinding((RelativeLayout) rootView, answer1, answer2,
                    answer3, cancelbtn, mainCV, mconvertbtn, nameEdt, textRadio);
        }
        // Converts the failing numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
