// Stand-in for the app's back-end (for tests and the start command): an error answer.
package stubserver;

public final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    public final int httpStatus;
    public final int code;

    public ApiError(int httpStatus, int code, String msg) {
        super(msg);
        this.httpStatus = httpStatus;
        this.code = code;
    }

    /** HTTP 200 with code 500: the client shows msg. */
    public static ApiError business(String msg) {
        return new ApiError(200, 500, msg);
    }

    /** HTTP 401: the client treats it as an expired login. */
    public static ApiError unauthorized() {
        return new ApiError(401, 401, "登录已失效，请重新登录");
    }
}
