package app.ads.vast.xml.model;

/**
 * The fields of an ad server's errorOutput document; each stays null when its element is absent.
 */
public final class ErrorOutput {
    public String httpStatus;
    public String message;
    public String errorCode;
}
