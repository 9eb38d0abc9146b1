/*
 * Singleton around the Tencent COS SDK that uploads local files into one bucket. Calls must follow
 * a fixed order. init stores the application context, the bucket and an HTTPS region config.
 * createCosService then builds the service from temporary session keys, along with a
 * TransferManager. Only after that can the upload methods start a transfer. upload forwards the
 * SDK callbacks to a CosSingleUploadListener and keeps the task in mUploadTask, so cancelUpload
 * stops only the most recently started upload.
 */
package com.obreren.common.tencentcos;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class TencentCosTools {

    private static volatile TencentCosTools instance = null;
    /**
     * Double-checked locking: instance is volatile, so a thread that sees it non-null also sees a
     * fully constructed object.
     */
    public static TencentCosTools getInstance() {
        if (instance == null) {
            synchronized (TencentCosTools.class) {
                if (instance == null) {
                    instance = new TencentCosTools();
                    return instance;
                }
            }
        }
        return instance;
    }

    private Context mContext;
    //腾讯云存储桶名称
    private String mBucket = "";

    //Cos XML服务的配置类，通过其构造器进行初始化
    private CosXmlServiceConfig mServiceConfig;

    public void init(Context context, String bucket, String region) {
        // Stores the application context rather than the caller's, so the long-lived singleton
        // does not hold on to the context it was given.
        this.mContext = context.getApplicationContext();
        this.mBucket = bucket;
        mServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)      //设置一个默认的存储桶地域
                .setDebuggable(false)   //关闭debug模式
                .isHttps(true)          //使用HTTPS请求
                .builder();             //构建
    }

    /**
     * 创建Cos服务
     * @param cosCredential 临时密钥参数
     */
    public void createCosService(CosCredentialEntity cosCredential) {
        // If init has not run, this only shows a toast and returns, leaving the service and
        // transfer manager null.
        if (mServiceConfig == null) {
            ToastUtils.showShort("未初始化");
            return;
        }
        // Whenever the provider asks for new credentials, they are rebuilt from the same captured
        // cosCredential. To use new temporary keys, call createCosService again; this replaces
        // both the service and the transfer manager.
        mCosXmlService = new CosXmlSimpleService(mContext, mServiceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
                //使用临时密钥初始化服务对象
                return new SessionQCloudCredentials(cosCredential.getTmpSecretId(),
                        cosCredential.getTmpSecretKey(),
                        cosCredential.getSessionToken(),
                        cosCredential.getStartTime(),
                        cosCredential.getExpiredTime());
            }
        });

        //初始化 TransferConfig
        TransferConfig config = new TransferConfig.Builder().build();
        //初始化TransferManager
        mTransferManager = new TransferManager(mCosXmlService, config);
    }

    private CosXmlSimpleService mCosXmlService;
    private TransferManager mTransferManager;
    private COSXMLUploadTask mUploadTask;

    /**
     * 用户头像上传
     */
    public void uploadUserAvatar(String mUserId, String localFilePath, String mUploadId, CosSingleUploadListener uploadListener) {
        // Without a created service, this shows a toast and returns, and uploadListener is never
        // called. The two methods below use the same guard.
        if (mCosXmlService == null || mServiceConfig == null) {
            ToastUtils.showShort("未创建Cos服务");
            return;
        }
        String cosFilePath = TencentCosPathWrap.wrapAvatar(mUserId, localFilePath);
        upload(localFilePath, cosFilePath, mUploadId, uploadListener);
    }

    /**
     * 动态图片上传
     */
    public void uploadDynamicImage(String mUserId, String localFilePath, String mUploadId, CosSingleUploadListener uploadListener) {
        if (mCosXmlService == null || mServiceConfig == null) {
            ToastUtils.showShort("未创建Cos服务");
            return;
        }
        String cosFilePath = TencentCosPathWrap.wrapDynamicImage(mUserId, localFilePath);
        upload(localFilePath, cosFilePath, mUploadId, uploadListener);
    }

    /**
     * 动态视频上传
     */
    public void uploadDynamicVideo(String mUserId, String localFilePath, String mUploadId, CosSingleUploadListener uploadListener) {
        if (mCosXmlService == null || mServiceConfig == null) {
            ToastUtils.showShort("未创建Cos服务");
            return;
        }
        String cosFilePath = TencentCosPathWrap.wrapDynamicVideo(mUserId, localFilePath);
        upload(localFilePath, cosFilePath, mUploadId, uploadListener);
    }

    /**
     * Requires createCosService to have run, since mTransferManager is used without a check.
     * Callers such as UploadMultiTools call this directly, bypassing the guards above.
     */
    public void upload(String localFilePath, String cosFilePath, String mUploadId, CosSingleUploadListener uploadListener) {
        // Overwrites mUploadTask, so starting another upload replaces the task that cancelUpload
        // would stop.
        mUploadTask = mTransferManager.upload(mBucket, cosFilePath, localFilePath, mUploadId);
        mUploadTask.setInitMultipleUploadListener(
                initiateMultipartUpload -> {
                    // Passes the multipart upload id to the listener so the caller can store it
                    // and later supply it again as mUploadId.
                    uploadListener.onInitMultipleUploadSuccess(initiateMultipartUpload.uploadId);
                }
        );
        mUploadTask.setCosXmlProgressListener(uploadListener::onProgress);
        mUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result's accessUrl is the only value handed back on success.
                uploadListener.onSuccess(result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // A client exception takes precedence: its errorCode is reported, and otherwise
                // the service exception's HTTP status code. Fixed messages replace a null
                // getMessage(). If both exceptions are null, the listener gets no callback.
                if (exception != null) {
                    uploadListener.onFail(exception.errorCode, exception.getMessage() != null? exception.getMessage(): "Client exception");
                } else if (serviceException != null) {
                    uploadListener.onFail(serviceException.getStatusCode(), serviceException.getMessage() != null? serviceException.getMessage(): "Service exception");
                }
            }
        });
    }

    /**
     * 上传取消
     */
    public void cancelUpload() {
        if (mUploadTask != null) {
            // The reference is cleared after cancelling, so a second call does nothing.
            mUploadTask.cancel();
            mUploadTask = null;
        }
    }
}
