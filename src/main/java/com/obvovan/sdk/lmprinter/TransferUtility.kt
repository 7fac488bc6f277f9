/*
 * Converts the settings types of com.obvovan.sdk.lmprinter into the types of
 * com.obvovan.ptouch.sdk. Those settings are printer models, custom paper sizes and the per-series
 * print setting enums, and the targets are PrinterInfo enums, LabelInfo ordinals, CustomPaperInfo
 * objects and plain integer codes. No function holds state, so they can be called in any order;
 * only convertCustomPaperSize calls the others, using convertPrinterModel and
 * convertPaperSizeUnit. Most are when expressions over an enum with no else branch, so a new
 * source constant stops compilation until it is mapped. convertLabelSizeQL instead picks a table
 * by substring matches in a model name and throws for names it cannot place.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.CustomPaperInfo
import com.obvovan.ptouch.sdk.LabelInfo
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize
import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPaperSize
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.obvovan.sdk.lmprinter.setting.RJPrintSettings
import com.obvovan.sdk.lmprinter.setting.TDPrintSettings

import kotlin.text.Regex

/**
 * Maps each PrinterModel constant to the PrinterInfo.Model constant of the same name. Because the
 * when has no else branch it must list every PrinterModel constant, so adding a model there fails
 * to compile until a branch is added here. convertCustomPaperSize also relies on this to tag
 * custom paper with its model.
 */
internal fun convertPrinterModel(printerModel: PrinterModel): PrinterInfo.Model {
    return when (printerModel) {
        PrinterModel.MW_140BT -> PrinterInfo.Model.MW_140BT
        PrinterModel.MW_145BT -> PrinterInfo.Model.MW_145BT
        PrinterModel.MW_145MFi -> PrinterInfo.Model.MW_145MFi
        PrinterModel.MW_170 -> PrinterInfo.Model.MW_170
        PrinterModel.MW_260 -> PrinterInfo.Model.MW_260
        PrinterModel.MW_260MFi -> PrinterInfo.Model.MW_260MFi
        PrinterModel.MW_270 -> PrinterInfo.Model.MW_270
        PrinterModel.PJ_522 -> PrinterInfo.Model.PJ_522
        PrinterModel.PJ_523 -> PrinterInfo.Model.PJ_523
        PrinterModel.PJ_520 -> PrinterInfo.Model.PJ_520
        PrinterModel.PJ_560 -> PrinterInfo.Model.PJ_560
        PrinterModel.PJ_562 -> PrinterInfo.Model.PJ_562
        PrinterModel.PJ_563 -> PrinterInfo.Model.PJ_563
        PrinterModel.PJ_622 -> PrinterInfo.Model.PJ_622
        PrinterModel.PJ_623 -> PrinterInfo.Model.PJ_623
        PrinterModel.PJ_662 -> PrinterInfo.Model.PJ_662
        PrinterModel.PJ_663 -> PrinterInfo.Model.PJ_663
        PrinterModel.PJ_722 -> PrinterInfo.Model.PJ_722
        PrinterModel.PJ_723 -> PrinterInfo.Model.PJ_723
        PrinterModel.PJ_762 -> PrinterInfo.Model.PJ_762
        PrinterModel.PJ_763 -> PrinterInfo.Model.PJ_763
        PrinterModel.PJ_763MFi -> PrinterInfo.Model.PJ_763MFi
        PrinterModel.PJ_773 -> PrinterInfo.Model.PJ_773
        PrinterModel.PJ_822 -> PrinterInfo.Model.PJ_822
        PrinterModel.PJ_823 -> PrinterInfo.Model.PJ_823
        PrinterModel.PJ_862 -> PrinterInfo.Model.PJ_862
        PrinterModel.PJ_863 -> PrinterInfo.Model.PJ_863
        PrinterModel.PJ_883 -> PrinterInfo.Model.PJ_883
        PrinterModel.RJ_2030 -> PrinterInfo.Model.RJ_2030
        PrinterModel.RJ_2050 -> PrinterInfo.Model.RJ_2050
        PrinterModel.RJ_2140 -> PrinterInfo.Model.RJ_2140
        PrinterModel.RJ_2150 -> PrinterInfo.Model.RJ_2150
        PrinterModel.RJ_3050 -> PrinterInfo.Model.RJ_3050
        PrinterModel.RJ_3050Ai -> PrinterInfo.Model.RJ_3050Ai
        PrinterModel.RJ_3150 -> PrinterInfo.Model.RJ_3150
        PrinterModel.RJ_3150Ai -> PrinterInfo.Model.RJ_3150Ai
        PrinterModel.RJ_3230B -> PrinterInfo.Model.RJ_3230B
        PrinterModel.RJ_3250WB -> PrinterInfo.Model.RJ_3250WB
        PrinterModel.RJ_4030 -> PrinterInfo.Model.RJ_4030
        PrinterModel.RJ_4030Ai -> PrinterInfo.Model.RJ_4030Ai
        PrinterModel.RJ_4040 -> PrinterInfo.Model.RJ_4040
        PrinterModel.RJ_4230B -> PrinterInfo.Model.RJ_4230B
        PrinterModel.RJ_4250WB -> PrinterInfo.Model.RJ_4250WB
        PrinterModel.TD_2020 -> PrinterInfo.Model.TD_2020
        PrinterModel.TD_2030A -> PrinterInfo.Model.TD_2030A
        PrinterModel.TD_2120N -> PrinterInfo.Model.TD_2120N
        PrinterModel.TD_2125N -> PrinterInfo.Model.TD_2125N
        PrinterModel.TD_2125NWB -> PrinterInfo.Model.TD_2125NWB
        PrinterModel.TD_2130N -> PrinterInfo.Model.TD_2130N
        PrinterModel.TD_2135N -> PrinterInfo.Model.TD_2135N
        PrinterModel.TD_2135NWB -> PrinterInfo.Model.TD_2135NWB
        PrinterModel.TD_4000 -> PrinterInfo.Model.TD_4000
        PrinterModel.TD_4100N -> PrinterInfo.Model.TD_4100N
        PrinterModel.TD_4420DN -> PrinterInfo.Model.TD_4420DN
        PrinterModel.TD_4520DN -> PrinterInfo.Model.TD_4520DN
        PrinterModel.TD_4410D -> PrinterInfo.Model.TD_4410D
        PrinterModel.TD_4510D -> PrinterInfo.Model.TD_4510D
        PrinterModel.TD_4550DNWB -> PrinterInfo.Model.TD_4550DNWB
        PrinterModel.PT_E500 -> PrinterInfo.Model.PT_E500
        PrinterModel.PT_E550W -> PrinterInfo.Model.PT_E550W
        PrinterModel.PT_E800W -> PrinterInfo.Model.PT_E800W
        PrinterModel.PT_E850TKW -> PrinterInfo.Model.PT_E850TKW
        PrinterModel.PT_P300BT -> PrinterInfo.Model.PT_P300BT
        PrinterModel.PT_P710BT -> PrinterInfo.Model.PT_P710BT
        PrinterModel.PT_P715eBT -> PrinterInfo.Model.PT_P715eBT
        PrinterModel.PT_P750W -> PrinterInfo.Model.PT_P750W
        PrinterModel.PT_P900W -> PrinterInfo.Model.PT_P900W
        PrinterModel.PT_P910BT -> PrinterInfo.Model.PT_P910BT
        PrinterModel.PT_P950NW -> PrinterInfo.Model.PT_P950NW
        PrinterModel.PT_D410 -> PrinterInfo.Model.PT_D410
        PrinterModel.PT_D460BT -> PrinterInfo.Model.PT_D460BT
        PrinterModel.PT_D610BT -> PrinterInfo.Model.PT_D610BT
        PrinterModel.PT_D800W -> PrinterInfo.Model.PT_D800W
        PrinterModel.QL_580N -> PrinterInfo.Model.QL_580N
        PrinterModel.QL_710W -> PrinterInfo.Model.QL_710W
        PrinterModel.QL_720NW -> PrinterInfo.Model.QL_720NW
        PrinterModel.QL_800 -> PrinterInfo.Model.QL_800
        PrinterModel.QL_810W -> PrinterInfo.Model.QL_810W
        PrinterModel.QL_820NWB -> PrinterInfo.Model.QL_820NWB
        PrinterModel.QL_1100 -> PrinterInfo.Model.QL_1100
        PrinterModel.QL_1110NWB -> PrinterInfo.Model.QL_1110NWB
        PrinterModel.QL_1115NWB -> PrinterInfo.Model.QL_1115NWB
    }
}

