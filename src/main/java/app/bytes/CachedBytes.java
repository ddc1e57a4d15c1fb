/*
 * Computes bytes on demand through computeBytes and holds them only weakly, so they are rebuilt
 * whenever the garbage collector has cleared them.
 */
package app.bytes;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends ByteHolder {

    final private static WeakReference EMPTY_REF = new WeakReference(null);

    private WeakReference cache = EMPTY_REF;

    CachedBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] getBytes() {
        byte[] bytes;

        synchronized (this) {
            // Checking and computing under one lock keeps concurrent callers from computing at
            // once.
            bytes = (byte[]) cache.get();

            if (bytes == null) {
                cache = new WeakReference<>(bytes = computeBytes());
            }
        }

        return bytes;
    }

    protected abstract byte[] computeBytes();
}
