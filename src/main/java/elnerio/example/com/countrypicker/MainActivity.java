/*
 * A single button fills the window, and each tap shows a new picker with no callback or headings.
 * This activity does not implement the listener, so a pick only closes the dialog.
 */
package elnerio.example.com.countrypicker;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends FragmentActivity {
	Button button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		button = new Button(this);
		button.setText("CLICK ME");

		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CountryPickerFragment countryPickerFragment = new CountryPickerFragment();
				countryPickerFragment.show(getSupportFragmentManager(), "picker");
								
			}
		});
		setContentView(button);
	}
}
