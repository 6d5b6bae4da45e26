package app.gmsg;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The steps that GMSG handlers share.
 */
public final class GmsgUtils {
    private GmsgUtils() {
    }

    public static void notifyOwner(Map params, GmsgOwner owner) {
        owner.onGmsg(params);
    }

    /**
     * The URL made absolute against the page that the web view shows. The page is read on the
     * caller's thread, as a WebView asks; the URL is resolved on AdExecutors.DEFAULT.
     */
    public static CompletableFuture<String> prepareUrl(AdWebView webView, String url) {
        String page = webView.getUrl();
        return CompletableFuture.supplyAsync(
                () -> page == null ? url : URI.create(page).resolve(url).toString(), AdExecutors.DEFAULT);
    }
}
