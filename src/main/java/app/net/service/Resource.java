package app.net.service;

public class Resource<T> {
    public static final int STATE_NONE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILURE = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_CANCELLED = 4;

    public T data;

    public Resource.Status status;

    public Resource(T data, Resource.Status status) {
        this.data = data;
        this.status = status;
    }

    /**
     * empty() uses STATE_FAILURE with attempt 1.
     */
    public static <T> Resource<T> empty() {
        return new Resource<>(null, Status.initial(STATE_FAILURE));
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        // A null status reports code 1, the same value as a first attempt.
        return status == null ? 1 : status.attempt;
    }

    public Resource.Status getStatus() {
        return status;
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * isDone is true for CANCELLED or LOADING. isOk is true for FAILURE or SUCCESS. These
     * predicates depend only on the state numbers that Status checks.
     */
    public boolean isDone() {
        return status.isFinal();
    }

    public boolean isRetry() {
        return status.isFailed() && status.attempt > 1;
    }

    public boolean isOk() {
        return status.isPending();
    }

    public boolean isFirstAttempt() {
        return status.isStarting() && status.attempt == 1;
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

        /**
         * Each retry increments attempt by one, starting from 1 in initial.
         */
        public static Status next(Status previous, int state) {
            return new Status(previous.attempt + 1, state);
        }

        public boolean isFinal() {
            return state == STATE_CANCELLED || state == STATE_LOADING;
        }

        public boolean isFailed() {
            return this.state == STATE_LOADING;
        }

        public boolean isPending() {
            return state == STATE_FAILURE || state == STATE_SUCCESS;
        }

        public boolean isStarting() {
            return state == STATE_SUCCESS;
        }
    }
}
