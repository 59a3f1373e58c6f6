/*
 * An immutable value built only through the three factories, because the constructor is private.
 */
package com.tordeno.android.util;

/**
 * The state of a load handed out through LiveData: its status, the data (may be null) and, on
 * error, a message.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Error keeps data alongside the message, so an observer can show both.
     */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    /**
     * Loading may already carry data to show while the load runs.
     */
    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
