package app.gmsg;

/**
 * Is told once a click was sent, with the provider of the sender's answer.
 */
public interface GmsgListener {
    /**
     * Called once per sent click, after the answer is stored, so response.getValue() returns it.
     */
    void onClickSent(ValueProvider response);
}
