/*
 * Dialog fragment that asks the user to confirm a delete through two image buttons and forwards
 * the choice to a DeleteListener along with the Dialog. Delete calls onDelete and leaves closing
 * the dialog to the listener; "no" calls onCancel and then dismisses the fragment.
 */
package tcking.github.com.giraffeplayer.example.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pride.android.hdvideo.players.R;

/**
 * The context and listener come only through the constructor. One that the system rebuilds after
 * a restart has neither, so it closes at once.
 */
@SuppressLint("ValidFragment")
public class DeleteDialogFragment extends DialogFragment implements View.OnClickListener {
    Dialog dialog;
    ImageView deleteButton, noButton;
    Context context;

    /**
     * Receives both choices; it must be set through the two-argument constructor.
     */
    DeleteListener listener;


    @SuppressLint("ValidFragment")
    public DeleteDialogFragment(Context context, DeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public DeleteDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // With setShowsDialog(false) the fragment builds no dialog window before it is
            // dismissed.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // An exception thrown by onDelete is swallowed, and the dialog stays open unless the
        // listener closes it.
        if (v.getId() == R.id.delete_dialog_delete_btn) {
            try {
                listener.onDelete(v, dialog);
            } catch (Exception ignored) {
            }
        }
        if (v.getId() == R.id.delete_dialog_no_btn) {
            listener.onCancel(v, dialog);
            dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title and a transparent window, so only the layout's own drawing
        // shows.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete);

        noButton = (ImageView) dialog.findViewById(R.id.delete_dialog_no_btn);
        noButton.setOnClickListener(this);
        deleteButton = (ImageView) dialog.findViewById(R.id.delete_dialog_delete_btn);
        deleteButton.setOnClickListener(this);

        dialog.show();
        return dialog;
    }

    public interface DeleteListener {
        void onDelete(View v, Dialog dialog);

        void onCancel(View v, Dialog dialog);
    }
}