/**
 * The return type is fully qualified because an unqualified Unit would resolve to kotlin.Unit
 * rather than the ptouch unit enum.
 */
internal fun convertPaperSizeUnit(unit: CustomPaperSize.Unit): com.obvovan.ptouch.sdk.Unit {
    return when (unit) {
        CustomPaperSize.Unit.Mm -> com.obvovan.ptouch.sdk.Unit.Mm
        CustomPaperSize.Unit.Inch -> com.obvovan.ptouch.sdk.Unit.Inch
    }
}

/**
 * Builds a CustomPaperInfo for the given model from the paper kind, picking one of three factory
 * methods; for PlainOrRoll it returns null, so callers must handle a null result. Margins are
 * always passed right first, then left, top and, where taken, bottom.
 */
internal fun convertCustomPaperSize(customPaperSize: CustomPaperSize, printerModel: PrinterModel): CustomPaperInfo? {
    return when (customPaperSize.paperKind) {
        // Roll paper passes only width and the right, left and top margins; length, bottom margin,
        // gapLength and the mark values are not read for this kind, so setting them has no effect
        // here.
        CustomPaperSize.PaperKind.Roll -> CustomPaperInfo.newCustomRollPaper(
            convertPrinterModel(printerModel),
            convertPaperSizeUnit(customPaperSize.unit),
            customPaperSize.width,
            customPaperSize.margins.right,
            customPaperSize.margins.left,
            customPaperSize.margins.top,
        )

        // Die-cut paper adds length, bottom margin and gapLength to the roll arguments, with
        // gapLength last after the four margins.
        CustomPaperSize.PaperKind.DieCut -> CustomPaperInfo.newCustomDieCutPaper(
            convertPrinterModel(printerModel),
            convertPaperSizeUnit(customPaperSize.unit),
            customPaperSize.width,
            customPaperSize.length,
            customPaperSize.margins.right,
            customPaperSize.margins.left,
            customPaperSize.margins.top,
            customPaperSize.margins.bottom,
            customPaperSize.gapLength,
        )

        // Mark roll takes the same width, length and four margins as die-cut, but instead of a gap
        // it ends with markVerticalOffset then markLength.
        CustomPaperSize.PaperKind.MarkRoll -> CustomPaperInfo.newCustomMarkRollPaper(
            convertPrinterModel(printerModel),
            convertPaperSizeUnit(customPaperSize.unit),
            customPaperSize.width,
            customPaperSize.length,
            customPaperSize.margins.right,
            customPaperSize.margins.left,
            customPaperSize.margins.top,
            customPaperSize.margins.bottom,
            customPaperSize.markVerticalOffset,
            customPaperSize.markLength,
        )

        // PlainOrRoll is the only kind that yields null.
        CustomPaperSize.PaperKind.PlainOrRoll -> null
    }
}

