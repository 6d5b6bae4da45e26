package app.gmsg;

import java.util.Map;

/**
 * Handles one GMSG sent by an ad's web view.
 */
public interface GmsgHandler {
    /**
     * params carries the click's URL under "u"; without it the handler only logs an error.
     */
    void handleClick(Object webView, Map params);
}
