// Stands in for TakePhoto 4's com.jph.takephoto.model.CropOptions (not served). No crop is done:
// the app asks for the system's crop (withOwnCrop false), which the stand-in leaves out.
package com.jph.takephoto.model;

public class CropOptions {
    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
