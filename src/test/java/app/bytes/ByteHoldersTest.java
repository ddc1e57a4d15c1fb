/*
 * Tests two byte holders, TruncatedBytes and a CachedBytes subclass. It checks that holders with
 * the same bytes compare equal with equal hash codes, and that computed bytes are not computed
 * again while the first result is still held.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class ByteHoldersTest
{
    /**
     * Must be longer than 26 bytes, since 25-byte and 26-byte prefixes of it are taken below.
     */
    private static final byte[] BYTES = "thirty bytes of certificate..".getBytes();

    /**
     * Counts calls to computeBytes and returns a new copy each time, so a repeated computation
     * would show in the count.
     */
    private static class Computed extends CachedBytes
    {
        int computations;

        Computed(byte[] prefix)
        {
            super(prefix);
        }

        @Override
        protected byte[] computeBytes()
        {
            computations++;
            return BYTES.clone();
        }
    }

    @Test
    public void holdersWithEqualBytesAreEqualWithTheSameHash()
    {
        TruncatedBytes truncated = new TruncatedBytes(BYTES);
        // Built from only the 25-byte prefix, yet expected to equal the holder of the full array,
        // while a 26-byte copy is expected to differ.
        Computed computed = new Computed(Arrays.copyOf(BYTES, 25));
        assertArrayEquals(BYTES, truncated.getBytes());
        assertEquals(truncated, computed);
        assertEquals(truncated.hashCode(), computed.hashCode());
        assertNotEquals(truncated, new TruncatedBytes(Arrays.copyOf(BYTES, 26)));
    }

    @Test
    public void cachedBytesAreComputedOnceWhileReferenced()
    {
        Computed computed = new Computed(new byte[25]);
        byte[] held = computed.getBytes();
        // assertEquals on arrays compares references, so this requires the very same cached array
        // instance and not just equal content.
        assertEquals(held, computed.getBytes());
        assertEquals(1, computed.computations);
    }
}
