/*
 * Copies a GeneralPrintSettings object field by field onto a PrinterInfo, converting each value
 * through the matching convert helper. The first twelve fields are required: a null in any of them
 * throws IllegalArgumentException. Because PrinterInfo is written as it goes, a throw leaves the
 * fields already copied in place. Every later field is optional; a null leaves the PrinterInfo
 * value untouched. Where several series-specific fields target the same PrinterInfo property, the
 * one copied last wins when more than one is set.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize

class TransferPrintSettings {
    companion object {
        /**
         * Mutates printerInfo in place and returns nothing. Callers should pass a PrinterInfo they
         * can discard if the settings may be incomplete, since a throw can leave it half updated.
         */
        @JvmStatic
        fun transferSettings(settings: GeneralPrintSettings, printerInfo: PrinterInfo) {

            // The model is copied first because the label-size conversion further down reads
            // printerInfo.printerModel. The custom paper helper also captures this checked value.
            val printerModel = settings.printerModel
            if (printerModel != null) {
                printerInfo.printerModel = convertPrinterModel(printerModel)
            }
            else {
                // raiseException returns Nothing, so the compiler treats printerModel as non-null
                // after this branch. The local helper below relies on that.
                raiseException()
            }

            val printOrientation = settings.printOrientation
            if (printOrientation != null) {
                printerInfo.orientation = convertOrientation(printOrientation)
            }
            else {
                raiseException()
            }

            val imageRotation = settings.imageRotation
            if (imageRotation != null) {
                printerInfo.rotation = convertRotation(imageRotation)
            }
            else {
                raiseException()
            }

            val numCopies = settings.numCopies
            if (numCopies != null) {
                // The copy count is narrowed with toInt before assignment, with no range check
                // here.
                printerInfo.numberOfCopies = numCopies.toInt()
            }
            else {
                raiseException()
            }

            val scaleMode = settings.scaleMode
            if (scaleMode != null) {
                printerInfo.printMode = convertScaleMode(scaleMode)
            }
            else {
                raiseException()
            }

            val scaleValue = settings.scaleValue
            if (scaleValue != null) {
                // The scale value is stored as a Float whatever its declared type in the settings.
                printerInfo.scaleValue = scaleValue.toFloat()
            }
            else {
                raiseException()
            }

            val halftone = settings.halftone
            if (halftone != null) {
                printerInfo.halftone = convertHalftone(halftone)
            }
            else {
                raiseException()
            }

            val halftoneThreshold = settings.halftoneThreshold
            if (halftoneThreshold != null) {
                printerInfo.thresholdingValue = halftoneThreshold.toInt()
            }
            else {
                raiseException()
            }

            val hAlignment = settings.hAlignment
            if (hAlignment != null) {
                printerInfo.align = convertHorizontalAlignment(hAlignment)
            }
            else {
                raiseException()
            }

            val vAlignment = settings.vAlignment
            if (vAlignment != null) {
                printerInfo.valign = convertVerticalAlignment(vAlignment)
            }
            else {
                raiseException()
            }

            val skipStatusCheck = settings.skipStatusCheck
            if (skipStatusCheck != null) {
                printerInfo.skipStatusCheck =  skipStatusCheck
            }
            else {
                raiseException()
            }

            val compress = settings.compress
            if (compress != null) {
                // Compress is read here for the raw mode and again further down for mode9, so a
                // single setting drives both PrinterInfo fields.
                printerInfo.rawMode = convertCompressModeToRawMode(compress)
            }
            else {
                raiseException()
            }

            // The paper-size fields from here on are optional. If both MW and PJ sizes are set,
            // the PJ conversion overwrites the MW one.
            val paperSizeMW = settings.paperSizeMW
            if (paperSizeMW != null) {
                printerInfo.paperSize = convertPaperSizeMW(paperSizeMW)
            }

            val paperSizePJ = settings.paperSizePJ
            if (paperSizePJ != null) {
                printerInfo.paperSize = convertPaperSizePJ(paperSizePJ)
            }

            // A non-empty paper bin file takes precedence over the computed custom paper info.
            fun transferCustomPaperSize(customPaperSize: CustomPaperSize, printerInfo: PrinterInfo) {
                // The helper writes the two custom-paper fields as a pair. Whichever branch runs,
                // one is filled and the other is cleared, so a value from an earlier call never
                // survives next to the new one.
                if (customPaperSize.paperBinFilePath !== null && customPaperSize.paperBinFilePath.isNotEmpty()) {
                    printerInfo.customPaper = customPaperSize.paperBinFilePath
                    printerInfo.setCustomPaperInfo(null)
                    return
                }
                // Without a bin file, the custom paper info is computed from the size object
                // together with the model validated at the top of the method.
                printerInfo.setCustomPaperInfo(convertCustomPaperSize(customPaperSize, printerModel))
                printerInfo.customPaper = ""
            }

            val customPaperSizeRJ = settings.customPaperSizeRJ
            if (customPaperSizeRJ != null) {
                // When both RJ and TD custom sizes are set, the helper runs twice and the TD
                // values replace the RJ ones.
                transferCustomPaperSize(customPaperSizeRJ, printerInfo)
            }

            val customPaperSizeTD = settings.customPaperSizeTD
            if (customPaperSizeTD != null) {
                transferCustomPaperSize(customPaperSizeTD, printerInfo)
            }

            val labelSizePT = settings.labelSizePT
            if (labelSizePT != null) {
                printerInfo.labelNameIndex = convertLabelSizePT(labelSizePT)
            }

            val labelSizeQL = settings.labelSizeQL
            if (labelSizeQL != null) {
                // The QL label index depends on the model name set at the start of the method.
                // Moving the model assignment below this line would change the lookup.
                printerInfo.labelNameIndex = convertLabelSizeQL(labelSizeQL, printerInfo.printerModel.name)
            }

            val usingCarbonCopyPaperPJ = settings.usingCarbonCopyPaperPJ
            if (usingCarbonCopyPaperPJ != null) {
                printerInfo.pjCarbon = usingCarbonCopyPaperPJ
            }

            val densityPJ = settings.densityPJ
            if (densityPJ != null) {
                printerInfo.pjDensity = convertDensityPJ(densityPJ)
            }

            val densityRJ = settings.densityRJ
            if (densityRJ != null) {
                printerInfo.rjDensity = convertDensityRJ(densityRJ)
            }

            val densityTD = settings.densityTD
            // The TD density is converted by its own helper and stored in the same density field
            // as RJ, so TD wins if both are set.
            if (densityTD != null) {
                printerInfo.rjDensity = convertDensityTD(densityTD)
            }

            val feedModePJ = settings.feedModePJ
            if (feedModePJ != null) {
                printerInfo.pjFeedMode = convertFeedModePJ(feedModePJ)
            }

            val extraFeedDotsPJ = settings.extraFeedDotsPJ
            if (extraFeedDotsPJ != null) {
                // Extra feed dots go straight into customFeed after toInt, without a converter.
                printerInfo.customFeed = extraFeedDotsPJ.toInt()
            }

            val printSpeedPJ = settings.printSpeedPJ
            if (printSpeedPJ != null) {
                printerInfo.pjSpeed = convertPrintSpeedPJ(printSpeedPJ)
            }

            val paperInsertionPositionPJ = settings.paperInsertionPositionPJ
            if (paperInsertionPositionPJ != null) {
                printerInfo.paperPosition = convertPaperPosition(paperInsertionPositionPJ)
            }

            val customPaperSizeRJForSize = settings.customPaperSizeRJ
            if (customPaperSizeRJForSize != null) {
                // For RJ, the custom width and length come from the size object's width and
                // length, truncated by toInt.
                printerInfo.customPaperWidth = customPaperSizeRJForSize.width.toInt()
                printerInfo.customPaperLength = customPaperSizeRJForSize.length.toInt()
            }

            val paperSizePJForCustom = settings.paperSizePJ
            if (paperSizePJForCustom != null) {
                // A PJ paper size with a custom size replaces the RJ width and length assigned
                // just above with its dot values.
                val customPaperSize = paperSizePJForCustom.customPaperSize
                if (customPaperSize != null) {
                    printerInfo.customPaperWidth = customPaperSize.widthDots
                    printerInfo.customPaperLength = customPaperSize.lengthDots
                }
            }

            val rollCasePJ = settings.rollCasePJ
            if (rollCasePJ != null) {
                printerInfo.rollPrinterCase = convertRollCasePJ(rollCasePJ)
            }

            // RJ and TD density are copied again here with the same converters and the same
            // precedence, so the result matches the earlier copy.
            val densityRJAgain = settings.densityRJ
            if (densityRJAgain != null) {
                printerInfo.rjDensity = convertDensityRJ(densityRJAgain)
            }

            val densityTDAgain = settings.densityTD
            if (densityTDAgain != null) {
                printerInfo.rjDensity = convertDensityTD(densityTDAgain)
            }

            val rotate180degreesRJ = settings.rotate180degreesRJ
            if (rotate180degreesRJ != null) {
                printerInfo.rotate180 = rotate180degreesRJ
            }

            val peelLabelRJ = settings.peelLabelRJ
            if (peelLabelRJ != null) {
                printerInfo.peelMode = peelLabelRJ
            }

            val peelLabelTD = settings.peelLabelTD
            if (peelLabelTD != null) {
                // RJ and TD both drive the single peelMode flag, and TD is applied last.
                printerInfo.peelMode = peelLabelTD
            }

            val autoCutPT = settings.autoCutPT
            if (autoCutPT != null) {
                printerInfo.isAutoCut = autoCutPT
            }

            val autoCutQL = settings.autoCutQL
            if (autoCutQL != null) {
                // Auto-cut is taken from PT, then QL, then TD, each overwriting the previous, so
                // the last non-null one decides.
                printerInfo.isAutoCut = autoCutQL
            }

            val autoCutTD = settings.autoCutTD
            if (autoCutTD != null) {
                printerInfo.isAutoCut = autoCutTD
            }

            val cutPausePT = settings.cutPausePT
            if (cutPausePT != null) {
                // The cut-pause flag can only switch auto-cut on. For example, autoCutPT false
                // with cutPausePT true gives isAutoCut true, while cutPausePT false keeps whatever
                // value was set above.
                printerInfo.isAutoCut = printerInfo.isAutoCut || cutPausePT
            }

            val chainPrintPT = settings.chainPrintPT
            if (chainPrintPT != null) {
                // When chainPrintPT is set, it alone decides cut-at-end and the QL and TD values
                // are ignored. For example, chainPrintPT true yields isCutAtEnd false.
                printerInfo.isCutAtEnd = !chainPrintPT
            }
            else {
                val cutAtEndQL = settings.cutAtEndQL
                if (cutAtEndQL != null) {
                    printerInfo.isCutAtEnd = cutAtEndQL
                }

                val cutAtEndTD = settings.cutAtEndTD
                if (cutAtEndTD != null) {
                    // Reached only without chainPrintPT; if both QL and TD cut-at-end are set, TD
                    // overwrites QL.
                    printerInfo.isCutAtEnd = cutAtEndTD
                }
            }

            val autoCutForEachPageCountPT = settings.autoCutForEachPageCountPT
            if (autoCutForEachPageCountPT != null) {
                // Auto-cut page counts follow the same order as the auto-cut flags: PT, then QL,
                // then TD, with the last non-null value kept.
                printerInfo.numberOfAutoCutPages = autoCutForEachPageCountPT.toInt()
            }

            val autoCutForEachPageCountQL = settings.autoCutForEachPageCountQL
            if (autoCutForEachPageCountQL != null) {
                printerInfo.numberOfAutoCutPages = autoCutForEachPageCountQL.toInt()
            }

            val autoCutForEachPageCountTD = settings.autoCutForEachPageCountTD
            if (autoCutForEachPageCountTD != null) {
                printerInfo.numberOfAutoCutPages = autoCutForEachPageCountTD.toInt()
            }

            val specialTapePrintPT = settings.specialTapePrintPT
            if (specialTapePrintPT != null) {
                printerInfo.isSpecialTape = specialTapePrintPT
            }

            val halfCutPT = settings.halfCutPT
            if (halfCutPT != null) {
                printerInfo.isHalfCut = halfCutPT
            }

            val compressForMode9 = settings.compress
            if (compressForMode9 != null) {
                // Mode9 is derived from the same compress value that set rawMode earlier, so the
                // two always come from one setting.
                printerInfo.mode9 = convertCompressModeToMode9(compressForMode9)
            }

            val printQuality = settings.printQuality
            if (printQuality != null) {
                val resolutionPT = settings.resolutionPT
                val resolutionQL = settings.resolutionQL
                // Quality is combined with a resolution when one is present, and PT's resolution
                // takes priority over QL's. Without either resolution, only the quality is
                // converted. With no printQuality at all, the existing PrinterInfo value stays.
                if (resolutionPT != null) {
                    printerInfo.printQuality = convertPrintQualityAndResolution(printQuality, resolutionPT)
                }
                else if (resolutionQL != null) {
                    printerInfo.printQuality = convertPrintQualityAndResolution(printQuality, resolutionQL)
                }
                else {
                    printerInfo.printQuality = convertPrintQuality(printQuality)
                }
            }

            val printDashLinePJ = settings.printDashLinePJ
            if (printDashLinePJ != null) {
                printerInfo.dashLine = printDashLinePJ
            }

            val cutmarkPrintPT = settings.cutmarkPrintPT
            if (cutmarkPrintPT != null) {
                printerInfo.isCutMark = cutmarkPrintPT
            }

            val workPathMW = settings.workPathMW
            if (workPathMW != null) {
                // All six work paths write the same field in the order MW, PJ, PT, QL, RJ, TD, so
                // the last non-null path is the one kept.
                printerInfo.workPath = workPathMW
            }

            val workPathPJ = settings.workPathPJ
            if (workPathPJ != null) {
                printerInfo.workPath = workPathPJ
            }

            val workPathPT = settings.workPathPT
            if (workPathPT != null) {
                printerInfo.workPath = workPathPT
            }

            val workPathQL = settings.workPathQL
            if (workPathQL != null) {
                printerInfo.workPath = workPathQL
            }

            val workPathRJ = settings.workPathRJ
            if (workPathRJ != null) {
                printerInfo.workPath = workPathRJ
            }

            val workPathTD = settings.workPathTD
            if (workPathTD != null) {
                printerInfo.workPath = workPathTD
            }

            val paperTypePJ = settings.paperTypePJ
            if (paperTypePJ != null) {
                printerInfo.pjPaperKind = convertPaperTypePJ(paperTypePJ)
            }

            val forceVanishingMarginPT = settings.forceVanishingMarginPT
            if (forceVanishingMarginPT != null) {
                // The vanishing-margin flag is stored under PrinterInfo's banishMargin property
                // unchanged.
                printerInfo.banishMargin = forceVanishingMarginPT
            }

            val forceStretchPrintableAreaPJ = settings.forceStretchPrintableAreaPJ
            if (forceStretchPrintableAreaPJ != null) {
                // The stretch setting is passed as an Int after toInt, without a converter.
                printerInfo.forceStretchPrintableArea = forceStretchPrintableAreaPJ.toInt()
            }

            val biColorRedEnhancementQL = settings.biColorRedEnhancementQL
            if (biColorRedEnhancementQL != null) {
                // Each bi-colour enhancement channel is copied independently. A null channel
                // leaves that channel's previous PrinterInfo value as it was.
                printerInfo.biColorRedEnhancement = biColorRedEnhancementQL.toInt()
            }

            val biColorGreenEnhancementQL = settings.biColorGreenEnhancementQL
            if (biColorGreenEnhancementQL != null) {
                printerInfo.biColorGreenEnhancement = biColorGreenEnhancementQL.toInt()
            }

            val biColorBlueEnhancementQL = settings.biColorBlueEnhancementQL
            if (biColorBlueEnhancementQL != null) {
                printerInfo.biColorBlueEnhancement = biColorBlueEnhancementQL.toInt()
            }
        }

        /**
         * Declared as Nothing so each required-field check ends the method, and so the compiler
         * can smart-cast the checked values after it. The exception has no message, so callers
         * cannot tell from it which field was missing.
         */
        private fun raiseException(): Nothing {
            throw IllegalArgumentException()
        }
    }
}