internal fun convertPaperSizeMW(paperSize: MWPrintSettings.PaperSize): PrinterInfo.PaperSize {
    return when (paperSize) {
        MWPrintSettings.PaperSize.A6 -> PrinterInfo.PaperSize.A6
        MWPrintSettings.PaperSize.A7 -> PrinterInfo.PaperSize.A7
    }
}

internal fun convertPaperTypePJ(paperType: PJPrintSettings.PaperType): PrinterInfo.PjPaperKind {
    return when (paperType) {
        PJPrintSettings.PaperType.RollPaper -> PrinterInfo.PjPaperKind.PJ_ROLL
        PJPrintSettings.PaperType.CutPaper -> PrinterInfo.PjPaperKind.PJ_CUT_PAPER
        PJPrintSettings.PaperType.PerforatedRollPaper -> PrinterInfo.PjPaperKind.PJ_PERFORATED_ROLL
    }
}

/**
 * Only the paperSize enum inside the PJPaperSize wrapper is read, so Custom becomes
 * PrinterInfo.PaperSize.CUSTOM and nothing else from the wrapper is carried by this function.
 */
internal fun convertPaperSizePJ(paperSize: PJPaperSize): PrinterInfo.PaperSize {
    return when (paperSize.paperSize) {
        PJPaperSize.PaperSize.A4 -> PrinterInfo.PaperSize.A4
        PJPaperSize.PaperSize.Legal -> PrinterInfo.PaperSize.LEGAL
        PJPaperSize.PaperSize.Letter -> PrinterInfo.PaperSize.LETTER
        PJPaperSize.PaperSize.A5 -> PrinterInfo.PaperSize.A5
        PJPaperSize.PaperSize.A5Landscape -> PrinterInfo.PaperSize.A5_LANDSCAPE
        PJPaperSize.PaperSize.Custom -> PrinterInfo.PaperSize.CUSTOM
    }
}

/**
 * Names do not line up one to one: AutoCut gives PJ_FEED_MODE_FREE, AutoCutWithRetract gives
 * PJ_FEED_MODE_FIXEDPAGE and DoNotCut gives PJ_FEED_MODE_ENDOFPAGE, so trace a feed mode through
 * this table rather than by matching names.
 */
internal fun convertFeedModePJ(feedMode: PJPrintSettings.FeedMode): PrinterInfo.PjFeedMode {
    return when (feedMode) {
        PJPrintSettings.FeedMode.AutoCut -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_FREE
        PJPrintSettings.FeedMode.AutoCutWithRetract -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_FIXEDPAGE
        PJPrintSettings.FeedMode.DoNotCut -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGE
        PJPrintSettings.FeedMode.DoNotCutWithRetract -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGERETRACT
    }
}

/**
 * Returns an integer speed code rather than an enum. High, Standard, Low and Quiet give 0 to 3,
 * Fast 4, Draft 5 and Other -1. The four _PJ623Wire constants reuse 0 to 3, so Standard and
 * Standard_PJ623Wire both give 1 and the result alone cannot tell them apart.
 */
internal fun convertPrintSpeedPJ(printSpeed: PJPrintSettings.PrintSpeed): Int {
    return when (printSpeed) {
        PJPrintSettings.PrintSpeed.High -> 0
        PJPrintSettings.PrintSpeed.Standard -> 1
        PJPrintSettings.PrintSpeed.Low -> 2
        PJPrintSettings.PrintSpeed.Quiet -> 3
        PJPrintSettings.PrintSpeed.Fast -> 4
        PJPrintSettings.PrintSpeed.Draft -> 5
        PJPrintSettings.PrintSpeed.Other -> -1
        PJPrintSettings.PrintSpeed.High_PJ623Wire -> 0
        PJPrintSettings.PrintSpeed.Standard_PJ623Wire -> 1
        PJPrintSettings.PrintSpeed.Low_PJ623Wire -> 2
        PJPrintSettings.PrintSpeed.Quiet_PJ623Wire -> 3
    }
}

