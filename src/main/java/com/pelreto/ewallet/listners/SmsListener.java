/*
 * Callback interface that hands a listener the text of one message.
 */
package com.pelreto.ewallet.listners;

public	interface SmsListener{
    public void messageReceived(String messageText);
}
