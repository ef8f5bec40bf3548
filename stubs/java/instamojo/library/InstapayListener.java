package instamojo.library;

/**
 * Stand-in for the Instamojo payment SDK's result listener.
 */
public interface InstapayListener {
    void onSuccess(String response);

    void onFailure(int code, String reason);
}
