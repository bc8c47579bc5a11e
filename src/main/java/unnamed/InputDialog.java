/*
 * Wraps an AlertDialog.Builder around a single EditText. The button setters must be called before
 * show, because show builds the dialog from the builder's state at that moment. The positive
 * callback gets the field's text as it is when the button is pressed.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with one text field: the positive button hands on its text.
 */
public class InputDialog {
    public final AlertDialog.Builder builder;
    public final EditText input;

    public interface OnSubmit {
        void onSubmit(String text);
    }

    public interface OnCancel {
        void onCancel();
    }

    public InputDialog(Context context) {
        input = new EditText(context);
        builder = new AlertDialog.Builder(context).setView(input);
    }

    public void setPositiveButton(String text, OnSubmit onSubmit) {
        builder.setPositiveButton(text, (dialog, which) -> onSubmit.onSubmit(input.getText().toString()));
    }

    public void setNegativeButton(String text, OnCancel onCancel) {
        builder.setNegativeButton(text, (dialog, which) -> onCancel.onCancel());
    }

    public void show() {
        builder.show();
    }
}