/**
 * Density codes run 0 to 10 in declaration order: Low gives 0, Density40 gives 1, each step of ten
 * adds one up to Density120 at 9, and High gives 10. Other gives 65535, outside that range.
 */
internal fun convertDensityPJ(density: PJPrintSettings.Density): Int {
    return when (density) {
        PJPrintSettings.Density.Low -> 0
        PJPrintSettings.Density.Density40 -> 1
        PJPrintSettings.Density.Density50 -> 2
        PJPrintSettings.Density.Density60 -> 3
        PJPrintSettings.Density.Density70 -> 4
        PJPrintSettings.Density.Density80 -> 5
        PJPrintSettings.Density.Density90 -> 6
        PJPrintSettings.Density.Density100 -> 7
        PJPrintSettings.Density.Density110 -> 8
        PJPrintSettings.Density.Density120 -> 9
        PJPrintSettings.Density.High -> 10
        PJPrintSettings.Density.Other -> 65535
    }
}

/**
 * Each roll case maps to the PjRollCase of matching name, KeepPrinterSetting included.
 */
internal fun convertRollCasePJ(rollCase: PJPrintSettings.RollCase): PrinterInfo.PjRollCase {
    return when (rollCase) {
        PJPrintSettings.RollCase.Off -> PrinterInfo.PjRollCase.PJ_ROLLCASE_OFF
        PJPrintSettings.RollCase.On -> PrinterInfo.PjRollCase.PJ_ROLLCASE_ON
        PJPrintSettings.RollCase.With_AntiCurl -> PrinterInfo.PjRollCase.PJ_ROLLCASE_WITH_ANTICURL
        PJPrintSettings.RollCase.ShortFeed -> PrinterInfo.PjRollCase.PJ_ROLLCASE_SHORT_FEED
        PJPrintSettings.RollCase.KeepPrinterSetting -> PrinterInfo.PjRollCase.PJ_ROLLCASE_KEEP_PRINTER_SETTING
    }
}

/**
 * Paper insertion position maps into the general PrinterInfo.Align enum, the same target as
 * convertHorizontalAlignment, so the result carries no trace of which setting produced it.
 */
internal fun convertPaperPosition(paperInsertionPosition: PJPrintSettings.PaperInsertionPosition): PrinterInfo.Align {
    return when (paperInsertionPosition) {
        PJPrintSettings.PaperInsertionPosition.Left -> PrinterInfo.Align.LEFT
        PJPrintSettings.PaperInsertionPosition.Center -> PrinterInfo.Align.CENTER
        PJPrintSettings.PaperInsertionPosition.Right -> PrinterInfo.Align.RIGHT
    }
}

internal fun convertOrientation(orientation: PrintImageSettings.Orientation): PrinterInfo.Orientation {
    return when (orientation) {
        PrintImageSettings.Orientation.Portrait -> PrinterInfo.Orientation.PORTRAIT
        PrintImageSettings.Orientation.Landscape -> PrinterInfo.Orientation.LANDSCAPE
    }
}

/**
 * Best gives NORMAL and Fast gives DOUBLE_SPEED without looking at resolution;
 * convertPrintQualityAndResolution gives these two results only when resolution is Normal.
 */
internal fun convertPrintQuality(printQuality: PrintImageSettings.PrintQuality): PrinterInfo.PrintQuality {
    return when (printQuality) {
        PrintImageSettings.PrintQuality.Best -> PrinterInfo.PrintQuality.NORMAL
        PrintImageSettings.PrintQuality.Fast -> PrinterInfo.PrintQuality.DOUBLE_SPEED
    }
}

/**
 * RJ density levels become signed offsets equal to the level number minus 6: Level1 gives -5,
 * Level6 gives 0 and Level11 gives 5. Other gives 65535, far outside the -5 to 5 range.
 */
internal fun convertDensityRJ(density: RJPrintSettings.Density): Int {
    return when (density) {
        RJPrintSettings.Density.Level1 -> -5
        RJPrintSettings.Density.Level2 -> -4
        RJPrintSettings.Density.Level3 -> -3
        RJPrintSettings.Density.Level4 -> -2
        RJPrintSettings.Density.Level5 -> -1
        RJPrintSettings.Density.Level6 -> 0
        RJPrintSettings.Density.Level7 -> 1
        RJPrintSettings.Density.Level8 -> 2
        RJPrintSettings.Density.Level9 -> 3
        RJPrintSettings.Density.Level10 -> 4
        RJPrintSettings.Density.Level11 -> 5
        RJPrintSettings.Density.Other -> 65535
    }
}

/**
 * Same table as convertDensityRJ over the distinct TDPrintSettings.Density type: Level3 gives 3 -
 * 6 = -3, Level9 gives 3, and Other gives 65535.
 */
