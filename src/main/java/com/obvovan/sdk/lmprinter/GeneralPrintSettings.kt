/*
 * Exposes the settings of whichever printer-model settings object it was handed through one flat
 * set of nullable properties, so callers can read values without branching on the concrete
 * settings class first. Every property is a computed getter that applies a safe cast to the single
 * wrapped reference and reads one property through it. The class keeps no state beyond that
 * reference, and its getters need no call order. Settings that several models share, such as
 * workPath or autoCut, appear once per model class under a suffix, while the PrintImageSettings
 * group at the end answers for any wrapped object of that type.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.sdk.lmprinter.setting.CustomPaperSize
import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPaperSize
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.obvovan.sdk.lmprinter.setting.RJPrintSettings
import com.obvovan.sdk.lmprinter.setting.TDPrintSettings

/**
 * Read-only view over a model specific print settings object.
 * Each getter returns null when the wrapped settings are not of the matching type.
 */
class GeneralPrintSettings(private val printSettings: Any) {

    /**
     * Because the cast happens inside each getter, nothing is checked at construction: an object
     * matching none of the cast targets is accepted, and this only shows up later as null from
     * every getter.
     */
    val autoCutPT: Boolean?
        /**
         * @return autoCut (Common Settings)
         */
        get() {
            // Worked example: if a QLPrintSettings is wrapped, this cast yields null, so autoCutPT
            // reads null while autoCutQL further down returns that object's isAutoCut value.
            return (printSettings as? PTPrintSettings)?.isAutoCut
        }

    /**
     * workPath has its own getter for each of the PT, QL, MW, PJ, RJ and TD classes, so a caller
     * wanting the path regardless of model has to try these variants until one is non-null.
     */
    val workPathPT: String?
        /**
         * @return workPath (Common Settings)
         */
        get() {
            // Nothing is cached here: every read repeats the cast and fetches the property from
            // the wrapped object at the moment of the call.
            return (printSettings as? PTPrintSettings)?.workPath
        }

    val rollCasePJ: PJPrintSettings.RollCase?
        /**
         * @return rollCase (Common Settings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.rollCase
        }

    val chainPrintPT: Boolean?
        /**
         * @return chainPrint (Common Settings)
         */
        get() {
            // Only the PT class is consulted for chainPrint, so for any other wrapped model this
            // reads null even if that model has a similar option.
            return (printSettings as? PTPrintSettings)?.isChainPrint
        }

    val cutPausePT: Boolean?
        /**
         * @return cutPause (PTPrintSettings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.isCutPause
        }

    val cutmarkPrintPT: Boolean?
        /**
         * @return cutmarkPrint (PTPrintSettings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.isCutmarkPrint
        }

    val forceVanishingMarginPT: Boolean?
        /**
         * @return forceVanishingMargin (PTPrintSettings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.isForceVanishingMargin
        }

    val halfCutPT: Boolean?
        /**
         * @return halfCut (PTPrintSettings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.isHalfCut
        }

    val specialTapePrintPT: Boolean?
        /**
         * @return specialTapePrint (PT-Series Settings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.isSpecialTapePrint
        }

    /**
     * autoCutForEachPageCount is offered for the PT, QL and TD classes, each through its own
     * getter and cast.
     */
    val autoCutForEachPageCountPT: Int?
        /**
         * @return autoCutForEachPageCount (Common Settings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.autoCutForEachPageCount
        }

    val autoCutForEachPageCountQL: Int?
        /**
         * @return autoCutForEachPageCount (Common Settings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.autoCutForEachPageCount
        }

    val workPathQL: String?
        /**
         * @return workPath (Common Settings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.workPath
        }

    /**
     * resolutionPT and resolutionQL both return the shared PrintImageSettings.Resolution type, so
     * values from the two models can be compared directly.
     */
    val resolutionPT: PrintImageSettings.Resolution?
        /**
         * @return resolution (Common Settings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.resolution
        }

    /**
     * cutAtEnd is exposed only for the TD and QL classes, through this getter and cutAtEndQL.
     */
    val cutAtEndTD: Boolean?
        /**
         * @return cutAtEnd (Common Settings)
         */
        get() {
            return (printSettings as? TDPrintSettings)?.isCutAtEnd
        }

