package app.camera;

import cameraparams.DefaultFlashMode;
import cameraparams.FirstChoiceAntiBandingMode;
import cameraparams.FirstChoiceFocusMode;
import cameraparams.LastChoiceAntiBandingMode;
import cameraparams.LastChoiceFocusMode;
import cameraparams.SecondChoiceAntiBandingMode;
import cameraparams.SecondChoiceFocusMode;
import cameraparams.ThirdChoiceAntiBandingMode;
import cameraparams.ThirdChoiceFocusMode;
import checks.ValueChecks;

import selection.Selector;

public final class CameraConfiguration implements Configuration {
  public final Selector flashMode;

  public final Selector focusMode;

  public final Selector jpegQuality;

  public final Selector exposureCompensation;

  public final Selector frameProcessor;

  public final Selector previewFpsRange;

  public final Selector antiBandingMode;

  public final Selector sensorSensitivity;

  public final Selector pictureResolution;

  public final Selector previewResolution;

  public CameraConfiguration(Selector flashMode,
      Selector focusMode,
      Selector jpegQuality,
      Selector exposureCompensation,
      Selector frameProcessor,
      Selector previewFpsRange,
      Selector antiBandingMode,
      Selector sensorSensitivity,
      Selector pictureResolution,
      Selector previewResolution) {
    // frameProcessor and sensorSensitivity are not checked because they may be null.
    ValueChecks.checkParameterNotNull(flashMode, "flashMode");
    ValueChecks.checkParameterNotNull(focusMode, "focusMode");
    ValueChecks.checkParameterNotNull(jpegQuality, "jpegQuality");
    ValueChecks.checkParameterNotNull(exposureCompensation, "exposureCompensation");
    ValueChecks.checkParameterNotNull(previewFpsRange, "previewFpsRange");
    ValueChecks.checkParameterNotNull(antiBandingMode, "antiBandingMode");
    ValueChecks.checkParameterNotNull(pictureResolution, "pictureResolution");
    ValueChecks.checkParameterNotNull(previewResolution, "previewResolution");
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
  public CameraConfiguration(Selector flashMode,
      Selector focusMode,
      Selector jpegQuality,
      Selector exposureCompensation,
      Selector frameProcessor,
      Selector previewFpsRange,
      Selector antiBandingMode,
      Selector sensorSensitivity,
      Selector pictureResolution,
      Selector previewResolution,
      int defaults) {
    // Bit values: 1 flash, 2 focus, 4 jpeg quality, 8 exposure, 0x10 frame processor, 0x20 preview
    // fps, 0x40 anti-banding, 0x80 sensor sensitivity, 0x100 picture resolution, 0x200 preview
    // resolution. For example, defaults = 0x3 replaces only flashMode and focusMode. The defaults
    // are: jpeg quality 90 and exposure 0. Focus and anti-banding each chain four choices from
    // first to last. Setting 0x10 or 0x80 nulls frameProcessor or sensorSensitivity, since those
    // two fields may be null. Note that the 0x80 test is written inverted (== 0) but means the
    // same as the others.
    this((defaults & 1) != 0 ? io.fotoapparat.selector.a_2.D(DefaultFlashMode.INSTANCE) : flashMode,
        (defaults & 2) != 0
            ? io.fotoapparat.selector.a_2.h(io.fotoapparat.selector.a_2.D(FirstChoiceFocusMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(SecondChoiceFocusMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(ThirdChoiceFocusMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(LastChoiceFocusMode.INSTANCE)) : focusMode,
        (defaults & 4) != 0 ? io.fotoapparat.selector.a_2.D(Integer.valueOf(90)) : jpegQuality,
        (defaults & 8) != 0 ? io.fotoapparat.selector.a_2.D(Integer.valueOf(0)) : exposureCompensation,
        (defaults & 0x10) != 0 ? null : frameProcessor,
        (defaults & 0x20) != 0 ? io.fotoapparat.selector.a_2.m() : previewFpsRange,
        (defaults & 0x40) != 0
            ? io.fotoapparat.selector.a_2.h(io.fotoapparat.selector.a_2.D(FirstChoiceAntiBandingMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(SecondChoiceAntiBandingMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(ThirdChoiceAntiBandingMode.INSTANCE),
                io.fotoapparat.selector.a_2.D(LastChoiceAntiBandingMode.INSTANCE)) : antiBandingMode,
        (defaults & 0x80) == 0 ? sensorSensitivity : null,
        (defaults & 0x100) != 0 ? io.fotoapparat.selector.a_2.n() : pictureResolution,
        (defaults & 0x200) != 0 ? io.fotoapparat.selector.a_2.n() : previewResolution);
  }

  @Override
  public final boolean equals(Object obj) {
    // Identity shortcut first; otherwise all ten selectors must compare equal, and null-tolerant
    // checks are needed for the two nullable fields.
    if (this != obj) {
      if (obj instanceof CameraConfiguration) {
        CameraConfiguration other = (CameraConfiguration) obj;
        if (ValueChecks.areEqual(this.flashMode, other.flashMode) && ValueChecks.areEqual(this.focusMode, other.focusMode) && ValueChecks.areEqual(this.jpegQuality, other.jpegQuality) && ValueChecks.areEqual(this.exposureCompensation, other.exposureCompensation) && ValueChecks.areEqual(this.frameProcessor, other.frameProcessor) && ValueChecks.areEqual(this.previewFpsRange, other.previewFpsRange) && ValueChecks.areEqual(this.antiBandingMode, other.antiBandingMode) && ValueChecks.areEqual(this.sensorSensitivity, other.sensorSensitivity) && ValueChecks.areEqual(this.pictureResolution, other.pictureResolution) && ValueChecks.areEqual(this.previewResolution, other.previewResolution)) {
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
    // Null fields count as 0, matching equals, so the optional frameProcessor and
    // sensorSensitivity never throw here. Each step multiplies by 31, as in the usual Java
    // pattern.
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
    return "CameraConfiguration(flashMode=" + this.flashMode + ", focusMode=" + this.focusMode + ", jpegQuality=" + this.jpegQuality + ", exposureCompensation=" + this.exposureCompensation + ", frameProcessor=" + this.frameProcessor + ", previewFpsRange=" + this.previewFpsRange + ", antiBandingMode=" + this.antiBandingMode + ", sensorSensitivity=" + this.sensorSensitivity + ", pictureResolution=" + this.pictureResolution + ", previewResolution=" + this.previewResolution + ")";
  }
}