internal fun convertDensityTD(density: TDPrintSettings.Density): Int {
    return when (density) {
        TDPrintSettings.Density.Level1 -> -5
        TDPrintSettings.Density.Level2 -> -4
        TDPrintSettings.Density.Level3 -> -3
        TDPrintSettings.Density.Level4 -> -2
        TDPrintSettings.Density.Level5 -> -1
        TDPrintSettings.Density.Level6 -> 0
        TDPrintSettings.Density.Level7 -> 1
        TDPrintSettings.Density.Level8 -> 2
        TDPrintSettings.Density.Level9 -> 3
        TDPrintSettings.Density.Level10 -> 4
        TDPrintSettings.Density.Level11 -> 5
        TDPrintSettings.Density.Other -> 65535
    }
}

/**
 * Rotation constants map by name, from Rotate0 to Rotate270.
 */
internal fun convertRotation(rotation: PrintImageSettings.Rotation): PrinterInfo.Rotation {
    return when (rotation) {
        PrintImageSettings.Rotation.Rotate0 -> PrinterInfo.Rotation.Rotate0
        PrintImageSettings.Rotation.Rotate90 -> PrinterInfo.Rotation.Rotate90
        PrintImageSettings.Rotation.Rotate180 -> PrinterInfo.Rotation.Rotate180
        PrintImageSettings.Rotation.Rotate270 -> PrinterInfo.Rotation.Rotate270
    }
}

/**
 * Shares the Align target with convertPaperPosition, so LEFT, CENTER and RIGHT here mean the same
 * constants used for PJ paper insertion.
 */
internal fun convertHorizontalAlignment(hAlign: PrintImageSettings.HorizontalAlignment): PrinterInfo.Align {
    return when (hAlign) {
        PrintImageSettings.HorizontalAlignment.Left -> PrinterInfo.Align.LEFT
        PrintImageSettings.HorizontalAlignment.Center -> PrinterInfo.Align.CENTER
        PrintImageSettings.HorizontalAlignment.Right -> PrinterInfo.Align.RIGHT
    }
}

/**
 * Vertical alignment has its own VAlign target, unlike the horizontal and insertion-position
 * settings, which share Align.
 */
internal fun convertVerticalAlignment(vAlign: PrintImageSettings.VerticalAlignment): PrinterInfo.VAlign {
    return when (vAlign) {
        PrintImageSettings.VerticalAlignment.Top -> PrinterInfo.VAlign.TOP
        PrintImageSettings.VerticalAlignment.Middle -> PrinterInfo.VAlign.MIDDLE
        PrintImageSettings.VerticalAlignment.Bottom -> PrinterInfo.VAlign.BOTTOM
    }
}

/**
 * Dither becomes PATTERNDITHER; Threshold and ErrorDiffusion keep their names in upper case.
 */
internal fun convertHalftone(halftone: PrintImageSettings.Halftone): PrinterInfo.Halftone {
    return when (halftone) {
        PrintImageSettings.Halftone.Threshold -> PrinterInfo.Halftone.THRESHOLD
        PrintImageSettings.Halftone.Dither -> PrinterInfo.Halftone.PATTERNDITHER
        PrintImageSettings.Halftone.ErrorDiffusion -> PrinterInfo.Halftone.ERRORDIFFUSION
    }
}

/**
 * FitPaperWidth becomes FIT_TO_PAPER and FitToPage becomes FIT_TO_PAGE; Original and Scale keep
 * their names.
 */
internal fun convertScaleMode(scaleMode: PrintImageSettings.ScaleMode): PrinterInfo.PrintMode {
    return when (scaleMode) {
        PrintImageSettings.ScaleMode.Original -> PrinterInfo.PrintMode.ORIGINAL
        PrintImageSettings.ScaleMode.FitToPage -> PrinterInfo.PrintMode.FIT_TO_PAGE
        PrintImageSettings.ScaleMode.FitPaperWidth -> PrinterInfo.PrintMode.FIT_TO_PAPER
        PrintImageSettings.ScaleMode.Scale -> PrinterInfo.PrintMode.SCALE
    }
}

/**
 * High resolution wins whatever the quality. Normal resolution gives NORMAL with Best quality and
 * DOUBLE_SPEED with Fast quality. Low resolution gives LOW_RESOLUTION with either quality.
 */
internal fun convertPrintQualityAndResolution(printQuality: PrintImageSettings.PrintQuality, resolution: PrintImageSettings.Resolution): PrinterInfo.PrintQuality? {
    // The final null can only be reached by a resolution other than High, Normal or Low. Every
    // Normal case is already covered by Best or Fast, the two qualities that convertPrintQuality's
    // exhaustive when lists.
    return if (resolution == PrintImageSettings.Resolution.High) PrinterInfo.PrintQuality.HIGH_RESOLUTION
    else if (resolution == PrintImageSettings.Resolution.Normal && printQuality == PrintImageSettings.PrintQuality.Best) PrinterInfo.PrintQuality.NORMAL
    else if (resolution == PrintImageSettings.Resolution.Normal && printQuality == PrintImageSettings.PrintQuality.Fast) PrinterInfo.PrintQuality.DOUBLE_SPEED
    else if (resolution == PrintImageSettings.Resolution.Low) PrinterInfo.PrintQuality.LOW_RESOLUTION
    else null
}

