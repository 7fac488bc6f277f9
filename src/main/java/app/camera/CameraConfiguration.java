/*
 * Holds ten camera settings, each a Function1, in an immutable value object that implements
 * Configuration. The first constructor takes every setting explicitly and null-checks eight of
 * them. The second takes a bit mask, swaps the chosen arguments for built-in defaults and then
 * delegates to the first, so all checks run in one place. equals, hashCode and toString each cover
 * the ten fields in declaration order, which gives value semantics over the function objects.
 */
package app.camera;

import cameraparams.ThirdChoiceFocusMode;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CameraConfiguration implements Configuration {
  /**
   * All ten fields are final and set only by the first constructor. No method here calls these
   * functions; their effect lies with whatever reads this Configuration.
   */
  public final Function1 flashMode;

  public final Function1 focusMode;

  public final Function1 jpegQuality;

  public final Function1 exposureCompensation;

  public final Function1 frameProcessor;

  public final Function1 previewFpsRange;

  public final Function1 antiBandingMode;

  public final Function1 sensorSensitivity;

  public final Function1 pictureResolution;

  public final Function1 previewResolution;

  /**
   * Eight of the ten functions must be non-null. frameProcessor and sensorSensitivity are stored
   * as given, so either may be null.
   */
  public CameraConfiguration(Function1 flashMode,
      Function1 focusMode,
      Function1 jpegQuality,
      Function1 exposureCompensation,
      Function1 frameProcessor,
      Function1 previewFpsRange,
      Function1 antiBandingMode,
      Function1 sensorSensitivity,
      Function1 pictureResolution,
      Function1 previewResolution) {
    // Each check throws, naming the parameter, as soon as a required function is null, before any
    // field is assigned.
    Intrinsics.checkNotNullParameter(flashMode, "flashMode");
    Intrinsics.checkNotNullParameter(focusMode, "focusMode");
    Intrinsics.checkNotNullParameter(jpegQuality, "jpegQuality");
    Intrinsics.checkNotNullParameter(exposureCompensation, "exposureCompensation");
    Intrinsics.checkNotNullParameter(previewFpsRange, "previewFpsRange");
    Intrinsics.checkNotNullParameter(antiBandingMode, "antiBandingMode");
    Intrinsics.checkNotNullParameter(pictureResolution, "pictureResolution");
    Intrinsics.checkNotNullParameter(previewResolution, "previewResolution");
    this.flashMode = flashMode;
    this.focusMode = focusMode;
    this.jpegQuality = jpegQuality;
    this.exposureCompensation = exposureCompensation;
    this.frameProcessor = frameProcessor;
    this.previewFpsRange = previewFpsRange;
    this.antiBandingMode = antiBandingMode;
    this.sensorSensitivity = sensorSensitivity;
    this.pictureResolution = pictureResolution;
    this.previewResolution = previewResolution;
  }

  // Each set bit of defaults replaces the matching argument with its default selector.
  public CameraConfiguration(Function1 flashMode,
      Function1 focusMode,
      Function1 jpegQuality,
      Function1 exposureCompensation,
      Function1 frameProcessor,
      Function1 previewFpsRange,
      Function1 antiBandingMode,
      Function1 sensorSensitivity,
      Function1 pictureResolution,
      Function1 previewResolution,
      int defaults) {
    // Bits map to parameters in order: 1 flashMode, 2 focusMode, 4 jpegQuality, 8
    // exposureCompensation, 0x10 frameProcessor, 0x20 previewFpsRange, 0x40 antiBandingMode, 0x80
    // sensorSensitivity, 0x100 pictureResolution, 0x200 previewResolution. For defaults = 0x14,
    // bits 4 and 0x10 are set, so jpegQuality gets the default built from 90 and frameProcessor
    // becomes null, while the other eight arguments pass through. The 0x80 test is written the
    // other way round but works the same: a set bit gives null. A clear bit keeps the argument, so
    // a null passed for a required setting still fails the delegated checks.
    this((defaults & 1) != 0 ? io.fotoapparat.selector.a_2.D(up.h_2.a) : flashMode,
        (defaults & 2) != 0
            ? io.fotoapparat.selector.a_2.h(io.fotoapparat.selector.a_2.D(up.m_2.a),
                io.fotoapparat.selector.a_2.D(up.l_2.a),
                io.fotoapparat.selector.a_2.D(ThirdChoiceFocusMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(up.p_2.a)) : focusMode,
        (defaults & 4) != 0 ? io.fotoapparat.selector.a_2.D(Integer.valueOf(90)) : jpegQuality,
        (defaults & 8) != 0 ? io.fotoapparat.selector.a_2.D(Integer.valueOf(0)) : exposureCompensation,
        (defaults & 0x10) != 0 ? null : frameProcessor,
        (defaults & 0x20) != 0 ? io.fotoapparat.selector.a_2.m() : previewFpsRange,
        (defaults & 0x40) != 0
            ? io.fotoapparat.selector.a_2.h(io.fotoapparat.selector.a_2.D(up.a_2.a),
                io.fotoapparat.selector.a_2.D(up.b_2.a),
                io.fotoapparat.selector.a_2.D(up.c_2.a),
                io.fotoapparat.selector.a_2.D(up.d_2.a)) : antiBandingMode,
        (defaults & 0x80) == 0 ? sensorSensitivity : null,
        (defaults & 0x100) != 0 ? io.fotoapparat.selector.a_2.n() : pictureResolution,
        (defaults & 0x200) != 0 ? io.fotoapparat.selector.a_2.n() : previewResolution);
  }

  /**
   * Returns true only for another CameraConfiguration whose ten functions match pairwise under
   * Intrinsics.areEqual, which accepts null on either side. Whether two functions match depends on
   * their own equals.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof CameraConfiguration) {
        CameraConfiguration other = (CameraConfiguration) obj;
        if (Intrinsics.areEqual(this.flashMode, other.flashMode) && Intrinsics.areEqual(this.focusMode, other.focusMode) && Intrinsics.areEqual(this.jpegQuality, other.jpegQuality) && Intrinsics.areEqual(this.exposureCompensation, other.exposureCompensation) && Intrinsics.areEqual(this.frameProcessor, other.frameProcessor) && Intrinsics.areEqual(this.previewFpsRange, other.previewFpsRange) && Intrinsics.areEqual(this.antiBandingMode, other.antiBandingMode) && Intrinsics.areEqual(this.sensorSensitivity, other.sensorSensitivity) && Intrinsics.areEqual(this.pictureResolution, other.pictureResolution) && Intrinsics.areEqual(this.previewResolution, other.previewResolution)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Folds the field hashes in declaration order, multiplying by 31 after each, with a null field
    // counting as 0. Field k of ten ends up weighted by 31^(10-k): if only frameProcessor (fifth)
    // is set and its hash is 1, the result is 31^5. Int overflow wraps silently. Equal
    // configurations give equal hashes.
    int result = (this.flashMode != null ? this.flashMode.hashCode() : 0) * 31;
    result = (result + (this.focusMode != null ? this.focusMode.hashCode() : 0)) * 31;
    result = (result + (this.jpegQuality != null ? this.jpegQuality.hashCode() : 0)) * 31;
    result = (result + (this.exposureCompensation != null ? this.exposureCompensation.hashCode() : 0)) * 31;
    result = (result + (this.frameProcessor != null ? this.frameProcessor.hashCode() : 0)) * 31;
    result = (result + (this.previewFpsRange != null ? this.previewFpsRange.hashCode() : 0)) * 31;
    result = (result + (this.antiBandingMode != null ? this.antiBandingMode.hashCode() : 0)) * 31;
    result = (result + (this.sensorSensitivity != null ? this.sensorSensitivity.hashCode() : 0)) * 31;
    result = (result + (this.pictureResolution != null ? this.pictureResolution.hashCode() : 0)) * 31;
    return result + (this.previewResolution != null ? this.previewResolution.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // Prints the fields in declaration order, using each function's own toString and printing null
    // for an unset optional field.
    return "CameraConfiguration(flashMode=" + this.flashMode + ", focusMode=" + this.focusMode + ", jpegQuality=" + this.jpegQuality + ", exposureCompensation=" + this.exposureCompensation + ", frameProcessor=" + this.frameProcessor + ", previewFpsRange=" + this.previewFpsRange + ", antiBandingMode=" + this.antiBandingMode + ", sensorSensitivity=" + this.sensorSensitivity + ", pictureResolution=" + this.pictureResolution + ", previewResolution=" + this.previewResolution + ")";
  }
}
