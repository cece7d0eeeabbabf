/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.exception;

/** Root of the host's checked exceptions: a message, a translation key and a code. */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String messageKey;
    private final long code;

    public BaseException(String message, String messageKey, long code) {
        super(message);
        this.messageKey = messageKey;
        this.code = code;
    }

    public BaseException(String message, Throwable cause, String messageKey, long code) {
        super(message, cause);
        this.messageKey = messageKey;
        this.code = code;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public long getCode() {
        return code;
    }
}
