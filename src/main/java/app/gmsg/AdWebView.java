package app.gmsg;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that shows an ad and sends its GMSGs.
 */
public class AdWebView extends WebView {
    /**
     * Adds nothing to WebView; the type marks which web views the GMSG code accepts.
     */
    public AdWebView(Context context) {
        super(context);
    }
}
