/*
 * Callback notifying a listener that a profile update has completed.
 */
package com.pelreto.ewallet.calbacks;

public interface EditProfileCallback {

    public void onProfileUpdated();
}
