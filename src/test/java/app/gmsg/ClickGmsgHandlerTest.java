/*
 * Runs ClickGmsgHandler under Robolectric with a sender that records its thread and URL and
 * returns one fixed Payload. The tests check that the owner is told before the sender sends and
 * that a relative URL resolves against the page. They also check that sending happens off the test
 * thread and that the listener's ValueProvider gives back the sender's Payload. A GMSG without u
 * is expected only to reach the owner and log an error. Further tests cover ResponseProvider
 * before any send and the BinaryFlagChecker and SingletonKey singletons.
 */
package app.gmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClickGmsgHandlerTest {
    /**
     * A CopyOnWriteArrayList is used because the owner and the sender append from different
     * threads.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final Payload payload = new Payload();
    private final AtomicReference<Thread> senderThread = new AtomicReference<>();
    /**
     * Records the sending thread, so the first test can show that the send left the caller's
     * thread.
     */
    private final ClickSender sender = url -> {
        senderThread.set(Thread.currentThread());
        calls.add("sent " + url);
        return payload;
    };

    /**
     * The loaded URL is the page that GmsgUtils.prepareUrl reads through getUrl to resolve
     * relative click URLs.
     */
    private AdWebView page(String url) {
        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
        webView.loadUrl(url);
        return webView;
    }

    @Test
    public void aClickIsResolvedAgainstThePageAndSentOffTheCallersThread() throws Exception {
        AtomicReference<ValueProvider> response = new AtomicReference<>();
        CountDownLatch told = new CountDownLatch(1);
        GmsgHandler handler = new ClickGmsgHandler(params -> calls.add("owner " + params.get("u")), sender, provider -> {
            response.set(provider);
            told.countDown();
        });
        handler.handleClick(page("https://ads.test/creative/page.html"), Collections.singletonMap("u", "../landing?id=7"));

        // The send finishes on AdExecutors.DEFAULT after handleClick has returned, so the test
        // waits on the latch.
        assertTrue(told.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("owner ../landing?id=7", "sent https://ads.test/landing?id=7"), calls);
        assertNotSame(Thread.currentThread(), senderThread.get());
        assertSame(payload, response.get().getValue());
        assertSame(payload, ((ResponseProvider) response.get()).getPayload());
    }

    @Test
    public void withoutAUrlTheOwnerIsToldTheErrorLoggedAndNothingSent() {
        Map<String, String> params = Collections.singletonMap("x", "1");
        new ClickGmsgHandler(given -> calls.add("owner " + given), sender, provider -> calls.add("told"))
                .handleClick(page("https://ads.test/"), params);
        // Only the owner call is recorded, with no "sent" and no "told", so neither the sender nor
        // the listener is reached.
        assertEquals(Collections.singletonList("owner " + params), calls);
        assertEquals("URL missing from click GMSG.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void theResponseFailsUntilTheSenderHasAnswered() {
        // A null web view and variant 6 are enough here because accept uses only the sender and
        // the listener.
        ClickGmsgHandlerHelper helper = new ClickGmsgHandlerHelper(null, sender, provider -> { }, 6);
        ResponseProvider response = new ResponseProvider(helper);
        // Before accept, value is null and both getters are expected to throw
        // NullPointerException.
        assertThrows(NullPointerException.class, response::getPayload);
        assertThrows(NullPointerException.class, response::getValue);
        // accept sends on this thread, so the payload is visible as soon as it returns.
        helper.accept("https://ads.test/landing");
        assertSame(payload, response.getPayload());
    }

    @Test
    public void onlyZeroAndOneAreBinaryAndAnyTwoSingletonKeysAreEqual() {
        assertTrue(BinaryFlagChecker.INSTANCE.isBinary(0));
        assertTrue(BinaryFlagChecker.INSTANCE.isBinary(1));
        assertFalse(BinaryFlagChecker.INSTANCE.isBinary(2));
        assertFalse(BinaryFlagChecker.INSTANCE.isBinary(-1));
        // A new SingletonKey equals INSTANCE and has the same hash, yet it is not equal to a plain
        // string.
        assertEquals(SingletonKey.INSTANCE, new SingletonKey());
        assertEquals(SingletonKey.INSTANCE.hashCode(), new SingletonKey().hashCode());
        assertNotEquals(SingletonKey.INSTANCE, "key");
    }
}
