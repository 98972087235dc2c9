/*
 * Mutable holder for a code, a message, an extra integer and raw bytes. The no-argument
 * constructor sets both integers to -1 and data to null.
 */
package app.model.result;

public final class ApiResult {
    public byte[] data;
    public int code;
    public String message;
    public int extra;

    public ApiResult() {
        this.code = -1;
        this.message = "";
        this.extra = -1;
        this.data = null;
    }

    public ApiResult(int code, String error, int extra, byte[] data) {
        this.code = code;
        this.message = error;
        this.extra = extra;
        this.data = data;
    }
}
