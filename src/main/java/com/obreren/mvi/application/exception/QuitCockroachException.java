/*
 * An unchecked exception carrying only a message, visible only inside its package.
 */
package com.obreren.mvi.application.exception;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String message) {
        super(message);
    }
}
