/*
 * Pre-fills two name fields from the "Name" extra and keeps those starting values so it can tell
 * whether the user changed them. Back does not finish at once: unchanged input simply closes, and
 * changed input opens a save, discard or cancel dialog. Saving checks that both names are
 * non-blank before setting the result and finishing.
 */
package com.pelreto.ewallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelreto.ewallet.R;
import com.theunio.sharedresources.helper.DialogHelper;

/**
 * Edits a name and returns the first and last names, joined by one space, under "Name" with
 * RESULT_OK. Back with unchanged input closes without a result.
 */
public class EditNameActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.inputFirstName)
    EditText inputFirstName;
    @Bind(R.id.inputLastName)
    EditText inputLastName;

    DialogHelper dialogHelper;

    /**
     * Both start as empty strings, so with no extras isInputChanged compares the fields against ""
     * and equals is never called on null.
     */
    String firstName = "";
    String lastName = "";

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_name);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras must be read before setViewParameters so the fields show the launch values
        // that isInputChanged later compares against.
        extractExtras();
        init();
        setViewParameters();
    }

    /**
     * The name is split at its last space into first and last names.
     */
    void extractExtras() {
        // The split is at the last space: "Mary Ann Lee" has its last space at 8, giving first
        // "Mary Ann" and last "Lee", while "Cher" gives first "Cher" and an empty last name.
        if (getIntent().getExtras() != null) {
            String name = getIntent().getExtras().getString("Name");
            int lastSpace = name.lastIndexOf(' ');
            setFirstName(lastSpace < 0 ? name : name.substring(0, lastSpace));
            setLastName(lastSpace < 0 ? "" : name.substring(lastSpace + 1));
        }
    }

    void init() {
        dialogHelper = new DialogHelper(this);
    }

    void setViewParameters() {
        inputFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        inputLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        inputFirstName.setText(getFirstName());
        inputLastName.setText(getLastName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Joining with one space reverses the split in extractExtras for a last name without
        // spaces, e.g. "Mary Ann" and "Lee" give back "Mary Ann Lee".
        intent.putExtra("Name", inputFirstName.getText().toString() + " " + inputLastName.getText().toString());
        setResult(Activity.RESULT_OK, intent);
    }

    private void confirmChanges() {
        // Save finishes only when validate passes, so invalid input keeps the screen open with an
        // alert; Discard finishes with no result, and Cancel leaves the screen open.
        dialogHelper.showSaveChangesDialog(new DialogHelper.SaveChangesDialogCallback() {
            @Override
            public void onSave() {
                if (validate()) {
                    returnResult();
                    finish();
                }
            }

            @Override
            public void onDiscard() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private boolean validate() {
        boolean valid = false;

        String firstName = inputFirstName.getText().toString();
        // Input is trimmed, so a name made only of spaces counts as missing. The first name is
        // checked first, so only one alert shows and focus goes to the first empty field.
        if (firstName != null && !firstName.trim().isEmpty()) {
            String lastName = inputLastName.getText().toString();
            if (lastName != null && !lastName.trim().isEmpty()) {
                valid = true;
            } else {
                dialogHelper.showValidationAlert(R.string.last_name_missing, R.string.please_enter_last_name);
                inputLastName.requestFocus();
            }
        } else {
            dialogHelper.showValidationAlert(R.string.first_name_missing, R.string.please_enter_first_name);
            inputFirstName.requestFocus();
        }

        return valid;
    }

    /**
     * Compares against the values at launch.
     */
    private boolean isInputChanged() {
        // The comparison is exact, so adding only a trailing space counts as a change and brings
        // up the dialog.
        return !getFirstName().equals(inputFirstName.getText().toString()) || !getLastName().equals(inputLastName.getText().toString());
    }

    private void openConfirmationDialog() {
        if (isInputChanged()) {
            confirmChanges();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen closes only through the finish calls in
        // openConfirmationDialog and the dialog callbacks.
        openConfirmationDialog();
    }
}