    val cutAtEndQL: Boolean?
        /**
         * @return cutAtEnd (Common Settings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.isCutAtEnd
        }

    /**
     * PJ paper size uses the standalone PJPaperSize type, whereas paperSizeMW returns the nested
     * MWPrintSettings.PaperSize, so the two cannot be handled as one type.
     */
    val paperSizePJ: PJPaperSize?
        /**
         * @return paperSize (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.paperSize
        }

    val paperTypePJ: PJPrintSettings.PaperType?
        /**
         * @return paperType (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.paperType
        }

    val printSpeedPJ: PJPrintSettings.PrintSpeed?
        /**
         * @return printSpeed (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.printSpeed
        }

    val densityPJ: PJPrintSettings.Density?
        /**
         * @return Density (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.density
        }

    val feedModePJ: PJPrintSettings.FeedMode?
        /**
         * @return feedMode (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.feedMode
        }

    val paperInsertionPositionPJ: PJPrintSettings.PaperInsertionPosition?
        /**
         * @return paperInsertionPosition (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.paperInsertionPosition
        }

    val usingCarbonCopyPaperPJ: Boolean?
        /**
         * @return usingCarbonCopyPaper (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.isUsingCarbonCopyPaper
        }

    /**
     * extraFeedDots is passed through as the Int held by the PJ settings, without any conversion
     * here.
     */
    val extraFeedDotsPJ: Int?
        /**
         * @return extraFeedDots (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.extraFeedDots
        }

    val printDashLinePJ: Boolean?
        /**
         * @return printDashLine (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.isPrintDashLine
        }

    val paperSizeMW: MWPrintSettings.PaperSize?
        /**
         * @return paperSize (MWPrintSettings)
         */
        get() {
            return (printSettings as? MWPrintSettings)?.paperSize
        }

    val workPathMW: String?
        /**
         * @return workPath (MWPrintSettings)
         */
        get() {
            return (printSettings as? MWPrintSettings)?.workPath
        }

    val workPathPJ: String?
        /**
         * @return workPath (PJPrintSettings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.workPath
        }

    /**
     * Unlike most switches in this class, forceStretchPrintableArea is read as an Int, not a
     * Boolean.
     */
    val forceStretchPrintableAreaPJ: Int?
        /**
         * @return forceStretchPrintableArea (Common Settings)
         */
        get() {
            return (printSettings as? PJPrintSettings)?.forceStretchPrintableArea
        }

    /**
     * customPaperSizeRJ and customPaperSizeTD share the CustomPaperSize type, so code consuming
     * either can treat them alike.
     */
    val customPaperSizeRJ: CustomPaperSize?
        /**
         * @return customPaperSize (Common Settings)
         */
        get() {
            return (printSettings as? RJPrintSettings)?.customPaperSize
        }

    /**
     * RJ, TD and PJ each return their own nested Density type, so density values from different
     * models are not interchangeable.
     */
    val densityRJ: RJPrintSettings.Density?
        /**
         * @return density (RJPrintSettings)
         */
        get() {
            return (printSettings as? RJPrintSettings)?.density
        }

    val peelLabelRJ: Boolean?
        /**
         * @return peelLabel (RJPrintSettings)
         */
        get() {
            return (printSettings as? RJPrintSettings)?.isPeelLabel
        }

    /**
     * Like the other RJ getters, this casts to RJPrintSettings on every read and yields null when
     * another model is wrapped.
     */
    val rotate180degreesRJ: Boolean?
        /**
         * @return rotate180degrees (RJPrintSettings)
         */
        get() {
            return (printSettings as? RJPrintSettings)?.isRotate180degrees
        }

    val workPathRJ: String?
        /**
         * @return workPath (RJPrintSettings)
         */
        get() {
            return (printSettings as? RJPrintSettings)?.workPath
        }

    val customPaperSizeTD: CustomPaperSize?
        /**
         * @return customPaperSize (Common Settings)
         */
        get() {
            return (printSettings as? TDPrintSettings)?.customPaperSize
        }

    //region TDPrintSettings
    val autoCutTD: Boolean?
        /**
         * @return autoCut (TDPrintSettings)
         */
        get() {
            // This TD group follows the same pattern as the PT and QL getters, and autoCutTD sits
            // alongside autoCutPT and autoCutQL as another per-model variant of the setting.
            return (printSettings as? TDPrintSettings)?.isAutoCut
        }

    val densityTD: TDPrintSettings.Density?
        /**
         * @return density (TDPrintSettings)
         */
        get() {
            return (printSettings as? TDPrintSettings)?.density
        }

    val peelLabelTD: Boolean?
        /**
         * @return peelLabel (TDPrintSettings)
         */
        get() {
            return (printSettings as? TDPrintSettings)?.isPeelLabel
        }

    /**
     * The TD page-count getter mirrors autoCutForEachPageCountPT and autoCutForEachPageCountQL; at
     * most the variant whose class matches the wrapped object returns a value.
     */
    val autoCutForEachPageCountTD: Int?
        /**
         * @return autoCutForEachPageCount (Common Settings)
         */
        get() {
            return (printSettings as? TDPrintSettings)?.autoCutForEachPageCount
        }

