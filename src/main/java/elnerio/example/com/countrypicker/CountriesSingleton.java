/*
 * Parses the countries.json asset into one process-wide instance, kept both as an ordered list for
 * display and as a map keyed by upper-cased code for lookups. Only the first getInstance call
 * reads the file. Later calls return the same instance, whatever Context they pass.
 */
package elnerio.example.com.countrypicker;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountriesSingleton {
	List<Country> list;
	HashMap<String, Country> map;
	
	private static CountriesSingleton instance = null;
	protected CountriesSingleton(Context ctx){
		populateLists(ctx);
	}
	
	public static CountriesSingleton getInstance(Context ctx) {
	      if(instance == null) {
	         instance = new CountriesSingleton(ctx);
	      }
	      return instance;
	   }
	
	public void populateLists(Context ctx){
		map = new HashMap<>();
		list = new ArrayList<>();
		String countriesRawJson = Utilities.loadAssetTextAsString(ctx, "countries.json");
		try{
			JSONArray countriesJSONArray = new JSONArray(countriesRawJson);
			// A JSONException ends the loop, so the entries parsed before it stay loaded.
			for(int i=0;i<countriesJSONArray.length();i++){
				JSONObject countryJSON = countriesJSONArray.getJSONObject(i);
				String code = countryJSON.getString(Country.KEY_CODE);
				String name = countryJSON.getString(Country.KEY_NAME);
				Country c = new Country(code,name);
				list.add(c);
				// Keys are upper-cased so lookups need not match the file's case. A repeated code
				// replaces the earlier map entry, while the list keeps both.
				map.put(c.getCode().toUpperCase(), c);
			}
		}catch(JSONException ex){}
	}

	public List<Country> getList() {
		return list;
	}

	public HashMap<String, Country> getMap() {
		return map;
	}
	

}
