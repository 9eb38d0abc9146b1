/*
 * Singleton that uploads a list of MediaUploadEntity items one after another through
 * TencentCosTools.upload, writing each resulting URL back into its item. A chained
 * CosSingleUploadListener drives the loop. Each success stores the URL, advances uploadIndex and
 * starts the next item. The CosMultiUploadListener receives onSuccess after the last item, or
 * onFail when an upload fails. Items that already have a URL are skipped by feeding that URL
 * straight back into the same listener. uploadIndex and uploadListener are shared fields that
 * every new call resets.
 */
package com.obreren.common.tencentcos;

import com.obreren.common.data.entity.MediaUploadEntity;

import java.util.List;

public class UploadMultiTools {

    private static volatile UploadMultiTools instance = null;
    public static UploadMultiTools getInstance() {
        if (instance == null) {
            synchronized (UploadMultiTools.class) {
                if (instance == null) {
                    instance = new UploadMultiTools();
                    return instance;
                }
            }
        }
        return instance;
    }

    //多媒体上传索引
    private int uploadIndex = 0;
    //腾讯云单文件上传监听器
    private CosSingleUploadListener uploadListener;

    //更新多媒体文件
    public void updateMultiIMedia(String uid, List<MediaUploadEntity> mediaList, CosMultiUploadListener uploadListener) {
        // Resets uploadIndex to start at the first item. mediaList must not be empty, because
        // get(0) runs below.
        uploadIndex = 0;
        this.uploadListener = new CosSingleUploadListener() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                uploadListener.onFail(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(String tencentCosUrl) {
                // uploadIndex still points at the item that just finished. Its URL goes to
                // imageUrl if it has an image path, otherwise to videoUrl if it has a video path.
                // For a skipped item, this stores the URL it already had.
                MediaUploadEntity prevItem = mediaList.get(uploadIndex);
                if (!prevItem.getImagePath().isEmpty()) {
                    prevItem.setImageUrl(tencentCosUrl);
                } else if (!prevItem.getVideoPath().isEmpty()) {
                    prevItem.setVideoUrl(tencentCosUrl);
                }
                uploadIndex++;
                // Example with three items: successes move uploadIndex through 1 and 2 to 3. Since
                // 3 equals the list size, the batch listener's onSuccess is called once.
                if (uploadIndex < mediaList.size()) {
                    MediaUploadEntity item = mediaList.get(uploadIndex);
                    // A pre-uploaded next item re-enters onSuccess directly, so a run of such
                    // items is walked synchronously, one nested call per item.
                    if (!item.getImageUrl().isEmpty()) {
                        UploadMultiTools.this.uploadListener.onSuccess(item.getImageUrl());
                    } else if (!item.getVideoUrl().isEmpty()) {
                        UploadMultiTools.this.uploadListener.onSuccess(item.getVideoUrl());
                    } else {
                        uploadMedia(uid, item);
                    }
                } else {
                    uploadListener.onSuccess();
                }
            }

            @Override
            public void onProgress(long progress, long max) {
            }

            @Override
            public void onInitMultipleUploadSuccess(String uploadId) {
                // Stores the multipart upload id on the current item, so uploading the same list
                // again passes it back through getUploadId.
                mediaList.get(uploadIndex).setUploadId(uploadId);
            }
        };
        MediaUploadEntity item = mediaList.get(uploadIndex);
        //如果 imageUrl 或 videoUrl 有值 则不再执行上传操作
        if (!item.getImageUrl().isEmpty()) {
            this.uploadListener.onSuccess(item.getImageUrl());
        } else if (!item.getVideoUrl().isEmpty()) {
            this.uploadListener.onSuccess(item.getVideoUrl());
        } else {
            uploadMedia(uid, item);
        }
    }

    //上传多媒体文件
    private void uploadMedia(String uid, MediaUploadEntity item) {
        // A compressed path is preferred over the original, and an image path is checked before a
        // video path. If an item has neither, the upload is started with an empty local path.
        String mimeUploadPath = "";
        if (!item.getImagePath().isEmpty()) {
            if (item.getImageCompressPath().isEmpty()) {
                mimeUploadPath = item.getImagePath();
            } else {
                mimeUploadPath = item.getImageCompressPath();
            }
        } else if (!item.getVideoPath().isEmpty()) {
            if (item.getVideoCompressPath().isEmpty()) {
                mimeUploadPath = item.getVideoPath();
            } else {
                mimeUploadPath = item.getVideoCompressPath();
            }
        }
        // Uses wrapCosDir, so the key is "user/" plus uid followed directly by the file name, with
        // no category segment.
        String cosPath = TencentCosPathWrap.wrapCosDir(uid, mimeUploadPath);
        TencentCosTools.getInstance().upload(mimeUploadPath, cosPath, item.getUploadId(), uploadListener);
    }

    /**
     * 上传取消
     */
    public void cancelUpload() {
        // Cancels whichever task TencentCosTools tracks last, which is the current item's upload.
        TencentCosTools.getInstance().cancelUpload();
        uploadListener = null;
    }
}
