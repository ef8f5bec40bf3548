/*
 * Renders each Country as a country_item row showing its name and a flag. The flag is the drawable
 * named flag_ plus the lower-cased code, and a recycled row view is reused when the list supplies
 * one.
 */
package elnerio.example.com.countrypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<Country> {
	Context context;
	List<Country> countries;
	LayoutInflater inflater;

	public CountryAdapter(Context context,int resource,
			List<Country> objects) {
		super(context, resource, objects);
		this.context = context;
		this.countries = objects;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Country country = countries.get(position);
		View rowView = convertView;
		// A recycled view already holds the inflated layout, so inflation happens only when
		// convertView is null.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.country_item, parent, false);
		}

		TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
		ImageView imgFlag = (ImageView) rowView.findViewById(R.id.imgFlag);

		txtName.setText(country.getName());
		// The id is resolved by name at each bind, so adding a flag drawable needs no code change.
		String flagName = "flag_"+country.getCode().toLowerCase();
		int resourceID = Utilities.getResourceId(context, flagName, "drawable", context.getPackageName());

		imgFlag.setImageResource(resourceID);

		return rowView;
	}

}