// Label sizes are looked up per model family, chosen by a match in the model name.
fun convertLabelSizeQL(labelSize: QLPrintSettings.LabelSize, modelName: String): Int {
    // Each pattern is a plain literal with no regex metacharacters, so containsMatchIn acts as a
    // substring test on modelName. For example, a name like QL_820NWB contains QL_8. The patterns
    // are built again on every call.
    val regexQL5 = Regex("QL_5")
    val regexQL7 = Regex("QL_7")
    val regexQL8 = Regex("QL_8")
    // QL_110 matches QL_1100 but not QL_1110, because after QL_ that name reads 111 rather than
    // 110, hence the separate QL1110 pattern. Neither pattern matches QL_1115.
    val regexQL110 = Regex("QL_110")
    val regexQL1110 = Regex("QL_1110")
    val regexQL1115 = Regex("QL_1115")

    // A name is tried against the QL_5, QL_7 and QL_8 group first, then the QL_110 and QL_1110
    // group, then QL_1115. Any other name, an empty one included, reaches the throw. Example:
    // QL_710W matches QL_7 and uses the QL700 table.
    return if (regexQL5.containsMatchIn(modelName) || regexQL7.containsMatchIn(modelName) || regexQL8.containsMatchIn(modelName)) {
        // Each result is the ordinal of a LabelInfo.QL700 constant, its position in that enum, so
        // reordering that enum changes the values returned here. Sizes not listed, such as W102 or
        // the DT_ sizes, fall to the UNSUPPORT ordinal.
        when (labelSize) {
            QLPrintSettings.LabelSize.W17H54 -> LabelInfo.QL700.W17H54.ordinal
            QLPrintSettings.LabelSize.W17H87 -> LabelInfo.QL700.W17H87.ordinal
            QLPrintSettings.LabelSize.W23H23 -> LabelInfo.QL700.W23H23.ordinal
            QLPrintSettings.LabelSize.W29H42 -> LabelInfo.QL700.W29H42.ordinal
            QLPrintSettings.LabelSize.W29H90 -> LabelInfo.QL700.W29H90.ordinal
            QLPrintSettings.LabelSize.W38H90 -> LabelInfo.QL700.W38H90.ordinal
            QLPrintSettings.LabelSize.W39H48 -> LabelInfo.QL700.W39H48.ordinal
            QLPrintSettings.LabelSize.W52H29 -> LabelInfo.QL700.W52H29.ordinal
            QLPrintSettings.LabelSize.W62H29 -> LabelInfo.QL700.W62H29.ordinal
            QLPrintSettings.LabelSize.W62H100 -> LabelInfo.QL700.W62H100.ordinal
            QLPrintSettings.LabelSize.W12 -> LabelInfo.QL700.W12.ordinal
            QLPrintSettings.LabelSize.W29 -> LabelInfo.QL700.W29.ordinal
            QLPrintSettings.LabelSize.W38 -> LabelInfo.QL700.W38.ordinal
            QLPrintSettings.LabelSize.W50 -> LabelInfo.QL700.W50.ordinal
            QLPrintSettings.LabelSize.W62 -> LabelInfo.QL700.W62.ordinal
            QLPrintSettings.LabelSize.W60H86 -> LabelInfo.QL700.W60H86.ordinal
            QLPrintSettings.LabelSize.W54H29 -> LabelInfo.QL700.W54H29.ordinal
            QLPrintSettings.LabelSize.W12DIA -> LabelInfo.QL700.W12DIA.ordinal
            QLPrintSettings.LabelSize.W24DIA -> LabelInfo.QL700.W24DIA.ordinal
            QLPrintSettings.LabelSize.W58DIA -> LabelInfo.QL700.W58DIA.ordinal
            // W54 and W62RB are accepted only when the name also contains QL_8; for QL_710W, W54
            // yields the UNSUPPORT ordinal.
            QLPrintSettings.LabelSize.W54 ->
                if (regexQL8.containsMatchIn(modelName)) LabelInfo.QL700.W54.ordinal else LabelInfo.QL700.UNSUPPORT.ordinal

            QLPrintSettings.LabelSize.W62RB ->
                if (regexQL8.containsMatchIn(modelName)) LabelInfo.QL700.W62RB.ordinal else LabelInfo.QL700.UNSUPPORT.ordinal

            // W62H60 and W62H75 are narrower still, because only names containing QL_800 or QL_820
            // get them. QL_810W matches QL_8 but not these, so it falls to UNSUPPORT.
            QLPrintSettings.LabelSize.W62H60 ->
                if (Regex("QL_800").containsMatchIn(modelName) || Regex("QL_820").containsMatchIn(modelName))
                    LabelInfo.QL700.W62H60.ordinal
                else
                    LabelInfo.QL700.UNSUPPORT.ordinal

            QLPrintSettings.LabelSize.W62H75 ->
                if (Regex("QL_800").containsMatchIn(modelName) || Regex("QL_820").containsMatchIn(modelName))
                    LabelInfo.QL700.W62H75.ordinal
                else
                    LabelInfo.QL700.UNSUPPORT.ordinal

            else -> LabelInfo.QL700.UNSUPPORT.ordinal
        }
    } else if (regexQL110.containsMatchIn(modelName) || regexQL1110.containsMatchIn(modelName)) {
        // This branch adds the wide sizes W102 through W103H164. Any size not listed, such as the
        // DT_ sizes or W62RB, gives the LabelInfo.QL1100 UNSUPPORT ordinal.
        when (labelSize) {
            QLPrintSettings.LabelSize.W17H54 -> LabelInfo.QL1100.W17H54.ordinal
            QLPrintSettings.LabelSize.W17H87 -> LabelInfo.QL1100.W17H87.ordinal
            QLPrintSettings.LabelSize.W23H23 -> LabelInfo.QL1100.W23H23.ordinal
            QLPrintSettings.LabelSize.W29H42 -> LabelInfo.QL1100.W29H42.ordinal
            QLPrintSettings.LabelSize.W29H90 -> LabelInfo.QL1100.W29H90.ordinal
            QLPrintSettings.LabelSize.W38H90 -> LabelInfo.QL1100.W38H90.ordinal
            QLPrintSettings.LabelSize.W39H48 -> LabelInfo.QL1100.W39H48.ordinal
            QLPrintSettings.LabelSize.W52H29 -> LabelInfo.QL1100.W52H29.ordinal
            QLPrintSettings.LabelSize.W62H29 -> LabelInfo.QL1100.W62H29.ordinal
            QLPrintSettings.LabelSize.W62H100 -> LabelInfo.QL1100.W62H100.ordinal

            // Unlike the rest of this branch, this group returns ordinals from LabelInfo.QL700
            // rather than LabelInfo.QL1100, so reordering either enum changes what this branch
            // returns. W54 is mapped here for every name in the branch, without the QL_8 check of
            // the first branch.
            QLPrintSettings.LabelSize.W12 -> LabelInfo.QL700.W12.ordinal
            QLPrintSettings.LabelSize.W29 -> LabelInfo.QL700.W29.ordinal
            QLPrintSettings.LabelSize.W38 -> LabelInfo.QL700.W38.ordinal
            QLPrintSettings.LabelSize.W50 -> LabelInfo.QL700.W50.ordinal
            QLPrintSettings.LabelSize.W54 -> LabelInfo.QL700.W54.ordinal
            QLPrintSettings.LabelSize.W62 -> LabelInfo.QL700.W62.ordinal

            QLPrintSettings.LabelSize.W102 -> LabelInfo.QL1100.W102.ordinal
            QLPrintSettings.LabelSize.W102H51 -> LabelInfo.QL1100.W102H51.ordinal
            QLPrintSettings.LabelSize.W102H152 -> LabelInfo.QL1100.W102H152.ordinal
            QLPrintSettings.LabelSize.W103 -> LabelInfo.QL1100.W103.ordinal
            QLPrintSettings.LabelSize.W103H164 -> LabelInfo.QL1100.W103H164.ordinal

            QLPrintSettings.LabelSize.W12DIA -> LabelInfo.QL1100.W12DIA.ordinal
            QLPrintSettings.LabelSize.W24DIA -> LabelInfo.QL1100.W24DIA.ordinal
            QLPrintSettings.LabelSize.W58DIA -> LabelInfo.QL1100.W58DIA.ordinal
            else -> LabelInfo.QL1100.UNSUPPORT.ordinal
        }
    } else if (regexQL1115.containsMatchIn(modelName)) {
        // Only QL_1115 names map the DT_ sizes. Every entry uses LabelInfo.QL1115 ordinals, and
        // unlisted sizes such as W62RB give its UNSUPPORT ordinal.
        when (labelSize) {
            QLPrintSettings.LabelSize.W17H54 -> LabelInfo.QL1115.W17H54.ordinal
            QLPrintSettings.LabelSize.W17H87 -> LabelInfo.QL1115.W17H87.ordinal
            QLPrintSettings.LabelSize.W23H23 -> LabelInfo.QL1115.W23H23.ordinal
            QLPrintSettings.LabelSize.W29H42 -> LabelInfo.QL1115.W29H42.ordinal
            QLPrintSettings.LabelSize.W29H90 -> LabelInfo.QL1115.W29H90.ordinal
            QLPrintSettings.LabelSize.W38H90 -> LabelInfo.QL1115.W38H90.ordinal
            QLPrintSettings.LabelSize.W39H48 -> LabelInfo.QL1115.W39H48.ordinal
            QLPrintSettings.LabelSize.W52H29 -> LabelInfo.QL1115.W52H29.ordinal
            QLPrintSettings.LabelSize.W62H29 -> LabelInfo.QL1115.W62H29.ordinal
            QLPrintSettings.LabelSize.W62H100 -> LabelInfo.QL1115.W62H100.ordinal
            QLPrintSettings.LabelSize.W12 -> LabelInfo.QL1115.W12.ordinal
            QLPrintSettings.LabelSize.W29 -> LabelInfo.QL1115.W29.ordinal
            QLPrintSettings.LabelSize.W38 -> LabelInfo.QL1115.W38.ordinal
            QLPrintSettings.LabelSize.W50 -> LabelInfo.QL1115.W50.ordinal
            QLPrintSettings.LabelSize.W54 -> LabelInfo.QL1115.W54.ordinal
            QLPrintSettings.LabelSize.W62 -> LabelInfo.QL1115.W62.ordinal
            QLPrintSettings.LabelSize.W102 -> LabelInfo.QL1115.W102.ordinal
            QLPrintSettings.LabelSize.W102H51 -> LabelInfo.QL1115.W102H51.ordinal
            QLPrintSettings.LabelSize.W102H152 -> LabelInfo.QL1115.W102H152.ordinal
            QLPrintSettings.LabelSize.W103 -> LabelInfo.QL1115.W103.ordinal
            QLPrintSettings.LabelSize.W103H164 -> LabelInfo.QL1115.W103H164.ordinal
            QLPrintSettings.LabelSize.DT_W90 -> LabelInfo.QL1115.DT_W90.ordinal
            QLPrintSettings.LabelSize.DT_W102 -> LabelInfo.QL1115.DT_W102.ordinal
            QLPrintSettings.LabelSize.DT_W102H51 -> LabelInfo.QL1115.DT_W102H51.ordinal
            QLPrintSettings.LabelSize.DT_W102H152 -> LabelInfo.QL1115.DT_W102H152.ordinal
            QLPrintSettings.LabelSize.W12DIA -> LabelInfo.QL1115.W12DIA.ordinal
            QLPrintSettings.LabelSize.W24DIA -> LabelInfo.QL1115.W24DIA.ordinal
            QLPrintSettings.LabelSize.W58DIA -> LabelInfo.QL1115.W58DIA.ordinal
            else -> LabelInfo.QL1115.UNSUPPORT.ordinal
        }
    } else {
        // A name outside the three families throws IllegalArgumentException instead of returning
        // an UNSUPPORT ordinal, so a caller passing a non-QL model name gets an exception, not a
        // value.
        throw IllegalArgumentException("Undeveloped model")
    }
}

