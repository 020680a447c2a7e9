package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the rename dialog (R.layout.dialog_rename), under R8's name: a root, b cancel,
 * d clear-text button, e name field frame, f rename, g name field. RenameDialogBinding is this
 * class (inflate, root, cancelButton, clearButton, editfilenamelayout, renameButton,
 * renamefileedittext).
 */
public final class b_2 {
    public final ConstraintLayout a;
    public final AppCompatButton b;
    public final ConstraintLayout d;
    public final ConstraintLayout e;
    public final AppCompatButton f;
    public final EditText g;
    public final ConstraintLayout root;
    public final AppCompatButton cancelButton;
    public final ConstraintLayout clearButton;
    public final ConstraintLayout editfilenamelayout;
    public final AppCompatButton renameButton;
    public final EditText renamefileedittext;

    public b_2(ConstraintLayout a, AppCompatButton b, ConstraintLayout d, ConstraintLayout e, AppCompatButton f, EditText g) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.root = a;
        this.cancelButton = b;
        this.clearButton = d;
        this.editfilenamelayout = e;
        this.renameButton = f;
        this.renamefileedittext = g;
    }

    public static b_2 a(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_rename, null, false);
        return new b_2((ConstraintLayout) view, view.findViewById(R.id.cancelButton), view.findViewById(R.id.clearButton), view.findViewById(R.id.editfilenamelayout), view.findViewById(R.id.renameButton), view.findViewById(R.id.renamefileedittext));
    }

    public static b_2 inflate(LayoutInflater inflater) {
        return a(inflater);
    }
}
