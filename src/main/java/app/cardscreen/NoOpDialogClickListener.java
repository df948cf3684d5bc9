/*
 * Dialog button listener that does nothing; the shared INSTANCE lets a button just close its
 * dialog.
 */
package app.cardscreen;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
