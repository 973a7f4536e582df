package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase, reduced to the one member the app
 * calls. SQLCipher's native library is built for Android devices only and cannot load here, so the
 * databases are opened UNENCRYPTED through the framework SQLite (see SupportFactory).
 */
public class SQLiteDatabase {

    /**
     * Turns a passphrase into the UTF-8 bytes SQLCipher takes as its key.
     */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] result = new byte[bytes.limit()];
        bytes.get(result);
        return result;
    }
}
