/*
 * Gson type token that keeps the List<MediaUploadEntity?> element type when parsing a JSON array.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.MediaUploadEntity
import com.google.gson.reflect.TypeToken

class X5WebActivityWebJavaScripInterfaceRetryUploadMultiMediaMediaList1 : TypeToken<List<MediaUploadEntity?>?>() {
    // TypeToken :解决类型擦除问题
}
