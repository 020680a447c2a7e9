/*
 * Adapts three byte targets to OutputStream by kind: 0 wraps a FileOutputStream, 1 a ByteSink, and
 * any other value, such as 2, a DataBuffer. Each override switches on kind and forwards to the
 * delegate, falling back to OutputStream's own behaviour where a kind has no case. The kind comes
 * from whichever constructor is used.
 */
package app.internal;

import bytes.DataBuffer;

import kotlin.jvm.internal.Intrinsics;

import output.ByteSink;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
   public int kind;
   public final Object delegate;

   @Override
   public final void close() throws IOException {
      // Kinds 0 and 2 return without closing, so a wrapped FileOutputStream stays open; other
      // kinds reach OutputStream.close, which does nothing.
      switch(this.kind) {
      case 0:
         return;
      case 2:
         return;
      default:
         super.close();
      }
   }

   @Override
   public final void flush() throws IOException {
      // Only kind 0 flushes its file; kind 1 uses OutputStream.flush, which does nothing.
      switch(this.kind) {
      case 0:
         ((FileOutputStream)this.delegate).flush();
         break;
      case 2:
         return;
      default:
         super.flush();
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
      case 2:
         return (DataBuffer)this.delegate + ".outputStream()";
      default:
         return super.toString();
      }
   }

   @Override
   public final void write(int value) throws IOException {
      int kind = this.kind;
      Object target = this.delegate;
      switch(kind) {
      case 0:
         ((FileOutputStream)target).write(value);
         break;
      case 1:
         byte single = (byte)value;
         // The single byte goes through the three-argument write as a one-element array, which
         // forwards it to the ByteSink.
         this.write(new byte[]{single}, 0, 1);
         break;
      // Casting keeps only the low eight bits, so 511 is written as byte -1.
      default:
         ((DataBuffer)target).writeByte((byte)value);
      }

   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(bytes, "b");
         ((FileOutputStream)this.delegate).write(bytes);
         break;
      default:
         // OutputStream.write(byte[]) calls the three-argument write with offset 0 and the full
         // length, so these kinds still reach their delegate.
         super.write(bytes);
      }

   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      int kind = this.kind;
      Object target = this.delegate;
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter(bytes, "bytes");
         ((FileOutputStream)target).write(bytes, offset, length);
         break;
      // ByteSink and DataBuffer take offset and length before the array, unlike the OutputStream
      // signature.
      case 1:
         ((ByteSink)target).write(offset, length, bytes);
         break;
      default:
         ((DataBuffer)target).writeBytes(offset, length, bytes);
      }

   }

   public SinkOutputStream(ByteSink delegate) {
      this(1, delegate);
   }

   public SinkOutputStream(FileOutputStream delegate) {
      this.kind = 0;
      this.delegate = delegate;
   }

   /**
    * Any kind other than 0 or 1 is treated as a DataBuffer delegate by write.
    */
   public SinkOutputStream(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }
}
