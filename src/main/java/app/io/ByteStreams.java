package app.io;

import com.google.android.gms.internal.play_billing.k2_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {

    static {
        new ByteStreamsCompanion();
    }

    /**
     * Largest array length ever requested, kept a little under Integer.MAX_VALUE.
     */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

    private static final int TO_BYTE_ARRAY_DEQUE_SIZE = 20;

    /**
     * Assembles the chunks in the deque so far into a single contiguous array, consuming the chunks
     * in the process. {@code totalLen} must be the total number of bytes held in the chunks.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> chunks, int totalLen) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = chunks.remove();
        // A single chunk that already holds every byte is returned without copying.
        if (first.length == totalLen) {
            return first;
        }
        int remaining = totalLen - first.length;

        // pos counts bytes still to fill; a chunk holding more than needed is copied only in part.
        // Example: chunks of 128 and 512 with totalLen 300 copy 172 bytes from the second chunk at
        // offset 128.
        byte[] result = Arrays.copyOf(first, totalLen);
        int pos = remaining;
        while (pos > 0) {
            byte[] chunk = chunks.remove();
            int canCopy = Math.min(pos, chunk.length);
            System.arraycopy(chunk, 0, result, totalLen - pos, canCopy);
            pos -= canCopy;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(TO_BYTE_ARRAY_DEQUE_SIZE);

        // Initial chunk size of 128 bytes
        int bufSize = 8192;
        // highestOneBit(0) is 0, so this is min(8192, max(128, 0)) = 128.
        int initialBufSize = Math.min(bufSize, Math.max(128, Integer.highestOneBit(0) * 2));
        int bufferSize = initialBufSize;
        int totalLen = 0;
        int newBufSize;
        while (totalLen < MAX_ARRAY_LEN) {
            // Caps the chunk so totalLen can never pass MAX_ARRAY_LEN.
            newBufSize = Math.min(bufferSize, MAX_ARRAY_LEN - totalLen);
            byte[] buf = new byte[newBufSize];
            bufs.add(buf);
            int off = 0;
            while (off < buf.length) {
                int r = in.read(buf, off, buf.length - off);
                // On end of stream, the unfilled tail of the last chunk is dropped by
                // concatChunks.
                if (r == -1) {
                    return concatChunks(bufs, totalLen);
                }
                off += r;
                totalLen += r;
            }
            // Grow the next chunk: quadruple while small, then double
            bufferSize = k2_2.K((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }

        // The maximum length was reached; fail unless the stream is exhausted
        if (in.read() == -1) {
            // Here totalLen equals MAX_ARRAY_LEN, and the single read() found no further byte.
            return concatChunks(bufs, MAX_ARRAY_LEN);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }
}
