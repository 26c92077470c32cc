/*
 * Wraps a stream so ints and shorts are written byte by byte in the chosen byte order, while array
 * writes pass straight through to the wrapped stream.
 */
package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    public final OutputStream out;
    /**
     * Read on every write, so changing it affects only later writes. Null makes writeInt and
     * writeShort write no bytes.
     */
    public ByteOrder order;

    public EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.out = outputStream;
        this.order = byteOrder;
    }

    /**
     * Little-endian writes the lowest byte first; for example, 0x12345678 gives 78 56 34 12, while
     * big-endian gives 12 34 56 78.
     */
    public final void writeInt(int value) throws IOException {
        ByteOrder byteOrder = this.order;
        ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
        OutputStream outputStream = this.out;
        if (byteOrder == byteOrder2) {
            outputStream.write((value >>> 0) & 255);
            outputStream.write((value >>> 8) & 255);
            outputStream.write((value >>> 16) & 255);
            outputStream.write((value >>> 24) & 255);
        } else if (this.order == ByteOrder.BIG_ENDIAN) {
            outputStream.write((value >>> 24) & 255);
            outputStream.write((value >>> 16) & 255);
            outputStream.write((value >>> 8) & 255);
            outputStream.write((value >>> 0) & 255);
        }
    }

    /**
     * The short is sign-extended to int, but each masked byte is still one of its two bytes; for
     * example, 0x1234 little-endian gives 34 12.
     */
    public final void writeShort(short value) throws IOException {
        ByteOrder byteOrder = this.order;
        ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
        OutputStream outputStream = this.out;
        if (byteOrder == byteOrder2) {
            outputStream.write((value >>> 0) & 255);
            outputStream.write((value >>> 8) & 255);
        } else if (this.order == ByteOrder.BIG_ENDIAN) {
            outputStream.write((value >>> 8) & 255);
            outputStream.write((value >>> 0) & 255);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] buffer) throws IOException {
        // Delegating directly avoids FilterOutputStream's default of writing arrays one byte at a
        // time.
        this.out.write(buffer);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
    }
}
