package app.gmsg;

import java.util.Map;

/**
 * Is told of every GMSG before it is handled.
 */
public interface GmsgOwner {
    /**
     * Told even when the GMSG is then rejected, such as a click without a URL.
     */
    void onGmsg(Map params);
}
