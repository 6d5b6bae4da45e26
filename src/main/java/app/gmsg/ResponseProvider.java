package app.gmsg;

/**
 * Provides the payload held by the wrapped holder, which must not be null.
 */
public final class ResponseProvider implements ValueProvider {

    public final ClickGmsgHandlerHelper holder;

    public ResponseProvider(final ClickGmsgHandlerHelper holderVal) {
        holder = holderVal;
    }

    public final Payload getPayload() {
        // The holder's value is read on every call, so a later change to it is seen here; a null
        // value fails the check instead of being returned.
        Payload payload = (Payload) holder.value;
        Checks.checkNotNull(payload);
        return payload;
    }

    @Override
    public final Object getValue() {
        Payload payload = (Payload) holder.value;
        Checks.checkNotNull(payload);
        return payload;
    }
}
