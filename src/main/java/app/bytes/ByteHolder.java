/*
 * Base for byte holders whose equality compares the bytes a subclass returns from getBytes, while
 * the hash is fixed from the constructor's prefix array.
 */
package app.bytes;

import java.util.Arrays;

/**
 * Holds bytes; the hash comes from the prefix given at construction, and holders are equal when
 * their bytes are.
 */
abstract class ByteHolder
{
    private final byte[] prefix;

    ByteHolder(byte[] prefix)
    {
        this.prefix = prefix;
    }

    abstract byte[] getBytes();

    @Override
    public int hashCode()
    {
        // Arrays.hashCode hashes the prefix's contents, not its identity.
        return Arrays.hashCode(prefix);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof ByteHolder && Arrays.equals(getBytes(), ((ByteHolder) other).getBytes());
    }
}
