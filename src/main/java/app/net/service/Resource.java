/*
 * Pairs page-loading data with a Status that records the page stage reached and the attempt
 * number. Status.initial starts at attempt 1 and Status.next adds one to the previous attempt, so
 * callers chain statuses across page loads. The loaded checks on Resource also test the attempt:
 * first-page loaded only on attempt 1, next-page loaded only after it.
 */
package app.net.service;

public class Resource<T> {
    /**
     * Values for Status.state; STATE_NONE matches none of the predicates, so every check returns
     * false for it.
     */
    public static final int STATE_NONE = 0;
    public static final int FIRST_PAGE_LOADED = 1;
    public static final int FIRST_PAGE_FAILED = 2;
    public static final int NEXT_PAGE_LOADED = 3;
    public static final int NEXT_PAGE_FAILED = 4;

    public T data;

    public Resource.Status status;

    public Resource(T data, Resource.Status status) {
        this.data = data;
        this.status = status;
    }

    /**
     * empty() uses FIRST_PAGE_FAILED with attempt 1.
     */
    public static <T> Resource<T> empty() {
        return new Resource<>(null, Status.initial(FIRST_PAGE_FAILED));
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        // Returns the attempt number, or 1 when status is null; the predicate methods below do not
        // guard against null and throw NullPointerException.
        return status == null ? 1 : status.attempt;
    }

    public Resource.Status getStatus() {
        return status;
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * isNextPageDone is true for NEXT_PAGE_FAILED or NEXT_PAGE_LOADED. isFirstPageDone is true for
     * FIRST_PAGE_FAILED or FIRST_PAGE_LOADED. These predicates depend only on the state numbers
     * that Status checks.
     */
    public boolean isNextPageDone() {
        return status.isNextPageDone();
    }

    public boolean isNextPageLoaded() {
        // Example: Status.next(Status.initial(FIRST_PAGE_LOADED), NEXT_PAGE_LOADED) has attempt 2
        // and passes, but NEXT_PAGE_LOADED on attempt 1 does not.
        return status.isNextPageLoaded() && status.attempt > 1;
    }

    public boolean isFirstPageDone() {
        return status.isFirstPageDone();
    }

    public boolean isFirstPageLoaded() {
        return status.isFirstPageLoaded() && status.attempt == 1;
    }

    public static class Status {
        /** 尝试次数 **/
        public final int attempt;
        /** 任务状态 **/
        public final int state;

        public Status(int attempt, int state) {
            this.attempt = attempt;
            this.state = state;
        }

        public static Status initial(int state) {
            return new Status(1, state);
        }

        public static Status next(Status previous, int state) {
            // previous must be non-null; the new state replaces the old one, and only the count
            // carries over.
            return new Status(previous.attempt + 1, state);
        }

        public boolean isNextPageDone() {
            return state == NEXT_PAGE_FAILED || state == NEXT_PAGE_LOADED;
        }

        public boolean isNextPageLoaded() {
            return this.state == NEXT_PAGE_LOADED;
        }

        public boolean isFirstPageDone() {
            return state == FIRST_PAGE_FAILED || state == FIRST_PAGE_LOADED;
        }

        public boolean isFirstPageLoaded() {
            return state == FIRST_PAGE_LOADED;
        }
    }
}
