/*
 * Handles a click message by first passing its parameters to the owner, then preparing the "u" URL
 * asynchronously and handing the result, with the sender and listener, to a helper callback on the
 * default executor.
 */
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

    public ClickGmsgHandler(GmsgOwner ownerVal, ClickSender senderVal, GmsgListener listenerVal) {
        owner = ownerVal;
        sender = senderVal;
        listener = listenerVal;
    }

    @Override
    public final void handleClick(Object view, Map params) {
        // A view that is not an AdWebView makes this cast throw.
        AdWebView webView = (AdWebView)view;

        // Runs before the URL check, so the owner is notified even for clicks without "u".
        GmsgUtils.notifyOwner(params, owner);

        String urlStr = (String)params.get("u");
        if (urlStr == null) {
            AdLog.error("URL missing from click GMSG.");
            return;
        }

        FutureUtils.addCallback(GmsgUtils.prepareUrl(webView, urlStr),
                new ClickGmsgHandlerHelper(webView, sender, listener, 6),
                AdExecutors.DEFAULT);
    }
}