    val workPathTD: String?
        /**
         * @return workPath (TDPrintSettings)
         */
        get() {
            return (printSettings as? TDPrintSettings)?.workPath
        }
    //endregion TDPrintSettings

    val labelSizeQL: QLPrintSettings.LabelSize?
        /**
         * @return labelSize (Common Settings)
         */
        get() {
            // labelSizeQL and labelSizePT return different nested LabelSize types, so a label size
            // from one model cannot be passed where the other is expected.
            return (printSettings as? QLPrintSettings)?.labelSize
        }

    val resolutionQL: PrintImageSettings.Resolution?
        /**
         * @return resolution (Common Settings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.resolution
        }

    val labelSizePT: PTPrintSettings.LabelSize?
        /**
         * @return labelSize (Common Settings)
         */
        get() {
            return (printSettings as? PTPrintSettings)?.labelSize
        }

    //region QLPrintSettings
    val autoCutQL: Boolean?
        /**
         * @return autoCut (QLPrintSettings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.isAutoCut
        }

    /**
     * The three bi-color enhancement getters each cast separately and are read independently, so
     * reading all three performs three casts on the same object.
     */
    val biColorRedEnhancementQL: Int?
        /**
         * @return biColorRedEnhancement (QLPrintSettings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.biColorRedEnhancement
        }

    val biColorGreenEnhancementQL: Int?
        /**
         * @return biColorGreenEnhancement (QLPrintSettings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.biColorGreenEnhancement
        }

    val biColorBlueEnhancementQL: Int?
        /**
         * @return biColorBlueEnhancement (QLPrintSettings)
         */
        get() {
            return (printSettings as? QLPrintSettings)?.biColorBlueEnhancement
        }
    //endregion QLPrintSettings

    //region PrintImageSettings
    val printerModel: PrinterModel?
        /**
         * @return printerModel (Common Settings)
         */
        get() {
            // This group casts to PrintImageSettings rather than to a model class, so these
            // getters succeed for any wrapped object of that type, independent of which
            // model-suffixed getters above return values.
            return (printSettings as? PrintImageSettings)?.printerModel
        }

    val scaleValue: Float?
        /**
         * @return scaleValue (Common Settings)
         */
        get() {
            // scaleValue is a Float, read as-is from the wrapped settings; the nullable type only
            // adds null for a failed cast.
            return (printSettings as? PrintImageSettings)?.scaleValue
        }

    val halftone: PrintImageSettings.Halftone?
        /**
         * @return halftone (Common Settings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.halftone
        }

    val halftoneThreshold: Int?
        /**
         * @return halftoneThreshold (Common Settings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.halftoneThreshold
        }

    val hAlignment: PrintImageSettings.HorizontalAlignment?
        /**
         * @return hAlignment (Common Settings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.hAlignment
        }

    val vAlignment: PrintImageSettings.VerticalAlignment?
        /**
         * @return vAlignment (Common Settings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.vAlignment
        }

    val scaleMode: PrintImageSettings.ScaleMode?
        /**
         * @return ScaleMode (Common Settings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.scaleMode
        }

    /**
     * skipStatusCheck comes from the PrintImageSettings isSkipStatusCheck accessor, like the other
     * Boolean getters that map is-prefixed accessors to plain names.
     */
    val skipStatusCheck: Boolean?
        /**
         * @return skipStatusCheck (Common Settings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.isSkipStatusCheck
        }

    /**
     * numCopies is returned as stored, without bounds checks here.
     */
    val numCopies: Int?
        /**
         * @return numCopies (PrintImageSettings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.numCopies
        }

    val printOrientation: PrintImageSettings.Orientation?
        /**
         * @return printOrientation (PrintImageSettings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.printOrientation
        }

    val printQuality: PrintImageSettings.PrintQuality?
        /**
         * @return printQuality (PrintImageSettings)
         */
        get() {
            return (printSettings as? PrintImageSettings)?.printQuality
        }

    val compress: PrintImageSettings.CompressMode?
        /**
         * @return compressMode (PrintImageSettings)
         */
        get() {
            // The getter reads the property named compress, while its type is
            // PrintImageSettings.CompressMode.
            return (printSettings as? PrintImageSettings)?.compress
        }

    val imageRotation: PrintImageSettings.Rotation?
        /**
         * @return imageRotation (PrintImageSettings)
         */
        get() {
            // Like every getter above, this one reads the wrapped object on each access instead of
            // a value captured at construction.
            return (printSettings as? PrintImageSettings)?.imageRotation
        }
    //endregion PrintImageSettings
}
