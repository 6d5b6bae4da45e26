package app.gmsg;

import java.util.function.Consumer;

/**
 * Receives a click's prepared URL, sends it, keeps the sender's answer in value for
 * ResponseProvider and tells the listener.
 */
public final class ClickGmsgHandlerHelper implements Consumer<String> {
    public final AdWebView webView;
    public final ClickSender sender;
    public final GmsgListener listener;
    public final int variant;

    /** The sender's answer, a Payload; null until the click has been sent. */
    public volatile Object value;

    public ClickGmsgHandlerHelper(AdWebView webView, ClickSender sender, GmsgListener listener, int variant) {
        this.webView = webView;
        this.sender = sender;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public final void accept(String url) {
        // The answer is stored before the listener is told, so the ResponseProvider it gets
        // already holds it. Because value is volatile, the answer is visible across threads.
        value = sender.send(url);
        listener.onClickSent(new ResponseProvider(this));
    }
}
