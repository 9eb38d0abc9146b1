// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// One upload, run on its own thread: the file is sent in one signed PUT; progress and the outcome are
// delivered on the main thread (the app's listeners toast and update views), the outcome once, also when
// its listener is set after the upload ended. A cancelled upload reports nothing.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Runs the upload on a daemon thread and keeps its outcome in fields guarded by the task's lock.
 * Both the worker and setCosXmlResultListener call deliver(), so whichever comes second posts the
 * outcome.
 */
public class COSXMLUploadTask {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;

    private volatile CosXmlProgressListener progressListener;
    private InitMultipleUploadListener initMultipleUploadListener;
    private CosXmlResultListener resultListener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private boolean done;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    void start() {
        Thread thread = new Thread(this::run, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The listener is only stored and nothing here ever calls it, whereas the SDK calls it once a
     * multipart upload has started.
     */
    public void setInitMultipleUploadListener(InitMultipleUploadListener listener) {
        this.initMultipleUploadListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.resultListener = listener;
        }
        deliver();
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    private void run() {
        CosXmlResult ok = null;
        CosXmlClientException clientError = null;
        CosXmlServiceException serviceError = null;
        try {
            ok = upload();
        } catch (CosXmlClientException e) {
            clientError = e;
        } catch (CosXmlServiceException e) {
            serviceError = e;
        }
        synchronized (this) {
            done = true;
            result = ok;
            clientException = clientError;
            serviceException = serviceError;
        }
        deliver();
    }

    private CosXmlResult upload() throws CosXmlClientException, CosXmlServiceException {
        File file = new File(srcPath == null ? "" : srcPath);
        if (!file.isFile()) {
            throw new CosXmlClientException(CosXmlClientException.BAD_ARGUMENT, "no file " + srcPath, null);
        }
        long length = file.length();
        String type = URLConnection.guessContentTypeFromName(file.getName());
        HttpURLConnection c = service.openUpload(request.bucket, request.cosPath, length, type == null ? "application/octet-stream" : type);
        connection = c;
        try {
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) throw new IOException("cancelled");
                    out.write(buffer, 0, n);
                    sent += n;
                    progress(sent, length);
                }
            }
            int status = c.getResponseCode();
            if (status / 100 != 2) {
                throw new CosXmlServiceException(status, readAll(c.getErrorStream()));
            }
            return new CosXmlResult(c.getURL().toString());
        } catch (IOException e) {
            throw new CosXmlClientException(CosXmlClientException.IO_ERROR, e.toString(), e);
        } finally {
            c.disconnect();
        }
    }

    private void progress(long complete, long target) {
        main.post(() -> {
            CosXmlProgressListener listener = progressListener;
            if (listener != null && !cancelled) listener.onProgress(complete, target);
        });
    }

    private void deliver() {
        CosXmlResultListener listener;
        CosXmlResult ok;
        CosXmlClientException clientError;
        CosXmlServiceException serviceError;
        synchronized (this) {
            if (!done || resultListener == null || delivered || cancelled) return;
            delivered = true;
            listener = resultListener;
            ok = result;
            clientError = clientException;
            serviceError = serviceException;
        }
        main.post(() -> {
            if (cancelled) return;
            if (ok != null) listener.onSuccess(request, ok);
            else listener.onFail(request, clientError, serviceError);
        });
    }

    private static String readAll(InputStream in) {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return e.toString();
        }
    }
}
