/*
 * Shows a title-less dialog of countries and closes it after passing the tapped country's name,
 * code and dial code to a listener. onCreate builds the row list once: heading codes found in the
 * shared map come first, then the full list, so headed countries appear twice. onCreateView wraps
 * that list in a CountryAdapter, and onItemClick reads the same list by position. Heading codes
 * survive recreation through the fragment arguments, while the callback is restored only from a
 * host activity that implements the listener.
 */
package elnerio.example.com.countrypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryPickerFragment extends DialogFragment implements
		AdapterView.OnItemClickListener {
	ListView listView;
	ArrayAdapter<Country> adapter;
	CountryPickerListener callback;
	/**
	 * Empty by default, so the plain factory puts no countries at the top.
	 */
	String[] headingCountries = {};
	List<Country> countries;

	/**
	 * Sets no arguments, so a recreated instance has no headings and takes a callback only from a
	 * listening host activity.
	 */
	public static CountryPickerFragment newInstance(
			CountryPickerListener callback) {
		CountryPickerFragment picker = new CountryPickerFragment();
		picker.setCallback(callback);

		return picker;
	}

	public static CountryPickerFragment newInstance(
			CountryPickerListener callback, String[] headingCountries) {
		CountryPickerFragment picker = new CountryPickerFragment();
		picker.setHeadingCountries(headingCountries);
		picker.setCallback(callback);
		Bundle args = new Bundle();
		args.putStringArray("headingCountries", headingCountries);
		picker.setArguments(args);

		return picker;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in the arguments, so a fragment the system recreates still has them.
		if (getArguments() != null)
			setHeadingCountries(getArguments().getStringArray("headingCountries"));
		// A recreated picker has no callback of its own; a host that listens takes the pick.
		if (getCallback() == null && getActivity() instanceof CountryPickerListener)
			setCallback((CountryPickerListener) getActivity());

		countries = new ArrayList<Country>();

		if (getHeadingCountries() != null
				&& getHeadingCountries().length > 0) {
			HashMap<String, Country> countriesMap = CountriesSingleton.getInstance(getActivity()).getMap();
			for (String headerCountry : getHeadingCountries()) {
				// Upper-casing matches the map's keys, and unknown codes are skipped.
				Country c = countriesMap.get(headerCountry.toUpperCase());
				if (c != null)
					countries.add(c);

			}
		}
		countries.addAll(CountriesSingleton.getInstance(getActivity()).getList());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		listView.setOnItemClickListener(this);
		setUpAdapter();
		return listView;

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Called before the dialog's content is set, as requestFeature requires.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	private void setUpAdapter() {
		adapter = new CountryAdapter(getActivity(), R.layout.country_item,
				countries);

		listView.setAdapter(adapter);

	}

	public CountryPickerListener getCallback() {
		return callback;
	}

	public void setCallback(CountryPickerListener callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the same list the adapter shows, with heading rows included.
		Country country = countries.get(position);

		if (getCallback() != null)
			getCallback().onSelectCountry(country.getName(), country.getCode(),getCountryDialCode(country.getCode()));
		this.dismiss();

	}

	public String[] getHeadingCountries() {
		return headingCountries;
	}

	public void setHeadingCountries(String[] headingCountries) {
		this.headingCountries = headingCountries;
	}

	/**
	 * Reverse lookup: returns the dial code of the first entry whose second field, trimmed,
	 * exactly equals the ISO code (case counts here). Returns "" when nothing matches or reading
	 * fails.
	 */
	private String getCountryDialCode(String countryCode){
        try{
            String[] rl = getActivity().getResources().getStringArray(R.array.CountryDialCodes);

        for(int i=0;i<rl.length;i++){
            String[] g=rl[i].split(",");
            if(g[1].trim().equals(countryCode.trim())){
            	  return g[0];
              }
          }
        }catch(Exception e){Log.e("DIALOCODE",e.toString());}
		return "";
      }

}
