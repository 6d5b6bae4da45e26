package app.gmsg;

import java.util.Map;

/**
 * Gmsg handler for click tracking: reads the target URL from the "u"
 * parameter and resolves it asynchronously.
 */
public final class ClickGmsgHandler implements GmsgHandler {

    public final GmsgOwner owner;
    public final ClickSender sender;
    public final GmsgListener listener;

    public ClickGmsgHandler(GmsgOwner owerVal, ClickSender senderVal, GmsgListener listenerVal) {
        owner = owerVal;
        sender = senderVal;
        listener = listenerVal;
    }

    @Override
    public final void handleClick(Object md, Map value) {
        GmsgOwner mdd = owner;
        ClickSender mds = sender;
        GmsgListener mdl = listener;
        AdWebView webView = (AdWebView)md;

        // The owner is notified before the URL is checked, so it is notified even when "u" is
        // missing.
        GmsgUtils.notifyOwner(value, mdd);

        // Fails with a cast exception if "u" holds something other than a String.
        String urlStr = (String)value.get("u");
        if (urlStr == null) {
            AdLog.error("URL missing from click GMSG.");
            return;
        }

        // Resolution runs asynchronously; the helper receives the prepared URL on the default
        // executor, after this method has returned.
        FutureUtils.addCallback(GmsgUtils.prepareUrl(webView, urlStr),
                new ClickGmsgHandlerHelper(webView, mds, mdl, 6),
                AdExecutors.DEFAULT);
    }
}
