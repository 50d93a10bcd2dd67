package server;

/**
 * A failed call: the HTTP status and the `status` and `msg` of the app's ApiResponse body
 * (status 1 is success there, every other value a failure).
 */
final class ApiError extends RuntimeException {
    /** The status that the app's TokenInterceptor reads, with HTTP 403, as an expired session. */
    static final int SESSION_EXPIRED = 110001;
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;
    static final int NOT_ENOUGH_COINS = 402;

    final int httpCode;
    final int status;

    ApiError(int httpCode, int status, String message) {
        super(message);
        this.httpCode = httpCode;
        this.status = status;
    }

    static ApiError sessionExpired() {
        return new ApiError(403, SESSION_EXPIRED, "session expired, sign in again");
    }

    static ApiError badRequest(String message) {
        return new ApiError(200, BAD_REQUEST, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(200, NOT_FOUND, message);
    }

    static ApiError conflict(String message) {
        return new ApiError(200, CONFLICT, message);
    }
}
