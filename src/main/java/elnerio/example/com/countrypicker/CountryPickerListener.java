/*
 * Receives the picked country's name, ISO code and dial code.
 */
package elnerio.example.com.countrypicker;

public interface CountryPickerListener {
	
	public void onSelectCountry(String name, String code,String dialCode);

}
