// Stand-in for Fotoapparat's PhotoResult under the name R8 gave it (io.fotoapparat:fotoapparat is not
// served): a = the pending photo.
package zp;

public final class d_2 {
    public final c_2 a;

    public d_2(c_2 pendingPhoto) {
        a = pendingPhoto;
    }
}
