// Stand-in for the MaterialCab contextual action bar library (0.1 API): only the Callback
// interface and restoreState, which finds no saved bar (the app never starts one) and returns null.
package com.afollestad.materialcab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class MaterialCab {

    public interface Callback {
        boolean onCabCreated(MaterialCab cab, Menu menu);

        boolean onCabItemClicked(MenuItem item);

        boolean onCabFinished(MaterialCab cab);
    }

    private MaterialCab() {
    }

    public static MaterialCab restoreState(Bundle state, AppCompatActivity context, Callback callback) {
        // Nothing in this stand-in ever saves a bar, so there is never one to restore.
        return null;
    }
}
