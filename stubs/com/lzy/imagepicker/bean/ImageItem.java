// Stand-in for com.lzy.imagepicker.bean.ImageItem (ImagePicker library): a picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
