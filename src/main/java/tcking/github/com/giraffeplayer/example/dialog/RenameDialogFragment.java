/*
 * Dialog that lets the user edit a name, prefilled with currentName, and hands the result to a
 * RenameListener. Rename passes the field's text and then dismisses the dialog; cancel only
 * dismisses it. A TextWatcher keeps the clear icon and the rename button in step with the text:
 * both are off while the field is empty and on otherwise. The clear icon empties the field, which
 * in turn disables rename.
 */
package tcking.github.com.giraffeplayer.example.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pride.android.hdvideo.players.R;

/**
 * The entered name goes to the listener unchecked and untrimmed. It may equal currentName. One that
 * the system rebuilds after a restart has no listener, so it closes at once.
 */
@SuppressLint("ValidFragment")
public class RenameDialogFragment extends DialogFragment implements View.OnClickListener {
    Dialog dialog;
    Button renameButton, cancelButton;
    Context context;
    EditText nameEdit;
    /**
     * Receives the new name; it must be set through the two-argument constructor.
     */
    RenameListener listener;
    /**
     * Text placed in the field when the dialog opens.
     */
    String currentName;
    ImageView clearButton;

    @SuppressLint("ValidFragment")
    public RenameDialogFragment(RenameListener listener, String currentName) {
        this.listener = listener;
        this.currentName = currentName;

    }

    public RenameDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_rename) {
            listener.onRename(v, dialog, nameEdit.getText().toString());
            // Closes only after onRename returns, and passes the listener the same dialog so it
            // can act on it.
            dialog.dismiss();
        }
        if (v.getId() == R.id.btn_cancel) {
            dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rename);
        renameButton = (Button) dialog.findViewById(R.id.btn_rename);
        renameButton.setOnClickListener(this);
        nameEdit = (EditText) dialog.findViewById(R.id.ed_name);
        try {
            // The field is prefilled before the watcher is attached, so this text does not run
            // onTextChanged; the clear icon and rename button start as the layout defines them.
            nameEdit.setText(currentName);
        } catch (Exception ignored) {
        }

        try {
            clearButton = (ImageView) dialog.findViewById(R.id.iv_clear);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the field runs the watcher, which hides this icon and disables
                    // rename.
                    nameEdit.setText("");
                }
            });
        } catch (Exception ignored) {
        }
        try {
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().isEmpty()) {
                        clearButton.setVisibility(View.INVISIBLE);
                        renameButton.setEnabled(false);
                    } else {
                        // Typing into text that is already non-empty finds both controls already
                        // on, so it returns early without setting them again.
                        if (clearButton.getVisibility() == View.VISIBLE && renameButton.isEnabled()) {
                            return;
                        }
                        clearButton.setVisibility(View.VISIBLE);
                        renameButton.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception ignored) {
        }

        cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        return dialog;
    }

    public interface RenameListener {
        /**
         * newName is the field's raw text at the moment rename is tapped.
         */
        void onRename(View v, Dialog dialog, String newName);
    }
}
