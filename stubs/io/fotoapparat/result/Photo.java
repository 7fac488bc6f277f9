// Stand-in for Fotoapparat's Photo (io.fotoapparat:fotoapparat is not served): a JPEG taken by the
// camera and the rotation that shows it upright.
package io.fotoapparat.result;

public final class Photo {
    public final byte[] encodedImage;
    public final int rotationDegrees;

    public Photo(byte[] encodedImage, int rotationDegrees) {
        this.encodedImage = encodedImage;
        this.rotationDegrees = rotationDegrees;
    }
}
