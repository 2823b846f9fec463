// Stand-in for com.lzy.imagepicker.view.CropImageView (ImagePicker library): only its crop-frame
// Style, which the app passes to ImagePicker.setStyle. No cropping is done here.
package com.lzy.imagepicker.view;

public final class CropImageView {
    public enum Style { RECTANGLE }

    private CropImageView() {
    }
}