/**
 * PT tape sizes map by name to LabelInfo.PT ordinals. Unlike convertLabelSizeQL, no model name is
 * needed and no UNSUPPORT fallback exists, because every PTPrintSettings.LabelSize constant has
 * its own branch.
 */
internal fun convertLabelSizePT(labelSize: PTPrintSettings.LabelSize): Int {
    return when (labelSize) {
        PTPrintSettings.LabelSize.W3_5 -> LabelInfo.PT.W3_5.ordinal
        PTPrintSettings.LabelSize.W6 -> LabelInfo.PT.W6.ordinal
        PTPrintSettings.LabelSize.W9 -> LabelInfo.PT.W9.ordinal
        PTPrintSettings.LabelSize.W12 -> LabelInfo.PT.W12.ordinal
        PTPrintSettings.LabelSize.W18 -> LabelInfo.PT.W18.ordinal
        PTPrintSettings.LabelSize.W24 -> LabelInfo.PT.W24.ordinal
        PTPrintSettings.LabelSize.W36 -> LabelInfo.PT.W36.ordinal
        PTPrintSettings.LabelSize.HS_W6 -> LabelInfo.PT.HS_W6.ordinal
        PTPrintSettings.LabelSize.HS_W9 -> LabelInfo.PT.HS_W9.ordinal
        PTPrintSettings.LabelSize.HS_W12 -> LabelInfo.PT.HS_W12.ordinal
        PTPrintSettings.LabelSize.HS_W18 -> LabelInfo.PT.HS_W18.ordinal
        PTPrintSettings.LabelSize.HS_W24 -> LabelInfo.PT.HS_W24.ordinal
        PTPrintSettings.LabelSize.FLE_W21H45 -> LabelInfo.PT.FLE_W21H45.ordinal
        PTPrintSettings.LabelSize.HS3_W5 -> LabelInfo.PT.HS3_W5.ordinal
        PTPrintSettings.LabelSize.HS3_W9 -> LabelInfo.PT.HS3_W9.ordinal
        PTPrintSettings.LabelSize.HS3_W11 -> LabelInfo.PT.HS3_W11.ordinal
        PTPrintSettings.LabelSize.HS3_W21 -> LabelInfo.PT.HS3_W21.ordinal
        PTPrintSettings.LabelSize.HS3_W31 -> LabelInfo.PT.HS3_W31.ordinal
    }
}

/**
 * Gives true only for Tiff; None and PackBits both give false. Read with
 * convertCompressModeToRawMode, the pair of flags is (false, true) for None, (false, false) for
 * PackBits and (true, false) for Tiff. The three modes are thus told apart, and the two flags are
 * never both true.
 */
fun convertCompressModeToMode9(compress: PrintImageSettings.CompressMode): Boolean {
    return when (compress) {
        PrintImageSettings.CompressMode.None -> false
        PrintImageSettings.CompressMode.PackBits -> false
        PrintImageSettings.CompressMode.Tiff -> true
    }
}

/**
 * Gives true only for None, so this flag marks uncompressed data while convertCompressModeToMode9
 * marks Tiff.
 */
fun convertCompressModeToRawMode(compress: PrintImageSettings.CompressMode): Boolean {
    return when (compress) {
        PrintImageSettings.CompressMode.None -> true
        PrintImageSettings.CompressMode.PackBits -> false
        PrintImageSettings.CompressMode.Tiff -> false
    }
}
