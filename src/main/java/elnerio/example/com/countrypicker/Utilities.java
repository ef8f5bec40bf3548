/*
 * Static helpers that load things by name: a resource id lookup and reading a whole text asset
 * into a String.
 */
package elnerio.example.com.countrypicker;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utilities {

	/**
	 * Returns 0 when no resource has that name.
	 */
	public static int getResourceId(Context context, String name, String defType, String packageName) {
		// getIdentifier looks in the given package for a resource of type defType with that name.
		return context.getResources().getIdentifier(name, defType, packageName);
	}

	/**
	 * Returns null when the asset cannot be read.
	 */
	public static String loadAssetTextAsString(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads in 4096-byte chunks until read returns -1, so an asset of any size is copied
			// whole.
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			// Bytes are decoded as UTF-8 only after the whole file is read, so a multi-byte
			// character split across two chunks still decodes correctly.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}
}
