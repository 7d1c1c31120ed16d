/*
 * Result type that holds one UploadImageData in its file field, with a getter and setter.
 */
package com.gallero.mycoupons.dto.common;

import com.gallero.mycoupons.api.DefaultResult;

public class UploadImageResult extends DefaultResult {
  private UploadImageData file;

    public UploadImageData getFile() {
        return file;
    }

    public void setFile(UploadImageData file) {
        this.file = file;
    }
}
