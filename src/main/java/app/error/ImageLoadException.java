/*
 * Checked exception that carries an integer code along with the exception that caused it.
 */
package app.error;

public final class ImageLoadException extends Exception{
    public final int code;

    public ImageLoadException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }
}
