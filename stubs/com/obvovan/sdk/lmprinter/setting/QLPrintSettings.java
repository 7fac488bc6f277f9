// Stand-in for the label-printer SDK's QLPrintSettings (proprietary, not served): the settings of a
// QL label printer that the app sets (label size, auto cut, work folder).
package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

public class QLPrintSettings implements PrintImageSettings {
    public enum LabelSize {
        DT_W102, DT_W102H152, DT_W102H51, DT_W90, W102, W102H152, W102H51, W103, W103H164, W12,
        W12DIA, W17H54, W17H87, W23H23, W24DIA, W29, W29H42, W29H90, W38, W38H90, W39H48, W50,
        W52H29, W54, W54H29, W58DIA, W60H86, W62, W62H100, W62H29, W62H60, W62H75, W62RB
    }

    private final PrinterModel printerModel;
    private LabelSize labelSize;
    private boolean autoCut;
    private String workPath;

    public QLPrintSettings(PrinterModel printerModel) {
        this.printerModel = printerModel;
    }

    @Override
    public PrinterModel getPrinterModel() {
        return printerModel;
    }

    public LabelSize getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(LabelSize labelSize) {
        this.labelSize = labelSize;
    }

    public boolean isAutoCut() {
        return autoCut;
    }

    public void setAutoCut(boolean autoCut) {
        this.autoCut = autoCut;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }
}
