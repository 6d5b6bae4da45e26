package app.gmsg;

/**
 * What a ClickSender answers to a click.
 */
public class Payload {
}
