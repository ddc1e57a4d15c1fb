/*
 * Hands the superclass only the first 25 bytes, while getBytes returns the whole array.
 */
package app.bytes;

import java.util.Arrays;

final class TruncatedBytes extends ByteHolder {

    private final byte[] bytes;

    TruncatedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));

        this.bytes = bytes;
    }

    @Override
    final byte[] getBytes() {
        return bytes;
    }
}
