package app.gmsg;

/**
 * Sends a click to its resolved URL and answers with what came back.
 */
public interface ClickSender {
    /**
     * A null answer leaves ClickGmsgHandlerHelper.value null, as if nothing had been sent.
     */
    Payload send(String url);
}
