package com.pelreto.ewallet.models;

import java.io.Serializable;

/**
 * A picked document image: imageName is a device path when type is "file", or a path under
 * ApiConstants.BASE_URL_UPLOAD when type is "url".
 */
public class SelectedImages implements Serializable {

    String imageName;
    String imagePos;
    String type;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePos() {
        return imagePos;
    }

    public void setImagePos(String imagePos) {
        this.imagePos = imagePos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
