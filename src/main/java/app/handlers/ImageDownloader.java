/*
 * Downloads the resource at url into a file in a private app directory and returns that File, or
 * null when a step fails. create copies the three fields into a fresh instance bound to the new
 * continuation, and invoke runs that instance's invokeSuspend. invokeSuspend does all of the
 * blocking work in one pass, with no suspension points. The file is written fully and closed
 * before a sampled decode, and the result becomes the file only after both finish without an
 * exception.
 */
package app.handlers;

import android.content.Context;
import android.graphics.BitmapFactory;

import kotlin.io.ByteStreamsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ImageDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final Context context;
    public final String fileName;

    public ImageDownloader(Context context, String url, String fileName, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageDownloader(this.context, this.url, this.fileName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation works on its own fresh copy made by create; Unit is the normal resume
        // value that throwOnFailure checks.
        return ((ImageDownloader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value, before any
        // network or file work starts.
        ResultKt.throwOnFailure(result);
        File savedFile = null;
        InputStream inputStream;
        File file;
        FileOutputStream fileOutputStream;
        try {
            // A failure in any step of this block, from opening the connection to creating the
            // output file, returns null.
            URLConnection openConnection = new URL(this.url).openConnection();
            openConnection.connect();
            inputStream = openConnection.getInputStream();
            File dir = this.context.getDir("Image to Text", Context.MODE_PRIVATE);
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = new File(dir, this.fileName);
            fileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            return savedFile;
        }
        try {
            // Copies the whole body in 8192-byte chunks.
            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
        } catch (Throwable th) {
            try {
                // closeFinally closes the output while keeping th as the primary error; rethrowing
                // th lands in the catch below, so a copy that fails with an Exception yields null,
                // while an Error propagates.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            } catch (Exception e) {
                return savedFile;
            }
        }
        try {
            // A failure while closing, or while decoding, is caught below and leaves the result
            // null.
            CloseableKt.closeFinally(fileOutputStream, null);
            // The decoded bitmap is not kept; savedFile is set only once the output has closed.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize above 1 asks the decoder for an image smaller than the full size
            // stored in the file.
            options.inSampleSize = 3;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            savedFile = file;
        } catch (Exception e) {
        }
        // Either the written file or null, so callers must handle null.
        return savedFile;
    }
}
