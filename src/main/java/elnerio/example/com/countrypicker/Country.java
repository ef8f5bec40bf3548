/*
 * Holds one country's code, name and flag drawable id, and offers static lookups from a dialling
 * code. Each lookup scans the CountryDialCodes array and trims both sides before comparing the
 * first field, ignoring case. The matched ISO code then gives the drawable named flag_ plus the
 * lower-cased code, and the name from CountriesSingleton's map.
 */
package elnerio.example.com.countrypicker;

import android.content.Context;

public class Country implements CountryConstants {
	String code;
	String name;
	String dialCode;
	/**
	 * -1 marks "no flag"; hasFlagResoure tests against it.
	 */
	int flagResource = -1;

	public static final String KEY_NAME = "Name";
	public static final String KEY_CODE = "Code";

	public Country(){

	}

	public Country(String code, String name) {
		super();
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return this.name;
	}

	// Entries of CountryDialCodes are "dialCode,isoCode"
	public static Country getCountryByDialCode(Context ctx,String code){
		// The first matching entry becomes a new Country. If the map lacks that code, the name
		// stays null. When nothing matches or anything throws, the method returns null.
		try{
			String[] rl=ctx.getResources().getStringArray(R.array.CountryDialCodes);
			for(int i=0;i<rl.length;i++){
				String[] g=rl[i].split(",");
				if(g[0].trim().equalsIgnoreCase(code.trim())){
					String mCode = g[1];
					String flagName = "flag_"+mCode.toLowerCase();
					Country country = new Country();
					int resourceID = Utilities.getResourceId(ctx, flagName, "drawable", ctx.getPackageName());
					country.setFlagResource(resourceID);
					country.setCode(mCode);
					try{
						country.setName(CountriesSingleton.getInstance(ctx).getMap().get(mCode.toUpperCase()).getName());
					}catch(Exception ex){}
					return country;
				}
			}
        }catch(Exception s){
        }
		 return null;
	}

	/**
	 * Returns the flag id from the first matching entry, or -1 when nothing matches or the lookup
	 * throws.
	 */
	public static int getFlagResourceByDialCode(Context ctx,String code){
		try{
			String[] rl=ctx.getResources().getStringArray(R.array.CountryDialCodes);
			for(int i=0;i<rl.length;i++){
				String[] g=rl[i].split(",");
				if(g[0].trim().equalsIgnoreCase(code.trim())){
					String mCode = g[1];
					String flagName = "flag_"+mCode.toLowerCase();
					return Utilities.getResourceId(ctx, flagName, "drawable", ctx.getPackageName());
				}
			}
		}catch(Exception s){}
		return -1;
	}
	/**
	 * Returns "" when nothing matches or anything throws, including when the map has no country
	 * for the matched code.
	 */
	public  static String getCountryNameByDialCode(Context ctx,String code){
		try{
			String[] rl=ctx.getResources().getStringArray(R.array.CountryDialCodes);
			for(int i=0;i<rl.length;i++){
				String[] g=rl[i].split(",");
				if(g[0].trim().equalsIgnoreCase(code.trim())){
					String mCode = g[1].toUpperCase();
					CountriesSingleton single = CountriesSingleton.getInstance(ctx);
					Country country = single.getMap().get(mCode);
					return country.getName();
				}
			}
		}catch(Exception s){}
		return "";
	}

	

	public boolean hasFlagResoure(){
		return this.flagResource > -1;
	}
	public boolean hasName(){
		return (getName() != null && !getName().isEmpty());
	}
	public int getFlagResource() {
		return flagResource;
	}

	public void setFlagResource(int flagResource) {
		this.flagResource = flagResource;
	}

	

}
